/*
 * Function0 wrapper that runs the given agreement callback on each invoke.
 */
package com.jallenia.base.presenter

class RedPacketAcceptLambda4(
    private val onAcceptAgreement: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onAcceptAgreement()
    }
}
