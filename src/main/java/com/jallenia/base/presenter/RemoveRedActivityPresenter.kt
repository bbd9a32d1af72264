/*
 * Runs a level flow ("barrier") where the user watches rewarded videos. clickBarrier plays a video
 * through the host AdBaseActivity. When the reward fires, receiveBarrier calls the barrier API and
 * passes the returned point and money fields to commonReceivePoint. getBarrierProgress fetches the
 * continuity count while a loading dialog is shown. Each request goes through launch with three
 * lambdas: the execute-wrapped API call, a handler that splits Success and Failure, and an error
 * handler that shows a toast.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.util.LoadDialogUtils
import unnamed.ToastUtil

class RemoveRedActivityPresenter : BasePresenter<BaseRepository<*>>() {

    /**
     * 领取过关奖励
     */
    private fun receiveBarrier(
        presenter: RemoveRedActivityPresenter,
        activity: Activity?,
        onSuccess: () -> Unit
    ){
        // Runs on the passed presenter, which the only caller sets to this same instance.
        presenter.launch(
            {
                execute {
                    getApi().barrier(
                        hashMapOf())
                }
            },
            {hResult ->
                if (hResult is Result.Success) {
                    val doublePointSecret = hResult.data.doublePointSecret
                    // The API sends an integer flag, and only 1 counts as true, so 0 or any other
                    // value gives false.
                    val accessDoublePoint = hResult.data.accessDoublePoint == 1
                    val receiveAmount = hResult.data.receivePoint
                    val point = hResult.data.point
                    //奖励金额
                    val prizeAmount = hResult.data.money
                    // The nullable parameter is checked again after the request completes. On
                    // null, the received data is dropped and onSuccess is not called.
                    if (activity == null) {
                        ToastUtil.show("当前网络不稳定，请重新操作")
                        return@launch
                    }
                    commonReceivePoint(
                        activity,
                        doublePointSecret,
                        accessDoublePoint,
                        receiveAmount,
                        point,
                        prizeAmount
                    )
                    // Runs only on Success and after commonReceivePoint, so callers see the reward
                    // already handled.
                    onSuccess()
                }

                if (hResult is Result.Failure) {
                    ToastUtil.show(hResult.errorMsg)
                }
            },
            {
                ToastUtil.show("当前网络不稳定，请重新操作")
            }
        )
    }

    /**
     *观看视频闯关
     */
    fun clickBarrier(activity: Activity?,barrierIndex:Int,onSuccess: () -> Unit = {}){
        // Indexes 7 and above do nothing: no video, toast or callback. For example, index 6 plays
        // a video and index 7 is ignored.
        if (barrierIndex < 7){
            if (activity == null) {
                ToastUtil.show("当前网络不稳定，请重新操作")
                // Below, the activity is cast to AdBaseActivity, so any other Activity type throws
                // ClassCastException. The reward request runs only from onReward.
                return
            }

            (activity as AdBaseActivity<*, *>).startVideo(
                onReward = {
                    receiveBarrier(
                        presenter = this@RemoveRedActivityPresenter,
                        activity = activity,
                        onSuccess = onSuccess
                    )

                },
            )
        }
    }

    /**
     * 获取视频闯关进度
     */
    fun getBarrierProgress(activity: Activity?,onSuccess:(afterReceiveIndex:Int) -> Unit){
        if (activity == null) {
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        // The dialog opens before launch, and both the result lambda and the error lambda close
        // it. Dropping either closeDialog leaves it showing.
        LoadDialogUtils.createLoadingDialog(activity,"数据加载中")
        launch(
            {
                execute {
                    getApi().barrierProgress(
                        hashMapOf())
                }
            },
            {hResult ->
                if (hResult is Result.Success) {
                    val afterReceiveIndex = hResult.data.continuityNumber
                    onSuccess(afterReceiveIndex)
                }

                if (hResult is Result.Failure) {
                    ToastUtil.show(hResult.errorMsg)
                }
                LoadDialogUtils.closeDialog()
            },
            {
                ToastUtil.show("当前网络不稳定，请重新操作")
                LoadDialogUtils.closeDialog()
            }
        )
    }
}
