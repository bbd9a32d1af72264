/*
 * Makes the same change-double-points call as startDoubleModeRequest. A thrown exception
 * propagates to the caller, which also has to read the response's status itself.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.StartDoubleBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.getApi

/**
 * Unlike startDoubleModeRequest, this returns the raw response and catches nothing here.
 */
internal suspend fun MainFragmentPresenter.startDoubleNoticeRequest(): BaseResponse<StartDoubleBean> {

    val params: HashMap<String, String> = HashMap()

    return getApi().changeDoublePoint(
        params
    )

}
