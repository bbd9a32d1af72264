package com.jallenia.base.viewinterface

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.RandomDataBean

interface MainFragmentViewInterface {
    fun doubleStart(leftSeconds: Int)
    fun stormIndex(count: Int)
    fun renderEarnPage(earnGoldInfo: EarnGoldBean?)
    fun noticeGoldClick()
    fun randomPositionClick(position: Int, randomDataBean: RandomDataBean)
    fun refreshTopGold()
}
