/*
 * Starts a feed ad request. It picks a width in dp, stores a new unified native ad for this app's
 * feed id on the activity, and loads it with a FeedAdLoadCallback carrying the same arguments.
 */
package com.jallenia.base.base

import android.view.ViewGroup
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.jallenia.base.ad.listener.FeedAdListener
import com.jallenia.base.ad.util.AdUtil
import com.jallenia.base.enums.ApplicationEnum
import com.jallenia.base.util.ScreenUtil
import com.jallenia.base.util.SizeUtil
import com.jallenia.base.util.Utils

/**
 * 加载信息流广告
 */
class FeedAdLoadFunc(
    private val adContainer: ViewGroup?,
    private val activity: AdBaseActivity<*, *>,
    private val listener: FeedAdListener?,
    private val afterRenderShow: Boolean
) : (() -> Unit?) {

    override fun invoke(): Unit? {
        val adWidth = when {
            // A width of 0 means the container is not laid out yet, so the screen width is used
            // instead; otherwise padding is removed, e.g. 1080 px minus 30 px per side gives 1020
            // px.
            adContainer != null && adContainer.width != 0 ->
                SizeUtil.px2dp((adContainer.width - adContainer.paddingLeft - adContainer.paddingRight).toFloat())
            else -> SizeUtil.px2dp(ScreenUtil.getScreenWidth().toFloat())
        }

        activity.mTTUnifiedAd =
            GMUnifiedNativeAd(Utils.app, ApplicationEnum.getFeedAdId(Utils.app.packageName))
        val gdtSelfRenderAdSlot = AdUtil.getAdSlotFeed(adWidth)
        return activity.mTTUnifiedAd?.loadAd(
            gdtSelfRenderAdSlot,
            FeedAdLoadCallback(listener, adContainer, activity, afterRenderShow)
        )
    }
}
