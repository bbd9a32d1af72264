/*
 * Formats the current Calendar time, shifted by whole days, with SimpleDateFormat in the China
 * locale. It also reads the day of the month and the seconds since midnight. All of it uses the
 * device's default time zone.
 */
package com.jallenia.base.step.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Local dates and times. Dates kept in preferences and compared later ("sign:lastDate",
 * "reActivateReportDate", "today_register") all use the "yyyy-MM-dd" form of getLocalData().
 * Some callers read a property, others call the getter, so both forms exist.
 */
object TimeUtil {
    private fun format(pattern: String, dayOffset: Int = 0): String {
        val calendar = Calendar.getInstance()
        // Adding to DAY_OF_MONTH rolls over months and years, so an offset of -1 on the first of a
        // month lands on the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset)
        // A new formatter on every call means no SimpleDateFormat, which is not thread-safe, is
        // shared between threads.
        return SimpleDateFormat(pattern, Locale.CHINA).format(calendar.time)
    }

    private fun dayOfMonth(dayOffset: Int): Int =
        Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, dayOffset) }.get(Calendar.DAY_OF_MONTH)

    /** Today, "yyyy-MM-dd". */
    fun getLocalData(): String = format("yyyy-MM-dd")

    /**
     * The JvmName keeps the Java getter of this property from clashing with the getLocalData()
     * function above. The same holds for the other renamed getters.
     */
    @get:JvmName("localData")
    val localData: String
        get() = getLocalData()

    fun getYesterdayLocalData(): String = format("yyyy-MM-dd", -1)

    fun getTomorrowLocalData(): String = format("yyyy-MM-dd", 1)

    @get:JvmName("tomorrowLocalData")
    val tomorrowLocalData: String
        get() = getTomorrowLocalData()

    /** This time yesterday, "yyyy-MM-dd HH:mm:ss". */
    fun getYesterdayLocalDatetime(): String = format("yyyy-MM-dd HH:mm:ss", -1)

    /** Today as shown to the user, "M月d日". */
    fun getCurrDayString(): String = format("M月d日")

    fun getBeforeDayString(): String = format("M月d日", -1)

    fun getAfterDayString(): String = format("M月d日", 1)

    /** Day of the month of today, yesterday, tomorrow. */
    fun getCurrentDay(): Int = dayOfMonth(0)

    @get:JvmName("currentDay")
    val currentDay: Int
        get() = getCurrentDay()

    fun getBeforeDay(): Int = dayOfMonth(-1)

    /**
     * Rolls over the month, so on the last day of a month this returns 1.
     */
    fun getAfterDay(): Int = dayOfMonth(1)

    /** This month, "yyyy年MM月". */
    val currentYM: String
        get() = format("yyyy年MM月")

    /** Seconds since local midnight. */
    fun getCurrentMill(): Int {
        val calendar = Calendar.getInstance()
        // E.g. 13:05:20 gives 13*3600 + 5*60 + 20 = 47120.
        return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 +
                calendar.get(Calendar.SECOND)
    }

    /** Whether [millis] falls on today's local date. */
    fun isToday(millis: Long): Boolean =
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(millis) == getLocalData()
}
