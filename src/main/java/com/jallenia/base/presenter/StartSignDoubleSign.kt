/*
 * Requests the double sign-in point reward, sending the secret taken from earlier earn-gold page
 * info.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

suspend fun requestDoubleSignPoint(earnPageInfo: Result<EarnGoldBean>): Result<GetGoldBean> {
    return execute {
        val hashMap = hashMapOf<String, String>()
        // Precondition: earnPageInfo must be a Result.Success, because the cast fails for any
        // other result.
        hashMap["doublePointSecret"] = (earnPageInfo as Result.Success<EarnGoldBean>).data.doubleSignedSecret
        getApi().receiveDoubleSignPoint(hashMap)
    }
}
