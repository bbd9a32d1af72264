/*
 * A shared (Dialog) -> Unit that ignores its dialog, for use as a default callback.
 */
package com.jallenia.base.util

import android.app.Dialog

internal object NewUserDialogCallback : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {}
}
