/*
 * A no-argument callback that only shows a network toast when the stored activity is null.
 */
package com.jallenia.base.presenter

import android.app.Activity
import unnamed.ToastUtil

/**
 * 检查activity是否为空
 */
class NullActivityCheck(private val activity: Activity?) : () -> Unit {
    override fun invoke() {
        if (activity == null) {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
        }
    }
}
