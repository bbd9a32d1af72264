/*
 * Calls onSuccess with earnGoldInfo first and then starts an interstitial. onSuccess still runs
 * when the activity is null; in that case the toast simply takes the place of the ad.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import unnamed.ToastUtil

internal class ShowInterstitialAfterSuccess(
    private val onSuccess: (EarnGoldBean) -> Unit,
    private val earnGoldInfo: EarnGoldBean,
    private val activity: Activity?
) : () -> Unit {
    override fun invoke() {
        onSuccess(earnGoldInfo)
        activity?.let {
            (it as AdBaseActivity<*, *>).startInterstitial(false)
        } ?: let {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
        }
    }
}
