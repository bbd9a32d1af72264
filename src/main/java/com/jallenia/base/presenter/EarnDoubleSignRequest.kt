/*
 * Builds the body for the double-sign claim from the earn page data and sends it through execute.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute

/**
 * 领取双签积分请求
 */
suspend fun earnDoubleSignRequest(earnPageInfo: Result<EarnGoldBean>): Result<GetGoldBean> {
    val map = HashMap<String, String>()
    // earnPageInfo must be a Result.Success, because any other Result makes this cast throw.
    map["doublePointSecret"] = (earnPageInfo as Result.Success).data.doubleSignedSecret
    return execute { receiveDoubleSignRequest(map) }
}
