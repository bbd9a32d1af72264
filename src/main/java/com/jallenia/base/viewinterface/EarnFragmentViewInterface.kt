package com.jallenia.base.viewinterface

import android.app.Activity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.EarnGoldBean.SignInfo

interface EarnFragmentViewInterface {
    fun initEarnPageData(earnGoldBean: EarnGoldBean)
    fun addSignMsgDataModel(signInfos: List<SignInfo>, activity: Activity?)
}
