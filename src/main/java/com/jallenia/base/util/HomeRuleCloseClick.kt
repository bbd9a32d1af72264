/*
 * Click handler that only dismisses the given dialog; the clicked view is ignored.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.view.View

class HomeRuleCloseClick(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
