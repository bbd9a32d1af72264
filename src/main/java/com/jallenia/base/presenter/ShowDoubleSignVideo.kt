/*
 * Serves as the sign dialog's double-sign action. When it is given the dialog, it starts a video
 * and passes a DoubleSignLaunch as onReward, so the claim request is tied to that reward callback
 * rather than sent at once. The dialog travels into DoubleSignLaunch so that a successful claim
 * can dismiss it.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.app.Dialog
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import unnamed.ToastUtil

internal class ShowDoubleSignVideo(
    private val activity: Activity?,
    private val presenter: BasePresenter<*>,
    private val earnPageInfo: Result<EarnGoldBean>,
    private val userInfo: UserBean,
    private val earnGoldInfo: EarnGoldBean,
    private val onSuccess: (EarnGoldBean) -> Unit
) : (Dialog) -> Unit {
    override fun invoke(signDialog: Dialog) {
        // If the activity is not an AdBaseActivity, the cast throws; if the activity is null, only
        // a toast is shown.
        activity?.let {
            (it as AdBaseActivity<*, *>).startVideo(onReward = DoubleSignLaunch(
                presenter = presenter,
                earnPageInfo = earnPageInfo,
                signDialog = signDialog,
                userInfo = userInfo,
                earnGoldInfo = earnGoldInfo,
                activity = it,
                onSuccess = onSuccess
            ))
        } ?: let {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
        }
    }
}
