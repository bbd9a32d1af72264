/*
 * Dialog callback that ignores the dialog it receives and does nothing.
 */
package com.jallenia.base.util

import android.app.Dialog

internal object CommonDialogNoOp : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {}
}
