/*
 * Ties each bubble kind to the integer code saved with its data.
 */
package com.jallenia.base.enums

/** Kinds of the home page's random bubbles, by the code kept in RandomDataBean.randomType. */
enum class RandomTypeEnum(val code: Int) {
    point(1),
    barrier(2),
    h5(3)
}
