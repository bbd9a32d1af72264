/*
 * Singleton no-op Function0 for places that need a callback but have nothing to run.
 */
package com.jallenia.base.presenter

object EmptyRedPacketLambda : Function0<Unit> {

    override fun invoke() {
        // 空实现
    }
}
