/*
 * Exit callback for the agreement dialog that only forwards to the wrapped onExit.
 */
package com.jallenia.base.util

internal class AgreementConfirmExitAction(private val onExit: () -> Unit) : () -> Unit {
    override fun invoke() { onExit.invoke() }
}
