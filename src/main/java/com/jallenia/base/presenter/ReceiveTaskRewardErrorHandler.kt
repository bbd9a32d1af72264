/*
 * Reports any thrown error with the same fixed unstable-network toast and ignores the error's
 * details.
 */
package com.jallenia.base.presenter

import unnamed.ToastUtil

internal class ReceiveTaskRewardErrorHandler {
    suspend operator fun invoke(e: Throwable) {
        ToastUtil.showToast("当前网络不稳定，请重新操作")
    }
}
