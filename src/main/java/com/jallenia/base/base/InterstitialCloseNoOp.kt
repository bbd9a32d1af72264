/*
 * One shared instance, so each default use creates no new lambda.
 */
package com.jallenia.base.base

/**
 * Default onClose callback for StartInterstitialListener; invoking it does nothing.
 */
internal object InterstitialCloseNoOp : () -> Unit {
    override fun invoke() {}
}
