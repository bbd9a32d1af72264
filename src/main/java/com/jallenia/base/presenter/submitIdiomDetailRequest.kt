/*
 * Runs submitAnswerCall inside execute, so callers get a Result for the submitted answer and can
 * check for Success.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute

suspend fun submitIdiomDetailRequest(param: HashMap<String, String>): Result<SubmitAnswer> {
    return execute { submitAnswerCall(param) }
}
