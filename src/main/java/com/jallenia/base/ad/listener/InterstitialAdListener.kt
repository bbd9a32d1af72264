/*
 * Extends the SDK's full-screen interstitial listener so every callback has an empty default body,
 * and adds two load callbacks of its own. Implementers override only the events they need.
 */
package com.jallenia.base.ad.listener

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener

/**
 * 插屏广告监听
 */
interface InterstitialAdListener :GMInterstitialFullAdListener{

    /**
     * 插屏广告单条Item广告加载成功和失败的回调，检测广告级别的填充
     */
    fun onInterstitialLoaded() {

    }

    /**
     * Declared here rather than overridden from the SDK listener, so it runs only where app code
     * calls it with the load's AdError.
     */
    fun onInterstitialLoadFail(adError: AdError)  {
    }

    override fun onInterstitialFullShow() {
    }

    override fun onInterstitialFullShowFail(adError: AdError) {
    }

    override fun onInterstitialFullClick() {
    }

    override fun onInterstitialFullClosed() {
    }

    override fun onVideoComplete() {
    }

    override fun onVideoError() {
    }

    override fun onSkippedVideo() {
    }

    override fun onAdOpened() {
    }

    override fun onAdLeftApplication() {
    }

    override fun onRewardVerify(rewardItem: RewardItem) {
    }
}
