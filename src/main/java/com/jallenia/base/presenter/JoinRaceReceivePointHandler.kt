/*
 * Handles the result of joining a race: on success it shows the join dialog, whose action passes
 * the reward fields to the presenter's commonReceivePoint, and then calls onSuccess. A Failure is
 * shown as a toast of its error message, and any other result does nothing.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.util.DialogHelper
import unnamed.ToastUtil

internal class JoinRaceReceivePointHandler(
    private val activity: Activity?,
    private val onSuccess: () -> Unit,
    private val presenter: RaceActivityPresenter
) {
    suspend operator fun invoke(result: Result<GetGoldBean>) {
        if (result is Result.Success) {
            val doublePointSecret = result.data.doublePointSecret
            // Only an accessDoublePoint of exactly 1 allows doubling; 0, 2 or any other value
            // gives false.
            val canDouble = result.data.accessDoublePoint == 1
            val pointVal = result.data.receivePoint
            val point = result.data.point
            val money = result.data.money
            activity?.also {
                // The dialog's action claims the reward for the joined race
                DialogHelper.showRaceJoinSuccessDialog(result.data.receivePoint, it) {
                    activity?.also { currentActivity ->
                        presenter.commonReceivePoint(currentActivity, doublePointSecret, canDouble, pointVal, point, money)
                    } ?: run {
                        ToastUtil.showToast("当前网络不稳定，请重新操作")
                    }
                }
                // Runs as soon as the dialog is shown, not after the user taps its action.
                onSuccess()
            } ?: run {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
            }
        }

        if (result is Result.Failure) {
            ToastUtil.showToast(result.errorMsg)
        }
    }
}
