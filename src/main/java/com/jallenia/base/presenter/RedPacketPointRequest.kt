/*
 * Suspending call that asks the API for the red packet point reward and returns its raw
 * BaseResponse.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.getApi

internal class RedPacketPointRequest : suspend () -> BaseResponse<GetGoldBean> {

    override suspend fun invoke(): BaseResponse<GetGoldBean> {
        val api = getApi()
        // The request is sent with an empty parameter map.
        val map = HashMap<String, String>()
        return api.receiveRedPacketPoint(map)
    }
}
