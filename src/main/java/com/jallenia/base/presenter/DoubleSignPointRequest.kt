/*
 * Claims the double sign-in reward by posting the earn page's secret through the API, with execute
 * wrapping the reply as a Result.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * 双签金币请求
 * @param earnPageInfo EarnGoldBean结果类
 */
class DoubleSignPointRequest(private val earnPageInfo: Result<EarnGoldBean>) {
    suspend operator fun invoke(): Result<GetGoldBean> {
        val map = HashMap<String, String>()
        map["doublePointSecret"] =
            (earnPageInfo as Result.Success).data.doubleSignedSecret
        return execute { getApi().receiveDoubleSignPoint(map) }
    }
}
