/*
 * Handles the result of a feed ad request. On success it uses the first ad, gives its express view
 * a white, full-width layout, keeps it on the activity, attaches the dislike and render listeners
 * and starts rendering. An empty result or a failure notifies the listener and hides an empty
 * container.
 */
package com.jallenia.base.base

import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.jallenia.base.ad.listener.FeedAdListener
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ViewUtil
import com.umeng.analytics.MobclickAgent

/**
 * 信息流广告请求回调
 */
class FeedAdLoadCallback(
    private val listener: FeedAdListener?,
    private val adContainer: ViewGroup?,
    private val activity: AdBaseActivity<*, *>,
    private val afterRenderShow: Boolean
) : GMNativeAdLoadCallback {

    override fun onAdLoaded(ads: List<GMNativeAd>) {
        if (ads.isEmpty()) {
            listener?.onAdLoadedFail()
            // The container is hidden only when it has no child, so an ad already shown there
            // stays visible after a later empty response.
            if(null != adContainer && adContainer.childCount == 0){
                ViewUtil.hide(adContainer)
            }
            return
        }
        // Only the first ad is used; any further ads in the list are ignored.
        val ad = ads[0]
        try {
            ad.expressView?.run {
                // 这样用有背景
                setBackgroundResource(android.R.color.white)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }

            activity.mTTNativeAdList.add(ad)
            //Dislike关闭回调监听，便于回退
            ad.setDislikeCallback(activity, FeedDislikeCallback(listener, adContainer))
            ad.setNativeAdListener(
                FeedNativeAdListener(listener, ad, activity, adContainer, afterRenderShow)
            )
            ad.render()
            listener?.onSingleLoaded(ad)
        } catch (e: Exception) {
            // Any exception during setup is reported to analytics and swallowed, so onSingleLoaded
            // is skipped in that case.
            MobclickAgent.reportError(activity, e)
        }
    }

    override fun onAdLoadedFail(adError: AdError) {
        listener?.onAdLoadedFail()
        if(null != adContainer && adContainer.childCount == 0){
            ViewUtil.hide(adContainer)
        }
        LogUtil.e("onAdLoadedFail : ${adError.code}, ${adError.message}")
    }
}
