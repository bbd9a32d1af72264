/*
 * Sorts a request's outcome into three cases; onSuccess runs its action only for Success and
 * returns the same Result for chaining.
 */
package com.jallenia.base.data.net

/**
 * What execute makes of a request: the data, the server's refusal message, or the thrown error.
 */
sealed class Result<out T> {
    class Success<T>(val data: T) : Result<T>()
    class Failure(val errorMsg: String) : Result<Nothing>()
    class Error(val exception: Throwable) : Result<Nothing>()
}

inline fun <T> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    if (this is Result.Success) action(data)
    return this
}
