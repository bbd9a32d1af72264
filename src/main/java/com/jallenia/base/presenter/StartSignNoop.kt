/*
 * Shared callback that does nothing when invoked, for flows that need no follow-up.
 */
package com.jallenia.base.presenter

object StartSignNoop : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
