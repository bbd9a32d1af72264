package com.jallenia.walke.util

import com.jallenia.base.util.MMKVUtil

/** The countdown before the first withdrawal opens, started by the main screen. */
object AppInitializer {
    private const val COUNTDOWN_START = "first_withdraw_countdown_start"
    private const val COUNTDOWN_MILLIS = 5 * 60 * 1000L

    /** Starts the first-withdraw countdown on the first run. */
    fun startWithdrawCountdown() {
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
