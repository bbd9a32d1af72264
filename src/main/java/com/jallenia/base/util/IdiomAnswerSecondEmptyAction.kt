package com.jallenia.base.util

/**
 * Second no-op action; identical behaviour, invoking it does nothing.
 */
object IdiomAnswerSecondEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
