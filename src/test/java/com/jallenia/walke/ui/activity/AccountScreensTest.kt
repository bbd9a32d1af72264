/*
 * Exercises the account screens end to end: each test opens an activity through the Screens
 * helpers, types and taps on it, and waits for the server's replies with waitFor. It then checks
 * the toasts, the stored token and user info, and the intents the screen started. After logout or
 * deletion, the old token is sent to pointInfo to show that the server refuses it too.
 * Screens.setUp runs before each test.
 */
package com.jallenia.walke.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.recharge.R
import com.jallenia.walke.App
import com.jallenia.walke.ui.activity.Screens.app
import com.jallenia.walke.ui.activity.Screens.call
import com.jallenia.walke.ui.activity.Screens.data
import com.jallenia.walke.ui.activity.Screens.open
import com.jallenia.walke.ui.activity.Screens.tap
import com.jallenia.walke.ui.activity.Screens.text
import com.jallenia.walke.ui.activity.Screens.toast
import com.jallenia.walke.ui.activity.Screens.type
import com.jallenia.walke.ui.activity.Screens.waitFor
import com.jallenia.walke.ui.main.MainActivity
import com.jallenia.walke.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URI

/** Signing in and out: phone login, WeChat sign-in, the profile, settings and feedback, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AccountScreensTest {

    @Before
    fun setUp() = Screens.setUp()

    /**
     * Pops Robolectric's queue of started intents, so each call returns the next one, and null
     * once the queue is drained.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Sends pointInfo under the old token, expects the not-logged-in failure, then clears the
     * token so later steps run as a guest.
     */
    private fun assertRefusedOnServer(token: String) {
        UserInfoManager.saveUserToken(app, token)
        assertEquals("请先登录", (call { getApi().pointInfo() } as Result.Failure).errorMsg)
        UserInfoManager.saveUserToken(app, "")
    }

    @Test
    fun phoneLoginTakesTheIssuedCodeOnly() {
        val screen = open(PhoneLoginActivity::class.java)
        assertEquals("手机号登录", screen.text(R.id.tv_title))
        // A four-digit number is refused by a toast.
        screen.type(R.id.et_phone, "1234")
        screen.tap(R.id.rl_login)
        assertEquals("请输入正确的手机号", toast())

        // smsCode hands a phone number to the block and returns a pair whose second part is the
        // code used below; the countdown reading 60S shows the request went out.
        val (_, code) = Screens.smsCode {
            screen.type(R.id.et_phone, it)
            screen.tap(R.id.tv_get_code)
            waitFor("the code countdown") { screen.text(R.id.tv_get_code) == "60S" }
        }
        // One second later the countdown reads 59S.
        Screens.later(1000)
        assertEquals("59S", screen.text(R.id.tv_get_code))

        // A wrong code made by raising the last digit by one and wrapping 9 to 0: 123456 becomes
        // 123457 and 123459 becomes 123450.
        screen.type(R.id.et_code, code.dropLast(1) + (code.last() - '0' + 1) % 10)
        screen.tap(R.id.rl_login)
        waitFor("the refusal") { Screens.toasted("验证码错误") }
        assertFalse(screen.isFinishing)
        assertEquals("", UserInfoManager.getUserToken(app))

        // The device earned gold before any sign-in; signing in keeps it.
        val packet = call { getApi().receiveRedPacketPoint(hashMapOf()) }.data()
        screen.type(R.id.et_code, code)
        screen.tap(R.id.rl_login)
        waitFor("the sign-in") { screen.isFinishing }
        assertTrue(UserInfoManager.getUserToken(app).isNotEmpty())
        assertEquals(1, UserInfoManager.getUserInfo(app).bindMobile)
        assertEquals(packet.point, UserInfoManager.getUserInfo(app).point)
    }

    @Test
    fun chooserLinksOpenTheTermsAndThePrivacyPolicy() {
        val screen = open(ChooseLoginActivity::class.java)
        val agreement = screen.findViewById<TextView>(R.id.tv_agreement)
        val links = (agreement.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // The agreement holds two links, terms first and privacy second; each starts
        // WebViewActivity with a url whose last path segment names the page.
        assertEquals(listOf("terms", "privacy"), links.map {
            Screens.later()
            it.onClick(agreement)
            val page = nextStarted()!!
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            URI(page.getStringExtra("url")!!).path.substringAfterLast('/')
        })
    }

    @Test
    fun weChatSignInAnswersTheEntryScreenAndClosesTheChoice() {
        val choice = Robolectric.buildActivity(ChooseLoginActivity::class.java).setup()
        val screen = choice.get()
        // The agreement starts unticked, and sign-in then only raises a toast and starts nothing.
        assertFalse(screen.findViewById<ImageView>(R.id.iv_agreement).isSelected)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_ad_hint).visibility)
        screen.tap(R.id.rl_wechat_login)
        assertEquals("请先阅读并勾选用户协议与隐私政策~", toast())
        assertNull(nextStarted())

        screen.tap(R.id.iv_agreement)
        screen.tap(R.id.rl_wechat_login)
        val answer = nextStarted()!!
        assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
        // The started intent is handed to the entry screen, which finishes once sign-in is done
        // and leaves a token and the bound flag.
        val entry = open(WXEntryActivity::class.java, answer)
        waitFor("the WeChat sign-in") { entry.isFinishing }
        assertTrue(UserInfoManager.getUserToken(app).isNotEmpty())
        assertEquals(1, UserInfoManager.getUserInfo(app).bindWechat)

        // The choice screen closes itself only when it is resumed after the sign-in, so a pause
        // and resume are driven here.
        choice.pause().resume()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun profileShowsTheUserBindsByPhoneAndLogsOut() {
        val user = Screens.signIn()
        val screen = open(PersonalActivity::class.java)
        assertEquals(user.nickname, screen.text(R.id.tv_name))
        assertEquals(user.inviteCode, screen.text(R.id.tv_code))
        assertEquals("去绑定", screen.text(R.id.tv_phone_status))
        assertEquals("已绑定", screen.text(R.id.tv_wechat_status))

        // The second account is already bound, so its row starts nothing, while the phone row
        // opens the login screen in bind mode.
        screen.tap(R.id.rl_wechat)
        assertNull(nextStarted())
        screen.tap(R.id.rl_phone)
        val bind = open(PhoneLoginActivity::class.java, nextStarted()!!)
        assertEquals("绑定手机号", bind.text(R.id.tv_title))

        screen.tap(R.id.tv_login_out)
        waitFor("the logout") { UserInfoManager.getUserToken(app).isEmpty() }
        assertTrue(screen.isFinishing)
        // The last queued intent is the home screen, started with FLAG_ACTIVITY_NEW_TASK.
        val home = generateSequence { nextStarted() }.last()
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertRefusedOnServer(user.token)
    }

    @Test
    fun settingsDeleteTheAccountOnlyOnConfirmation() {
        val guest = open(SettingActivity::class.java)
        // A guest sees none of the personal, logout or delete rows.
        for (id in listOf(R.id.rl_personal, R.id.tv_login_out, R.id.tv_zhuxiao)) {
            assertEquals(View.GONE, guest.findViewById<View>(id).visibility)
        }

        val user = Screens.signIn()
        val screen = open(SettingActivity::class.java)
        assertEquals("V1.0.0 ${AppInfo.channel}", screen.text(R.id.tv_channel))
        screen.tap(R.id.rl_clear_cache)
        assertEquals("清除成功", toast())

        screen.tap(R.id.tv_zhuxiao)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idle()
        assertEquals(user.token, UserInfoManager.getUserToken(app))

        screen.tap(R.id.tv_zhuxiao)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // Deletion sits on the negative button; pressing it clears the token, closes the screen
        // and returns home.
        assertEquals("注销", confirm.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("the deletion") { UserInfoManager.getUserToken(app).isEmpty() }
        assertTrue(Screens.toasted("注销成功！"))
        assertTrue(screen.isFinishing)
        assertEquals(MainActivity::class.java.name, generateSequence { nextStarted() }.last().component!!.className)
        assertRefusedOnServer(user.token)
    }

    @Test
    fun feedbackNeedsText() {
        val screen = open(FeedBackActivity::class.java)
        // Submitting empty text is refused with a toast and the screen stays; any text is accepted
        // and the screen closes.
        screen.findViewById<View>(R.id.rl_submit).performClick()
        assertEquals("还没有填写哦", toast())
        assertFalse(screen.isFinishing)
        screen.type(R.id.et, "步数不准")
        screen.findViewById<View>(R.id.rl_submit).performClick()
        assertEquals("感谢您的反馈", toast())
        assertTrue(screen.isFinishing)
    }
}
