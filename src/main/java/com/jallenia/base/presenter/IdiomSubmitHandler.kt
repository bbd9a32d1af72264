/*
 * Handles the result of submitting an idiom answer. On success it updates the local completion
 * counters and, for a correct answer, the stored points and money. It then shows the answer dialog
 * with a video reward option and requests the detail for currentIndex, whose result goes to
 * onSuccess. A failure shows the server's error message.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.net.Result
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.step.util.IdiomUtil
import com.jallenia.base.util.DialogHelper
import com.jallenia.base.util.Utils
import unnamed.showToast

class IdiomSubmitHandler(
    private val activity: Activity?,
    private val idiomOne: String?,
    private val idiomTwo: String?,
    private val adViewGroup: GMNativeAd?,
    private val presenter: IdiomFragmentPresenter,
    private val currentIndex: Int,
    private val onSuccess: (IdiomGuessDetail) -> Unit,
) : suspend (Result<SubmitAnswer>) -> Unit {
    override suspend fun invoke(result: Result<SubmitAnswer>) {
        if (result is Result.Success) {
            // A correct answer also refreshes the locally stored points and money
            if (result.data.success == 1) {
                // The correct count is bumped before the user info is read and saved, so it only
                // changes when success equals 1.
                IdiomUtil.addTodayCorrectNum(Utils.app, UserInfoManager.getUserId(Utils.app))
                val userInfo = UserInfoManager.getUserInfo(Utils.app)
                userInfo.point = result.data.pointInfo.point
                userInfo.money = result.data.pointInfo.money
                UserInfoManager.saveUserBean(Utils.app, userInfo)
            }

            // Completion counts rise on every successful submission, correct or not.
            IdiomUtil.addTodayCompleteNum(Utils.app, UserInfoManager.getUserId(Utils.app))
            IdiomUtil.addTotalCompleteNum(Utils.app)

            // With no activity, the counters are already updated, but no dialog or detail request
            // follows; only the network message is shown.
            val safeActivity = activity ?: return showToast("当前网络不稳定，请重新操作")
            DialogHelper.showIdiomAnswerDialog(
                idiomOne.orEmpty(),
                idiomTwo.orEmpty(),
                result.data,
                safeActivity,
                adViewGroup,
                IdiomSubmitVideoAction(safeActivity, result, presenter),
                IdiomSubmitDismissAction,
            )

            // The detail request is made right after the dialog call, so it does not wait for any
            // video or reward action.
            presenter.getIdiomDetail(
                safeActivity,
                currentIndex,
                IdiomDetailSuccessAction(onSuccess),
            )
        }
        // Two separate checks instead of when, so any other Result subtype is silently ignored.
        if (result is Result.Failure) {
            showToast(result.errorMsg)
        }
    }
}
