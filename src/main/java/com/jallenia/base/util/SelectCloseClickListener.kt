/*
 * A click listener that dismisses the dialog, then calls onCancel; it does the same as the cancel
 * listener.
 */
package com.jallenia.base.util

import android.app.Dialog

internal class SelectCloseClickListener(
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        dialog.dismiss()
        onCancel()
    }
}
