/*
 * Reports activation through the behaviour endpoint.
 */
package com.jallenia.base.base

import com.jallenia.base.data.net.getNonAesApi
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.TimeUtil

suspend fun AdBaseActivity<*,*>.reportActivate(params:HashMap<String,String>){
    val result = kotlin.runCatching {
        getNonAesApi().reportBehavior(params)
    }
    // On success, stores activateReport as "1" and tomorrow's date as reActivateReportDate. If the
    // request throws, both keys stay unchanged.
    if(result.isSuccess){
        CacheUtil.updateSharedPreferences(this,"activateReport","1")
        CacheUtil.updateSharedPreferences(this,"reActivateReportDate", TimeUtil.getTomorrowLocalData())
    }
}
