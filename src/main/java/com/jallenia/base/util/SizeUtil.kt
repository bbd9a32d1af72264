package com.jallenia.base.util

object SizeUtil {
    fun px2dp(px: Float): Int = (px / Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()

    fun px2dp(px: Int): Int = px2dp(px.toFloat())
}
