/*
 * Runs BasePresenter.launch, commonReceivePoint and MainFragmentPresenter's home start chain
 * against the local server Screens starts. Each test runs as a fresh user bound through
 * WxActivityPresenter. Results arrive asynchronously through the main looper, so tests poll with
 * idleUntil, and playAd opens and plays any ad screen the chain starts. The View stub records
 * which view callbacks the chain reached and in what order, while CacheUtil settings and the
 * AdManager advertising switch pick the branch each test follows.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.os.Looper
import com.bytedance.msdk.standin.AdActivity
import com.jallenia.base.ad.util.InterstitialAdUtil
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.data.net.ApiService
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.RetrofitFactory
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.AdManager
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.step.util.TimeUtil
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.Utils
import com.jallenia.base.viewinterface.MainFragmentViewInterface
import com.jallenia.recharge.R
import com.jallenia.walke.App
import com.jallenia.walke.ui.activity.RaceRuleActivity
import com.jallenia.walke.ui.activity.Screens
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** BasePresenter's launch and commonReceivePoint, and the home launch chain, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PresenterRulesTest {
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val app get() = Utils.app

    @Before
    fun setUp() {
        Screens.startServer()
        // The interstitial cache, live load count and show spacing are reset so an earlier test's
        // shows don't hold back this one's ads.
        AdManager.insertAdList.clear()
        AdManager.ongoingRealTimeInsertNumber = 0
        InterstitialAdUtil.reset()
        // a new user, signed in the way the WeChat entry does it
        var done = false
        // A random code makes each test's user new.
        WxActivityPresenter().doBindWechat(hashMapOf("code" to UUID.randomUUID().toString())) { done = true }
        idleUntil { done }
        assertNotEquals("", UserInfoManager.getUserToken(app))
    }

    private fun idleUntil(condition: () -> Boolean) {
        // Gives up after 10 s of real time.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            looper.idle()
            // The short real sleep lets background work advance between looper passes.
            Thread.sleep(5)
        }
    }

    private fun screen(): RaceRuleActivity = Robolectric.buildActivity(RaceRuleActivity::class.java).setup().get()

    /**
     * Reads the server's totals for the current token; a non-Success result fails the cast.
     */
    private fun serverTotals() = runBlocking { (execute { getApi().pointInfo() } as Result.Success).data }

    private fun serverPoint(): Int = serverTotals().point

    @Test
    fun launchSendsSuccessAndFailureToSuccessBlockAndANetworkErrorToFailBlock() {
        val presenter = BasePresenter<Any>()
        val got = mutableListOf<String>()
        val onMain = mutableListOf<Boolean>()
        fun record(tag: String) {
            got += tag
            onMain += Looper.myLooper() == Looper.getMainLooper()
        }
        presenter.launch({ execute { getApi().receiveRandomPoint(hashMapOf("point" to "66")) } }, {
            record(if (it is Result.Success) "success ${it.data.receivePoint}" else "other")
        }, { record("fail") })
        // Each launch is awaited before the next, so the recorded order is the call order.
        idleUntil { got.size == 1 }
        // A server refusal is a Failure and also lands in the success block.
        presenter.launch({ execute { getApi().receiveRandomPoint(hashMapOf("point" to "abc")) } }, {
            record(if (it is Result.Failure) "failure ${it.errorMsg}" else "other")
        }, { record("fail") })
        idleUntil { got.size == 2 }
        // nothing listens on port 1
        val unreachable = RetrofitFactory.instance.create("http://127.0.0.1:1/", ApiService::class.java)
        // A network Error is the only case routed to the fail block.
        presenter.launch({ execute { unreachable.pointInfo() } }, { record("success block") }, { record("fail") })
        idleUntil { got.size == 3 }
        assertEquals(listOf("success 66", "failure 参数错误", "fail"), got)
        // Every block ran on the main looper.
        assertEquals(listOf(true, true, true), onMain)
    }

    @Test
    fun commonReceivePointSavesTheTotalsTheServerReturnedAndShowsTheReward() {
        AdManager.advertising = 2
        val screen = screen()
        // Stale local totals, so the checks below prove they were overwritten with the server's.
        UserInfoManager.saveUserBean(app, UserInfoManager.getUserInfo(app).apply { point = 5; money = 9f })
        var claimed = false
        // the storm reward: no video with ads off, then barrier -> commonReceivePoint
        RemoveRedActivityPresenter().clickBarrier(screen, 0) { claimed = true }
        idleUntil { claimed }
        // The local user now holds exactly the totals the server returned.
        val user = UserInfoManager.getUserInfo(app)
        assertTrue(user.point > 0)
        val totals = serverTotals()
        assertEquals(totals.point, user.point)
        assertEquals(totals.money, user.money)
        // The reward dialog is up.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Records each view callback by name so the chain's order can be compared.
     */
    private class View : MainFragmentViewInterface {
        val events = mutableListOf<String>()
        override fun doubleStart(leftSeconds: Int) { events += "doubleStart" }
        override fun stormIndex(count: Int) { events += "storm $count" }
        override fun renderEarnPage(earnGoldInfo: EarnGoldBean?) { events += "render" }
        override fun noticeGoldClick() { events += "notice" }
        override fun randomPositionClick(position: Int, randomDataBean: RandomDataBean) { events += "cell" }
        override fun refreshTopGold() { events += "top" }
    }

    /** The system's part: open the ad screen the app started, and let it play to its end. */
    private fun playAd(screen: Activity) {
        // The ad screen may be started only after a request completes, so wait for it.
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(AdActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(AdActivity::class.java, intent).setup()
        // Advancing by the play time lets the ad finish and its close continue the chain.
        looper.idleFor(Duration.ofMillis(AdActivity.PLAY_MILLIS))
    }

    @Test
    fun withAdsOffOnlyTheAgreementIsAskedUntilAgreed() {
        AdManager.advertising = 2
        val screen = screen()
        val view = View()
        val calls = mutableListOf<String>()
        MainFragmentPresenter(view).start(screen, { calls += "privacy" }) { calls += "accept" }
        looper.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // this build agrees by ticking the box
        dialog.findViewById<android.view.View>(R.id.smooth).performClick()
        looper.idle()
        // Ticking stores the agreement under policy:agree.
        assertEquals("agree", CacheUtil.getSharedPreferences(app, "policy:agree"))
        // accept runs before privacy.
        assertEquals(listOf("accept", "privacy"), calls)
        assertTrue("no requests, no header", view.events.isEmpty())

        ShadowDialog.reset()
        // Once agreed, a new start shows no dialog.
        MainFragmentPresenter(view).start(screen, { calls += "privacy" })
        looper.idle()
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun withTheRedPacketClosedTheChainSignsTodayAndShowsTheSignDialog() {
        // 1 switches ads on, so the chain starts an ad screen that playAd must finish.
        AdManager.advertising = 1
        // With the red packet closed, the chain goes straight to signing.
        CacheUtil.updateSharedPreferencesInt(app, "redPacket:close", 1)
        CacheUtil.updateSharedPreferences(app, "sign:lastDate", "")
        val screen = screen()
        val view = View()
        MainFragmentPresenter(view).start(screen, {})
        playAd(screen)
        idleUntil { ShadowDialog.getLatestDialog() != null }
        // The chain reached the view in this order, with no notice or cell callback.
        assertEquals(listOf("doubleStart", "storm 0", "render"), view.events)
        assertEquals("the sign dialog only, no new-user red packet", 1, ShadowDialog.getShownDialogs().size)
        // Signing stores today's date as the last sign day.
        assertEquals(TimeUtil.getLocalData(), CacheUtil.getSharedPreferences(app, "sign:lastDate"))
        val user = UserInfoManager.getUserInfo(app)
        assertTrue(user.point > 0)
        // The sign reward is saved locally at the server's total.
        assertEquals(serverPoint(), user.point)
    }

    @Test
    fun alreadySignedTodayTheChainRendersSignsNothingAndAsksTheAgreement() {
        AdManager.advertising = 1
        CacheUtil.updateSharedPreferencesInt(app, "redPacket:close", 1)
        // Already signed today, so the chain must not sign again.
        CacheUtil.updateSharedPreferences(app, "sign:lastDate", TimeUtil.getLocalData())
        CacheUtil.updateSharedPreferences(app, "policy:agree", "")
        val screen = screen()
        val view = View()
        MainFragmentPresenter(view).start(screen, {})
        // Here the page renders before the ad screen is played.
        idleUntil { "render" in view.events }
        playAd(screen)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("the agreement only", 1, ShadowDialog.getShownDialogs().size)
        // No gold was granted on either side.
        assertEquals(0, serverPoint())
        assertEquals(0, UserInfoManager.getUserInfo(app).point)
    }

    @Test
    fun mineSignFromADetachedTabSignsTodayAndShowsTheNetworkMessageInsteadOfADialog() {
        CacheUtil.updateSharedPreferences(app, "sign:lastDate", "")
        // No activity is passed, so the reward cannot show as a dialog.
        MyFragmentPresenter().startSign(null) {}
        // The network message appears although the sign itself went through, as the next checks
        // show.
        idleUntil { ShadowToast.showedToast("当前网络不稳定，请重新操作") }
        assertEquals(TimeUtil.getLocalData(), CacheUtil.getSharedPreferences(app, "sign:lastDate"))
        assertEquals(serverPoint(), UserInfoManager.getUserInfo(app).point)
    }
}
