/*
 * Being an object, one instance serves all default uses and holds nothing.
 */
package com.jallenia.base.base

/**
 * Default onReward callback for StartVideoListener; invoking it does nothing.
 */
internal object VideoRewardNoOp : () -> Unit {
    override fun invoke() {}
}
