/*
 * OK callback for the agreement dialog that only forwards to the wrapped onOK.
 */
package com.jallenia.base.util

internal class AgreementConfirmOkAction(private val onOK: () -> Unit) : () -> Unit {
    override fun invoke() { onOK.invoke() }
}
