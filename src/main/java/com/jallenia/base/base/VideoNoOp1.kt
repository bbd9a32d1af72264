package com.jallenia.base.base

/**
 * Default onReward callback for StartVideoListener; invoking it does nothing.
 */
internal object VideoNoOp1 : () -> Unit {
    override fun invoke() {}
}
