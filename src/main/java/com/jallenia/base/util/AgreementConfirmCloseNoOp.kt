/*
 * A separate type from AgreementConfirmOkNoOp, although both do nothing when invoked.
 */
package com.jallenia.base.util

/**
 * Same empty callback, as its own separate singleton.
 */
internal object AgreementConfirmCloseNoOp : () -> Unit {
    override fun invoke() {}
}
