package com.jallenia.base.presenter

import unnamed.ToastUtil

/**
 * A failed reward request tells the user so with the network message.
 */
class IdiomSubmitErrorHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        ToastUtil.show("当前网络不稳定，请重新操作")
    }
}
