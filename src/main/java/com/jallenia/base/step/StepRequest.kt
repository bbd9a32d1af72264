package com.jallenia.base.step

import android.content.Context
import com.jallenia.base.step.util.TimeUtil
import com.jallenia.base.util.CacheUtil

/**
 * The user's step counts by date. This host has no step sensor, so the counts are the values
 * kept in preferences (set by synchronizeLoginStepNumber from the server at sign-in).
 */
object StepRequest {
    private fun key(date: String) = "step:$date"

    fun getTodayStepNumber(context: Context): Int =
        CacheUtil.getSharedPreferencesInt(context, key(TimeUtil.getLocalData()))

    fun getYesterdayStepNumber(context: Context): Int =
        CacheUtil.getSharedPreferencesInt(context, key(TimeUtil.getYesterdayLocalData()))

    /** Takes the server's count of today's steps for a newly signed-in account. */
    fun synchronizeLoginStepNumber(context: Context, stepNumber: Int) {
        CacheUtil.updateSharedPreferencesInt(context, key(TimeUtil.getLocalData()), stepNumber)
    }
}
