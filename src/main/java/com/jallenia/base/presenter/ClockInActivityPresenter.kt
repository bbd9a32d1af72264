/*
 * Runs the clock-in screen's two requests through the presenter's launch helper, which takes a
 * request block, a result handler and an error handler. Fetching the clock-in detail shows a
 * loading dialog, then passes the returned bean to the caller. Claiming the clock-in point first
 * plays a video through the hosting ad activity and sends the request only once that callback
 * runs. Both methods toast and return early when given no activity.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.data.bean.ClockInInfoBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.util.LoadDialogUtils
import unnamed.ToastUtil

class ClockInActivityPresenter : BasePresenter<BaseRepository<*>>() {
    fun getClockInDetail(activity: Activity?, onSuccess: (ClockInInfoBean) -> Unit) {
        if (activity == null) {
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }

        LoadDialogUtils.createLoadingDialog(activity,"加载中")
        launch({
            execute {
                getApi().checkClockIn(hashMapOf())
            }
        }, { result ->
            (result as? Result.Success)?.apply {
                onSuccess(data)
            }
            (result as? Result.Failure)?.apply {
                ToastUtil.show(errorMsg)
            }
            // Runs after both result branches, so the dialog closes on a success and on a failure
            // result alike.
            LoadDialogUtils.closeDialog()
        },{
            ToastUtil.show("当前网络不稳定，请重新操作")
            LoadDialogUtils.closeDialog()
        })
    }

    fun receivePoint(activity: Activity?, onSuccess: () -> Unit) {
        if (activity == null) {
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        // The point is only requested after the reward video has been watched
        (activity as AdBaseActivity<*, *>).startVideo {
            launch({
                    execute {
                        getApi().receiveClockInPoint(hashMapOf())
                    }
            }, { result ->
                (result as? Result.Success)?.apply {
                    val doublePointSecret = data.doublePointSecret
                    // Only a server value of 1 turns on the doubled point; 0 or any other value
                    // gives false.
                    val accessDoublePoint = data.accessDoublePoint == 1
                    val receivePoint = data.receivePoint
                    val point = data.point
                    val money = data.money
                    if (activity == null) {
                        ToastUtil.show("当前网络不稳定，请重新操作")
                        return@launch
                    }
                    // The shared reward handling runs before the caller's onSuccess, so the caller
                    // sees success only after it.
                    commonReceivePoint(
                        activity,
                        doublePointSecret,
                        accessDoublePoint,
                        receivePoint,
                        point,
                        money
                    )
                    onSuccess()
                }
                (result as? Result.Failure)?.apply {
                    ToastUtil.show(errorMsg)
                }
            },{
                // No loading dialog is opened in this method, so the error path only shows a
                // toast.
                ToastUtil.show("当前网络不稳定，请重新操作")
            })
        }
    }
}
