/*
 * Keeps the signed-in user in one private preferences file as Gson JSON, with the token in a
 * separate entry. Every read parses a fresh bean from storage. Callers therefore change a copy,
 * and their changes last only after they call saveUserBean.
 */
package com.jallenia.base.manager

import android.content.Context
import com.google.gson.Gson
import com.jallenia.base.data.bean.UserBean

/**
 * The signed-in user: the bean the server last sent (with the totals saved since) and the token,
 * kept in the app's SharedPreferences.
 */
object UserInfoManager {

    private const val PREFS = "user_info"
    private const val KEY_USER = "user:bean"
    private const val KEY_TOKEN = "user:token"

    private val gson = Gson()

    private fun prefs(context: Context) =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** A user who has not signed in gets an empty bean. */
    fun getUserInfo(context: Context): UserBean {
        val json = prefs(context).getString(KEY_USER, null) ?: return UserBean()
        return gson.fromJson(json, UserBean::class.java)
    }

    fun saveUserBean(context: Context, userBean: UserBean) {
        // apply() writes to disk later, but the in-memory preferences change at once, so a
        // getUserInfo right after this already sees the new bean.
        prefs(context).edit().putString(KEY_USER, gson.toJson(userBean)).apply()
    }

    /**
     * With no token saved this returns an empty string, the same value the logout path writes.
     */
    fun getUserToken(context: Context): String = prefs(context).getString(KEY_TOKEN, null) ?: ""

    fun saveUserToken(context: Context, token: String) {
        prefs(context).edit().putString(KEY_TOKEN, token).apply()
    }

    fun getUserId(context: Context): String = getUserInfo(context).id.toString()

    /**
     * Any value other than 1 counts as off.
     */
    fun isStartDoublePoint(context: Context): Boolean = getUserInfo(context).startDoublePoint == 1
}
