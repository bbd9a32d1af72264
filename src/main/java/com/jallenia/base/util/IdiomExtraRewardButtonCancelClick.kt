/*
 * Click handler whose dismiss call comes first, so the dialog is closed even if onCancel then
 * throws.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.view.View

/**
 * Same as IdiomExtraRewardCancelClick: dismiss, then onCancel.
 */
class IdiomExtraRewardButtonCancelClick(
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onCancel()
    }
}
