/*
 * Posts a behavior report through the non-AES API and saves accessCpmReport as reported in MMKV
 * only on success; failures are ignored.
 */
package com.jallenia.base.base

import com.jallenia.base.data.net.getNonAesApi
import com.jallenia.base.util.MMKVUtil

internal suspend fun reportAdDataBehavior(params: HashMap<String, String>) {
    runCatching { getNonAesApi().reportBehavior(params) }
        .onSuccess {
            MMKVUtil.save("accessCpmReport", "reported")
        }
        .onFailure {
        }
}
