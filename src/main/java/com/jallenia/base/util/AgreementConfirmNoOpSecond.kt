package com.jallenia.base.util

/**
 * Same empty callback, as its own separate singleton.
 */
internal object AgreementConfirmNoOpSecond : () -> Unit {
    override fun invoke() {}
}
