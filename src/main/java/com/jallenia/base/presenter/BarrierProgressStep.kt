/*
 * Fetches barrier progress as a StormBean by calling api.barrierProgress with an empty String map,
 * wrapped by execute so callers receive a Result.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.StormBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

internal class BarrierProgressStep {
    suspend fun run(): Result<StormBean> {
        return execute {
            api.barrierProgress(HashMap<String, String>())
        }
    }
}
