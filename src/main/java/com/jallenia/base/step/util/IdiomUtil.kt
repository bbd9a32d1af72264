/*
 * Keeps idiom counters in CacheUtil preferences, each raised by one per call. The daily keys
 * include the user id and today's date, so a new day or another account starts from 0. The total
 * complete count is one key shared by all users.
 */
package com.jallenia.base.step.util

import android.content.Context
import com.jallenia.base.util.CacheUtil

/** The user's idiom-guessing counts, today's kept per user and date. */
object IdiomUtil {
    private fun todayKey(name: String, userId: String) = "idiom:$name:$userId:${TimeUtil.getLocalData()}"

    private fun add(context: Context, key: String) =
        CacheUtil.updateSharedPreferencesInt(context, key, CacheUtil.getSharedPreferencesInt(context, key) + 1)

    fun getTodayCorrectNum(context: Context, userId: String): Int =
        CacheUtil.getSharedPreferencesInt(context, todayKey("correct", userId))

    fun addTodayCorrectNum(context: Context, userId: String) = add(context, todayKey("correct", userId))

    fun addTodayCompleteNum(context: Context, userId: String) = add(context, todayKey("complete", userId))

    fun addTotalCompleteNum(context: Context) = add(context, "idiom:totalComplete")
}
