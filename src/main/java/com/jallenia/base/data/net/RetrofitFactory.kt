/*
 * Builds one shared ApiService for the app's package-specific base URL and wraps its suspend calls
 * into a Result. The OkHttp client adds the user's token and the oaid to every request. The lazy
 * api is built on first access, and nonAesApi and apiService both return that same instance.
 * execute turns a call into Success, Failure or Error.
 */
package com.jallenia.base.data.net

import com.jallenia.base.enums.ApplicationEnum
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.Utils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * SYNCHRONIZED means callers that race on first access still share one instance. The base URL is
 * chosen from the package name at that moment.
 */
val api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    RetrofitFactory.instance.create(ApplicationEnum.getBaseUrl(Utils.app.packageName), ApiService::class.java)
}

/** The report calls' client: the same service, parameters sent as they are. */
val nonAesApi: ApiService get() = api

val apiService: ApiService get() = api

class RetrofitFactory private constructor() {

    companion object {
        /**
         * This lazy singleton means the client below is built once and shared by every service
         * that create returns.
         */
        val instance by lazy { RetrofitFactory() }
    }

    /** Every request carries the signed-in user's token in the "token" header and the device's oaid in "oaid". */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("token", UserInfoManager.getUserToken(Utils.app))
                    .header("oaid", MMKVUtil["oaid", ""])
                    .build()
            )
        }
        .build()

    /**
     * Each call builds a fresh Retrofit over the shared client, so calling it twice gives two
     * separate service objects.
     */
    fun <T> create(baseUrl: String, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}

/**
 * A response with code 500 becomes Failure carrying msg rather than an exception. Only a throw
 * from block, such as a timeout past the 10 s limits, ends in Error.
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
