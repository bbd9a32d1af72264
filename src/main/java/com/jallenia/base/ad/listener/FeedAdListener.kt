package com.jallenia.base.ad.listener

import android.view.View
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd

/**
 * 信息流广告监听
 * 投放信息流/feed : 无论渲染是成功还是失败，不要移除原始容器
 */
interface FeedAdListener {

    /**
     * 单个广告加载成功
     * @param ad
     */
    fun onSingleLoaded(ad: GMNativeAd) {}

    /**
     * 渲染成功后返回View.
     * @param adView 渲染后的broadView
     */
    fun onRenderSuccess(adView: View) {}

    /**
     * 渲染失败
     * @param adView 渲染后的broadView
     */
    fun onRenderFail(adView: View) {}

    /**
     * 广告被点击
     */
    fun onAdClick()  {}

    /**
     * 广告展示
     */
    fun onAdShow()  {}


    /**
     * 广告加载失败
     */
    fun onAdLoadedFail() {}


    /**
     * Called when the user dismisses the ad. Like every callback here, it does nothing by default,
     * so implementers override only what they need.
     */
    fun onDislike() {}
}
