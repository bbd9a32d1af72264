/*
 * Visitor-login button of the login-failure dialog: it invokes onLogin and then closes the dialog.
 */
package com.jallenia.base.util

import android.view.View

import com.jallenia.base.view.CustomDialog

private class LoginFailVisitLoginClick(
    private val onLogin: () -> Unit,
    private val dialog: CustomDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        onLogin.invoke()
        dialog.dismiss()
    }
}
