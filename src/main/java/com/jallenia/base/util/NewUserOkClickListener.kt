/*
 * A click listener that passes the dialog to onOK without dismissing it, so onOK decides whether
 * to close it.
 */
package com.jallenia.base.util

import android.app.Dialog

internal class NewUserOkClickListener(
    private val onOK: (Dialog) -> Unit,
    private val dialog: Dialog
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        onOK(dialog)
    }
}
