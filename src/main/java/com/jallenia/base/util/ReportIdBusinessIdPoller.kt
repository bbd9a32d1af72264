/*
 * Reads the id from MMKV up to 10 times, one second apart, storing each read in the shared Ref and
 * showing it in the title.
 */
package com.jallenia.base.util

import android.app.Activity
import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 轮询等待 reportIdBusinessId 就绪并更新 UI 标题，最多尝试 10 次，每次间隔 1 秒。
 *
 * 该函数需在协程中调用。
 */
internal suspend fun pollReportIdBusinessId(
    reportIdBusinessId: Ref.ObjectRef<String>,
    activity: Activity,
    tvBusinessTitle: TextView
) {
    var count = 0
    val maxRetries = 10
    // If the Ref already holds a value other than "", the loop never runs and the title is not
    // changed.
    while (reportIdBusinessId.element == "" && count < maxRetries) {
        reportIdBusinessId.element = MMKVUtil.get("report_id_business_id", "")
        activity.runOnUiThread {
            tvBusinessTitle.text = "亲爱的用户(${reportIdBusinessId.element})："
        }
        if (reportIdBusinessId.element != "") break
        // After a tenth failed read it still waits one more second, so the call can take about 10
        // seconds.
        count++
        delay(1000)
    }
}
