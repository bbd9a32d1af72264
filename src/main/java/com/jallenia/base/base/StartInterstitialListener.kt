/*
 * Turns interstitial ad callbacks into optional show and close lambdas. isAuto marks an automatic
 * display, which reports success to InterstitialAdUtil when shown, while a user-triggered display
 * gets a retry toast if showing fails.
 */
package com.jallenia.base.base

import com.bytedance.msdk.api.AdError
import com.jallenia.base.ad.listener.InterstitialAdListener
import com.jallenia.base.ad.util.InterstitialAdUtil
import com.jallenia.base.util.showToast

class StartInterstitialListener(
    private val isAuto: Boolean,
    private val onShow: () -> Unit = InterstitialShowNoOp,
    private val onClose: () -> Unit = InterstitialCloseNoOp
) : InterstitialAdListener {

    override fun onInterstitialFullShow() {
        if (isAuto) {
            InterstitialAdUtil.showSuccess()
        }
        onShow.invoke()
    }

    /**
     * A show failure calls neither lambda.
     */
    override fun onInterstitialFullShowFail(error: AdError) {
        if (!isAuto) {
            showToast("广告加载失败，请重试~")
        }

    }

    override fun onInterstitialFullClosed() {
        onClose.invoke()
    }

    /**
     * A load failure runs onClose just as closing the ad does.
     */
    override fun onInterstitialLoadFail(adError: AdError) {
        onClose.invoke()
    }
}
