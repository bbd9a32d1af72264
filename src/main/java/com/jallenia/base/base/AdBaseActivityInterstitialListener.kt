/*
 * Adapts interstitial ad events into the two callbacks it is given, with isAuto separating
 * automatically shown ads from ones the user asked for. A successful show always runs onShow and,
 * for automatic ads only, also tells InterstitialAdUtil. Both a close and a load failure run
 * onClose, so the caller continues the same way in either case. The remaining events just forward
 * to the interface's own implementations.
 */
package com.jallenia.base.base

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.jallenia.base.ad.listener.InterstitialAdListener
import com.jallenia.base.ad.util.InterstitialAdUtil
import com.jallenia.base.util.ToastUtil

 class AdBaseActivityInterstitialListener(
    private val isAuto:Boolean,
    private val onShow:()->Unit,
    private val onClose:()->Unit
):InterstitialAdListener{

    override fun onAdLeftApplication() {
        super.onAdLeftApplication()
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }

    override fun onInterstitialFullClick() {
        super.onInterstitialFullClick()
    }

    override fun onInterstitialFullClosed() {
        onClose.invoke()
    }

    override fun onInterstitialFullShow() {
        // Only automatic shows are reported as successes to InterstitialAdUtil.
        if(isAuto){
            InterstitialAdUtil.showSuccess()
        }
        onShow.invoke()
    }

    override fun onInterstitialFullShowFail(adError: AdError) {
        // Only user-requested ads show the toast. Neither case calls onClose here.
        if(!isAuto){
            ToastUtil.showToast("广告加载失败，请重试~")
        }
    }

    override fun onInterstitialLoadFail(adError: AdError) {
        // A load failure counts as a close, so the caller does not wait for an ad that will never
        // appear.
        onClose.invoke()
    }

    override fun onInterstitialLoaded() {
        super.onInterstitialLoaded()
    }

    override fun onRewardVerify(item: RewardItem) {
        super.onRewardVerify(item)
    }

    override fun onSkippedVideo() {
        super.onSkippedVideo()
    }

    override fun onVideoComplete() {
        super.onVideoComplete()
    }

    override fun onVideoError() {
        super.onVideoError()
    }
}
