package com.jallenia.base.util

import android.app.Application
import android.content.Context
import com.jallenia.base.manager.ActivityUtil

/** Holds the application, handed over by the Application class at start. */
object Utils {
    private lateinit var application: Application

    fun init(app: Application) {
        application = app
    }

    @get:JvmName("app")
    val app: Application
        get() = application

    fun getApp(): Application = application

    /** The newest live activity that ActivityUtil tracks, else the application. */
    fun getTopActivityOrApp(): Context = ActivityUtil.list.lastOrNull { !it.isFinishing } ?: application
}
