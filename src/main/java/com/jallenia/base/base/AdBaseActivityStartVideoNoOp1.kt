package com.jallenia.base.base

/**
 * Stateless callback that ignores the call, usable wherever a lambda is required.
 */
object AdBaseActivityStartVideoNoOp1 : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
