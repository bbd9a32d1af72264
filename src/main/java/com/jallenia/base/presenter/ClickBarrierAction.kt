/*
 * A singleton function object with no arguments whose invoke does nothing.
 */
package com.jallenia.base.presenter

internal object ClickBarrierAction : () -> Unit {
    override fun invoke() {
    }
}
