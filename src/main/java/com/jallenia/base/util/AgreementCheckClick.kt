/*
 * Click handler that requires the agreement image to be selected: if it is not, a toast is shown,
 * the dialog stays open and nothing else runs; if it is, the dialog closes and then onOK runs.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.view.View
import android.widget.ImageView

import unnamed.ToastUtil

private class AgreementCheckClick(
    private val ivAgreement: ImageView,
    private val dialog: Dialog,
    private val onOK: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!ivAgreement.isSelected) {
            ToastUtil.showToast("请勾选并同意《服务条款》和《隐私政策》")
            return
        }
        dialog.dismiss()
        onOK()
    }
}
