package com.jallenia.base.util

import android.provider.Settings

object DeviceUtil {
    fun getAndroidId(): String =
        Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
