/*
 * Sends CPM data, ignoring any failure and storing nothing.
 */
package com.jallenia.base.base

import com.jallenia.base.data.net.getNonAesApi

suspend fun reportCpmData(params:HashMap<String,String>){
    kotlin.runCatching {
        getNonAesApi().reportCpm(params)
    }
}
