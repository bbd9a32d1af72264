/*
 * Takes a nested sign-in error and discards it without any handling, so that failure also stays
 * silent.
 */
package com.jallenia.base.presenter

suspend fun ignoreSignErrorNested(e: Throwable) {
    // 忽略错误
}
