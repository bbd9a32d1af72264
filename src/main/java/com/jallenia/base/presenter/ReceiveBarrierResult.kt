/*
 * Handles the result of a barrier reward request. On success it raises the presenter's
 * consecutive-barrier count, passes the reward fields to commonReceivePoint, updates the streak
 * view and calls onSuccess. On failure it only shows the error message.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.util.ToastUtil

internal class ReceiveBarrierResult(
    private val presenter: MainFragmentPresenter,
    private val activity: Activity?,
    private val onSuccess: () -> Unit
) : (Result<BarrierBean>) -> Unit {

    override operator fun invoke(result: Result<BarrierBean>) {
        // 网络加载成功
        if (result is Result.Success) {
            // 连续闯关次数+1
            presenter.barrierContinuityNumber = presenter.barrierContinuityNumber + 1
            // 网络加载成功，渲染view
            var doublePointSecret = result.data.doublePointSecret
            // Only an accessDoublePoint value of exactly 1 allows doubling. A value of 0, 2 or
            // anything else gives false.
            var canDoublePoint: Boolean = result.data.accessDoublePoint == 1
            val receivePoint: Int = result.data.receivePoint
            val point: Int = result.data.point

            // 后端返回 money
            val money: Float = result.data.money

            // The counter has already been incremented by this point. So with a null activity the
            // streak still advances, but commonReceivePoint, the view update and onSuccess are all
            // skipped.
            if (this.activity == null) {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
                return
            }
            presenter.commonReceivePoint(
                activity,
                doublePointSecret,
                canDoublePoint,
                receivePoint,
                point,
                money
            )

            // 连续闯关View更新
            presenter.mainFragmentViewInterface?.stormIndex(presenter.barrierContinuityNumber)
            // This is reached only on a Success with a non-null activity.
            onSuccess()
        }

        // 网络加载失败
        if (result is Result.Failure) {
            // A Failure leaves the counter unchanged and never calls onSuccess.
            ToastUtil.showToast(result.errorMsg)
        }

    }
}
