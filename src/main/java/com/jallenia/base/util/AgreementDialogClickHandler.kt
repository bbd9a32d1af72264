/*
 * Dismisses the agreement dialog, then calls onExit directly, unless this is the first showing,
 * where it goes through a confirm dialog first.
 */
package com.jallenia.base.util

import android.app.Activity
import android.app.Dialog

internal class AgreementDialogClickHandler(
    private val dialog: Dialog,
    private val firstPop: Boolean,
    private val activity: Activity,
    private val onExit: () -> Unit,
    private val onOK: () -> Unit
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        dialog.dismiss()
        if (firstPop) {
            // On the first showing, the confirm dialog gets onOK and a fallback that opens the
            // agreement dialog again with false, ending in onExit.
            DialogHelper.showAgreementConfirmDialog(activity, { onOK() }) {
                DialogHelper.showNewAgreementDialog(activity, false, onOK = { onOK() }) {
                    onExit()
                }
            }
        } else {
            onExit()
        }
    }
}
