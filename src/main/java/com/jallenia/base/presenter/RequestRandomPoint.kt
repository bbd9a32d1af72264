/*
 * Suspends while passing the caller's parameter map to the api's receiveRandomPoint endpoint and
 * returns its response.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.api
import java.util.HashMap

suspend fun requestRandomPoint(par: HashMap<String, String>): BaseResponse<BarrierBean> {
    return api.receiveRandomPoint(par)
}
