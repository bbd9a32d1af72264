/*
 * Reports behavior params through nonAesApi and, only if the call completes without throwing,
 * stores the activation flag and tomorrow's date.
 */
package com.jallenia.base.base

import com.jallenia.base.data.net.nonAesApi
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.TimeUtil

internal suspend fun BaseActivity<*,*>.reportActivate(params:HashMap<String,Any>){

    val result = runCatching {
        nonAesApi.reportBehavior(params)
    }
    // Any exception is swallowed here, and the preferences are left unchanged.
    if(result.isSuccess){
        CacheUtil.updateSharedPreferences(this,"activateReport", "1")
        CacheUtil.updateSharedPreferences(this,"reActivateReportDate", TimeUtil.tomorrowLocalData)
    }
}
