/*
 * Reports reactivation through the behaviour endpoint. Only a request that does not throw sets
 * reActivateReport to "1" in shared preferences.
 */
package com.jallenia.base.base

import com.jallenia.base.data.net.getNonAesApi
import com.jallenia.base.util.CacheUtil

suspend fun AdBaseActivity<*,*>.reportReActivate(params:HashMap<String,String>){
    val result = kotlin.runCatching {
        getNonAesApi().reportBehavior(params)
    }
    if(result.isSuccess){
        CacheUtil.updateSharedPreferences(this,"reActivateReport","1")
    }
}
