/*
 * Handles the tap on the sign-in dialog: after startVideo, it claims the double sign-in reward
 * with DoubleSignPointRequest through presenter.launch. On success it saves today's date, closes
 * the dialog and stores the new point and money. It also marks the presenter's earn data as
 * double-signed and shows a reward dialog. Failures show the server message, and the third launch
 * callback shows a generic network toast.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.app.Dialog
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.step.util.TimeUtil
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.DialogHelper
import com.jallenia.base.util.Utils
import unnamed.ToastUtil

/**
 * 签到弹窗回调
 * @param activity 当前页面
 * @param presenter MainFragmentPresenter
 * @param earnPageInfo EarnGoldBean结果类
 * @param userInfo 用户信息
 * @param needDoubleNotice 是否需要弹出双签提示
 * @param onPrivacy 隐私回调
 * @param onAcceptAgreement 是否接受协议回调
 */
class SignDialogCallback(
    private val activity: Activity?,
    private val presenter: MainFragmentPresenter,
    private val earnPageInfo: Result<EarnGoldBean>,
    private val userInfo: UserBean,
    private val needDoubleNotice: Boolean,
    private val onPrivacy: () -> Unit,
    private val onAcceptAgreement: () -> Unit,
) : (Dialog) -> Unit {
    /**
     * 签到点击回调
     */
    override fun invoke(signDialog: Dialog) {
        // With no activity nothing runs; the cast below also requires an AdBaseActivity.
        if (activity == null) {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
            return
        }
        (activity as AdBaseActivity<*, *>).startVideo {
            // The request sits inside the lambda given to startVideo, so it starts only when
            // startVideo calls it.
            presenter.launch({ DoubleSignPointRequest(earnPageInfo)() }, {
                if (it is Result.Success) {
                    // Saving today's date under sign:lastDate records in preferences that this day
                    // is signed.
                    CacheUtil.updateSharedPreferences(
                        Utils.app,
                        "sign:lastDate",
                        TimeUtil.getLocalData()
                    )
                    signDialog.dismiss()
                    userInfo.point = it.data.point
                    userInfo.money = it.data.money
                    UserInfoManager.saveUserBean(Utils.app, userInfo)
                    // earnGoldInfo must be non-null here; the flag is set before rendering so the
                    // following render sees it.
                    presenter.earnGoldInfo!!.doubleSigned = 1
                    presenter.mainFragmentViewInterface?.renderEarnPage(presenter.earnGoldInfo)
                    if (activity == null) {
                        ToastUtil.showToast("当前网络不稳定，请重新操作")
                        return@launch
                    }
                    // Cancelling this reward dialog runs EarnRenderCallback, which renders again
                    // and may start the double-sign notice.
                    DialogHelper.showCommonDialog(
                        activity,
                        false,
                        it.data.receivePoint,
                        it.data.point,
                        it.data.money,
                        onCancel = EarnRenderCallback(
                            presenter,
                            activity,
                            needDoubleNotice,
                            onPrivacy,
                            onAcceptAgreement
                        )
                    )
                }
                if (it is Result.Failure) {
                    ToastUtil.showToast(it.errorMsg)
                }
            }, {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
            })
        }
    }
}
