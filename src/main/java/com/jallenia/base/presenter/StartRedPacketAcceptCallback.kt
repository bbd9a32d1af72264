/*
 * Adapts onAcceptAgreement into a plain no-argument callback.
 */
package com.jallenia.base.presenter

class StartRedPacketAcceptCallback(
    private val onAcceptAgreement: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        onAcceptAgreement.invoke()
    }

}
