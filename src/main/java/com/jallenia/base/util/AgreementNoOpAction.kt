/*
 * Shared callback that does nothing, for callers that need no action.
 */
package com.jallenia.base.util

internal object AgreementNoOpAction : () -> Unit {
    override fun invoke() {}
}
