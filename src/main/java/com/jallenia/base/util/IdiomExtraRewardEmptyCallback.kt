/*
 * Callback that takes an Int and ignores it, so it has no effect.
 */
package com.jallenia.base.util

object IdiomExtraRewardEmptyCallback : (Int) -> Unit {
    override fun invoke(i: Int) {

    }
}
