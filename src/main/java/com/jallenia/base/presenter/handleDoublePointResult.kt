/*
 * Applies a successful double-point result to the locally stored user profile, then shows a reward
 * dialog when an activity is available and a toast when it is not. Results other than Success do
 * nothing.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.DialogHelper
import com.jallenia.base.util.Utils
import unnamed.ToastUtil

suspend fun handleDoublePointResult(
    activity: Activity?,
    result: Result<GetGoldBean>,
) {

    if (result is Result.Success<GetGoldBean>) {
        val userInfoBean = UserInfoManager.getUserInfo(Utils.getApp())
        // Point and money are replaced with the server's totals, not added to, and the profile is
        // saved before the dialog is shown, so the dialog receives the updated values.
        userInfoBean.point = result.data.point
        userInfoBean.money = result.data.money
        UserInfoManager.saveUserBean(Utils.getApp(), userInfoBean)
        if (activity != null) {
            DialogHelper.showCommonDialog(
                activity = activity,
                doubleReward = false,
                gold = result.data.receivePoint,
                point = userInfoBean.point,
                money = userInfoBean.money
            )
        } else {
            // Reached only when there is no activity to host the dialog; the profile has already
            // been saved.
            ToastUtil.show("当前网络不稳定，请重新操作")
        }
    }
}
