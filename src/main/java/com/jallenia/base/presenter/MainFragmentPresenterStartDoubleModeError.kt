/*
 * Error callback for the double-mode request. Because of launch's routing, Result.Error lands here
 * as well.
 */
package com.jallenia.base.presenter

import unnamed.ToastUtil

/**
 * Every thrown error gets the same fixed toast and its details are discarded.
 */
internal fun MainFragmentPresenter.startDoubleModeError(
    e: Throwable
) {
    ToastUtil.showToast("当前网络不稳定，请重新操作")
}
