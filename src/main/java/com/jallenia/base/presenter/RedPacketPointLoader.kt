/*
 * Suspending loader that passes RedPacketPointRequest to execute and returns the Result that
 * execute builds from the BaseResponse call.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute

internal class RedPacketPointLoader : suspend () -> Result<GetGoldBean> {

    override suspend fun invoke(): Result<GetGoldBean> = execute(RedPacketPointRequest())
}
