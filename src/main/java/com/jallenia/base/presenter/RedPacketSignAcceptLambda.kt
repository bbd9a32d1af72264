/*
 * Implements Function0<Unit>, so it can be passed wherever a () -> Unit is expected.
 */
package com.jallenia.base.presenter

class RedPacketSignAcceptLambda(
    private val onAcceptAgreement: () -> Unit
) : Function0<Unit> {

    /**
     * Only forwards to onAcceptAgreement and holds no other state.
     */
    override fun invoke() {
        onAcceptAgreement()
    }
}
