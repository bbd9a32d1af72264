/*
 * Click handler that dismisses the dialog and then calls onCancel; the clicked view is ignored.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.view.View

class IdiomVideoNoticeCancelClick(
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onCancel()
    }
}
