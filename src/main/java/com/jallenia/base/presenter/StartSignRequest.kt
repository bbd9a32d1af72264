/*
 * Fetches earn-gold info with an empty parameter map, wrapped by execute into a Result. It can be
 * reached through the presenter extension or by invoking StartSignRequest.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

suspend fun IdiomFragmentPresenter.startSignRequest(): Result<EarnGoldBean> = execute {
    getApi().getEarnGoldInfo(hashMapOf())
}

internal class StartSignRequest {
    suspend operator fun invoke(): Result<EarnGoldBean> =
        execute { getApi().getEarnGoldInfo(hashMapOf()) }
}
