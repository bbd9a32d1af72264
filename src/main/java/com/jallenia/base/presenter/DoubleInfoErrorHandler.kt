/*
 * Error path for refreshDouble. A failed fetch of the double state leaves the saved flag
 * untouched.
 */
package com.jallenia.base.presenter

internal class DoubleInfoErrorHandler {
    /**
     * The exception is dropped: nothing is rethrown, logged or shown.
     */
    suspend operator fun invoke(exception: Throwable) {
        // 请求失败时不做处理，也不弹错误提示。
    }
}
