package com.jallenia.base.util

object PointUtils {
    /**
     * The gold shown for a reward of [amount]: doubled while the user's double mode is on
     * ([startDoublePoint] == 1). [point] is the user's balance, passed by every caller.
     */
    fun filterPoint(point: Int, startDoublePoint: Int, amount: Int): Int =
        if (startDoublePoint == 1) amount * 2 else amount
}
