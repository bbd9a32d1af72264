package com.jallenia.base.presenter

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

internal class StartSignRequest {
    /**
     * Sends an empty parameter map; the response is wrapped by execute.
     */
    suspend operator fun invoke(): Result<EarnGoldBean> =
        execute { getApi().getEarnGoldInfo(hashMapOf()) }
}
