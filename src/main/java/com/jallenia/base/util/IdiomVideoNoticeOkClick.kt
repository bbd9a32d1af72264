/*
 * Click handler that dismisses the dialog first and then runs onOK with no arguments.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.view.View

class IdiomVideoNoticeOkClick(private val dialog: Dialog, private val onOK: () -> Unit) :
    (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onOK.invoke()
    }
}
