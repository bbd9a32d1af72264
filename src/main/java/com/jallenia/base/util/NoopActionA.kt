/*
 * Empty callback for a place that needs a () -> Unit that does nothing.
 */
package com.jallenia.base.util

private object NoopActionA : () -> Unit {
    override fun invoke() {}
}
