/*
 * Only invokes onError; the throwable passed in is never read.
 */
package com.jallenia.base.presenter

fun handleRewardDetailError(e: Throwable, onError: () -> Unit) {
    onError()
}
