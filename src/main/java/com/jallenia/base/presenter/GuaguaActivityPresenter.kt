/*
 * Connects screen actions to server calls and user messages. Three methods send an empty request
 * map through execute inside launch, pass Result.Success data to the caller's callback, and show
 * the errorMsg of a Result.Failure, or a fixed network message, as a toast. addGuaGuaNum first
 * requires startVideo on the activity, and getGuaGuaInfo can show a loading dialog that it closes
 * on both outcomes.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.data.bean.GetGuaGuaBean
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.util.LoadDialogUtils
import unnamed.ToastUtil

/**
 * 刮刮卡Activity的Presenter
 */
class GuaguaActivityPresenter : BasePresenter<BaseRepository<*>>() {
    fun addGuaGuaNum(
        activity: Activity?,
        onSuccess: (GuaGuaBean) -> Unit, onError: () -> Unit
    ) {
        // The cast assumes an AdBaseActivity, and any other Activity throws ClassCastException. If
        // startVideo reports the video as invalid, onError runs and no request is sent.
        activity?.let {
            (it as AdBaseActivity<*, *>).startVideo(inValid = {
                onError()
            }) {
                launch({
                    execute {
                        getApi().addGuaGuaNum(hashMapOf())
                    }
                }, {
                    // Success and Failure are checked separately, so a result that is neither
                    // calls no callback.
                    if (it is Result.Success) {
                        ToastUtil.showToast("次数已经发放")
                        onSuccess(it.data)
                    }
                    if (it is Result.Failure) {
                        ToastUtil.showToast(it.errorMsg)
                        onError()
                    }
                }, {
                    // This third launch lambda also calls onError, so the caller hears of failure
                    // on this path too.
                    ToastUtil.showToast("当前网络不稳定，请重新操作")
                    onError()
                })
            }
        } ?: ToastUtil.showToast("当前网络不稳定，请重新操作")
    }

    fun getGuaGuaInfo(
        activity: Activity?,
        needLoading: Boolean = true,
        onSuccess: (GuaGuaBean) -> Unit
    ) {
        // A null activity shows the toast and returns before any request is made, so onSuccess
        // never runs.
        activity?.let {
            if(needLoading){
                LoadDialogUtils.createLoadingDialog(
                    it,
                    "加载中"
                )
            }
        } ?: run {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
            return
        }

        launch({
            execute {
                getApi().getGuaGuaInfo(hashMapOf())
            }
        }, {
            if (it is Result.Success) {
                onSuccess(it.data)
            }
            if (it is Result.Failure) {
                ToastUtil.showToast(it.errorMsg)
            }
            // The dialog is closed only when needLoading opened it, whatever the result.
            if (needLoading){
                LoadDialogUtils.closeDialog()
            }
        }, {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
            if (needLoading){
                LoadDialogUtils.closeDialog()
            }
        })
    }

    fun showReceivePoint(
        activity: Activity?,
        type: Int,
        count: Int,
        ratio: Float,
        delay: Int = 0,
        onSuccess: () -> Unit = {}
    ) {
        activity?.let {
            // onSuccess runs as soon as commonReceivePoint returns.
            commonReceivePoint(it, "", false,type, count, ratio, delay, false)
            onSuccess()
        } ?: ToastUtil.showToast("当前网络不稳定，请重新操作")
    }

    /**
     * No activity or dialog is involved here, and failures only show a toast, with no error
     * callback.
     */
    fun startGuaGua(onSuccess: (GetGuaGuaBean) -> Unit) {
        launch({
            execute {
                getApi().startGuaGua(hashMapOf())
            }
        }, {
            if (it is Result.Success) {
                onSuccess(it.data)
            }
            if (it is Result.Failure) {
                ToastUtil.showToast(it.errorMsg)
            }
        }, {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
        })
    }
}
