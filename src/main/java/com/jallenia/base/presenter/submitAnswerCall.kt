/*
 * Sends the answer parameters to the API's submitAnswer endpoint and returns the raw BaseResponse.
 * The wrapping into a Result is left to submitIdiomDetailRequest.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.getApi

suspend fun submitAnswerCall(param: HashMap<String, String>): BaseResponse<SubmitAnswer> {
    return getApi().submitAnswer(param)
}
