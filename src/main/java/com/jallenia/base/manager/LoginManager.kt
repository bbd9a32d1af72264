/*
 * Answers login and registration-date questions from stored preferences. isLogin checks for a
 * non-empty token in UserInfoManager's user info. The two date methods read a cached value and
 * seed it the first time they find it empty.
 */
package com.jallenia.base.manager

import android.content.Context
import android.text.TextUtils

import com.jallenia.base.step.util.TimeUtil
import com.jallenia.base.util.CacheUtil

class LoginManager(context: Context) {
    //注册日期
    private var TODAY_REGISTER: String = "today_register"

    //注册时间
    private var TODAY_REGISTER_TIME: String = "today_register_time"

    /**
     * @param context: 判断今天是否注册的用户
     */
    fun isTodayRegister(context: Context): Boolean {
        // When the stored value is the empty string, it is set to yesterday's date. So the first
        // call returns false, and only a stored date equal to today's returns true.
        var date: String? = CacheUtil.getSharedPreferences(context, TODAY_REGISTER)
        if (date == "") {
            date = TimeUtil.getYesterdayLocalData()
            CacheUtil.updateSharedPreferences(context, TODAY_REGISTER, date)
        }
        return date == TimeUtil.getLocalData()
    }

    /**
     * 判断用户是否登录
     */
    fun isLogin(context: Context): Boolean {
        return !TextUtils.isEmpty(UserInfoManager.getUserInfo(context = context).token)
    }


    /**
     * 获取注册日
     */

    fun getRegisterDay(context: Context): String {
        var date: String? = CacheUtil.getSharedPreferences(context, TODAY_REGISTER_TIME)
        if (date == "") {
            // Seeds the value the same way with yesterday's date and time. A null read from
            // storage is returned as "".
            date = TimeUtil.getYesterdayLocalDatetime()
            CacheUtil.updateSharedPreferences(context, TODAY_REGISTER_TIME, date)
        }
        return date ?: ""
    }

}
