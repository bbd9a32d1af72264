/*
 * Suspends while calling the api's barrier endpoint with an empty parameter map and returns that
 * response unchanged.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.api
import java.util.HashMap

suspend fun requestBarrier(): BaseResponse<BarrierBean> {
    val map = HashMap<String, String>()
    return api.barrier(map)
}
