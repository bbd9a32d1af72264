/*
 * Drives DialogHelper's dialogs on a freshly set-up Activity and checks what each dialog shows,
 * which buttons appear and when, and which callback fires. Each test opens a dialog and fetches it
 * with ShadowDialog.getLatestDialog. It then clicks views by id and moves the main looper's clock
 * with idleFor to reach delayed states, such as buttons that appear late. Callbacks append labels
 * to the shared calls list, so one assertion checks which callbacks ran, how often and in what
 * order. AppInfo fields that tests change are cleared in tearDown.
 */
package com.jallenia.base.util

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.R
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.manager.AdManager
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.view.SmoothCheckBox
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DialogHelperTest {
    /**
     * Read through a getter so it wraps the current test's main looper; idleFor on it moves the
     * clock that the dialogs' delayed posts wait on.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Built again in setUp for every test, so no dialog from an earlier test is attached to it.
     */
    private lateinit var activity: Activity
    /**
     * Callback log in call order, e.g. listOf("cancel", "cancel") after two dialogs both closed
     * through onCancel.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        // Utils gets the application before the activity is built; setup() then creates and
        // resumes the activity so it can host dialogs.
        Utils.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // AppInfo is global and outlives a test: one test sets channel to "003" and the reward
        // dialog stamps rewardDoubleClickTime, so both go back to their defaults for the next
        // test.
        AppInfo.channel = ""
        AppInfo.rewardDoubleClickTime = 0L
    }

    /**
     * The newest dialog Robolectric recorded, asserted to still be showing, so a test fails here
     * if the helper opened none or already closed it.
     */
    private fun shown(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    /**
     * The view type is chosen at the call site, e.g. v<ImageView>(R.id.iv_title).
     */
    private fun <T : View> Dialog.v(id: Int): T = findViewById(id)
    private fun Dialog.text(id: Int) = v<TextView>(id).text.toString()
    /**
     * performClick returns true only when a click listener ran, so this also fails on a view
     * without a listener.
     */
    private fun Dialog.click(id: Int) = assertTrue(v<View>(id).performClick())
    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as not visible, and the parents'
     * visibility is not looked at.
     */
    private fun Dialog.visible(id: Int) = v<View>(id).visibility == View.VISIBLE
    /**
     * Resource id the drawable was created from, as Robolectric's shadow records it, so drawables
     * are compared by R.drawable id.
     */
    private fun ImageView.res() = shadowOf(drawable).createdFromResId

    /**
     * cancelSystem defaults to true, the case where refusing reopens the agreement instead of
     * calling onExit.
     */
    private fun agreement(cancelSystem: Boolean = true) = DialogHelper.showNewAgreementDialog(
        activity, cancelSystem, onOK = { calls += "ok" }, onExit = { calls += "exit" })

    @Test
    fun refusingTheAgreementReopensItUntilTheBoxIsTicked() {
        agreement()
        val first = shown()
        assertEquals("欢迎使用走路赚金币", first.text(R.id.title))
        // The terms line is a Spanned; exactly one AgreementServiceSpan lies on it, and its range
        // covers the bracketed terms title only.
        val terms = first.v<TextView>(R.id.tv_xieyi).text as Spanned
        val service = terms.getSpans(0, terms.length, AgreementServiceSpan::class.java).single()
        assertEquals("《服务条款》", terms.subSequence(terms.getSpanStart(service), terms.getSpanEnd(service)).toString())
        // Allow with the box unticked only asks for the tick.
        first.click(R.id.tv_allow)
        // With the box unticked, Allow only raises a toast and keeps the dialog.
        assertEquals("请勾选并同意《服务条款》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        assertTrue(first.isShowing)
        // Refusing closes this dialog and shows a new Dialog instance, so the old reference no
        // longer reaches the shown one.
        first.click(R.id.tv_not_allow)
        assertFalse(first.isShowing)
        val again = shown()
        assertNotSame(first, again)
        // Neither the refusal nor the toast reached a callback.
        assertEquals(emptyList<String>(), calls)
        // Ticking the check box alone accepts: the dialog closes and onOK runs once, with no Allow
        // press.
        again.v<SmoothCheckBox>(R.id.smooth).performClick()
        assertFalse(again.isShowing)
        assertEquals(listOf("ok"), calls)
    }

    @Test
    fun withoutCancelSystemRefusingExitsAndKeepsTheDialog() {
        agreement(cancelSystem = false)
        val dialog = shown()
        // With cancelSystem false the refuse button is labelled as exit; pressing it calls onExit
        // once and leaves the dialog showing.
        assertEquals("退出", dialog.text(R.id.tv_not_allow))
        dialog.click(R.id.tv_not_allow)
        assertEquals(listOf("exit"), calls)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun onChannel003TheReopenedAgreementNeedsItsTickImage() {
        // On channel "003" the reopened dialog uses the tick image iv_agreement, which must be
        // selected before Allow accepts.
        AppInfo.channel = "003"
        agreement()
        val first = shown()
        first.click(R.id.tv_not_allow)
        val v2 = shown()
        assertNotSame(first, v2)
        val tick = v2.v<ImageView>(R.id.iv_agreement)
        // Allow before the tick keeps the dialog and calls nothing.
        v2.click(R.id.tv_allow)
        assertTrue(v2.isShowing)
        assertEquals(emptyList<String>(), calls)
        tick.performClick()
        assertTrue(tick.isSelected)
        // Lets 600 ms of looper time pass after the tick, so posts queued by the tick have run
        // before Allow is pressed again.
        looper.idleFor(Duration.ofMillis(600))
        v2.click(R.id.tv_allow)
        assertFalse(v2.isShowing)
        assertEquals(listOf("ok"), calls)
    }

    /**
     * One result with 20 points and accessDoublePoint as the server's double flag; the four
     * strings are the first and second idioms' meaning and source, shown under tab 1 and tab 2.
     */
    private fun answer(success: Int, double: Int) {
        val data = SubmitAnswer(success, GetGoldBean(accessDoublePoint = double, receivePoint = 20),
            "释一", "出一", "释二", "出二")
        DialogHelper.showIdiomAnswerDialog("一心一意", "三心二意", data, activity, null,
            onOK = { calls += "ok" }, onCancel = { calls += "cancel" })
    }

    @Test
    fun idiomAnswerOffersTheDoubleButtonOnlyWhereTheServerAllowsIt() {
        answer(success = 1, double = 1)
        var d = shown()
        // receivePoint 20 is shown as +20金币.
        assertEquals("+20金币", d.text(R.id.tv_get_gold))
        assertEquals(R.drawable.icon_idiom_title_success_recharge, d.v<ImageView>(R.id.iv_title).res())
        // With success and double both 1, the double button and its pop badge show at once, and
        // the button carries the double drawable.
        assertTrue(d.visible(R.id.iv_button) && d.visible(R.id.iv_pop_double))
        assertEquals(R.drawable.icon_idiom_dialog_double_button_recharge, d.v<ImageView>(R.id.iv_button).res())
        // Next and close stay hidden until 1300 ms of looper time have passed.
        assertFalse(d.visible(R.id.tv_nxt) || d.visible(R.id.iv_close))
        looper.idleFor(Duration.ofMillis(1300))
        assertTrue(d.visible(R.id.tv_nxt) && d.visible(R.id.iv_close))
        // Next closes the dialog through onCancel, not onOK.
        d.click(R.id.tv_nxt)
        assertFalse(d.isShowing)
        assertEquals(listOf("cancel"), calls)

        // No double from the server: the button appears late and only as "next".
        answer(success = 1, double = 0)
        d = shown()
        // Here the main button and the badge start hidden.
        assertFalse(d.visible(R.id.iv_button) || d.visible(R.id.iv_pop_double))
        looper.idleFor(Duration.ofMillis(1300))
        assertTrue(d.visible(R.id.iv_button))
        // After the wait the button shows with the next drawable and pressing it calls onCancel.
        assertEquals(R.drawable.icon_idiom_dialog_next_button_recharge, d.v<ImageView>(R.id.iv_button).res())
        d.click(R.id.iv_button)
        assertEquals(listOf("cancel", "cancel"), calls)

        // With ads off the server's double is not offered either.
        AdManager.advertising = 2
        answer(success = 1, double = 1)
        d = shown()
        looper.idleFor(Duration.ofMillis(1300))
        assertFalse(d.visible(R.id.iv_button) || d.visible(R.id.iv_pop_double))
        assertTrue(d.visible(R.id.tv_nxt))
    }

    @Test
    fun idiomAnswerShowsFailureAndSwapsTheMeaningWithTheTabs() {
        answer(success = 0, double = 1)
        val d = shown()
        // success 0 picks the fail title and sets the points to INVISIBLE, so they keep their
        // space in the layout.
        assertEquals(R.drawable.icon_idiom_title_fail_recharge, d.v<ImageView>(R.id.iv_title).res())
        assertEquals(View.INVISIBLE, d.v<View>(R.id.tv_get_gold).visibility)
        assertEquals("释义：释一", d.text(R.id.tv_des))
        // Tab 1 starts selected and shows the first meaning; tab 2 swaps in the second meaning and
        // source.
        assertTrue(d.v<View>(R.id.tv_text1).isSelected)
        d.click(R.id.tv_text2)
        assertEquals("释义：释二", d.text(R.id.tv_des))
        assertEquals("出处：出二", d.text(R.id.tv_source))
        // The source text is already set while hidden; the detail link shows it.
        assertFalse(d.visible(R.id.tv_source))
        d.click(R.id.tv_sea_detaile)
        assertTrue(d.visible(R.id.tv_source))
        looper.idleFor(Duration.ofMillis(1300))
        // After a failure the late button is next, even with the server's double flag 1.
        assertEquals(R.drawable.icon_idiom_dialog_next_button_recharge, d.v<ImageView>(R.id.iv_button).res())
        d.click(R.id.iv_button)
        assertEquals(listOf("cancel"), calls)
    }

    /**
     * 66 points won, a balance of 1200 points worth 0.12; double decides what the second button
     * does.
     */
    private fun reward(double: Boolean) {
        DialogHelper.showCommonDialog(activity, double, 66, 1200, 0.12f,
            onOK = { calls += "ok" }, onCancel = { calls += "cancel" })
    }

    @Test
    fun rewardDialogCountsDownAndOffersTheVideoOncePerHour() {
        // With advertising 2 the first dialog shows only the second button row while a countdown
        // runs.
        AdManager.advertising = 2
        reward(double = false)
        var d = shown()
        assertEquals("恭喜获得66金币", d.text(R.id.tv_gift_des))
        assertEquals("1200≈0.12元", d.text(R.id.tv_my_gold))
        assertTrue(d.visible(R.id.ll_btn_2))
        assertFalse(d.visible(R.id.ll_btn) || d.visible(R.id.iv_close))
        // The countdown runs on a real Timer thread and posts back to the main thread.
        val end = System.currentTimeMillis() + 6000
        // Polls in real time for up to 6 s, draining the looper every 100 ms; idleFor alone would
        // not move the Timer thread's clock.
        while (!d.visible(R.id.iv_close) && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            looper.idle()
        }
        assertTrue(d.visible(R.id.iv_close))
        // When the countdown ends, its number view is hidden and close is shown.
        assertFalse(d.visible(R.id.tv_countdownNum))
        // Without double, the second button closes the dialog through onCancel.
        d.click(R.id.tv_button2)
        assertFalse(d.isShowing)
        assertEquals(listOf("cancel"), calls)

        // The first double press starts the video (no cancel); another within the hour cancels.
        reward(double = true)
        shown().click(R.id.tv_button2)
        assertEquals(listOf("cancel"), calls)
        // The first double press stamps AppInfo.rewardDoubleClickTime with a positive time, and
        // the next double dialog, opened within the hour, closes and cancels on the same press.
        assertTrue(AppInfo.rewardDoubleClickTime > 0)
        reward(double = true)
        d = shown()
        d.click(R.id.tv_button2)
        assertFalse(d.isShowing)
        assertEquals(listOf("cancel", "cancel"), calls)
    }

    @Test
    fun signDialogShowsTheRewardAndLeavesClosingToTheCaller() {
        AdManager.advertising = 2
        UserInfoManager.saveUserBean(activity, UserBean(point = 5000, money = 0.5f))
        var got: Dialog? = null
        // onOK receives the Dialog itself; it is not dismissed for the caller.
        DialogHelper.showSignDialog(activity, 3, 50, onOK = { got = it }, onCancel = { calls += "cancel" })
        val d = shown()
        assertEquals("已签到3天，获得50金币", d.text(R.id.tv_sign_des))
        assertEquals("5000≈0.5元", d.text(R.id.tv_money))
        assertTrue(d.visible(R.id.tv_sign_tip))
        // The top button hands the still-showing dialog to onOK, which leaves closing to the
        // caller.
        d.click(R.id.fl_top_button)
        assertTrue(got === d && d.isShowing)
        assertFalse(d.visible(R.id.iv_close))
        // Close starts hidden and is shown once 2100 ms have passed; pressing it closes the dialog
        // and calls onCancel.
        looper.idleFor(Duration.ofMillis(2100))
        assertTrue(d.visible(R.id.iv_close))
        d.click(R.id.iv_close)
        assertFalse(d.isShowing)
        assertEquals(listOf("cancel"), calls)
    }

    @Test
    fun redPacketAndDoubleNoticeHandTheOpenDialogToTheCaller() {
        var got: Dialog? = null
        DialogHelper.showNewUserDialog(activity, onOK = { got = it }, onCancel = { calls += "cancel" })
        var d = shown()
        assertEquals("888", d.text(R.id.tv_88))
        d.click(R.id.rl_container)
        // Same hand-over as the sign dialog: onOK gets the dialog while it is still open.
        assertTrue(got === d && d.isShowing)
        looper.idleFor(Duration.ofMillis(2100))
        assertTrue(d.visible(R.id.iv_close))
        d.click(R.id.iv_close)
        assertFalse(d.isShowing)

        DialogHelper.showDoubleNoticeDialog(activity, onOK = { got = it }, onCancel = { calls += "cancel" })
        d = shown()
        assertEquals("开启双倍", d.text(R.id.tv_continue_open))
        // The double notice shows its continue button and keeps the now-open one hidden.
        assertFalse(d.visible(R.id.tv_now_open))
        d.click(R.id.tv_continue_open)
        assertTrue(got === d && d.isShowing)
        // The close-task button dismisses the notice and calls onCancel, the second cancel in the
        // log.
        d.click(R.id.tv_close_task)
        assertFalse(d.isShowing)
        assertEquals(listOf("cancel", "cancel"), calls)
    }

    @Test
    fun raceAndWithdrawNoticesCallBackAndClose() {
        DialogHelper.showRaceJoinSuccessDialog(30, activity) { calls += "race" }
        var d = shown()
        // The issue label is tomorrow's date as MMdd by the device clock, so the test builds the
        // same string.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time
        assertEquals("成功报名${SimpleDateFormat("MMdd").format(tomorrow)}期达标赛", d.text(R.id.tv_race_issue))
        assertEquals("领取奖励30金币", d.text(R.id.tv_button))
        // The reward button closes the race notice and runs its callback once.
        d.click(R.id.tv_button)
        assertFalse(d.isShowing)

        DialogHelper.showWithdrawNoticeDialog(activity, onOK = { calls += "ok" }, onCancel = { calls += "cancel" })
        d = shown()
        // Allow closes the withdraw notice and calls onOK after the race callback.
        d.click(R.id.tv_allow)
        assertFalse(d.isShowing)
        assertEquals(listOf("race", "ok"), calls)
    }
}
