/*
 * Confirm handler for the countdown dialog that first stops the countdown and then branches on
 * accessDouble and AdManager.isShowAd(). When both are true, the dialog stays open, the button and
 * close icon appear as if the countdown had finished, and onOK receives the dialog. Otherwise it
 * follows the cancel path: dismiss, DialogHelper.closePopShowInsertAd, then onCancel.
 */
package com.jallenia.base.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.manager.AdManager
import java.util.Timer

internal class CommonDialogConfirmClickFirst(
    private val dialogTimerTask: CommonCountdownTask,
    private val dialogTimer: Timer,
    private val activity: Activity,
    private val accessDouble: Boolean,
    private val tvButton: TextView,
    private val tvCountdownNum: TextView,
    private val ivClose: ImageView,
    private val onOK: (Dialog) -> Unit,
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialogTimerTask.cancel()
        dialogTimer.cancel()
        // Both conditions must hold, and if either is false the dialog is closed instead.
        if (accessDouble && AdManager.isShowAd()) {
            tvButton.visibility = View.VISIBLE
            tvButton.isClickable = true
            tvCountdownNum.visibility = View.GONE
            ivClose.visibility = View.VISIBLE
            onOK(dialog)
        } else {
            dialog.dismiss()
            DialogHelper.closePopShowInsertAd(activity)
            onCancel()
        }
    }
}
