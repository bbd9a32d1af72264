package com.jallenia.base.base

/**
 * Default onShow callback for StartInterstitialListener; invoking it does nothing.
 */
internal object InterstitialNoOp1 : () -> Unit {
    override fun invoke() {}
}
