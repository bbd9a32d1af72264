package com.jallenia.walke.wxapi

import com.jallenia.base.util.Utils
import standin.wechat.WeChat

/**
 * 微信登录：向微信申请授权，微信把授权码交给 WXEntryActivity，由它绑定到账号
 */
class WechatLoginHelper {
    /** @param from 发起的页面（choose、person、withdraw），作为 state 随授权带回 */
    fun login(from: String) {
        WeChat.sendAuth(Utils.getApp(), WXEntryActivity::class.java, from)
    }
}
