/*
 * Drives the earning screens (ClockInActivity, RaceActivity, WithDrawActivity and GuaGuaActivity)
 * through Robolectric against the RewardServer in the same JVM. Each test checks both what the
 * screen shows and the balance the server reports. Every test starts from Screens.setUp, which
 * clears the saved user and turns ads off. Most tests then sign in a fresh user, so balances start
 * at zero. Server replies arrive on other threads, so each check after a tap polls with waitFor
 * rather than idling once. Tests that move RewardServer.clock or the default time zone put them
 * back in a finally block, because both are process-wide.
 */
package com.jallenia.walke.ui.activity

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.AdManager
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.presenter.ClockInActivityPresenter
import com.jallenia.base.util.MMKVUtil
import com.bytedance.msdk.standin.AdActivity
import com.jallenia.recharge.R
import com.jallenia.walke.App
import com.jallenia.walke.ui.activity.Screens.app
import com.jallenia.walke.ui.activity.Screens.call
import com.jallenia.walke.ui.activity.Screens.data
import com.jallenia.walke.ui.activity.Screens.open
import com.jallenia.walke.ui.activity.Screens.tap
import com.jallenia.walke.ui.activity.Screens.text
import com.jallenia.walke.ui.activity.Screens.toast
import com.jallenia.walke.ui.activity.Screens.waitFor
import com.jallenia.walke.view.weight.GuaView
import com.jallenia.walke.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.RewardServer
import java.text.DecimalFormat
import java.time.Clock
import java.time.Duration
import java.time.LocalTime
import java.util.TimeZone

/** Earning and spending gold: clock-in, the step race, withdrawal and the scratch card, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EarnScreensTest {

    /**
     * Runs before every test, so each one starts signed out with ads off, against the one server
     * started per JVM.
     */
    @Before
    fun setUp() = Screens.setUp()

    /**
     * The balance as the server holds it, read with a blocking call; a failed reply throws
     * AssertionError instead of returning a number.
     */
    private fun serverPoint() = call { getApi().pointInfo() }.data().point

    @Test
    fun clockInClaimsTheOpenWindowThenCountsDown() {
        Screens.signIn()
        val screen = open(ClockInActivity::class.java)
        // The point text turns into a countdown starting with 距离 only after the claim reply is
        // applied, which marks the claim as done.
        waitFor("the claim and the countdown") { screen.text(R.id.tv_point).startsWith("距离") }

        val hour = LocalTime.now().hour
        // Worked cases: at 7 the title is 早起打卡 and 300 is paid; at 14 it is 早起补卡 with 100; at 23
        // it is 早睡补卡 with 100.
        val onTime = hour in 6..8 || hour in 20..22
        val title = (if (hour in 6..19) "早起" else "早睡") + if (onTime) "打卡" else "补卡"
        assertEquals(title, screen.text(R.id.tv_clock_in_title))
        assertEquals(if (onTime) 300 else 100, serverPoint())
        // The locally saved user must carry the same balance as the server.
        assertEquals(serverPoint(), UserInfoManager.getUserInfo(app).point)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_point).visibility)

        // A second tap in the same window must pay nothing, so the balance stays at the first
        // claim.
        screen.tap(R.id.rl_button)
        Screens.later(1000)
        assertEquals(if (onTime) 300 else 100, serverPoint())

        // a claim the server refuses (the window taken meanwhile) shows its reason
        ClockInActivityPresenter().receivePoint(screen) {}
        waitFor("the refusal") { Screens.toasted("当前时段已打卡") }
    }

    /**
     * With 1000 steps preselected the page joins tomorrow's race by itself. Choosing 3000 shows
     * the join button again, because no record exists for that target yet.
     */
    @Test
    fun raceJoinsTomorrowsRaceForTheChosenTarget() {
        Screens.signIn()
        val screen = open(RaceActivity::class.java)
        val enroll = screen.findViewById<View>(R.id.rl_free_enroll)
        // at 1000 steps the page joins by itself
        waitFor("the automatic join") { enroll.visibility == View.GONE }
        // The automatic join is for the 1000 target, and with no race yesterday there is nothing
        // to claim.
        assertTrue(screen.findViewById<View>(R.id.tv_1000).isSelected)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_get_reward).visibility)

        screen.tap(R.id.tv_3000)
        waitFor("the 3000 record") { enroll.visibility == View.VISIBLE }
        assertTrue(screen.findViewById<View>(R.id.tv_3000).isSelected)
        screen.tap(R.id.rl_free_enroll)
        waitFor("the join") { enroll.visibility == View.GONE }
        // Only the two joined targets have tomorrowStatus 1; 8000 was never joined and stays 0.
        for (target in listOf(1000, 3000, 8000)) {
            val record = call { getApi().getEntryRecord(hashMapOf("stepNumber" to target)) }.data()
            assertEquals("target $target", if (target == 8000) 0 else 1, record.tomorrowStatus)
        }
        // free sign-ups: 300 for 1000 steps, 380 for 3000, as the page offers
        assertEquals(300 + 380, serverPoint())

        // The rule icon only starts RaceRuleActivity; the test reads the intent Robolectric
        // recorded rather than running that screen.
        screen.tap(R.id.iv_rule)
        assertEquals(RaceRuleActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Joins a race dated in the past, records steps on what the app's calendar calls yesterday,
     * then claims that race's reward.
     */
    @Test
    fun raceClaimsYesterdaysRewardForTheStepsWalked() {
        Screens.signIn()
        // joined two days ago (the server's day moved back), so in yesterday's race
        RewardServer.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-2))
        try {
            call { getApi().joinRace(hashMapOf("stepNumber" to 1000)) }.data()
        } finally {
            RewardServer.clock = Clock.systemDefaultZone()
        }
        // walked yesterday on the app's calendar: in UTC-10, then a day later in UTC+14
        val zone = TimeZone.getDefault()
        // GMT-10 and GMT+14 are 24 hours apart, so the same instant is always one calendar day
        // later in GMT+14. Steps recorded under the GMT-10 date therefore count as yesterday once
        // the zone switches.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-10"))
        // 1200 is above the 1000-step target that was joined.
        Screens.walk(1200)
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+14"))
        try {
            claimYesterdaysRace()
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * Runs while the zone is GMT+14. It waits for both the claim button and today's automatic
     * join, which pays by itself, so the starting balance is read only after that join's points
     * are in.
     */
    private fun claimYesterdaysRace() {
        val screen = open(RaceActivity::class.java)
        val claim = screen.findViewById<View>(R.id.tv_get_reward)
        waitFor("the record and the automatic join") {
            claim.visibility == View.VISIBLE && screen.findViewById<View>(R.id.rl_free_enroll).visibility == View.GONE
        }
        val before = serverPoint()

        screen.tap(R.id.tv_get_reward)
        waitFor("the claim") { claim.visibility == View.GONE }
        // The reward is a fifth of the 1000 target: 1000 / 5 = 200, the same figure the reward
        // dialog prints.
        assertEquals(before + 1000 / 5, serverPoint())
        assertEquals(serverPoint(), UserInfoManager.getUserInfo(app).point)
        // The reward dialog is picked out from all shown dialogs by its description view.
        assertTrue(ShadowDialog.getShownDialogs().any {
            it.isShowing && it.findViewById<TextView>(R.id.tv_gift_des)?.text.toString() == "恭喜获得200金币"
        })
    }

    /**
     * Walks a phone-only user through the gold check, the bind prompt, a first withdrawal and the
     * tier change that follows it.
     */
    @Test
    fun withdrawNeedsTheGoldAndABoundWeChat() {
        // A countdown start 1 ms after the epoch leaves the first-withdrawal countdown long over,
        // so the button is usable.
        MMKVUtil.save("first_withdraw_countdown_start", 1L)
        val user = Screens.phoneUser()
        val screen = open(WithDrawActivity::class.java)
        // The first tier offers 0.3 for 3,000 gold, shown with a grouping comma.
        assertEquals("￥0.3", screen.findViewById<View>(R.id.item1).let { it.findViewById<android.widget.TextView>(R.id.tv_money).text })
        assertEquals("3,000", screen.text(R.id.tv_need_gold))
        screen.tap(R.id.tv_withdraw_button)
        // With zero gold the tap stops at the gold check, before any bind prompt.
        assertEquals("所需金币不足", toast())

        // Three 1000-point grants give the server 3000. The saved bean is set to match, because
        // the screen checks the locally saved balance.
        repeat(3) { call { getApi().receiveRandomPoint(hashMapOf("point" to "1000")) }.data() }
        UserInfoManager.saveUserBean(app, UserInfoManager.getUserInfo(app).apply { point = 3000 })
        screen.tap(R.id.tv_withdraw_button)
        // With enough gold but bindWechat unset, the screen asks for a bind first in an
        // AlertDialog.
        val bind = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("去绑定", bind.getButton(DialogInterface.BUTTON_POSITIVE).text)
        bind.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idle()
        // The bind button started WXEntryActivity. It is built from that recorded intent and
        // finishes once the bind reply is handled.
        val entry = open(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity)
        waitFor("the WeChat bind") { entry.isFinishing }
        // Binding keeps the same user id and only sets bindWechat.
        assertEquals(user.id, UserInfoManager.getUserInfo(app).id)
        assertEquals(1, UserInfoManager.getUserInfo(app).bindWechat)

        screen.tap(R.id.tv_withdraw_button)
        waitFor("the withdrawal") { Screens.toasted("提现成功，请在微信中查看") }
        // The withdrawal takes all 3000, leaving the server at 0, and afterwards the first tier
        // reads ￥100.0.
        assertEquals(0, serverPoint())
        assertEquals("0", screen.text(R.id.tv_withdraw_gold))
        assertEquals("￥100.0", screen.findViewById<View>(R.id.item1).let { it.findViewById<android.widget.TextView>(R.id.tv_money).text })

        screen.tap(R.id.tv_withdraw_button)
        assertEquals("所需金币不足", toast())

        // withdrawn before, on a device whose countdown still runs: the button shows, and taps reach it
        MMKVUtil.save("first_withdraw_countdown_start", System.currentTimeMillis())
        val again = open(WithDrawActivity::class.java)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.tv_withdraw_button).visibility)
        again.tap(R.id.tv_withdraw_button)
        assertEquals("所需金币不足", toast())
    }

    /**
     * Scratches a whole card with a zigzag finger path and checks that the prize, the lit cells
     * and the next card all follow.
     */
    @Test
    fun scratchingACardPaysItsFish() {
        Screens.signIn()
        // Built without Screens.open, so the main looper is not idled and the card request is
        // still unanswered when the first touch arrives.
        val screen = Robolectric.buildActivity(GuaGuaActivity::class.java).setup().get()
        val card = screen.findViewById<GuaView>(R.id.guagua_view)
        // a finger on the card before the cards' info has come back asks nothing of the server
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        waitFor("the cards") { screen.text(R.id.tv_num) == "今日剩余刮刮卡数：3" }
        // The scratch path below is computed from the card's size, so the card must already be
        // laid out.
        assertTrue(card.width > 0 && card.height > 0)

        fun touch(action: Int, x: Float, y: Float) =
            card.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        val w = card.width.toFloat()
        // Eight rows, each at the middle of its eighth of the height, alternate left-to-right and
        // right-to-left so the finger never lifts. For example, row 0 runs at height/16 from 0 to
        // w, and row 1 at 3·height/16 from w back to 0.
        touch(MotionEvent.ACTION_DOWN, 0f, 0f)
        for (row in 0 until 8) {
            val y = card.height * (row + 0.5f) / 8
            touch(MotionEvent.ACTION_MOVE, if (row % 2 == 0) 0f else w, y)
            touch(MotionEvent.ACTION_MOVE, if (row % 2 == 0) w else 0f, y)
        }
        touch(MotionEvent.ACTION_UP, 0f, card.height.toFloat())
        waitFor("the card to clear") { card.visibility == View.INVISIBLE }

        val won = serverPoint()
        // The prize's position among the five amounts. For example, 600 gives index 2, so three
        // cells must be lit.
        val fish = intArrayOf(100, 300, 600, 1000, 2000).indexOf(won)
        assertTrue("won $won", fish >= 0)
        val cells = listOf(R.id.rl_item_1, R.id.rl_item_2, R.id.rl_item_3, R.id.rl_item_4, R.id.rl_item_5, R.id.rl_item_6)
        assertEquals(fish + 1, cells.count { screen.findViewById<RelativeLayout>(it).isSelected })

        // After 600 ms the next card loads and the count drops to 2.
        Screens.later(600)
        waitFor("the next card") { screen.text(R.id.tv_num) == "今日剩余刮刮卡数：2" }
        // The balance is shown grouped, so a 1000 win reads 1,000.
        assertEquals(DecimalFormat("#,###").format(won), screen.text(R.id.tv_my_gold))
        Screens.later(500)
        assertEquals(View.VISIBLE, card.visibility)
    }

    /**
     * Ads are on and the daily cards are spent; once the wait is over, a video grants three more
     * cards.
     */
    @Test
    fun moreCardsComeByVideoOnceTheWaitIsOver() {
        Screens.signIn()
        // Uses up the day's three cards on the server.
        repeat(3) { call { getApi().startGuaGua() }.data() }
        // The value 1 turns ads on.
        AdManager.advertising = 1
        // a minute on, the wait after the last card is over
        RewardServer.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofSeconds(61))
        try {
            val screen = open(GuaGuaActivity::class.java)
            waitFor("the offer") { screen.text(R.id.tv_count_down) == "看视频得3张刮刮卡" }
            val more = screen.findViewById<View>(R.id.rl_count_down)
            // A touch-down, not a click, on the countdown area asks for the video.
            more.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            waitFor("the video") { shadowOf(app).peekNextStartedActivity() != null }
            // The ad screen is built from the recorded intent, and moving the looper on by
            // PLAY_MILLIS plays the video to its end so the reward is granted.
            Robolectric.buildActivity(AdActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            Screens.later(AdActivity.PLAY_MILLIS)
            waitFor("three more cards") { screen.text(R.id.tv_num) == "今日剩余刮刮卡数：3" }
        } finally {
            RewardServer.clock = Clock.systemDefaultZone()
        }
    }
}
