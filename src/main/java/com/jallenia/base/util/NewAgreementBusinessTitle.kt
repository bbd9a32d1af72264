package com.jallenia.base.util

import android.app.Activity
import android.widget.TextView

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

// Polls the stored business id up to 10 times, once a second, updating the title each time.
private suspend fun updateBusinessTitle(
    reportIdBusinessId: Ref.ObjectRef<String>,
    activity: Activity,
    tvBusinessTitle: TextView
) {
    var attempt = 0
    // Does nothing if already set; at most 10 reads about a second apart.
    while (reportIdBusinessId.element == "" && attempt < 10) {
        reportIdBusinessId.element = MMKVUtil.get("report_id_business_id", "")
        activity.runOnUiThread {
            tvBusinessTitle.text = "亲爱的用户(${reportIdBusinessId.element})："
        }
        // Breaks before delaying once an id is found.
        if (reportIdBusinessId.element != "") break
        attempt++
        delay(1000)
    }
}
