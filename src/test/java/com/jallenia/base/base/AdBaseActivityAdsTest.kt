/*
 * Drives AdBaseActivity's reward video, interstitial and feed flows on a real RaceRuleActivity.
 * Each flow starts AdActivity, which the test opens itself and lets play by advancing the main
 * looper by PLAY_MILLIS. The callbacks the caller passed are then checked for order and count.
 */
package com.jallenia.base.base

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.msdk.standin.AdActivity
import com.jallenia.base.ad.listener.FeedAdListener
import com.jallenia.base.ad.util.InterstitialAdUtil
import com.jallenia.base.manager.AdManager
import com.jallenia.walke.App
import com.jallenia.walke.ui.activity.RaceRuleActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The ad flows of AdBaseActivity, through the ad SDK stand-in, on a real screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AdBaseActivityAdsTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * AdManager's cache and counters outlive a test, so each screen starts with empty ad caches,
     * no loads under way and no recent video request, which would otherwise trip the repeat guard.
     */
    private fun screen(): RaceRuleActivity {
        AdManager.videoAdList.clear()
        AdManager.insertAdList.clear()
        AdManager.ongoingRealTimeVideoNumber = 0
        AdManager.ongoingRealTimeInsertNumber = 0
        AdManager.lastVideoRequestTime = 0
        return Robolectric.buildActivity(RaceRuleActivity::class.java).setup().get()
    }

    /** The system's part, which Robolectric leaves to the test: open the ad screen the app started. */
    private fun openAd(screen: Activity): AdActivity {
        looper.idle()
        // Takes and removes the recorded intent, so a later call sees only the next start.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(AdActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()
    }

    /**
     * Searches the view tree depth first for a TextView containing the text.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.contains(text)
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun startVideoGrantsTheRewardOnlyAfterTheAdPlayedToItsEnd() {
        val screen = screen()
        var rewarded = 0
        var invalid = 0
        screen.startVideo(inValid = { invalid++ }, onReward = { rewarded++ })
        val ad = openAd(screen)
        assertTrue("the tip lands on the ad's screen", hasText(ad.window.decorView, "请勿退出"))
        assertEquals(0, rewarded)
        // The reward comes only once the play time has fully elapsed on the looper clock.
        looper.idleFor(Duration.ofMillis(AdActivity.PLAY_MILLIS))
        assertEquals(1, rewarded)
        assertEquals(0, invalid)
        assertTrue(ad.isFinishing)

        // Resets the request time so the second start is not turned away as a repeat tap.
        AdManager.lastVideoRequestTime = 0
        screen.startVideo(inValid = { invalid++ }, onReward = { rewarded++ })
        // Backing out before the end counts once as invalid and grants nothing.
        openAd(screen).onBackPressed()
        assertEquals("closed before the end", 1, invalid)
        assertEquals(1, rewarded)
    }

    @Test
    fun startInterstitialCallsOnShowThenOnCloseAndCountsTheShow() {
        val screen = screen()
        InterstitialAdUtil.reset()
        val events = mutableListOf<String>()
        screen.startInterstitial(onShow = { events += "show" }, onClose = { events += "close" })
        openAd(screen)
        assertEquals(listOf("show"), events)
        looper.idleFor(Duration.ofMillis(AdActivity.PLAY_MILLIS))
        assertEquals(listOf("show", "close"), events)
        // The close also stamps the show time.
        assertTrue(AdManager.lastInsertShowTime > 0)
        // 30 s later is well inside the 90 s wait after one show.
        looper.idleFor(Duration.ofSeconds(30))
        assertFalse("after one show the next waits 90 s", InterstitialAdUtil.isShowAd())

        // two loads under way already: none more, and the caller goes on as after a close
        AdManager.ongoingRealTimeInsertNumber = 2
        // onClose runs synchronously, with no onShow before it.
        screen.startInterstitial(onShow = { events += "show" }, onClose = { events += "close" })
        assertEquals(listOf("show", "close", "close"), events)
    }

    @Test
    fun loadFeedAdShowsThePlaceholderAdInTheContainerAndReportsIt() {
        val screen = screen()
        ShadowLog.reset()
        val container = FrameLayout(screen).apply { visibility = View.GONE }
        (screen.window.decorView as ViewGroup).addView(container)
        screen.loadFeedAd(container)
        // The feed is placed once the looper runs, not during loadFeedAd.
        looper.idle()
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(hasText(container, "广告"))
        // The placeholder reports both the cpm and the running total as zero.
        assertTrue(ShadowLog.getLogsForTag("LogUtil").any { it.msg == "dev-cpmReport,cpm:0,totalCpm:0" })
    }

    @Test
    fun withAdsOffTheCallersGoOnAtOnce() {
        val screen = screen()
        // 2 switches ads off.
        AdManager.advertising = 2
        val events = mutableListOf<String>()
        screen.startVideo { events += "reward" }
        screen.startInterstitial(onShow = { events += "show" }, onClose = { events += "close" })
        screen.loadFeedAd(FrameLayout(screen), listener = object : FeedAdListener {
            override fun onAdLoadedFail() {
                events += "feed failed"
            }
        })
        // Each caller's next step runs synchronously and in call order.
        assertEquals(listOf("reward", "show", "close", "feed failed"), events)
        looper.idle()
        // Even after idling no ad screen was started.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
