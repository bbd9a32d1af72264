/*
 * Shows the network message as a toast for any failure, then runs the given error callback.
 */
package com.jallenia.base.presenter

import unnamed.showToast

class IdiomSubmitErrorAction(
    private val onError: () -> Unit,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        showToast("当前网络不稳定，请重新操作")
        onError()
    }
}
