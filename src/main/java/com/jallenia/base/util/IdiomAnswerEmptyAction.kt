/*
 * A shared do-nothing callback for places that require a no-argument action.
 */
package com.jallenia.base.util

object IdiomAnswerEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
