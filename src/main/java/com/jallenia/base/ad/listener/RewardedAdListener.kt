/*
 * Wraps the SDK's rewarded-video listener so each of its callbacks has an empty default body. It
 * adds three load-stage callbacks that the SDK listener does not declare, so implementers override
 * only the events they use.
 */
package com.jallenia.base.ad.listener

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener

interface RewardedAdListener : GMRewardedAdListener {


    /**
     * 激励视频全部结束(距离激励)
     */
    override fun onRewardVerify(rewardItem: RewardItem) {

    }

    /**
     * 激励视频跳过触发 (距离激励)
     */
    override fun onSkippedVideo() {

    }

    /**
     * 激励视频播放完成 (距离激励)
     */
    override fun onVideoComplete() {

    }

    /**
     * 激励视频出现错误 (距离激励)
     */
    override fun onVideoError() {

    }

    /**
     * 激励视频开始展示 (距离激励)
     */
    override fun onRewardedAdShow() {

    }

    /**
     * 激励视频开始展示失败 (距离激励)
     */
    override fun onRewardedAdShowFail(adError: AdError) {

    }

    /**
     * 激励视频结束 (距离激励)
     */
    override fun onRewardedAdClosed() {

    }

    /**
     * 激励视频点击
     */
    override fun onRewardClick() {

    }

    /**
     * 激励视频加载成功，到这里才可进行广告展示
     */
    fun onRewardVideoCached() {

    }

    /**
     * An app-level load callback; showing should still wait for onRewardVideoCached, the point the
     * notes mark as ready.
     */
    fun onRewardVideoAdLoad()  {

        
    }
    /**
     * 激励视频加载失败
     */
    fun onRewardVideoLoadFail(adError: AdError)  {
        
    }
}
