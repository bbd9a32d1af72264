package com.jallenia.base.util

import android.app.Dialog
import android.view.View

/**
 * Same order as the first cancel: dismiss, then onCancel; view unused.
 */
class DoubleNoticeSecondCancelClick(
    private val dialog: Dialog, private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        onCancel()
    }
}
