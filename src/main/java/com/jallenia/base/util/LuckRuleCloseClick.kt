/*
 * Close button of the rule dialog, which only dismisses the dialog and runs no callback.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.view.View

private class LuckRuleCloseClick(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
