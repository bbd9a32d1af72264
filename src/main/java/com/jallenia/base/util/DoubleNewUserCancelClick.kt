/*
 * Click handler that dismisses the dialog first and then runs the caller's cancel callback,
 * ignoring the clicked view.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.view.View

internal class DoubleNewUserCancelClick(
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onCancel()
    }
}
