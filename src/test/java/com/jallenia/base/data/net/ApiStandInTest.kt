/*
 * Calls the app's Retrofit interfaces through the Screens call helper against the local server
 * Screens starts, and checks the gold rules that server keeps: claims and their doubles, step
 * exchange, sign-in, withdrawal and daily signing. Each signIn makes a fresh user, so a test can
 * switch users mid-way.
 */
package com.jallenia.base.data.net

import android.app.Application
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.AESUtil
import com.jallenia.base.util.Utils
import com.jallenia.walke.ui.activity.Screens
import com.jallenia.walke.ui.activity.Screens.call
import com.jallenia.walke.ui.activity.Screens.data
import com.jallenia.walke.ui.activity.Screens.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's own `api` and `execute` against the server stand-in at the configured address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiStandInTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        Screens.startServer()
        UserInfoManager.saveUserToken(app, "")
    }


    /**
     * Returns the server's refusal text and fails the test on a Success or a network Error, naming
     * what came back.
     */
    private fun Result<*>.refusal(): String = (this as? Result.Failure)?.errorMsg
        ?: throw AssertionError("expected Failure, got $this")


    @Test
    fun claimRaisesTotalsAndItsDoubleIsGrantedOnce() {
        signIn()
        val claim = call { apiService.receiveRandomPoint(hashMapOf("point" to "66")) }.data()
        assertEquals(66, claim.receivePoint)
        assertEquals(66, claim.point)
        // Money is the gold total over 10000.
        assertEquals(66 / 10000f, claim.money)
        assertEquals(1, claim.accessDoublePoint)

        // The claim hands back a secret that the double request must present.
        val secret = hashMapOf("doublePointSecret" to claim.doublePointSecret)
        val double = call { getApi().receiveDoublePoint(secret) }.data()
        assertEquals(66, double.receivePoint)
        // The double adds the same 66 again: 66 + 66 = 132.
        assertEquals(132, double.point)
        assertEquals("该奖励已翻倍领取", call { getApi().receiveDoublePoint(secret) }.refusal())
        assertEquals(132, call { api.pointInfo() }.data().point)
        // a secret is the claimant's own
        signIn()
        assertEquals("翻倍凭证无效", call { getApi().receiveDoublePoint(secret) }.refusal())
        // A non-numeric point is refused.
        assertEquals("参数错误", call { api.receiveRandomPoint(hashMapOf("point" to "abc")) }.refusal())
    }

    @Test
    fun stepDataEncryptedWithTheSaltIsExchangedOnce() {
        val user = signIn()
        // Steps are sent encrypted with the user's own step salt.
        val steps = hashMapOf("stepData" to AESUtil.encrypt("4000", user.stepSalt))
        // 4000 steps give 2000 gold, one per two steps.
        assertEquals(2000, call { getApi().receiveDailyStepPoint(steps) }.data().receivePoint)
        // The same count again has no new steps to exchange.
        assertEquals("暂无可兑换的步数", call { getApi().receiveDailyStepPoint(steps) }.refusal())
        val more = hashMapOf("stepData" to AESUtil.encrypt("4100", user.stepSalt))
        // Only steps beyond those already exchanged count: 4100 − 4000 = 100 steps give 50.
        assertEquals(50, call { getApi().receiveDailyStepPoint(more) }.data().receivePoint)
        // Data encrypted under another key is refused.
        val wrongKey = hashMapOf("stepData" to AESUtil.encrypt("9000", "0123456789abcdef"))
        assertEquals("步数数据错误", call { getApi().receiveDailyStepPoint(wrongKey) }.refusal())
    }

    @Test
    fun signInRulesWrongSmsCodeAndMissingToken() {
        // Without a token the server refuses.
        assertEquals("请先登录", call { getApi().getEarnGoldInfo() }.refusal())
        assertTrue(call { getApi().sendMobileCode(hashMapOf("mobile" to "13800138000")) } is Result.Success)
        // issued codes are six digits from 100000
        val login = hashMapOf("mobile" to "13800138000", "code" to "000000")
        assertEquals("验证码错误", call { getApi().phoneLogin(login) }.refusal())
        // A short mobile number is refused before any code is sent.
        assertEquals("请输入正确的手机号", call { getApi().sendMobileCode(hashMapOf("mobile" to "123")) }.refusal())

        signIn()
        // Logging out voids the token, so the next call is refused as at the start.
        assertTrue(call { getApi().logout() } is Result.Success)
        assertEquals("请先登录", call { getApi().getEarnGoldInfo() }.refusal())
    }

    @Test
    fun withdrawNeedsThreeThousandGoldAndHappensOnce() {
        signIn()
        val packet = call { getApi().receiveRedPacketPoint() }.data()
        // The packet alone is short of 3000 gold.
        assertEquals("金币不足", call { getApi().applyWithdraw() }.refusal())
        call { getApi().receiveDoublePoint(hashMapOf("doublePointSecret" to packet.doublePointSecret)) }.data()
        val done = call { getApi().applyWithdraw() }.data()
        // Doubling the packet brings the total to twice its value, of which the withdrawal takes
        // 3000.
        assertEquals(packet.point * 2 - 3000, done.point)
        // A second withdrawal is refused.
        assertEquals("新人提现仅限一次", call { getApi().applyWithdraw() }.refusal())
    }

    @Test
    fun signThenDoubleSignOnce() {
        signIn()
        assertEquals(0, call { getApi().getEarnGoldInfo() }.data().continuityDays)
        val sign = call { getApi().doSign() }.data()
        // A first sign gives 100 gold.
        assertEquals(100, sign.receivePoint)
        assertEquals("今日已签到", call { getApi().doSign() }.refusal())
        val info = call { getApi().getEarnGoldInfo() }.data()
        assertEquals(1, info.continuityDays)
        assertEquals(0, info.doubleSigned)
        val secret = hashMapOf("doublePointSecret" to info.doubleSignedSecret)
        // The sign double's secret is not accepted by the general double endpoint.
        assertEquals("翻倍凭证无效", call { getApi().receiveDoublePoint(secret) }.refusal())
        // Through its own endpoint it doubles the sign: 100 + 100 = 200.
        assertEquals(200, call { getApi().receiveDoubleSignPoint(secret) }.data().point)
        assertEquals(1, call { getApi().getEarnGoldInfo() }.data().doubleSigned)
    }

    @Test
    fun networkFailureReachesError() {
        val nowhere = RetrofitFactory.instance.create("http://127.0.0.1:1/", ApiService::class.java)
        // An unreachable host gives Result.Error, not a Failure with a server message.
        assertTrue(call { nowhere.pointInfo() } is Result.Error)
    }
}
