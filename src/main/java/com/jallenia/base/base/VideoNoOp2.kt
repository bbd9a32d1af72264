package com.jallenia.base.base

/**
 * Default inValid callback for StartVideoListener; invoking it does nothing.
 */
internal object VideoNoOp2 : () -> Unit {
    override fun invoke() {}
}
