package com.jallenia.base.data.net

import com.jallenia.base.enums.ApplicationEnum
import com.jallenia.base.util.Utils

val api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    RetrofitFactory.instance.create(ApplicationEnum.getBaseUrl(Utils.app.packageName), ApiService::class.java)
}

/**
 * Only code 200 counts as success. Any other code gives Failure with the server message, and a
 * thrown exception gives Error.
 */
suspend fun <T> execute(block: suspend () -> BaseResponse<T>): Result<T> {
    return runCatching {
        block()
    }.fold(
        onSuccess = { response ->
            if (response.code == 200) {
                Result.Success(response.data)
            } else {
                Result.Failure(response.msg)
            }
        },
        onFailure = {
            Result.Error(it)
        }
    )
}
