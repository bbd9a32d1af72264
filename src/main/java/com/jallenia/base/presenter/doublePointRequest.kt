/*
 * Puts the double-point secret into a one-entry map under doublePointSecret and runs
 * receiveDoublePointCall inside execute, returning its Result.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute

suspend fun doublePointRequest(doubleSecret: String): Result<GetGoldBean> {
    val map = HashMap<String, String>()
    map["doublePointSecret"] = doubleSecret
    return execute { receiveDoublePointCall(map) }
}
