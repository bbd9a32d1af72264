/*
 * Sends the stored params to the /competition/receivePoint path through the API's completeTask
 * call, and execute wraps the response as a Result for the reward handlers.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

internal class ReceiveTaskRewardRequest(
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke(): Result<GetGoldBean> {
        return execute {
            getApi().completeTask("/competition/receivePoint", params)
        }
    }
}
