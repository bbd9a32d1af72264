/*
 * Cancel handler for the countdown dialog that stops the countdown, dismisses the dialog, calls
 * DialogHelper.closePopShowInsertAd for the activity and then runs onCancel.
 */
package com.jallenia.base.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import java.util.Timer

internal class CommonDialogCancelClick(
    private val dialogTimerTask: CommonCountdownTask,
    private val dialogTimer: Timer,
    private val dialog: Dialog,
    private val activity: Activity,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Stopping the task and timer first keeps a pending tick from updating the views of a
        // dismissed dialog.
        dialogTimerTask.cancel()
        dialogTimer.cancel()
        dialog.dismiss()
        DialogHelper.closePopShowInsertAd(activity)
        onCancel()
    }
}
