/*
 * Takes a sign-in error and discards it without any handling, so a failure passed here produces no
 * visible effect.
 */
package com.jallenia.base.presenter

suspend fun ignoreSignError(e: Throwable) {

}
