/*
 * Click handler that dismisses the dialog first and then runs the caller's close callback,
 * ignoring the clicked view.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.view.View

internal class AgreementConfirmCloseClick(
    private val dialog: Dialog,
    private val onClose: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onClose()
    }
}
