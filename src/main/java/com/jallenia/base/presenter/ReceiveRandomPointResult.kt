/*
 * Handles the result of a random point request. On success it plays the gold sound, passes the
 * reward fields to commonReceivePoint and calls onSuccess. On failure it shows the error message.
 * Unlike the barrier handler, it does not touch the streak count.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.util.ClickGoldVoiceUtil
import com.jallenia.base.util.ToastUtil

internal class ReceiveRandomPointResult(
    private val activity: Activity?,
    private val presenter: MainFragmentPresenter,  //当前页面的presenter对象
    private val onSuccess: () -> Unit,
) : (Result<BarrierBean>) -> Unit {

    override operator fun invoke(result: Result<BarrierBean>) {
        // 网络加载成功
        if (result is Result.Success) {
            // The sound plays before the activity check, so it is heard even when the activity is
            // null and the reward is not shown.
            ClickGoldVoiceUtil.getInstance().playVoice()
            // 网络加载成功，渲染view
            var doublePointSecret = result.data.doublePointSecret
            // Doubling is allowed only when accessDoublePoint is exactly 1.
            var canDoublePoint: Boolean = result.data.accessDoublePoint == 1
            val receivePoint: Int = result.data.receivePoint
            val point: Int = result.data.point

            // 后端返回 money
            val money: Float = result.data.money

            // With a null activity, only the toast is shown; commonReceivePoint and onSuccess are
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
            // This is called only after commonReceivePoint has been given a non-null activity.
            onSuccess()
        }

        // 网络加载失败
        if (result is Result.Failure) {
            ToastUtil.showToast(result.errorMsg)
        }

    }
}
