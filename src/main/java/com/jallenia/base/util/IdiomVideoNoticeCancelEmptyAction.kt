package com.jallenia.base.util

/**
 * No-op default for the dialog's onCancel; invoking it does nothing.
 */
object IdiomVideoNoticeCancelEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
