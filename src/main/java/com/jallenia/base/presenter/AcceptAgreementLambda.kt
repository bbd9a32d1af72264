/*
 * Wraps the agreement callback as a Function0, so invoking it just runs that callback.
 */
package com.jallenia.base.presenter

class AcceptAgreementLambda(
    private val onAcceptAgreement: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onAcceptAgreement()
    }
}
