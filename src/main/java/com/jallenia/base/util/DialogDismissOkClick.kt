/*
 * Click handler that dismisses the dialog first and only then runs onOK.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.view.View

private class DialogDismissOkClick(
    private val dialog: Dialog,
    private val onOK: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onOK()
    }
}
