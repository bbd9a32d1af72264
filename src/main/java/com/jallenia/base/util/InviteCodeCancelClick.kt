/*
 * Cancel click for the invite-code dialog, which only dismisses the dialog and runs no callback.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.view.View

private class InviteCodeCancelClick(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
