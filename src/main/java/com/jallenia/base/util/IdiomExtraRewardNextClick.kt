/*
 * Dismisses the dialog, then calls onOK with i plus one; for example, i = 2 passes 3.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.view.View

class IdiomExtraRewardNextClick(
    private val dialog: Dialog,
    private val onOK: (Int) -> Unit,
    private val i: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onOK.invoke(i + 1)
    }
}
