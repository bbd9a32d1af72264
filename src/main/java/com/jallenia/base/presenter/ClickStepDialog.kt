/*
 * Handles the step-reward dialog click by playing a video through the hosting activity, then
 * closing the dialog, requesting the step reward and passing the returned point data to the
 * presenter's shared reward display before calling onSuccess. A missing activity, a failed result
 * or an error each end in a toast.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.app.Dialog
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.net.Result

/**
 * 步数的点击事件
 */
class ClickStepDialog(
    private val activity:Activity?,
    private val presenter: MainFragmentPresenter,
    private val currentStepNumber:Int,
    private val onSuccess: () -> Unit
):(Dialog)->Unit{
    override fun invoke(dialog: Dialog) {
        // Without an activity no video can be played, so the click ends with a toast.
        if (activity == null){
            unnamed.ToastUtil.showToast("当前网络不稳定，请重新操作")
            return
        }
        (activity as AdBaseActivity<*, *>).startVideo {

            // This runs inside the video callback, so the dialog closes only when that callback
            // fires.
            dialog.dismiss()

            presenter.launch({
                // 领取步数奖励
                requestClickStep(currentStepNumber)
            }, { result ->
                if (result is Result.Success) {
                    val doublePointSecret = result.data.doublePointSecret
                    // Only a server value of 1 allows doubling; any other value turns it off.
                    val canDouble = result.data.accessDoublePoint == 1
                    val receivePoint = result.data.receivePoint
                    val point = result.data.point
                    val money = result.data.money
                    if (activity == null){
                        unnamed.ToastUtil.showToast("当前网络不稳定，请重新操作")
                        return@launch
                    }

                    presenter.commonReceivePoint(
                        activity,
                        doublePointSecret,
                        canDouble,
                        receivePoint,
                        point,
                        money
                    )
                    onSuccess()
                }
                if (result is Result.Failure){
                    unnamed.ToastUtil.showToast(result.errorMsg)
                }
            }, {
                unnamed.ToastUtil.showToast("当前网络不稳定，请重新操作")
            })
        }
    }
}
