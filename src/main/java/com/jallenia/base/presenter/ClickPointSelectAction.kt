/*
 * Offers a random point reward through a selection dialog. When the user confirms, it casts the
 * activity to AdBaseActivity and calls startVideo. Inside the callback passed to startVideo, it
 * closes the dialog, sends the receive request through clickPointReceiveRandomPoint and resets the
 * stored click count.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.text.TextUtils
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.DialogHelper
import com.jallenia.base.util.ToastUtil
import com.jallenia.base.util.Utils

internal class ClickPointSelectAction(
    private val activity: Activity?,
    private val randomPoint: String,
    private val presenter: MainFragmentPresenter,  //当前页面的presenter对象
    private val onSuccess: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // With no activity there is nothing to host the dialog, so it shows a toast and returns
        // without showing any dialog.
        if (activity == null) {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
            return
        }
        // An empty randomPoint becomes "0", so the dialog shows 0. For example, "" gives 0 and
        // "25" gives 25. The original randomPoint string, not this value, is what gets sent in the
        // request.
        var dialogPoint: String = if (!TextUtils.isEmpty(randomPoint)) randomPoint else "0"
        DialogHelper.showSelectDialog(
            activity,
            dialogPoint.toInt(),
            "已连续领取5次浮动金币奖励",
            { dialog ->
                if (activity == null) {
                    ToastUtil.showToast("当前网络不稳定，请重新操作")
                } else {
                    (activity as AdBaseActivity<*, *>).startVideo {
                        dialog.dismiss()  //关闭弹窗
                        // 执行领取随机金币请求
                        clickPointReceiveRandomPoint(
                            presenter, randomPoint, activity, onSuccess
                        )
                        // This runs after the request has been started, so the "random:clickCount"
                        // counter goes back to 0 whether the request succeeds or not.
                        CacheUtil.updateSharedPreferencesInt(
                            Utils.getApp(),
                            "random:clickCount",
                            0
                        )
                    }
                }
            })

    }

}
