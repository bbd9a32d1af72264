/*
 * A logout callback that clears the whole activity stack and reopens MainActivity from a fresh
 * start; PersonalActivity hands it to the logout call.
 */
package com.jallenia.walke.ui.activity

import android.content.Intent

import com.jallenia.base.manager.ActivityUtil
import com.jallenia.walke.ui.main.MainActivity

class LogoutRedirectCallback(private val activity: PersonalActivity) : () -> Unit {
    override fun invoke() {
        ActivityUtil.finishAll()  // 清空任务栈
        val intent = Intent(activity, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }
}
