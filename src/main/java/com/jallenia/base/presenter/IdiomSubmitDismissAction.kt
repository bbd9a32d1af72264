/*
 * A no-op action, passed as the answer dialog's dismiss callback.
 */
package com.jallenia.base.presenter

object IdiomSubmitDismissAction : () -> Unit {
    override fun invoke() {
    }
}
