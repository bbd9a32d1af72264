/*
 * Sends the parameter map to the API's receiveDoublePoint endpoint and returns the raw
 * BaseResponse. Callers such as doublePointRequest wrap it with execute.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.getApi

suspend fun receiveDoublePointCall(par: HashMap<String, String>): BaseResponse<GetGoldBean> {
    return getApi().receiveDoublePoint(par)
}
