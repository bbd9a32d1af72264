/*
 * Shared by every StartVideoListener that keeps the default; holds no state.
 */
package com.jallenia.base.base

/**
 * Default inValid callback for StartVideoListener; invoking it does nothing.
 */
internal object VideoInvalidNoOp : () -> Unit {
    override fun invoke() {}
}
