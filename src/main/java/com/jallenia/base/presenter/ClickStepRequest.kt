/*
 * Claims the daily step reward: the step count is encrypted with the user's stepSalt, sent as the
 * stepData field, and execute wraps the API call's outcome in a Result.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.AESUtil
import com.jallenia.base.util.Utils
import java.util.HashMap

/**
 * 领取每日步数奖励的请求
 */
suspend fun requestClickStep(currentStepNumber:Int): Result<GetGoldBean> {
    val map = HashMap<String, String>()
    val encrypt = AESUtil.encrypt(currentStepNumber.toString(), UserInfoManager.getUserInfo(Utils.getApp()).stepSalt)
    map["stepData"] = encrypt
    return execute { getApi().receiveDailyStepPoint(map) }
}
