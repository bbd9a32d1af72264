/*
 * Handles the result of a feed (native express) ad load for BaseActivity. The first loaded ad has
 * its express view styled, is recorded in the activity's mTTNativeAdList, gets dislike and render
 * listeners, and is then rendered. After a successful render, the view either goes straight into
 * adContainer (when afterRenderShow is true) or is only handed to the FeedAdListener. Each show
 * adds the ad's eCPM to the stored "totalCpm" and reports it through reportAdData with position
 * code "4". Every failure path hides adContainer only while it is empty.
 */
package com.jallenia.base.base

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.jallenia.base.ad.listener.FeedAdListener
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ViewUtil
import com.umeng.analytics.MobclickAgent

/**
 * listener and adContainer may be null, and every use goes through a safe call or a null check, so
 * a load can run with neither.
 */
class BaseActivityFeedAdLoadCallback(
    private var listener: FeedAdListener?,
    private var adContainer: ViewGroup?,
    private val activity: BaseActivity<*, *>,
    private val afterRenderShow: Boolean,
) :
    GMNativeAdLoadCallback {

    /**
     * An empty list counts as a failed load. The container is hidden only while it has no
     * children, so a feed ad that is already showing stays visible.
     */
    override fun onAdLoaded(ads: MutableList<GMNativeAd>) {
        if (ads.isEmpty()) {
            listener?.onAdLoadedFail()
            if (adContainer != null && adContainer!!.childCount == 0) {
                ViewUtil.hide(adContainer!!)
            }
            return
        }
        // Only the first ad is used. Any others in the list are ignored.
        val ad = ads[0]
        try {
            // The view gets full width and wrap-content height as LinearLayout params before it is
            // added anywhere; a null express view skips both calls.
            ad.getExpressView()?.setBackgroundResource(android.R.color.white)
            ad.getExpressView()?.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // The activity keeps every loaded feed ad in its list, and nothing here ever removes
            // one.
            activity.mTTNativeAdList.add(ad)
            // The dislike dialog is tied to the activity, and only a selected reason acts: the
            // show, cancel and refuse callbacks are left empty.
            ad.setDislikeCallback(activity, object : GMDislikeCallback {
                override fun onShow() {
                }

                // When the user dislikes the ad, the container is cleared and hidden, whatever
                // afterRenderShow is.
                override fun onSelected(position: Int, value: String?) {
                    listener?.onDislike()
                    adContainer?.removeAllViews()
                    adContainer?.let { ViewUtil.hide(it) }
                }

                override fun onCancel() {
                }

                override fun onRefuse() {
                }
            })
            ad.setNativeAdListener(object : GMNativeExpressAdListener {
                override fun onAdShow() {
                    listener?.onAdShow()
                    // getShowEcpm() is read once for the null test and again for the value; a null
                    // result skips reporting, but the listener still hears of the show.
                    if (ad.getShowEcpm() != null) {
                        val showEcpm = ad.getShowEcpm()
                        showEcpm?.let {
                            // The eCPM is converted through float and then truncated to an int.
                            // totalCpm is the stored total plus this ad's eCPM: for example, a
                            // stored 120 plus 35 gives 155.
                            val ecpm: Int = it.getPreEcpm().toFloat().toInt()
                            // A missing "totalCpm" counts as 0. The sum is only passed on to
                            // reportAdData, and this code does not write it back.
                            var totalCpm = MMKVUtil.get("totalCpm", 0)
                            totalCpm += ecpm
                            activity.reportAdData(it.getAdNetworkPlatformId().toString(), "4", ecpm, totalCpm)
                        }
                    }
                }

                override fun onAdClick() {
                    listener?.onAdClick()
                }


                // Hiding only an empty container means a failed render never removes an ad that
                // was shown earlier.
                override fun onRenderFail(view: View, str: String, code: Int) {
                    listener?.onRenderFail(view)
                    if (adContainer != null && adContainer!!.childCount == 0) {
                        ViewUtil.hide(adContainer!!)
                    }
                }

                override fun onRenderSuccess(width: Float, height: Float) {
                    ad.getExpressView()?.let { listener?.onRenderSuccess(it) }
                    // When afterRenderShow is false, the view is only passed to the listener, and
                    // the caller must add it to the container.
                    if (afterRenderShow) {
                        adContainer?.removeAllViews()
                        // The view must be detached from any earlier parent first, because addView
                        // throws if the view already has one.
                        ViewUtil.removeFromParent(ad.getExpressView())
                        adContainer?.addView(ad.getExpressView())
                        if (adContainer != null) {
                            ViewUtil.show(adContainer!!)
                        }
                    }
                }
            })
            // Both listeners are set before render() so that no render or dislike callback is
            // missed.
            ad.render()
            // Reached only when nothing above threw; an exception skips this call as well.
            listener?.onSingleLoaded(ad)
        } catch (e: Exception) {
            // Exceptions are reported to Umeng and then swallowed, so the listener gets no failure
            // callback in that case.
            MobclickAgent.reportError(activity, e)
        }
    }

    /**
     * A failed load gets the same listener call and empty-only hiding as an empty ad list, plus an
     * error log with the SDK's code and message.
     */
    override fun onAdLoadedFail(adError: AdError) {
        listener?.onAdLoadedFail()
        if (adContainer != null && adContainer!!.childCount == 0) {
            ViewUtil.hide(adContainer!!)
        }
        LogUtil.e("onAdLoadedFail : " + adError.code + ", " + adError.message)
    }
}
