/*
 * Provides a single shared no-argument callback whose invocation has no effect.
 */
package com.jallenia.base.base

/**
 * Stateless callback that ignores the call, usable wherever a lambda is required.
 */
object AdBaseActivityStartInterstitialCloseNoOp : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
