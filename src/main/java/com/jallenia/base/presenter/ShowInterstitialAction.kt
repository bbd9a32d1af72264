/*
 * Starts an interstitial on the activity and serves as the reward dialog's cancel action. If there
 * is no activity, it shows a toast instead.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.base.AdBaseActivity
import unnamed.ToastUtil

/**
 * 显示插屏广告操作
 */
internal class ShowInterstitialAction(
    private val activity: Activity?
) : () -> Unit {
    override fun invoke() {
        activity?.let {
            (it as AdBaseActivity<*, *>).startInterstitial(false)
        } ?: let {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
        }
    }
}
