/*
 * Click handler that passes the dialog to onOK without dismissing it first.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.view.View

class DoubleNoticeOkClick(private val onOK: (Dialog) -> Unit, private val dialog: Dialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        onOK.invoke(dialog)
    }
}
