/*
 * Has the signature launch expects for failBlock, so it can be passed wherever a failed request
 * must leave the screen as it was.
 */
package com.jallenia.base.presenter

internal class BarrierProgressErrorHandler {
    /**
     * The exception is dropped: nothing is rethrown, logged or shown.
     */
    suspend operator fun invoke(exception: Throwable) {
        // 请求失败时保持静默。
    }
}
