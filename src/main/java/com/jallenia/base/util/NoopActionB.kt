/*
 * Empty callback for a place that needs a () -> Unit that does nothing.
 */
package com.jallenia.base.util

private object NoopActionB : () -> Unit {
    override fun invoke() {}
}
