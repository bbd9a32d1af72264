/*
 * Stateless callback with no effect, for places that require a no-argument action.
 */
package com.jallenia.base.util

object IdiomVideoNoticeEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
