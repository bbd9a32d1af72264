/*
 * Runs the race screen's network actions: loading entry records, joining a race, claiming a task
 * reward and signing in. Each public method passes launch a request block, a result block and a
 * third block that mostly toasts a network message. Joining may first play a video through the
 * activity before the shared private receivePoint sends the join request. Sign-in makes a second
 * request only when the cached last sign date differs from today.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.AdManager
import com.jallenia.base.step.util.TimeUtil
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.LoadDialogUtils
import com.jallenia.base.util.Utils
import unnamed.ToastUtil

class RaceActivityPresenter : BasePresenter<BaseRepository<*>>() {

    /**
     * 获取参赛记录
     */
    fun getEntryRecord(
        activity: Activity?,
        params: HashMap<String, Int>,
        onSuccess: (RaceBean) -> Unit,

        ) {
        // A null activity cannot host the loading dialog, so no request is sent and only a toast
        // is shown.
        if (activity == null) {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
            return
        }
        LoadDialogUtils.createLoadingDialog(activity, "加载中")
        launch(
            {
                execute {
                    getApi().getEntryRecord(params)
                }
            }, {
                LoadDialogUtils.closeDialog()
                // A Success passes its data to the caller; a Failure only toasts its message, and
                // onSuccess is not called.
                if (it is Result.Success) {
                    onSuccess.invoke(it.data)
                }
                if (it is Result.Failure) {
                    ToastUtil.showToast(it.errorMsg)
                }
                LoadDialogUtils.closeDialog()
            }, {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
                LoadDialogUtils.closeDialog()
            }
        )
    }

    /**
     * 参加比赛
     */
    fun joinRace(
        activity: Activity?,
        params: HashMap<String, Int>,
        onSuccess: Function0<Unit>,
    ) {

        if (AdManager.isShowAd()) {

            // When ads are on, the activity is cast to AdBaseActivity, so callers must pass that
            // type; without ads, receivePoint runs even with a null activity.
            if (activity == null) {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
                return
            }



            (activity as AdBaseActivity<*, *>).startVideo {
                // This runs inside the startVideo callback, so the join request is sent only after
                // the video step.
                receivePoint(
                    params,
                    activity, onSuccess
                )
            }
        } else {
            receivePoint(params, activity, onSuccess)
        }
    }


    private fun receivePoint(
        params: HashMap<String, Int>,
        activity: Activity?,
        onSuccess: Function0<Unit>,
    ) {
        launch(
            {
                execute {
                    getApi().joinRace(params)
                }
            },
            {
                // Every result, Success or Failure, is handed on to JoinRaceReceivePointHandler.
                JoinRaceReceivePointHandler(activity, onSuccess, this)(it)
            },
            {
                // No loading dialog was opened on this path, so there is none to close.
                ToastUtil.showToast("当前网络不稳定，请重新操作")

            }
        )
    }

    /**
     * 领奖
     */
    fun receiveTaskReward(
        activity: Activity?,
        params: HashMap<String, String>,
        onSuccess: Function0<Unit>,

        ) {
        // New request, handler and error-handler objects are built on each call and passed as
        // bound invoke references.
        launch(
            ReceiveTaskRewardRequest(params)::invoke,
            ReceiveTaskRewardHandler(activity, this, onSuccess)::invoke,
            ReceiveTaskRewardErrorHandler()::invoke
        )
    }


    /**
     * 签到
     */
    fun startSign(activity: Activity?, onSuccess: (EarnGoldBean) -> Unit) {
        launch(
            StartSignRequest()::invoke,
            { result ->
                if (result is Result.Success) {

                    // Only a Success is handled here; a Failure from the sign request calls
                    // nothing.
                    val earnGoldInfo =
                        result.data

                    // If the stored date equals TimeUtil.getLocalData(), today's sign-in counts as
                    // done, and the first response's data goes straight to onSuccess.
                    val lastDate = CacheUtil.getSharedPreferences(
                        Utils.app,
                        "sign:lastDate"
                    )

                    //可以签到，根据当前时间和最后一次签到的时间来判断，不相同则可签到
                    if (lastDate != TimeUtil.getLocalData()) {
                            // The nested launch fetches gold, and handleSignResult receives both
                            // the first sign result and this second result.
                            launch(
                                ::requestGetGold,
                                {
                                    handleSignResult(result, earnGoldInfo,activity,this,onSuccess, it)
                                } ,
                                ::ignoreSignErrorNested
                            )
                    } else {
                        onSuccess.invoke(earnGoldInfo)
                    }

                }
            },
            ::ignoreSignError

        )

    }

}
