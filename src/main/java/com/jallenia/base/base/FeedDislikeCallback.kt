/*
 * On a dislike choice, notifies the listener, empties the container and hides it; the show, cancel
 * and refuse events do nothing.
 */
package com.jallenia.base.base

import android.view.ViewGroup
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.jallenia.base.ad.listener.FeedAdListener
import com.jallenia.base.util.ViewUtil

/**
 * 信息流Dislike回调
 */
class FeedDislikeCallback(
    private val listener: FeedAdListener?,
    private val adContainer: ViewGroup?
) : GMDislikeCallback {

    override fun onShow() {

    }

    override fun onSelected(position: Int, value: String) {
        listener?.onDislike()
        // The views are removed before hiding, so later childCount checks find the container
        // empty.
        adContainer?.removeAllViews()
        adContainer?.run {
            ViewUtil.hide(this)
        }
    }

    override fun onCancel() {

    }

    override fun onRefuse() {

    }
}
