package com.jallenia.base.presenter

internal class InitMainFirstErrorHandler {
    /**
     * The exception is dropped: nothing is rethrown, logged or shown.
     */
    suspend operator fun invoke(exception: Throwable) {
        // 请求失败时不做处理，也不弹错误提示。
    }
}
