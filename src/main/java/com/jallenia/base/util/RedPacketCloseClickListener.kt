/*
 * A click listener that dismisses the dialog, then calls onOK; it does the same as the OK
 * listener.
 */
package com.jallenia.base.util

import android.app.Dialog

internal class RedPacketCloseClickListener(
    private val dialog: Dialog,
    private val onOK: () -> Unit
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        dialog.dismiss()
        onOK()
    }
}
