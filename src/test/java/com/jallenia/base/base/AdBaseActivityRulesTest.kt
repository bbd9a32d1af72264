/*
 * Checks the guards in AdBaseActivity and AdManager: a 500 ms repeat-start guard per screen, a 30
 * s feed refresh limit per from key, cpm-driven activation and key point events, the once-only
 * reactivation, the reward video cache, and the cap on live video loads. Events are read back from
 * the LogUtil lines they write.
 */
package com.jallenia.base.base

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.standin.AdActivity
import com.jallenia.base.ad.listener.FeedAdListener
import com.jallenia.base.ad.listener.RewardedAdListener
import com.jallenia.base.manager.AdManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.walke.App
import com.jallenia.walke.ui.activity.RaceRuleActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AdBaseActivityRulesTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Clears the video cache, live load count and last request time, which the video tests below
     * depend on.
     */
    private fun screen(): RaceRuleActivity {
        AdManager.videoAdList.clear()
        AdManager.ongoingRealTimeVideoNumber = 0
        AdManager.lastVideoRequestTime = 0
        return Robolectric.buildActivity(RaceRuleActivity::class.java).setup().get()
    }

    private fun reports(): List<String> =
        ShadowLog.getLogsForTag("LogUtil").map { it.msg }.filter { it.startsWith("dev-eventReport-") }

    @Test
    fun theSameScreenStartedTwiceWithin500msStartsOnce() {
        val screen = screen()
        val rule = Intent(screen, RaceRuleActivity::class.java)
        screen.startActivity(rule)
        // Same intent at the same instant: only the first start is recorded.
        screen.startActivity(rule)
        assertNotNull(shadowOf(screen).nextStartedActivity)
        assertNull(shadowOf(screen).nextStartedActivity)
        // Idling for 501 ms moves the clock past the 500 ms window.
        looper.idleFor(Duration.ofMillis(501))
        screen.startActivity(rule)
        assertNotNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun feedRefreshIsRefusedWithin30sOfTheLastLoadOfTheSameFrom() {
        val screen = screen()
        var loads = 0
        val listener = object : FeedAdListener {
            override fun onSingleLoaded(ad: GMNativeAd) {
                loads++
            }
        }
        val container = FrameLayout(screen).also { (screen.window.decorView as ViewGroup).addView(it) }
        screen.loadRefreshFeedAdLimit(container, "race", listener = listener)
        looper.idle()
        // Idling runs posted work without moving the clock, so this second load falls inside the
        // 30 s window.
        screen.loadRefreshFeedAdLimit(container, "race", listener = listener)
        looper.idle()
        assertEquals(1, loads)
        // The limit is kept per from key, so another key loads at once.
        screen.loadRefreshFeedAdLimit(container, "withdraw", listener = listener)
        looper.idle()
        assertEquals(2, loads)
    }

    @Test
    fun cpmTotalsDriveDelayedActivationAndTheKeyPointEvent() {
        val screen = screen()
        // Activation waits for a total of 50 and the key point event for 80.
        MMKVUtil.save("activatePlan", 2)
        MMKVUtil.save("delayActivateCpm", 50)
        MMKVUtil.save("cpmComplete", 80)
        ShadowLog.reset()
        // The last two arguments are this ad's cpm and the running total, which is stored: 30 is
        // below both thresholds, so only the cpm report goes out.
        screen.reportAdData("1", "2", 30, 30)
        assertEquals(30, MMKVUtil.get<Int>("totalCpm", 0))
        assertEquals(listOf("dev-eventReport-cpmReport"), reports())
        ShadowLog.reset()
        // 30 + 25 = 55 passes 50, so activation is reported with the cpm.
        screen.reportAdData("3", "3", 25, 55)
        assertEquals(listOf("dev-eventReport-cpmReport", "dev-eventReport-activate"), reports())
        ShadowLog.reset()
        // With activation marked done, reaching 85 passes 80 and the key point event goes out.
        CacheUtil.updateSharedPreferences(screen, "activateReport", "1")
        screen.reportAdData("7", "4", 30, 85)
        assertEquals(listOf("dev-eventReport-cpmReport", "dev-eventReport-keypoint"), reports())
        ShadowLog.reset()
        // Once the key point is marked reported, a higher total sends only the cpm.
        MMKVUtil.save("accessCpmReport", "reported")
        screen.reportAdData("7", "4", 1, 86)
        assertEquals(listOf("dev-eventReport-cpmReport"), reports())
    }

    @Test
    fun reActivationIsSentOnlyOnTheStoredDayAndOnce() {
        val screen = screen()
        ShadowLog.reset()
        // A stored day other than today sends nothing.
        CacheUtil.updateSharedPreferences(screen, "reActivateReportDate", "2000-01-01")
        screen.reportReActivate()
        assertEquals(listOf<String>(), reports())
        CacheUtil.updateSharedPreferences(screen, "reActivateReportDate", TimeUtil.getLocalData())
        screen.reportReActivate()
        assertEquals(listOf("dev-eventReport-reactivate"), reports())
        ShadowLog.reset()
        // The flag that marks it sent stops a second report on the same day.
        CacheUtil.updateSharedPreferences(screen, "reActivateReport", "1")
        screen.reportReActivate()
        assertEquals(listOf<String>(), reports())
    }

    @Test
    fun adManagerPreloadsIntoAnEmptyCacheAndAShowTakesTheCachedAd() {
        val screen = screen()
        // The second preload finds the cache filled and adds nothing.
        AdManager.preloadRewardAd(screen)
        looper.idle()
        AdManager.preloadRewardAd(screen)
        looper.idle()
        assertEquals(1, AdManager.videoAdList.size)
        val cached = AdManager.videoAdList[0]
        AdManager.pushVideoAd(null)
        assertEquals(1, AdManager.videoAdList.size)
        // A show takes the cached ad instead of loading one live.
        screen.startVideo()
        assertEquals(AdActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(0, AdManager.videoAdList.size)
        looper.idle()
        assertEquals("a show preloads the next", 1, AdManager.videoAdList.size)
        val next = AdManager.videoAdList[0]
        // Pushes append and pops take the oldest: the next ad comes out before the one pushed
        // back.
        AdManager.pushVideoAd(cached)
        assertSame(next, AdManager.popVideoAd())
        assertSame(cached, AdManager.popVideoAd())
    }

    @Test
    fun liveLoadsAreCappedAtTwoAndRepeatTapsWithin5sAreTurnedAway() {
        val screen = screen()
        val none = object : RewardedAdListener {}
        screen.loadRewardAd(none)
        // The first tap starts one live load and says so.
        assertEquals("加载中，请稍后~", ShadowToast.getTextOfLatestToast())
        // Within 5 s a second tap is turned away without a new load.
        screen.loadRewardAd(none)
        assertEquals("加载中，无需重复点击~", ShadowToast.getTextOfLatestToast())
        assertEquals(1, AdManager.ongoingRealTimeVideoNumber)
        // With two live loads already running, the cap refuses even a tap outside the repeat
        // window.
        AdManager.ongoingRealTimeVideoNumber = 2
        AdManager.lastVideoRequestTime = 0
        ShadowToast.reset()
        screen.loadRewardAd(none)
        assertEquals("加载中，无需重复点击~", ShadowToast.getTextOfLatestToast())
        assertEquals(2, AdManager.ongoingRealTimeVideoNumber)
    }
}
