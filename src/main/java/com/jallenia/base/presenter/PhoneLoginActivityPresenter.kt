/*
 * Phone sign-in in two steps. sendMobileCode asks for a code for the number. phoneLogin then sends
 * the number with that code and passes the returned data to saveSignedInUser before calling
 * onSuccess. Both methods refuse a null activity, show a server failure with the server's message,
 * and show a thrown error as the fixed network toast.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import unnamed.ToastUtil

/**
 * 手机号登录 (binds the number when already signed in)
 */
class PhoneLoginActivityPresenter : BasePresenter<BaseRepository<*>>() {

    fun sendMobileCode(activity: Activity?, phone: String, onSuccess: () -> Unit) {
        // Without an activity no code is requested, and the user only sees the fixed network
        // toast.
        if (activity == null) {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
            return
        }
        launch({
            execute { getApi().sendMobileCode(hashMapOf("mobile" to phone)) }
        }, { result ->
            if (result is Result.Success) {
                onSuccess()
            }
            if (result is Result.Failure) {
                ToastUtil.showToast(result.errorMsg)
            }
        }, {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
        })
    }

    fun phoneLogin(activity: Activity?, phone: String, code: String, onSuccess: () -> Unit) {
        if (activity == null) {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
            return
        }
        launch({
            execute { getApi().phoneLogin(hashMapOf("mobile" to phone, "code" to code)) }
        }, { result ->
            if (result is Result.Success) {
                // This runs before onSuccess, so whatever it stores is in place by the time
                // onSuccess runs.
                saveSignedInUser(result.data)
                onSuccess()
            }
            if (result is Result.Failure) {
                ToastUtil.showToast(result.errorMsg)
            }
        }, {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
        })
    }
}
