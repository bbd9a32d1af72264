package com.jallenia.base.data.bean

/**
 * 用户信息, saved whole by UserInfoManager
 */
class UserBean(
    var id: Int = 0,
    var token: String = "",
    var nickname: String = "",
    var headimgurl: String? = null,
    var inviteCode: String = "",
    var bindMobile: Int = 0,
    var bindWechat: Int = 0,
    var valid: Int = 0,
    var hasWithdraw: Int = 0,
    var point: Int = 0,
    var money: Float = 0f,
    var startDoublePoint: Int = 0,
    var stepSalt: String = "",
    var stepNumber: Int = 0
)
