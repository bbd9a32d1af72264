/*
 * Claims an extra reward by index. The request runs inside launch and execute. On success, the
 * returned point fields are passed to commonReceivePoint and then onSuccess runs. Failures show
 * toasts.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.util.ToastUtil

/**
 * 领取额外奖励
 */
fun IdiomFragmentPresenter.receiveExtraRewardAction(
    index: Int,
    activity: Activity?,
    onSuccess: () -> Unit
) {
    val params = hashMapOf<String, String>().apply {
        // The index goes under the number key as text, so 2 is sent as "2".
        put("number", index.toString())
    }
    this.launch({
        execute {
            getApi().receiveExtraRewardPoint(
                params
            )
        }
    }, {
        if (it is Result.Success) {
            // 处理返回结果
            val data = it.data
            val doublePointSecret = data.doublePointSecret
            // Doubling is enabled only when accessDoublePoint is exactly 1.
            val canDoublePoint = data.accessDoublePoint == 1
            val receivePoint = data.receivePoint
            val point = data.point
            val money = data.money
            // With a null activity this stops after a toast, so neither commonReceivePoint nor
            // onSuccess runs.
            if (activity == null) {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
                return@launch
            }
            this@receiveExtraRewardAction.commonReceivePoint(
                activity,
                doublePointSecret,
                canDoublePoint,
                receivePoint,
                point,
                money,
                0,
                false
            )
            onSuccess()
        }
        if (it is Result.Failure) {
            ToastUtil.showToast(it.errorMsg)
        }
    }, {
        // Shows the same unstable-network toast used for a null activity.
        ToastUtil.showToast("当前网络不稳定，请重新操作")
    })
}
