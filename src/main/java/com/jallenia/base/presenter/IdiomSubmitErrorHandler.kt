package com.jallenia.base.presenter

/**
 * Ignores the throwable, so a failed reward request ends without any message to the user.
 */
class IdiomSubmitErrorHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
    }
}
