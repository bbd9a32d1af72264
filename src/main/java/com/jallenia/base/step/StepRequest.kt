/*
 * Keeps daily step totals in CacheUtil preferences. Each sensor event compares the counter with
 * the last stored reading and adds the difference to the entry for the current date, keyed
 * step:yyyy-MM-dd. Counting begins only after start registers the listener. The stored counter
 * carries over from day to day, so steps are credited to the day the event arrives.
 */
package com.jallenia.base.step

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.jallenia.base.step.util.TimeUtil
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.Utils

/**
 * The user's step counts by date, counted from the device's step counter. The counter reports the
 * steps since the device booted; today's count rises by what it rose since the last reading.
 */
object StepRequest : SensorEventListener {
    private const val COUNTER = "step:counter"

    private fun key(date: String) = "step:$date"

    /** Listens to the step counter; called once, at the app's start. A device without one sends nothing. */
    fun start(context: Context) {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val app = Utils.getApp()
        val counter = event.values[0].toInt()
        val last = CacheUtil.getSharedPreferencesInt(app, COUNTER)
        // A counter below the last reading was restarted by a reboot: all of it is new.
        val rise = if (counter >= last) counter - last else counter
        // The reading is stored before today's total changes, so the next event measures from
        // here. E.g. a last reading of 5000 and a counter of 5200 add 200; a later counter of 150
        // after a reboot adds 150.
        CacheUtil.updateSharedPreferencesInt(app, COUNTER, counter)
        // The date is taken when the event arrives, so the first event after midnight starts a new
        // key and yesterday's total stays readable.
        val today = key(TimeUtil.getLocalData())
        CacheUtil.updateSharedPreferencesInt(app, today, CacheUtil.getSharedPreferencesInt(app, today) + rise)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    fun getTodayStepNumber(context: Context): Int =
        CacheUtil.getSharedPreferencesInt(context, key(TimeUtil.getLocalData()))

    fun getYesterdayStepNumber(context: Context): Int =
        CacheUtil.getSharedPreferencesInt(context, key(TimeUtil.getYesterdayLocalData()))

    /** Takes the server's count of today's steps for a newly signed-in account. */
    fun synchronizeLoginStepNumber(context: Context, stepNumber: Int) {
        // Overwrites today's total but keeps the stored counter, so later events add their rise on
        // top of the server's count.
        CacheUtil.updateSharedPreferencesInt(context, key(TimeUtil.getLocalData()), stepNumber)
    }
}
