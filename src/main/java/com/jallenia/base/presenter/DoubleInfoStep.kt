/*
 * Fetches a StartDoubleBean by calling api.doubleInfo with an empty String map, wrapped by execute
 * so callers receive a Result.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.StartDoubleBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

internal class DoubleInfoStep {
    suspend fun run(): Result<StartDoubleBean> {
        return execute {
            api.doubleInfo(HashMap<String, String>())
        }
    }
}
