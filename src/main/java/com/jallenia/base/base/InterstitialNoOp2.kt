package com.jallenia.base.base

/**
 * Default onClose callback for StartInterstitialListener; invoking it does nothing.
 */
internal object InterstitialNoOp2 : () -> Unit {
    override fun invoke() {}
}
