package com.jallenia.base.util

import android.provider.Settings
import java.util.UUID

object DeviceUtil {
    /** The device's ANDROID_ID. The JVM host has none, so there the device gets a random one in its settings. */
    fun getAndroidId(): String {
        val resolver = Utils.getApp().contentResolver
        return Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID)
            ?: UUID.randomUUID().toString().replace("-", "").take(16)
                .also { Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, it) }
    }
}
