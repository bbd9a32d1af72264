/*
 * Runs as a no-argument function object when a step exchange is clicked. At or above
 * Constants.directStepNumber, it asks for confirmation through a dialog whose ClickStepDialog
 * carries the same presenter, step count and onSuccess. Below that limit, it launches
 * requestClickStep through the presenter and passes the returned point data to commonReceivePoint.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.constants.Constants
import com.jallenia.base.data.net.Result
import com.jallenia.base.util.DialogHelper
import unnamed.ToastUtil

internal class ClickStepAction(
    private val accessStepNumber: Int,
    private val activity: Activity?,
    private val presenter: MainFragmentPresenter,
    private val currentStepNumber: Int,
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (accessStepNumber >= Constants.directStepNumber) {
            val localActivity = activity
            // With no activity, only a toast appears, and onSuccess is not called on this path.
            if (localActivity == null) {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
            } else {
                // The dialog gets half of accessStepNumber by integer division, so 20001 yields
                // 10000.
                DialogHelper.showSelectDialog(
                    localActivity,
                    accessStepNumber / 2,
                    "步数兑换超过限额",
                    ClickStepDialog(localActivity, presenter, currentStepNumber, onSuccess)
                )
            }
        } else {
            // The first lambda makes the request, and the second handles its Result. The third
            // lambda only shows the unstable-network toast.
            presenter.launch(
                {
                    requestClickStep(currentStepNumber)
                },
                { rep ->
                    when (rep) {
                        is Result.Success -> {
                            val data = rep.data
                            val doublePointSecret = data.doublePointSecret
                            // Only the value 1 enables doubling, and any other value counts as
                            // false.
                            val accessDouble = data.accessDoublePoint == 1
                            val receivePoint = data.receivePoint
                            val point = data.point
                            val money = data.money
                            val localActivity = activity
                            if (localActivity == null) {
                                ToastUtil.showToast("当前网络不稳定，请重新操作")
                            } else {
                                presenter.commonReceivePoint(localActivity, doublePointSecret, accessDouble, receivePoint, point, money)
                                // onSuccess runs only after commonReceivePoint and only with a
                                // live activity, so Failure and other results never trigger it.
                                onSuccess()
                            }
                        }
                        is Result.Failure -> {
                            ToastUtil.showToast(rep.errorMsg)
                        }
                        else -> {}
                    }
                },
                {
                    ToastUtil.showToast("当前网络不稳定，请重新操作")
                }
            )
        }
    }
}
