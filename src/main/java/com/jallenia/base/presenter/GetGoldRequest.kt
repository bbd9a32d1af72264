/*
 * Invokes a new StartSignDoSignRequest and wraps that call in execute to produce a Result.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute

/**
 * 领取金币请求
 */
suspend fun getGoldRequest(): Result<GetGoldBean> {
    return execute { StartSignDoSignRequest()() }
}
