/*
 * Rations interstitial ads by time. Both counters live in memory and are advanced by showSuccess.
 * isShowAd requires a gap since the last show that widens with each successful show.
 */
package com.jallenia.base.ad.util

import android.os.SystemClock

object InterstitialAdUtil {

    private var lastShowTime: Long = -1
    const val AUTO_INSERT_TIME_GAP_LIMIT = 3 * 1000

    //重启归零
    private var hasShowCount = 0
    /**
     * Seconds required since the last show, indexed by show count and clamped to the last entry.
     * After 0 shows the gap is 30 s, after 2 shows 150 s, and after 4 or more 300 s.
     */
    private val AD_FULL_INTERVAL = arrayListOf(
        30, 90,150,300
    )


    /**
     * 初始化显示时间
     */
    fun initShowComplete() {
        lastShowTime = SystemClock.elapsedRealtime()
    }


    /**
     * 判断是否相距3秒以上
     */
    fun checkTimeGapAccess(): Boolean {
        if (lastShowTime == -1L) {
            return true
        }
        var currentTime = SystemClock.elapsedRealtime()
        return currentTime - lastShowTime > AUTO_INSERT_TIME_GAP_LIMIT
    }


    fun isShowAd(): Boolean {
        //前后相距3秒以上才允许
        if (checkTimeGapAccess() == false) {
            return false
        }

        var result = false
        var index = hasShowCount
        if(index >=  AD_FULL_INTERVAL.size ){
            index = AD_FULL_INTERVAL.size -1
        }

        var currentTime = SystemClock.elapsedRealtime()
        // 距上次展示的时间需达到当前档位的间隔（秒）
        if (currentTime - lastShowTime >= AD_FULL_INTERVAL.get(index) * 1000) {
            result = true
        }

        return result
    }

    /**
     * Clears only the count, so the required gap drops back to 30 s while lastShowTime still
     * applies.
     */
    fun reset() {
        hasShowCount = 0
    }

    fun showSuccess() {
        hasShowCount++
        lastShowTime = SystemClock.elapsedRealtime()
    }
}
