/*
 * Posts a reactivation behavior report and, only on success, stores reActivateReport as "1" in the
 * activity's shared preferences; failures are ignored.
 */
package com.jallenia.base.base

import com.jallenia.base.data.net.getNonAesApi
import com.jallenia.base.util.CacheUtil

internal suspend fun reportReActivate(params: HashMap<String, String>, activity: BaseActivity<*, *>) {
    runCatching { getNonAesApi().reportBehavior(params) }
        .onSuccess {
            CacheUtil.updateSharedPreferences(activity, "reActivateReport", "1")
        }
        .onFailure {
        }
}
