package com.jallenia.base.util

object ScreenUtil {
    fun getScreenWidth(): Int = Utils.getApp().resources.displayMetrics.widthPixels
}
