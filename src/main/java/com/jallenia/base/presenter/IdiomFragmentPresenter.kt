/*
 * Presenter for the idiom-guessing tab. Each method wraps one API call in launch and sends
 * success, server failure and thrown errors to the screen's callbacks or to helper handlers.
 * startSign chains two requests. It checks the stored last sign date against today before it sends
 * the sign request.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.step.util.TimeUtil
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.Utils
import unnamed.ToastUtil

/**
 * 猜成语. The extra reward itself is receiveExtraRewardAction (ReceiveExtraRewardAction.kt).
 */
class IdiomFragmentPresenter : BasePresenter<BaseRepository<*>>() {

    /**
     * 答题: the answer dialog (its double button claims the doubled reward), then the question
     * at currentIndex is loaded for onSuccess.
     */
    fun submitAnswer(
        activity: Activity?,
        params: HashMap<String, String>,
        idiomOne: String?,
        idiomTwo: String?,
        ad: GMNativeAd?,
        currentIndex: Int,
        onSuccess: (IdiomGuessDetail) -> Unit,
        onError: () -> Unit = {}
    ) {
        // The handler objects serve as the success and failure callbacks. A Failure reply
        // therefore reaches IdiomSubmitHandler, and onError gets only thrown errors and
        // Result.Error.
        launch(
            { submitIdiomDetailRequest(params) },
            IdiomSubmitHandler(activity, idiomOne, idiomTwo, ad, this, currentIndex, onSuccess),
            IdiomSubmitErrorAction(onError)
        )
    }

    /**
     * 题目
     */
    fun getIdiomDetail(activity: Activity?, index: Int, onSuccess: (IdiomGuessDetail) -> Unit) {
        launch({
            // The index is sent as a string under the key index, e.g. 3 becomes "3".
            execute { getApi().getIdiomDetail(hashMapOf("index" to index.toString())) }
        }, {
            if (it is Result.Success) {
                onSuccess(it.data)
            }
            if (it is Result.Failure) {
                // A server failure shows the server's own message. A thrown error gets the fixed
                // network toast below instead.
                ToastUtil.showToast(it.errorMsg)
            }
        }, {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
        })
    }

    /**
     * 额外奖励的领取状态
     */
    fun getExtraRewardDetail(onSuccess: (IdiomExtraRewardBean) -> Unit, onError: () -> Unit = {}) {
        launch(
            { execute { getApi().getIdiomExtraReward() } },
            { handleRewardDetailResult(it, onSuccess) },
            { handleRewardDetailError(it, onError) }
        )
    }

    /**
     * 签到: signs once a local day and shows the sign dialog (handleSignResult).
     */
    fun startSign(activity: Activity?, onSuccess: (EarnGoldBean) -> Unit) {
        launch({ startSignRequest() }, { result ->
            if (result is Result.Success) {
                // Dates are compared as yyyy-MM-dd strings. A date that was never stored, or was
                // cleared at logout, reads as "", so the sign request is sent.
                if (CacheUtil.getSharedPreferences(Utils.app, "sign:lastDate") != TimeUtil.getLocalData()) {
                    launch(
                        { execute { doSignRequest() } },
                        { handleSignResult(result, result.data, activity, this, onSuccess, it) },
                        ::ignoreSignErrorNested
                    )
                } else {
                    // Already signed today, so the start-sign data goes straight to onSuccess and
                    // no second request is made.
                    onSuccess(result.data)
                }
            }
        }, ::ignoreSignError)
    }
}
