/*
 * Close button of the login-failure dialog: it runs onLogin first and only then dismisses the
 * dialog.
 */
package com.jallenia.base.util

import android.view.View

import com.jallenia.base.view.CustomDialog

private class LoginFailCloseClick(
    private val onLogin: () -> Unit,
    private val dialog: CustomDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        onLogin.invoke()
        dialog.dismiss()
    }
}
