package com.jallenia.base.presenter

// Errors from the sign request are ignored.
private suspend fun startSignError(e: Throwable) {
}
