/*
 * Click handler that dismisses the dialog before invoking the confirm callback; the clicked view
 * is not used.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.view.View

internal class AgreementOkClickSecond(
    private val dialog: Dialog,
    private val onOK: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onOK()
    }
}
