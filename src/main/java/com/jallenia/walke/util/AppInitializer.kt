package com.jallenia.walke.util

import com.jallenia.base.ad.GMAdManagerHolder
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.Utils

/** Start work of the main screen, and the countdown before the first withdrawal opens. */
object AppInitializer {
    private const val COUNTDOWN_START = "first_withdraw_countdown_start"
    private const val COUNTDOWN_MILLIS = 5 * 60 * 1000L

    /** Makes sure the ad SDK is set up and starts the first-withdraw countdown on the first run. */
    fun initSdk() {
        GMAdManagerHolder.init(Utils.getApp())
        if (MMKVUtil.get(COUNTDOWN_START, 0L) == 0L) {
            MMKVUtil.save(COUNTDOWN_START, System.currentTimeMillis())
        }
    }

    /** Time left before the first withdrawal opens, never below 0. */
    fun remainingMillis(): Long {
        val start = MMKVUtil.get(COUNTDOWN_START, 0L).takeIf { it > 0 } ?: System.currentTimeMillis()
        return (start + COUNTDOWN_MILLIS - System.currentTimeMillis()).coerceAtLeast(0)
    }

    fun isCountdownFinished(): Boolean = remainingMillis() == 0L
}
