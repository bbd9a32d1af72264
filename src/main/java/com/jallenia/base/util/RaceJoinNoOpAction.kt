/*
 * A shared stateless () -> Unit that does nothing, for use where an action is optional.
 */
package com.jallenia.base.util

internal object RaceJoinNoOpAction : () -> Unit {
    override fun invoke() {}
}
