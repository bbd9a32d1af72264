/*
 * Handles a successful sign-in result. It records today's date, advances the streak count and
 * stores the server's point and money totals. It then opens a sign dialog wired with a
 * double-reward video action and a post-success interstitial action, which both share the same
 * earnGoldInfo and onSuccess. Results other than Success are ignored.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.step.util.TimeUtil
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.DialogHelper
import com.jallenia.base.util.Utils
import unnamed.ToastUtil

suspend fun handleSignResult(
    earnPageInfo: Result<EarnGoldBean>,
    earnGoldInfo: EarnGoldBean?,
    activity: Activity?,
    presenter: BasePresenter<*>,
    onSuccess: (EarnGoldBean) -> Unit,
    result: Result<GetGoldBean>,
) {
    if (result is Result.Success<GetGoldBean>) {
        // Stores the local date of this successful sign-in under the key sign:lastDate.
        CacheUtil.updateSharedPreferences(
            Utils.getApp(), "sign:lastDate", TimeUtil.getLocalData()
        )

        // Requires earnPageInfo to be a Success; the dialog shows the streak including today, so a
        // stored count of 3 displays 4.
        val continuityDays = (earnPageInfo as Result.Success<EarnGoldBean>).data.continuityDays + 1
        // Requires a non-null earnGoldInfo; it is incremented in place, so both dialog actions see
        // the new streak.
        earnGoldInfo!!.continuityDays++
        val userInfoBean = UserInfoManager.getUserInfo(Utils.getApp())
        userInfoBean.point = result.data.point
        userInfoBean.money = result.data.money
        UserInfoManager.saveUserBean(Utils.getApp(), userInfoBean)

        if (activity != null) {
            DialogHelper.showSignDialog(
                activity,
                continuityDays,
                result.data.receivePoint,
                ShowDoubleSignVideo(
                    activity = activity,
                    presenter = presenter,
                    earnPageInfo = earnPageInfo,
                    userInfo = userInfoBean,
                    earnGoldInfo = earnGoldInfo,
                    onSuccess = onSuccess
                ),
                ShowInterstitialAfterSuccess(
                    onSuccess = onSuccess, earnGoldInfo = earnGoldInfo, activity = activity
                )
            )
        } else {
            ToastUtil.show("当前网络不稳定，请重新操作")
        }
    }
}
