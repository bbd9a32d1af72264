/*
 * Sends the parameter map to the API's receiveDoubleSignPoint and returns the raw response;
 * earnDoubleSignRequest wraps it with execute.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.getApi

/**
 * 领取双倍签到积分请求
 */
suspend fun receiveDoubleSignRequest(param: HashMap<String, String>): BaseResponse<GetGoldBean> {
    return getApi().receiveDoubleSignPoint(param)
}
