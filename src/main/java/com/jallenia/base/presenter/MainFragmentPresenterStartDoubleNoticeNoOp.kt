/*
 * Each call builds a new empty () -> Unit lambda.
 */
package com.jallenia.base.presenter

/**
 * Returns a no-op callback, so invoking it changes nothing.
 */
internal fun MainFragmentPresenter.startDoubleNoticeNoOp(): () -> Unit {
    return {

    }
}
