/*
 * Shows the login chooser, with phone login, WeChat login and a close button, and keeps a consent
 * checkbox that gates both login paths when the app's package name is "com.jallenia.recharge".
 * initView binds the views, wires the click handlers and records the current user token. Each
 * later onResume compares that token with the stored one and closes the screen once a login has
 * changed it. For that package, onResume also turns the agreement line into two tappable links
 * that open the terms and privacy pages in WebViewActivity.
 */
package com.jallenia.walke.ui.activity

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.enums.ApplicationEnum
import com.jallenia.base.manager.AdManager
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.clickDelay
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.recharge.R
import com.jallenia.walke.wxapi.WechatLoginHelper
import unnamed.ActivityChooseLoginBinding

/**
 * @description:选择登录页
 */
class ChooseLoginActivity: AdBaseActivity<BaseViewModel<*>, ActivityChooseLoginBinding>() {
    private lateinit var wechatLoginLayout: RelativeLayout
    private lateinit var phoneLoginLayout: RelativeLayout
    private lateinit var closeIcon: ImageView
    /**
     * User token captured in initView; onResume compares against it to detect that a login
     * finished while this screen was in the background.
     */
    private var savedToken: String = ""
    override fun getLayoutId() = R.layout.activity_choose_login

    /**
     * 绑定视图控件
     */
    private fun bindViews() {
        phoneLoginLayout = findViewById(R.id.rl_phone_login)
        closeIcon = findViewById(R.id.iv_close)
        wechatLoginLayout = findViewById(R.id.rl_wechat_login)
    }

    /**
     * 设置点击事件
     */
    private fun setupClickListeners() {
        // The ad flag drives two views at once: with ads on, the hint row is hidden and the
        // agreement box starts checked; with ads off, the hint shows and the box starts unchecked.
        val showAd = AdManager.isShowAd()
        mDataBinding.llAdHint.visibility = if (showAd) View.INVISIBLE else View.VISIBLE
        mDataBinding.ivAgreement.isSelected = showAd

        // The box's selected state is the only record of consent; both login handlers read it at
        // click time.
        mDataBinding.ivAgreement.clickDelay {
            it.isSelected = !it.isSelected
        }

        phoneLoginLayout.clickDelay {
            // Only this package name requires consent; any other package opens phone login with no
            // check.
            if (packageName == "com.jallenia.recharge") {
                if (mDataBinding.ivAgreement.isSelected) {
                    startActivity(Intent(
                        this@ChooseLoginActivity,
                        PhoneLoginActivity::class.java
                    ))
                } else {
                    showToast("请先阅读并勾选用户协议与隐私政策~")
                }
            } else {
                startActivity(Intent(
                    this@ChooseLoginActivity,
                    PhoneLoginActivity::class.java
                ))
            }
        }

        wechatLoginLayout.clickDelay {
            // Same consent rule as phone login; the "choose" argument is passed to the helper as
            // is.
            if (packageName == "com.jallenia.recharge") {
                if (mDataBinding.ivAgreement.isSelected) {
                    WechatLoginHelper().login("choose")
                } else {
                    showToast("请先阅读并勾选用户协议与隐私政策~")
                }
            } else {
                WechatLoginHelper().login("choose")
            }
        }

        closeIcon.clickDelay {
            finish()
        }
    }

    override fun initView() {
        bindViews()
        setupClickListeners()
        savedToken = UserInfoManager.getUserToken(this)
    }

    override fun onResume() {
        super.onResume()
        // A different token means a login started from here succeeded, so the chooser closes
        // itself.
        if (savedToken != UserInfoManager.getUserToken(this)){
            finish()
        }
        // The clickable agreement text is rebuilt on every resume, and only for this package.
        if (packageName == "com.jallenia.recharge") {
            val mSpannableStringBuilder =
                SpannableStringBuilder("勾选并同意《服务条款》和《隐私政策》")
            // Span offsets are character indices with an exclusive end: 5..11 covers the first
            // bracketed title and 12..18 the second, so editing the text means moving these
            // numbers.
            mSpannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    val intent = Intent(
                        this@ChooseLoginActivity,
                        WebViewActivity::class.java
                    )
                    // The terms page URL is the package-specific base with the app channel
                    // appended.
                    intent.putExtra("url", ApplicationEnum.getServiceTermUrl(packageName) + AppInfo.channel)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Links are drawn in a flat color without the default underline.
                    ds.isUnderlineText = false
                    ds.color = resources.getColor(R.color.c2990D8)
                }
            }, 5, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            mSpannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    val intent = Intent(
                        this@ChooseLoginActivity,
                        WebViewActivity::class.java
                    )
                    intent.putExtra("url", ApplicationEnum.getPrivacyAgreeUrl(packageName) + AppInfo.channel)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = resources.getColor(R.color.c2990D8)
                }
            }, 12, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the TextView ignores taps on ClickableSpan ranges.
            mDataBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            mDataBinding.tvAgreement.text = mSpannableStringBuilder
        }
    }
    override fun initDataObserver() {
    }
}
