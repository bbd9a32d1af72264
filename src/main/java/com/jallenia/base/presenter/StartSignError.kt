package com.jallenia.base.presenter

import unnamed.ToastUtil

// An error from the sign request shows the network message.
internal suspend fun startSignError(e: Throwable) {
    ToastUtil.show("当前网络不稳定，请重新操作")
}
