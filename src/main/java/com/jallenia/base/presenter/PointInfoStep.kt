/*
 * Returns api.pointInfo's raw BaseResponse for an empty map, without the execute wrapper into
 * Result.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.PointInfo
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.api

internal class PointInfoStep {
    suspend fun run(): BaseResponse<PointInfo> {
        return api.pointInfo(HashMap<String, Int>())
    }
}
