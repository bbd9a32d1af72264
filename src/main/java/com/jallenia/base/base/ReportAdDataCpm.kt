/*
 * Posts a CPM report through the non-AES API, discarding both the response and any failure.
 */
package com.jallenia.base.base

import com.jallenia.base.data.net.getNonAesApi

internal suspend fun reportAdDataCpm(params: HashMap<String, String>) {
    runCatching { getNonAesApi().reportCpm(params) }
        .onSuccess { }
        .onFailure {  }
}
