/*
 * Fetches earn-gold page info by calling getEarnGoldInfo with an empty parameter map, wrapped by
 * execute into a Result.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

suspend fun requestEarnGoldInfo(): Result<EarnGoldBean> {
    return execute {
        val requestMap = hashMapOf<String, String>()
        getApi().getEarnGoldInfo(requestMap)
    }
}
