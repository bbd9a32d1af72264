/*
 * Requests a sign-in with an empty parameter map and returns the raw BaseResponse, not wrapped by
 * execute.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.getApi

internal class StartSignDoSignRequest {
    suspend operator fun invoke(): BaseResponse<GetGoldBean> =
        getApi().doSign(hashMapOf())
}
