/*
 * Do-nothing no-argument callback, usable as a default for optional actions.
 */
package com.jallenia.base.util

object IdiomExtraRewardEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
