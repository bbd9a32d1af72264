/*
 * Forwards a feed ad's events to the listener. A show also reports the ad's price. A successful
 * render passes the view on, and when afterRenderShow is set it also places the view into the
 * container and shows it.
 */
package com.jallenia.base.base

import android.view.View
import android.view.ViewGroup
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.jallenia.base.ad.listener.FeedAdListener
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ViewUtil

/**
 * 信息流广告回调
 */
class FeedNativeAdListener(
    private val listener: FeedAdListener?,
    private val ad: GMNativeAd,
    private val activity: AdBaseActivity<*, *>,
    private val adContainer: ViewGroup?,
    private val afterRenderShow: Boolean,
) : GMNativeExpressAdListener {

    override fun onAdClick() {
        listener?.onAdClick()
    }

    override fun onAdShow() {
        listener?.onAdShow()
        ad.showEcpm?.run {
            // The eCPM value is parsed as a float and truncated, e.g. "12.8" gives 12. The total
            // passed on is the stored totalCpm plus this price, and it is not saved here.
            val autPrice = preEcpm.toFloat().toInt()
            val totalCpm = MMKVUtil.get("totalCpm", 0) + autPrice
            activity.reportAdData(adNetworkPlatformId.toString(), "4", autPrice, totalCpm)
        }
    }

    override fun onRenderSuccess(width: Float, height: Float) {
        ad.expressView
            ?.let { listener?.onRenderSuccess(it) }

        if (afterRenderShow) {
            adContainer?.removeAllViews()

            // The view is detached from any old parent first, since addView throws if the view
            // already has one.
            ViewUtil.removeFromParent(ad.expressView)
            adContainer?.addView(ad.expressView)
            adContainer?.run {
                ViewUtil.show(this)
            }
        }
    }

    override fun onRenderFail(view: View, msg: String, code: Int) {
        listener?.onRenderFail(view)

        if(null != adContainer && adContainer.childCount == 0){
            ViewUtil.hide(adContainer)
        }
    }
}
