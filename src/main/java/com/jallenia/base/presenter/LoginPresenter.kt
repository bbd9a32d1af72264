/*
 * Logout and account deletion share the same path through leave. It needs a live activity, sends
 * the given request, and on success wipes the locally stored token, user bean and last sign date.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.Utils
import unnamed.ToastUtil

/**
 * 退出登录 / 注销账号: on success the stored user is cleared, then onSuccess.
 */
class LoginPresenter : BasePresenter<BaseRepository<*>>() {

    fun logout(activity: Activity?, onSuccess: () -> Unit) = leave(activity, onSuccess) { getApi().logout() }

    fun logoutUser(activity: Activity?, onSuccess: () -> Unit) = leave(activity, onSuccess) { getApi().deleteAccount() }

    private fun leave(activity: Activity?, onSuccess: () -> Unit, request: suspend () -> BaseResponse<Any?>) {
        // With a null activity nothing is sent, and the user only sees the fixed network toast.
        if (activity == null) {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
            return
        }
        launch({ execute(request) }, { result ->
            if (result is Result.Success) {
                UserInfoManager.saveUserToken(Utils.app, "")
                UserInfoManager.saveUserBean(Utils.app, UserBean())
                // Clearing the date means that, on the same day, the next account's startSign
                // finds no match and sends its sign request.
                CacheUtil.updateSharedPreferences(Utils.app, "sign:lastDate", "")
                onSuccess()
            }
            // A server failure keeps the stored session and shows the server's message.
            if (result is Result.Failure) {
                ToastUtil.showToast(result.errorMsg)
            }
        }, {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
        })
    }
}
