/*
 * Throttles taps on a view, replacing any click listener already set on it.
 */
package com.jallenia.base.util

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that runs [block] with the view, ignoring further clicks of the same
 * listener within [delayMs] of the last accepted one.
 */
fun <T : View> T.clickDelay(delayMs: Long = 500, block: (T) -> Unit) {
    // Lives in this listener's closure, so each call of clickDelay starts its own window. 0 means
    // no click has been accepted yet.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // E.g. with 500 ms, clicks at 1000, 1300 and 1600 run the first and the third.
        if (lastClick == 0L || now - lastClick >= delayMs) {
            lastClick = now
            block(this)
        }
    }
}
