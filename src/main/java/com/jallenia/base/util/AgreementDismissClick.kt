/*
 * Decline handler for the agreement dialog, which always closes that dialog first. On the first
 * showing it opens a confirmation dialog whose OK path runs onOK and whose other path reopens the
 * agreement through AgreementConfirmAction. On any later showing it runs onExit directly.
 */
package com.jallenia.base.util

import android.app.Activity
import android.app.Dialog
import android.view.View

private class AgreementDismissClick(
    private val dialog: Dialog,
    private val firstPop: Boolean,
    private val activity: Activity,
    private val onExit: () -> Unit,
    private val onOK: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        if (firstPop) {
            DialogHelper.showAgreementConfirmDialog(
                activity,
                AgreementOkAction(onOK),
                AgreementConfirmAction(activity, onOK, onExit)
            )
        } else {
            onExit()
        }
    }
}
