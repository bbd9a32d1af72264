/*
 * Wraps the agreement callback that RedPacketResultHandler passes to startDoubleRedPacket;
 * invoking it runs that callback.
 */
package com.jallenia.base.presenter

class RedPacketDoubleAcceptLambda(
    private val onAcceptAgreement: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onAcceptAgreement()
    }
}
