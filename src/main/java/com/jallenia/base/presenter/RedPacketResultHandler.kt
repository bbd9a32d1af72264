/*
 * Handles the red packet point result. On success it stores the new point and money in the user
 * profile. It then marks the red packet as closed in shared preferences. Finally it starts the
 * double-reward flow with the returned secret. Any other result is dropped without a message.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.Utils

class RedPacketResultHandler(
    private val presenter: MainFragmentPresenter,
    private val activity: Activity?,
    private val onPrivacy: () -> Unit,
    private val onAcceptAgreement: () -> Unit
) : suspend (Result<GetGoldBean>) -> Unit {

    override suspend fun invoke(result: Result<GetGoldBean>) {
        if (result !is Result.Success) {
            return
        }
        
        val userInfo = UserInfoManager.getUserInfo(Utils.getApp())
        userInfo.point = result.data.point
        userInfo.money = result.data.money
        UserInfoManager.saveUserBean(Utils.getApp(), userInfo)
        
        // Writes 1 under the redPacket:close key before the double-reward step, so the flag is
        // already set if that step fails.
        CacheUtil.updateSharedPreferencesInt(Utils.getApp(), "redPacket:close", 1)
        
        val doublePointSecret = result.data.doublePointSecret
        // The activity may still be null here and is passed on unchanged.
        presenter.startDoubleRedPacket(
            activity,
            doublePointSecret,
            onPrivacy,
            RedPacketDoubleAcceptLambda(onAcceptAgreement)
        )
    }
}
