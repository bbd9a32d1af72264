/*
 * Confirm click for the invite-code dialog. An empty code shows a toast; otherwise onOK receives
 * the dialog and the trimmed code. The dialog is never dismissed here, so closing it is left to
 * onOK.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import unnamed.ToastUtil

private class InviteCodeOkClick(
    private val etCode: EditText,
    private val onOK: (Dialog, String) -> Unit,
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The check runs after trimming, so input such as "  " counts as empty.
        if (TextUtils.isEmpty(etCode.text.toString().trim())) {
            ToastUtil.showToast("您还没有填写邀请码")
        } else {
            onOK(dialog, etCode.text.toString().trim())
        }
    }
}
