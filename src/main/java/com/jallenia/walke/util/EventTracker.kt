package com.jallenia.walke.util

import android.content.Context
import com.jallenia.base.util.LogUtil

/** Marks app events; the analytics SDK is a stand-in that sends nothing, so events go to the log. */
object EventTracker {
    fun trackEvent(context: Context, event: String) {
        LogUtil.d("EventTracker", "${context.packageName}: $event")
    }
}
