/*
 * Plays a rewarded video on the activity; on reward it runs IdiomSubmitRewardAction to request
 * doubled points.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.net.Result
import unnamed.showToast

class IdiomSubmitVideoAction(
    private val activity: Activity?,
    private val result: Result<SubmitAnswer>,
    private val presenter: IdiomFragmentPresenter,
) : () -> Unit {
    override fun invoke() {
        // A null activity shows the network message and skips the video.
        val safeActivity = activity ?: return showToast("当前网络不稳定，请重新操作")
        // Precondition: the activity must be an AdBaseActivity, or this cast throws
        // ClassCastException.
        val adBaseActivity = safeActivity as AdBaseActivity<*, *>
        adBaseActivity.startVideo(
            onReward = IdiomSubmitRewardAction(result, presenter, safeActivity),
        )
    }
}
