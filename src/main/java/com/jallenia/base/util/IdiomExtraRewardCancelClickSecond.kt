package com.jallenia.base.util

import android.app.Dialog
import android.view.View

/**
 * Same as the first cancel click: dismiss, then onCancel.
 */
class IdiomExtraRewardCancelClickSecond(
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        onCancel()
    }
}
