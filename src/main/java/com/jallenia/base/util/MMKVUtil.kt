package com.jallenia.base.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value store of the app. MMKV's native library can't load on this host, so the values live in
 * SharedPreferences. A value is read back by the type of its default, as MMKV's typed decoders do.
 */
object MMKVUtil {
    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    /** The stored value, or null when the key was never saved. */
    operator fun get(key: String): Any? = prefs.all[key]

    /** The stored value of the default's type, or the default when the key was never saved. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T): T = with(prefs) {
        when (default) {
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Boolean -> getBoolean(key, default)
            is Float -> getFloat(key, default)
            else -> getString(key, default as String?)
        } as T
    }

    fun save(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
