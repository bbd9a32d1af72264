/*
 * Dismisses the dialog first, then calls onOK; the close listener does the same.
 */
package com.jallenia.base.util

import android.app.Dialog

internal class RedPacketOkClickListener(
    private val dialog: Dialog,
    private val onOK: () -> Unit
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        dialog.dismiss()
        onOK()
    }
}
