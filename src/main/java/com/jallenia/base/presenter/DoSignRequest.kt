/*
 * Calls doSign with an empty parameter map and returns its response as is, without wrapping it in
 * execute.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.getApi

suspend fun IdiomFragmentPresenter.doSignRequest(): BaseResponse<GetGoldBean> =
    getApi().doSign(hashMapOf())
