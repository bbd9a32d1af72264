/*
 * Builds the amount-update request for MainFragmentPresenter. execute turns the API reply into the
 * Result that launch passes on.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.PointInfo
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.enums.ApplicationEnum
import com.jallenia.base.util.Utils

/**
 * Reports the app id, package name and a fixed points step of 3; the reply carries updated point
 * totals.
 */
internal suspend fun MainFragmentPresenter.initMainAmountRequest(): Result<PointInfo> = execute {
    val params: HashMap<String, Any?> = HashMap()

    val packageName = Utils.app
        .applicationContext
        .packageName

    // The app id is looked up by package name, so each packaged app reports under its own id.
    params["appId"] = ApplicationEnum.getPangolinAppKey(packageName)
    params["packageName"] = packageName
    params["pointsStep"] = 3


    getApi().updateAppAmount(params)
}
