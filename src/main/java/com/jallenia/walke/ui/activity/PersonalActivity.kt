/*
 * Profile screen that shows the stored user's avatar, nickname, invite code and phone and WeChat
 * binding status, and offers back, binding, privacy, terms and logout actions. initView binds the
 * views, fills them from UserInfoManager, wires the row listeners and then creates the
 * LoginPresenter. onResume fills the views again, so changes to the stored user info appear when
 * the screen returns. Logout passes a LogoutRedirectCallback to the presenter, which restarts the
 * app at MainActivity.
 */
package com.jallenia.walke.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.enums.ApplicationEnum
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.presenter.LoginPresenter
import com.jallenia.base.util.clickDelay
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.recharge.R
import com.jallenia.walke.view.weight.CircleImageView
import com.jallenia.walke.wxapi.WechatLoginHelper
import unnamed.ActivityPersonalBinding

//个人页
class
PersonalActivity : AdBaseActivity<BaseViewModel<*>, ActivityPersonalBinding>() {

    // Assigned at the end of initView. The logout click handler reads it only when tapped, so
    // assigning it after displayUserInfo still works.
    private lateinit var loginPresenter: LoginPresenter
    private lateinit var ivBack: ImageView
    private lateinit var civHead: CircleImageView
    private lateinit var tvName: TextView
    private lateinit var tvCode: TextView
    private lateinit var rlPhone: View
    private lateinit var tvPhoneStatus: TextView
    private lateinit var rlWechat: View
    private lateinit var tvWechatStatus: TextView
    private lateinit var rlPrivacy: View
    private lateinit var rlService: View
    private lateinit var tvLoginOut: TextView
    override fun initView() {
        ivBack = findViewById(R.id.iv_back)
        civHead = findViewById(R.id.civ_head)
        tvName = findViewById(com.jallenia.base.R.id.tv_name)
        tvCode = findViewById(R.id.tv_code)
        rlPhone = findViewById(R.id.rl_phone)
        tvPhoneStatus = findViewById(R.id.tv_phone_status)
        rlWechat = findViewById(R.id.rl_wechat)
        tvWechatStatus = findViewById(R.id.tv_wechat_status)
        rlPrivacy = findViewById(R.id.rl_yinsi)
        rlService = findViewById(R.id.rl_fuwu)
        tvLoginOut = findViewById(R.id.tv_login_out)
        displayUserInfo()
        initListeners()
        loginPresenter = LoginPresenter()
    }

    @SuppressLint("SetTextI18n")
    private fun displayUserInfo() {
        // An empty avatar URL falls back to the default head image. Glide is skipped once the
        // activity is destroyed, which leaves the current image unchanged.
        if (TextUtils.isEmpty(UserInfoManager.getUserInfo(this).headimgurl)) {
            civHead.setImageResource(R.drawable.icon_my_default_head)
        } else if (!isDestroyed) {
            Glide.with(this)
                .load(UserInfoManager.getUserInfo(this).headimgurl)
                .into(civHead)
        }
        tvName.text = UserInfoManager.getUserInfo(this).nickname
        tvCode.text = UserInfoManager.getUserInfo(this).inviteCode
        // A value of 1 means bound: the label reads as bound and its compound drawables are
        // cleared. Any other value shows the go-bind prompt.
        if (UserInfoManager.getUserInfo(this).bindMobile == 1) {
            tvPhoneStatus.text = "已绑定"
            tvPhoneStatus.setCompoundDrawables(null, null, null, null)
        } else {
            tvPhoneStatus.text = "去绑定"
        }
        if (UserInfoManager.getUserInfo(this).bindWechat == 1) {
            tvWechatStatus.text = "已绑定"
            tvWechatStatus.setCompoundDrawables(null, null, null, null)
        } else {
            tvWechatStatus.text = "去绑定"
        }

        //退出登录
        tvLoginOut.clickDelay {
            // This runs on every call to displayUserInfo, so the logout handler is set again on
            // each resume.
            loginPresenter.logout(
                this,
                LogoutRedirectCallback(this)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Rereads the stored user info each time the screen comes back to the foreground, so
        // changes made while away are shown.
        displayUserInfo()
    }

    private fun initListeners() {
        ivBack.clickDelay {
            finish()
        }
        rlPhone.clickDelay {
            // Taps on a bound row do nothing. Only an unbound phone opens PhoneLoginActivity, with
            // the extra from=1.
            if (UserInfoManager.getUserInfo(this).bindMobile != 1)
                startActivity(Intent(this,PhoneLoginActivity::class.java).putExtra("from", 1))
        }
        rlWechat.clickDelay {
            if (UserInfoManager.getUserInfo(this).bindWechat != 1)
                requestWechatLogin()
        }

        rlPrivacy.clickDelay {
            val intent = Intent(this, WebViewActivity::class.java)
            // The channel string is appended straight onto the package-specific privacy URL, with
            // no separator added here.
            intent.putExtra(
                "url",
                ApplicationEnum.getPrivacyAgreeUrl(packageName) + AppInfo.channel
            )
            startActivity(intent)
        }
        rlService.clickDelay {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(
                "url",
                ApplicationEnum.getServiceTermUrl(packageName) + AppInfo.channel
            )
            startActivity(intent)
        }

    }

    //微信登录
    private fun requestWechatLogin() {
        // Starts a WeChat login through a new helper with the tag "person". This screen gets no
        // result back and shows any new binding state through onResume.
        WechatLoginHelper().login("person")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal
    }

    override fun initDataObserver() {

    }
}
