/*
 * Error callback for the double-reward request: every throwable only shows the network-unstable
 * toast and is not rethrown.
 */
package com.jallenia.base.presenter

import unnamed.ToastUtil

class DoubleRedPacketErrorHandler : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        ToastUtil.show("当前网络不稳定，请重新操作")
    }
}
