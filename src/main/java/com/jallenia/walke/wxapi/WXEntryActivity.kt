/*
 * Reads the authorization code from the launch intent and closes at once when it is null or empty.
 * Otherwise it passes the code, keyed as "code", to WxActivityPresenter.doBindWechat and finishes
 * when that call invokes its callback.
 */
package com.jallenia.walke.wxapi

import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.presenter.WxActivityPresenter
import com.jallenia.recharge.R
import standin.wechat.WeChat
import unnamed.ActivityWxBinding

/**
 * 微信授权回调页：拿到授权码后绑定微信（未登录时即微信登录），完成后关闭
 */
class WXEntryActivity : AdBaseActivity<BaseViewModel<*>, ActivityWxBinding>() {
    override fun getLayoutId() = R.layout.activity_wx

    override fun initView() {
        val code = intent.getStringExtra(WeChat.EXTRA_CODE)
        if (code.isNullOrEmpty()) {
            finish()
            return
        }
        WxActivityPresenter().doBindWechat(hashMapOf("code" to code)) {
            finish()
        }
    }

    override fun initDataObserver() {
    }
}
