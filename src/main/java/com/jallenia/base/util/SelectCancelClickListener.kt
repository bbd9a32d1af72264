/*
 * A click listener that dismisses the dialog before calling onCancel, so onCancel runs after the
 * dialog is closed.
 */
package com.jallenia.base.util

import android.app.Dialog

internal class SelectCancelClickListener(
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        dialog.dismiss()
        onCancel()
    }
}
