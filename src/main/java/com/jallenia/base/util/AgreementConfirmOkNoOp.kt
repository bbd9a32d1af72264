/*
 * Has the () -> Unit type, so it fits any callback parameter that takes no arguments.
 */
package com.jallenia.base.util

/**
 * Stateless empty callback; one shared instance serves every caller.
 */
internal object AgreementConfirmOkNoOp : () -> Unit {
    override fun invoke() {}
}
