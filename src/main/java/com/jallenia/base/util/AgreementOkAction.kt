/*
 * OK callback for the confirmation dialog that only forwards to onOK.
 */
package com.jallenia.base.util

internal class AgreementOkAction(private val onOK: () -> Unit) : () -> Unit {
    override fun invoke() { onOK() }
}
