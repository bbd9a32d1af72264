/*
 * Handles the result of claiming a task reward: on success it passes the reward fields straight to
 * the presenter's commonReceivePoint, with no dialog in between, and then calls onSuccess. Any
 * non-success result goes to ToastUtil.showError.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import unnamed.ToastUtil

internal class ReceiveTaskRewardHandler(
    private val activity: Activity?,
    private val presenter: RaceActivityPresenter,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke(result: Result<GetGoldBean>) {
        if (result is Result.Success) {
            val doublePointSecret = result.data.doublePointSecret
            val canDouble = result.data.accessDoublePoint == 1
            val pointVal = result.data.receivePoint
            val point = result.data.point
            val money = result.data.money
            activity?.let {
                presenter.commonReceivePoint(
                    it,
                    doublePointSecret,
                    canDouble,
                    pointVal,
                    point,
                    money
                )
                // Reached only after commonReceivePoint returns, so onSuccess never runs without
                // an activity.
                onSuccess()
            } ?: run {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
                return
            }
        } else {
            ToastUtil.showError(result)
        }
    }
}
