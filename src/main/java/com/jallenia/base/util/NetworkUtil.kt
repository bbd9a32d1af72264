package com.jallenia.base.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.jallenia.base.base.RequestConfig
import com.jallenia.base.data.net.ApiService
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.nonAesApi

object NetworkUtil {

    /** The report (sdk) calls go to the plain-parameter client. */
    fun getSdkApi(): ApiService = nonAesApi

    /**
     * Runs one call and gives its reply, or null when it threw. A refused reply (code other than
     * 200) or a thrown error is toasted unless config turns that off.
     */
    suspend fun <T> request(service: suspend () -> T, config: RequestConfig = RequestConfig()): T? {
        val result = runCatching { service() }
        val reply = result.getOrNull()
        val message = when {
            result.isFailure -> "当前网络不稳定，请重新操作"
            reply is BaseResponse<*> && reply.code != 200 -> reply.msg
            else -> null
        }
        if (message != null && config.errorToastEnable) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(Utils.app, message, Toast.LENGTH_SHORT).show()
            }
        }
        return reply
    }

    @Suppress("DEPRECATION")
    fun isWifiData(): Boolean {
        val manager = Utils.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
    }
}
