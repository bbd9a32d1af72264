/*
 * Opens the new agreement dialog, passing false as its second argument, and wraps onOK and onExit
 * so that each of the dialog's callbacks forwards to the caller.
 */
package com.jallenia.base.util

import android.app.Activity

internal class AgreementConfirmAction(
    private val activity: Activity,
    private val onOK: () -> Unit,
    private val onExit: () -> Unit
) : () -> Unit {
    override fun invoke() {
        DialogHelper.showNewAgreementDialog(
            activity, false,
            onOK = AgreementConfirmOkAction(onOK),
            onExit = AgreementConfirmExitAction(onExit)
        )
    }
}
