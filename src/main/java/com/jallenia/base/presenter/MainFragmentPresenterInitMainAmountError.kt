package com.jallenia.base.presenter

/**
 * Extension on the presenter; its empty body discards the given Throwable.
 */
internal fun MainFragmentPresenter.initMainAmountError(e: Throwable) {
}
