/*
 * Shared helpers for the screen tests. They start RewardServer once per JVM, reset the saved user,
 * and sign in new users by code or by phone. They also feed the step counter and drive the paused
 * main looper. Requests go through execute inside runBlocking and come back as Result, which
 * data() unwraps or turns into a test failure. waitFor loops idle-and-sleep because server replies
 * arrive on other threads before their posted work runs on the main looper. Call setUp or
 * startServer before any request.
 */
package com.jallenia.walke.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.enums.ApplicationEnum
import com.jallenia.base.manager.AdManager
import com.jallenia.base.manager.UserInfoManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import standin.server.RewardServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.BindException
import java.net.URI
import java.time.Duration
import java.util.UUID

/** What the screen tests share: the server stand-in, a signed-in user, taps and waiting. */
object Screens {
    /**
     * Read on each use, because Robolectric gives each test a new Application.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Starts the server stand-in at the app's address, once per JVM. */
    fun startServer() {
        try {
            // The port comes from the app's base URL, so the app's own requests reach this server.
            // A BindException means an earlier test already started the server, and it keeps
            // running.
            RewardServer.start(URI(ApplicationEnum.getBaseUrl(app.packageName)).port)
        } catch (e: BindException) {
            // already started in this JVM
        }
    }

    /** The server stand-in, ads off, nobody signed in. */
    fun setUp() {
        startServer()
        // 2 turns ads off; with it the home shows four tabs.
        AdManager.advertising = 2
        // An empty token and a blank bean leave nobody signed in.
        UserInfoManager.saveUserToken(app, "")
        UserInfoManager.saveUserBean(app, UserBean())
    }

    /**
     * Blocks the test thread until the request completes.
     */
    fun <T> call(block: suspend () -> BaseResponse<T>): Result<T> = runBlocking { execute(block) }

    /**
     * Success yields its data. Failure fails the test with its errorMsg, and any other result is
     * printed as it is.
     */
    fun <T> Result<T>.data(): T = (this as? Result.Success)?.data
        ?: throw AssertionError("expected Success, got " + ((this as? Result.Failure)?.errorMsg ?: this))

    /** A new user, signed in the way the WeChat entry signs in. */
    fun signIn(): UserBean {
        // A random code each time makes the server create a new user, so the balance starts fresh.
        val user = call { getApi().doBindWechat(hashMapOf("code" to UUID.randomUUID().toString())) }.data()
        UserInfoManager.saveUserToken(app, user.token)
        UserInfoManager.saveUserBean(app, user)
        return user
    }

    /** A new phone number and the SMS code the server issued for it. */
    fun smsCode(send: (String) -> Unit): Pair<String, String> {
        // 10_000_000 plus a value below 90_000_000 always has eight digits, giving an 11-digit
        // number from 13910000000 to 13999999999.
        val phone = "139" + (10_000_000 + kotlin.random.Random.nextInt(90_000_000))
        val printed = console { send(phone) }
        // !! fails the test if the server printed no code for this phone.
        return phone to Regex("SMS code for $phone: (\\d{6})").find(printed)!!.groupValues[1]
    }

    /** A new user signed in by phone number, so not bound to WeChat. */
    fun phoneUser(): UserBean {
        val (phone, code) = smsCode { call { getApi().sendMobileCode(hashMapOf("mobile" to it)) } }
        val user = call { getApi().phoneLogin(hashMapOf("mobile" to phone, "code" to code)) }.data()
        UserInfoManager.saveUserToken(app, user.token)
        UserInfoManager.saveUserBean(app, user)
        return user
    }

    /**
     * The running total the counter reports; it restarts at 0 whenever a new sensor is added.
     */
    private var stepsSinceBoot = 0

    /**
     * The device's part of walking: its step counter (steps since boot) rises by [steps] and reports to the
     * app's listener. The host's sensor manager lists no sensor until one is added, which a new device gets here.
     */
    fun walk(steps: Int) {
        val manager = app.getSystemService(SensorManager::class.java)
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            ?: ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { shadowOf(manager).addSensor(it); stepsSinceBoot = 0 }
        stepsSinceBoot += steps
        // Sends the total, not the increment: walk(1000) then walk(200) sends 1000 and then 1200.
        shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(stepsSinceBoot.toFloat()))
                .setTimestamp(System.nanoTime()).build()
        )
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Moves the main clock on, running what falls due (click debounce, postDelayed). */
    fun later(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles until [done] holds: server replies come back on other threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        // The limit is 10 s of wall time, since replies come from real threads.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what (last toast: ${toast()})")
            idle()
            // The sleep gives background threads time to deliver replies before the next idle.
            Thread.sleep(10)
        }
    }

    fun Activity.tap(id: Int) {
        // Moving 600 ms on first passes the click debounce, so two taps in a row both count.
        later()
        // performClick returns false when no listener ran, which check turns into a failure naming
        // the view's resource.
        check(findViewById<View>(id).performClick()) { "nothing listens on ${resources.getResourceEntryName(id)}" }
        idle()
    }

    fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /**
     * Null when no toast has been shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * True if that text was shown at any time during the test, not only as the latest toast.
     */
    fun toasted(text: String) = ShadowToast.showedToast(text)

    /** Runs [block] and returns what it printed on the console (the server prints the SMS codes it sends). */
    fun console(block: (printed: ByteArrayOutputStream) -> Unit): String {
        val out = System.out
        val copy = ByteArrayOutputStream()
        // Autoflush makes output appear in copy while block still runs; block receives copy so it
        // can read output mid-run.
        System.setOut(PrintStream(copy, true))
        try {
            block(copy)
        } finally {
            // Restored even if block throws.
            System.setOut(out)
        }
        return copy.toString()
    }
}
