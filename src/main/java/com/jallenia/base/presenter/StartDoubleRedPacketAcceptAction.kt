/*
 * Forwards invocation to the agreement callback and does nothing else.
 */
package com.jallenia.base.presenter

internal class StartDoubleRedPacketAcceptAction(
    private val onAcceptAgreement: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onAcceptAgreement()
    }
}
