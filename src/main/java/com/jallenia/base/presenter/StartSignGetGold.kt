/*
 * Performs the sign-in through doSign with an empty parameter map and returns the gold outcome as
 * a Result from execute.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

suspend fun requestGetGold(): Result<GetGoldBean> {
    return execute {
        val requestMap = hashMapOf<String, String>()
        getApi().doSign(requestMap)
    }
}
