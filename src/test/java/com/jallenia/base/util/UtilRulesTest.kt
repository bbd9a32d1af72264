/*
 * Checks small utility rules against the Robolectric application: typed reads and writes through
 * MMKVUtil, the clickDelay throttle, point doubling, the register-today check, and the per-day
 * step and idiom counters. Every test first runs Utils.init, and the opening assertions rely on
 * nothing being stored yet.
 */
package com.jallenia.base.util

import android.hardware.Sensor
import android.os.Looper
import android.view.View
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.step.StepRequest
import com.jallenia.base.step.util.IdiomUtil
import com.jallenia.base.step.util.TimeUtil
import com.jallenia.walke.ui.activity.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {
    /**
     * Read through a getter so each test gets that test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Utils.init(app)

    @Test
    fun mmkvReadsByTheDefaultsTypeAndOneArgGetIsNullWhenAbsent() {
        // The one-argument get gives null for an absent key; the two-argument get gives the
        // default, and the default's type decides whether the value is read as Int, Long, String
        // or Boolean.
        assertNull("accessCpmReport unset", MMKVUtil["accessCpmReport"])
        assertEquals(1, MMKVUtil.get("activatePlan", 1) as Int)
        assertEquals(0L, MMKVUtil["isTodayVideoChecked", 0L])
        assertEquals("es124", MMKVUtil.get("report_id_business_id", "es124"))
        assertEquals(true, MMKVUtil.get("is_new_user", true))
        // After saving, reads with the same types return the saved values instead of the defaults.
        MMKVUtil.save("totalCpm", 35)
        MMKVUtil.save("is_new_user", false)
        MMKVUtil.save("accessCpmReport", "reported")
        assertEquals(35, MMKVUtil.get("totalCpm", 0) as Int)
        assertEquals(false, MMKVUtil.get("is_new_user", true) as Boolean)
        assertEquals("reported", MMKVUtil["accessCpmReport"])
    }

    @Test
    fun clickDelayPassesTheViewAndDropsClicksWithinTheDelay() {
        val view = View(app)
        val clicked = mutableListOf<View>()
        // clickDelay passes the clicked view to the block and drops the second click made right
        // after the first.
        view.clickDelay { clicked.add(it) }
        view.performClick()
        view.performClick()
        assertEquals(listOf(view), clicked)
        // At 499 ms after the accepted click a click is still dropped, and at 500 ms it goes
        // through, so the window is 500 ms long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        view.performClick()
        assertEquals(1, clicked.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, clicked.size)
    }

    @Test
    fun filterPointDoublesOnlyInDoubleMode() {
        // Mode 0 keeps 100 points and mode 1 doubles them to 200, with 5000 as the first argument
        // in both calls.
        assertEquals(100, PointUtils.filterPoint(5000, 0, 100))
        assertEquals(200, PointUtils.filterPoint(5000, 1, 100))
    }

    @Test
    fun userWithoutRegisterDateIsNotRegisteredTodayUntilTodayIsStored() {
        val login = LoginManager(app)
        // With no register date stored, isTodayRegister is false and leaves yesterday's date under
        // today_register; storing today's date makes it true.
        assertFalse(login.isTodayRegister(app))
        assertEquals(TimeUtil.getYesterdayLocalData(), CacheUtil.getSharedPreferences(app, "today_register"))
        CacheUtil.updateSharedPreferences(app, "today_register", TimeUtil.localData)
        assertTrue(login.isTodayRegister(app))
        // isTodayVideoChecked reads it under base/'s name, com.jallenia.base.util.TimeUtil
        assertTrue(com.jallenia.base.util.TimeUtil.isToday(System.currentTimeMillis()))
        // 86_400_000 ms is 24 hours, so the same moment yesterday is not today.
        assertFalse(com.jallenia.base.util.TimeUtil.isToday(System.currentTimeMillis() - 86_400_000L))
    }

    @Test
    fun stepsAndIdiomCountsAreKeptPerDayAndUser() {
        Screens.walk(1000)
        assertEquals(1000, StepRequest.getTodayStepNumber(app))
        // Syncing to 3200 replaces the count and later walks add to it: 3200 + 300 = 3500.
        StepRequest.synchronizeLoginStepNumber(app, 3200)
        Screens.walk(300)
        assertEquals(3500, StepRequest.getTodayStepNumber(app))
        // a reboot restarts the counter below its last reading: all of it is new
        StepRequest.onSensorChanged(SensorEventBuilder.newBuilder()
            .setSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)).setValues(floatArrayOf(100f)).build())
        // A counter reading of 100 below the last one is taken whole: 3500 + 100 = 3600.
        assertEquals(3600, StepRequest.getTodayStepNumber(app))
        assertEquals(0, StepRequest.getYesterdayStepNumber(app))
        // Correct answers are counted per id: two adds for "7" give 2, while "8" stays 0.
        IdiomUtil.addTodayCorrectNum(app, "7")
        IdiomUtil.addTodayCorrectNum(app, "7")
        assertEquals(2, IdiomUtil.getTodayCorrectNum(app, "7"))
        assertEquals(0, IdiomUtil.getTodayCorrectNum(app, "8"))
    }
}
