/*
 * Sends the access CPM behaviour report and records it in MMKV under accessCpmReport.
 */
package com.jallenia.base.base

import com.jallenia.base.data.net.getNonAesApi
import com.jallenia.base.util.MMKVUtil

suspend fun reportAccessCpm(params:HashMap<String,String>){
    val result = kotlin.runCatching {
        getNonAesApi().reportBehavior(params)
    }
    // Only a request that did not throw sets the flag.
    if(result.isSuccess){
        MMKVUtil.save("accessCpmReport","reported")
    }
}
