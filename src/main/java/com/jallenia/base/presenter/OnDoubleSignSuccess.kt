/*
 * Applies a successful double-sign claim in a fixed order. It closes the sign dialog, copies the
 * returned point and money onto the user, saves the user and marks earnGoldInfo as double-signed,
 * then opens the reward dialog. A result that is not Success is ignored and the dialog stays open.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.app.Dialog
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.DialogHelper
import com.jallenia.base.util.Utils
import unnamed.ToastUtil

internal fun onDoubleSignSuccess(
    result: Result<GetGoldBean>,
    signDialog: Dialog,
    userInfo: UserBean,
    earnGoldInfo: EarnGoldBean,
    activity: Activity?,
    onSuccess: (EarnGoldBean) -> Unit,
) {
    if (result is Result.Success) {
        signDialog.dismiss()
        result.data.apply {
            // These are assignments, so the old values are replaced rather than added to.
            userInfo.point = point
            userInfo.money = money
        }
        // 保存用户信息
        UserInfoManager.saveUserBean(Utils.getApp(), userInfo)
        // 标记已双倍签到
        earnGoldInfo.doubleSigned = 1
        //领取成功弹窗
        activity?.let {
            // Cancelling this dialog shows an interstitial. onSuccess runs only when an activity
            // exists, although the user data above has already been saved in either case.
            DialogHelper.showCommonDialog(it, false, result.data.receivePoint,
                result.data.point,
                result.data.money,
                onCancel = ShowInterstitialAction(activity))
            onSuccess(earnGoldInfo)
        } ?: run {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
        }
    }
}
