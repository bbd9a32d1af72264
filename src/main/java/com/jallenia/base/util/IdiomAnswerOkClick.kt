/*
 * Dismisses the dialog on click, then picks onOK or the closePopShowInsertAd-plus-onCancel path
 * from data.pointInfo.accessDoublePoint.
 */
package com.jallenia.base.util

import android.app.Activity
import android.app.Dialog
import android.view.View

import com.jallenia.base.data.bean.SubmitAnswer

class IdiomAnswerOkClick(
    private val dialog: Dialog,
    private val data: SubmitAnswer,
    private val onOK: () -> Unit,
    private val activity: Activity,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        // Exactly 1 selects onOK; any other value, such as 0 or 2, takes the else branch instead.
        if (data.pointInfo.accessDoublePoint == 1) {
            onOK.invoke()
        } else {
            DialogHelper.closePopShowInsertAd(activity)
            onCancel()
        }
    }
}
