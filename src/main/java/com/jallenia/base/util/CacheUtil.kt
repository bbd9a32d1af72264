/*
 * All values share one private preferences file named cache. Writes use apply, so reads see them
 * at once and the disk gets them later.
 */
package com.jallenia.base.util

import android.content.Context

/** Plain string and int values kept in the app's SharedPreferences; a missing string reads as "". */
object CacheUtil {
    private fun prefs(context: Context) = context.getSharedPreferences("cache", Context.MODE_PRIVATE)

    /**
     * Writing a null string removes the key, so that key also reads back as "".
     */
    fun getSharedPreferences(context: Context, key: String): String? = prefs(context).getString(key, "")

    fun updateSharedPreferences(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    fun putSharedPreferences(context: Context, key: String, value: String?) =
        updateSharedPreferences(context, key, value)

    /**
     * If the key holds a string, getInt throws ClassCastException.
     */
    fun getSharedPreferencesInt(context: Context, key: String, default: Int = 0): Int =
        prefs(context).getInt(key, default)

    fun updateSharedPreferencesInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }
}
