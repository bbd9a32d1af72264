/*
 * Processes the double-reward response. On success it copies the returned point and money into the
 * stored user profile. It then shows the new-user red packet dialog, wired to start sign-in
 * through DoubleRedPacketSignLambda. On failure it toasts the server's error message.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.DialogHelper
import com.jallenia.base.util.Utils
import unnamed.ToastUtil

class DoubleRedPacketResultHandler(
    private val activity: Activity?,
    private val presenter: MainFragmentPresenter,
    private val onPrivacy: () -> Unit,
    private val onAcceptAgreement: () -> Unit
) : suspend (Result<GetGoldBean>) -> Unit {

    override suspend fun invoke(result: Result<GetGoldBean>) {
        if (result is Result.Success) {
            val userBean = UserInfoManager.getUserInfo(Utils.getApp())
            userBean.point = result.data.point
            userBean.money = result.data.money
            // The profile is saved before the activity check, so the updated balance is kept even
            // when the activity is null and no dialog appears.
            UserInfoManager.saveUserBean(Utils.getApp(), userBean)
            if (activity == null) {
                ToastUtil.show("当前网络不稳定，请重新操作")
                return
            }
            DialogHelper.showNewUserGotRedPacketDialog(
                activity,
                DoubleRedPacketSignLambda(presenter, activity, onPrivacy, onAcceptAgreement)
            )
        }
        // A Result that is neither Success nor Failure gets no toast and no update.
        if (result is Result.Failure) {
            ToastUtil.show(result.errorMsg)
        }
    }
}
