/*
 * Gives inclusive random integers, e.g. getRandom(1, 3) returns 1, 2 or 3. A from greater than to
 * makes an empty range, which throws NoSuchElementException.
 */
package com.jallenia.base.random

object RandomRequest {
    /** A random whole number from [from] to [to], both included. */
    fun getRandom(from: Int, to: Int): Int = (from..to).random()
}
