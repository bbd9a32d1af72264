/*
 * Checks the spacing InterstitialAdUtil keeps between interstitial shows: 90 s after a first show,
 * 300 s after five.
 */
package com.jallenia.base.ad.util

import android.os.SystemClock
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterstitialAdUtilTest {
    @Test
    fun intervalLadderGrowsWithEachShowAndStopsAt300s() {
        InterstitialAdUtil.reset()
        InterstitialAdUtil.showSuccess()
        assertFalse("3 s gap", InterstitialAdUtil.isShowAd())
        // Each advance is measured from the current uptime, so they add up: 89 s after the show is
        // still refused, 90 s passes.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 89_000)
        assertFalse(InterstitialAdUtil.isShowAd())
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1_000)
        assertTrue("90 s after the first show", InterstitialAdUtil.isShowAd())
        // Five shows in all; the wait then is 300 s, still refused at 299 s.
        repeat(4) { InterstitialAdUtil.showSuccess() }
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 299_000)
        assertFalse(InterstitialAdUtil.isShowAd())
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1_000)
        assertTrue("300 s from the fourth show on", InterstitialAdUtil.isShowAd())
    }
}
