/*
 * Drives each home tab of MainActivity (MainFragment, EarnCoinsFragment, WheelFragment,
 * GuessIdiomFragment and MineFragment) by tapping its views and dialogs. It compares the shown
 * gold with the local user bean and with the server's balance. waitFor also plays through any
 * AdActivity the app starts, so flows that pay after a video run to the end. Tab indexes depend on
 * the ads flag: with 2, index 3 is MineFragment; with 1, it is GuessIdiomFragment.
 */
package unnamed

import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.msdk.standin.AdActivity
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.AdManager
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.recharge.R
import com.jallenia.walke.App
import com.jallenia.walke.ui.activity.ChooseLoginActivity
import com.jallenia.walke.ui.activity.ClockInActivity
import com.jallenia.walke.ui.activity.FeedBackActivity
import com.jallenia.walke.ui.activity.GuaGuaActivity
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.activity.Screens
import com.jallenia.walke.ui.activity.Screens.call
import com.jallenia.walke.ui.activity.Screens.data
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.RewardServer

/** Each tab's jobs as a user taps them, on the home screen, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class TabJobsTest {
    /**
     * Read on each use, since each test gets a new main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var app: Application
    private lateinit var home: MainActivity

    @Before
    fun startServer() {
        app = RuntimeEnvironment.getApplication()
        Screens.startServer()
    }

    private fun open(ads: Int) {
        // Set before building, because the tab set is chosen during setup.
        AdManager.advertising = ads
        home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
    }

    /** The home of a signed-in user who has agreed to the terms, so no launch chain runs. */
    private fun signedInHome(ads: Int) {
        Screens.signIn()
        CacheUtil.updateSharedPreferences(app, "policy:agree", "agree")
        open(ads)
    }

    /** Runs the main looper (and any ad the app opened, to its end) until [done]. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The limit is 20 s of wall time.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // A little app time passes each round, for the app's own retries and delays.
            looper.idleFor(Duration.ofMillis(100))
            // Peeked, not popped, so starts other than the ad stay for opened() to read.
            val started = shadowOf(app).peekNextStartedActivity()
            if (started?.component?.className == AdActivity::class.java.name) {
                // Pops the ad's start so neither the next round nor opened() sees it again.
                shadowOf(app).nextStartedActivity
                Robolectric.buildActivity(AdActivity::class.java, started).setup()
                // the play takes that long on the wall clock too, which the app's 5 s video gate reads
                AdManager.lastVideoRequestTime -= AdActivity.PLAY_MILLIS
                // Runs the play to its end so the ad's reward callback fires.
                looper.idleFor(Duration.ofMillis(AdActivity.PLAY_MILLIS))
            }
            if (done()) return
            Thread.sleep(20)
        }
        fail("waited in vain for $what; last toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    private fun dialogWith(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /** Taps [id] on the newest open dialog that has it, once one appears. */
    private fun tapDialog(id: Int, what: String) {
        waitFor(what) { dialogWith(id) != null }
        // Zeroed so the app's video gate never holds back a video this tap asks for.
        AdManager.lastVideoRequestTime = 0
        dialogWith(id)!!.findViewById<View>(id).performClick()
    }

    private fun tab(index: Int, type: Class<out Fragment>): View {
        home.findViewById<LinearLayout>(R.id.tab_layout).getChildAt(index).performClick()
        looper.idle()
        // single fails unless exactly one fragment of that type is attached.
        return home.supportFragmentManager.fragments.single { type.isInstance(it) }.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()
    private fun gold() = UserInfoManager.getUserInfo(app).point
    private fun serverGold() = call { getApi().pointInfo() }.data().point

    /**
     * Pops the recorded start, so each call sees the next one.
     */
    private fun opened(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * From a fresh start with ads on, walks the whole launch chain of dialogs and checks the home
     * at its end.
     */
    @Test
    fun launchChainFromAFreshStartEndsOnTheHomeInDoubleGoldMode() {
        // the launch's activation report and the video's cpm report reach the server
        fun reported(printed: String) = listOf("report eventType 2", "report adPosition 2").all { report ->
            printed.lines().any { report in it && "oaid=${MMKVUtil["oaid"]}" in it }
        }
        // The buffer is read while the block is still running, so the wait sees the reports as the
        // server prints them.
        Screens.console { printed ->
            open(1)
            tapDialog(R.id.rl_container, "the new-user red packet")
            waitFor("the packet claimed and reported") {
                serverGold() > 0 && dialogWith(R.id.iv_x2) != null && reported(printed.toString())
            }
        }
        val page = home.supportFragmentManager.fragments.single { it is MainFragment }.requireView()
        val packet = serverGold()
        tapDialog(R.id.rl_container, "its double")
        // The double pays the packet again; a 500 packet leaves 1000.
        waitFor("the double claimed") { serverGold() == 2 * packet }
        tapDialog(R.id.tv_button, "the doubled packet")
        assertEquals(2 * packet, gold())
        waitFor("today's sign") { dialogWith(R.id.fl_top_button) != null }
        tapDialog(R.id.iv_close, "the sign dialog closed")
        // The remaining dialogs of the chain appear in this order, each after the previous one
        // closes.
        tapDialog(R.id.tv_continue_open, "the double-gold notice")
        tapDialog(R.id.smooth, "the agreement ticked")
        looper.idle()

        assertEquals(serverGold(), gold())
        assertEquals("${gold()}金币", page.text(R.id.tv_gold))
        assertEquals("已连续签到1天", page.text(R.id.tv_sign_days))
        assertTrue(page.text(R.id.tv_double_time).startsWith("双倍金币剩余 00:"))
        assertFalse(page.findViewById<View>(R.id.tv_double).isEnabled)
        assertTrue(MMKVUtil.get("is_accept_agreement", false))
        assertEquals("agree", CacheUtil.getSharedPreferences(app, "policy:agree"))
    }

    @Test
    fun homeClaimsACellTheStormTheStepsAndStartsDoubleGold() {
        // Walking before the home opens lets the page read 3000 steps when it loads.
        Screens.walk(3000)
        signedInHome(2)
        val page = tab(0, MainFragment::class.java)
        val cell = page.findViewById<TextView>(R.id.tv_random_1)
        // The cell's first line holds its amount; +50 gives 50.
        val cellGold = cell.text.lines().first().removePrefix("+").toInt()
        cell.performClick()
        waitFor("the cell claimed") { cell.text == "已领取" }
        assertFalse(cell.isEnabled)
        assertEquals("${cellGold}金币", page.text(R.id.tv_gold))
        AppInfo.rewardDoubleClickTime = 0L
        tapDialog(R.id.tv_button, "the cell's double")
        // With a 50 cell, the doubled total reads 100金币.
        waitFor("the doubled total on top") { page.text(R.id.tv_gold) == "${2 * cellGold}金币" }

        page.tap(R.id.tv_random_3)
        waitFor("the storm") { page.text(R.id.tv_storm) == "金币风暴 1/7" }
        // The storm pays 200 on top of the doubled cell.
        assertEquals(2 * cellGold + 200, gold())

        page.tap(R.id.tv_step_exchange)
        // The 3000 steps exchange for 1500; with a 50 cell that is 100 + 200 + 1500 = 1800.
        waitFor("the steps exchanged") { gold() == 2 * cellGold + 200 + 1500 }
        assertEquals("${gold()}金币", page.text(R.id.tv_gold))

        page.tap(R.id.tv_double)
        waitFor("double gold on") { page.text(R.id.tv_double_time).startsWith("双倍金币剩余 00:") }
        // Starting double gold is recorded on the saved user.
        assertEquals(1, UserInfoManager.getUserInfo(app).startDoublePoint)
        assertEquals(serverGold(), gold())
    }

    /**
     * Signs and doubles the sign on the earn tab, completes its video task and checks which
     * screens its entries open.
     */
    @Test
    fun earnTabSignsDoublesTheSignDoesATaskAndOpensItsScreens() {
        signedInHome(2)
        val page = tab(1, EarnCoinsFragment::class.java)
        // The page is loaded once its seven sign days are listed.
        waitFor("the earn page") { page.findViewById<LinearLayout>(R.id.ll_sign_list).childCount == 7 }
        page.tap(R.id.tv_sign)
        waitFor("today signed") { page.text(R.id.tv_sign_days) == "已连续签到1天" }
        assertEquals("今日已签到", page.text(R.id.tv_sign))
        assertTrue(page.findViewById<LinearLayout>(R.id.ll_sign_list).getChildAt(0).isSelected)
        val signed = serverGold()
        assertEquals("${signed}金币", page.text(R.id.tv_gold))
        // 我的, shown again, shows the sign
        val mine = tab(3, MineFragment::class.java)
        waitFor("我的 shows the sign") { mine.text(R.id.tv_sign_days) == "已连续签到1天" }
        assertEquals("今日已签到", mine.text(R.id.tv_sign))
        assertEquals("${signed}金币", mine.text(R.id.tv_gold))

        page.tap(R.id.tv_double_sign)
        waitFor("the sign doubled") { page.text(R.id.tv_double_sign) == "今日已翻倍" }
        // Doubling pays the sign amount once more.
        assertEquals(2 * signed, serverGold())
        assertEquals("${2 * signed}金币", page.text(R.id.tv_gold))

        page.tap(R.id.tv_task_video)
        waitFor("the task paid") { serverGold() > 2 * signed }
        assertEquals(1, call { getApi().queryUsers() }.data().prizeClaimed)

        // Each opened() call pops one start, so every check reads the start made by the tap just
        // before it.
        page.tap(R.id.tv_clock_in)
        assertEquals(ClockInActivity::class.java.name, opened())
        page.tap(R.id.tv_guagua)
        assertEquals(GuaGuaActivity::class.java.name, opened())
        page.tap(R.id.tv_race)
        assertEquals(RaceActivity::class.java.name, opened())
    }

    @Test
    fun wheelSpinStopsOnAPrizeAndPaysIt() {
        signedInHome(2)
        val page = tab(2, WheelFragment::class.java)
        page.tap(R.id.tv_start)
        waitFor("the prize paid") { page.text(R.id.tv_result).startsWith("已领取") }
        // The result text reads 已领取, the amount and 金币; 已领取300金币 gives 300.
        val won = page.text(R.id.tv_result).removePrefix("已领取").substringBefore("金币").toInt()
        // A fresh user held nothing before, so the balance equals the prize.
        assertEquals(won, serverGold())
        assertEquals(won, gold())

        page.tap(R.id.tv_rule)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun idiomRightThenWrongCountsOnlyTheRightAnswer() {
        // With ads on, index 3 is GuessIdiomFragment.
        signedInHome(1)
        val page = tab(3, GuessIdiomFragment::class.java)
        val options = listOf(R.id.tv_option_1, R.id.tv_option_2, R.id.tv_option_3, R.id.tv_option_4)
        fun answer(right: Boolean) {
            // One second of app time passes first, for the page's delay before a question shows.
            looper.idleFor(Duration.ofSeconds(1))
            val question = page.text(R.id.tv_idiom_one)
            // The question is an idiom with its last character replaced by □. The first character
            // of the idiom's second entry is the right option.
            val index = RewardServer.IDIOMS.indexOfFirst { it[0].dropLast(1) + "□" == question }
            val key = RewardServer.IDIOMS[index][1].first().toString()
            // A right answer picks the option equal to the key; a wrong one picks the first option
            // that differs.
            page.tap(options.first { (page.text(it) == key) == right })
            page.tap(R.id.tv_submit)
            waitFor("the next question") { page.text(R.id.tv_idiom_one) != question }
        }
        waitFor("a question") { page.text(R.id.tv_idiom_one).endsWith("□") }
        answer(right = true)
        assertEquals("今日答对1题", page.text(R.id.tv_correct_num))
        // A right answer pays 100.
        assertEquals(100, gold())
        // its double: the dialog's video, then a second one before the claim
        tapDialog(R.id.iv_button, "the answer's double")
        waitFor("the double paid") { gold() == 200 }
        assertEquals(200, serverGold())
        answer(right = false)
        // The wrong answer neither counts nor pays.
        assertEquals("今日答对1题", page.text(R.id.tv_correct_num))
        assertEquals(200, serverGold())
    }

    /**
     * Signs and starts double gold from the mine tab, checks the countdown on the home tab, then
     * its entries signed in and signed out.
     */
    @Test
    fun mineTabSignsStartsDoubleGoldAndOpensItsEntries() {
        signedInHome(2)
        val page = tab(3, MineFragment::class.java)
        page.tap(R.id.tv_sign)
        // Signing opens a dialog that must be closed first.
        tapDialog(R.id.iv_close, "the sign dialog")
        waitFor("today signed") { page.text(R.id.tv_sign_days) == "已连续签到1天" }
        assertEquals("${serverGold()}金币", page.text(R.id.tv_gold))

        page.tap(R.id.tv_double)
        waitFor("double gold on") { page.text(R.id.tv_double_time).startsWith("双倍金币剩余 00:") }
        val home = tab(0, MainFragment::class.java)
        // Double gold started here also shows its countdown on the home tab.
        waitFor("the home's countdown") { home.text(R.id.tv_double_time).startsWith("双倍金币剩余 00:") }

        page.tap(R.id.tv_withdraw)
        assertEquals(WithDrawActivity::class.java.name, opened())
        page.tap(R.id.tv_setting)
        assertEquals(SettingActivity::class.java.name, opened())
        page.tap(R.id.tv_feedback)
        assertEquals(FeedBackActivity::class.java.name, opened())
        page.tap(R.id.tv_profile)
        assertEquals(PersonalActivity::class.java.name, opened())
        // Blanking the bean and the token signs the user out; a second of app time passes before
        // the same entry is tapped again.
        UserInfoManager.saveUserBean(app, UserBean())
        UserInfoManager.saveUserToken(app, "")
        looper.idleFor(Duration.ofSeconds(1))
        page.tap(R.id.tv_profile)
        // Signed out, the profile entry opens ChooseLoginActivity instead of PersonalActivity.
        assertEquals(ChooseLoginActivity::class.java.name, opened())
    }
}
