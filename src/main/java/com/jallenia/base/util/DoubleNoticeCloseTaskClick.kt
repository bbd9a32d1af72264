package com.jallenia.base.util

import android.app.Dialog
import android.view.View

/**
 * Same order as DoubleNoticeCancelClick: dismiss, then onCancel; view unused.
 */
class DoubleNoticeCloseTaskClick(
    private val dialog: Dialog, private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onCancel()
    }
}
