package com.jallenia.base.presenter

// Errors from the sign request are ignored.
internal suspend fun startSignError(e: Throwable) {
}
