/*
 * "Not now" button of the login-failure dialog: it calls onLogin before the dialog is dismissed.
 */
package com.jallenia.base.util

import android.view.View

import com.jallenia.base.view.CustomDialog

private class LoginFailNotNowLoginClick(
    private val onLogin: () -> Unit,
    private val dialog: CustomDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        onLogin.invoke()
        dialog.dismiss()
    }
}
