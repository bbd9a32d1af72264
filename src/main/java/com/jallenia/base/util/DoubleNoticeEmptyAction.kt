/*
 * Callback that does nothing, usable wherever a no-argument action is required.
 */
package com.jallenia.base.util

object DoubleNoticeEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
