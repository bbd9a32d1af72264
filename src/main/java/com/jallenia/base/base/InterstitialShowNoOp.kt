/*
 * A singleton, so every caller taking this default shares one object.
 */
package com.jallenia.base.base

/**
 * Default onShow callback for StartInterstitialListener; invoking it does nothing.
 */
internal object InterstitialShowNoOp : () -> Unit {
    override fun invoke() {}
}
