/*
 * Closes the given activity when invoked, as a no-argument callback.
 */
package com.jallenia.base.presenter

import android.app.Activity

internal class StartDoubleNoticeCloseAction(
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
