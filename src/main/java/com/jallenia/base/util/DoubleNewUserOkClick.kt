/*
 * Click handler that passes the dialog to onOK without dismissing it, leaving any closing to the
 * callback.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.view.View

internal class DoubleNewUserOkClick(
    private val onOK: (Dialog) -> Unit,
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        onOK(dialog)
    }
}
