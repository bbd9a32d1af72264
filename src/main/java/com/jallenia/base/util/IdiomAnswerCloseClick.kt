/*
 * Closes the dialog, then calls DialogHelper.closePopShowInsertAd with the activity, then
 * onCancel; the clicked view is never read.
 */
package com.jallenia.base.util

import android.app.Activity
import android.app.Dialog
import android.view.View

class IdiomAnswerCloseClick(
    private val dialog: Dialog,
    private val activity: Activity,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        DialogHelper.closePopShowInsertAd(activity)
        onCancel()
    }
}
