/*
 * Shared no-argument callback with no effect, for places that require an action.
 */
package com.jallenia.base.util

internal object CommonDialogEmptyAction : () -> Unit {
    override fun invoke() {}
}
