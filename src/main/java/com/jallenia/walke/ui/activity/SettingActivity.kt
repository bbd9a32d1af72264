/*
 * Builds the settings screen: it shows the version and channel label, shows or hides the account
 * rows depending on the stored user's valid flag, and sets up click handlers. Rows for the privacy
 * agreement and service terms open WebViewActivity with a URL chosen by package name. Logout and
 * account deletion both go through LoginPresenter. Their callbacks close every activity via
 * ActivityUtil and start MainActivity in a new task. initViews must run before initClickListeners
 * because the handlers capture the lateinit view fields.
 */
package com.jallenia.walke.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.UpdateAppBean
import com.jallenia.base.enums.ApplicationEnum
import com.jallenia.base.manager.ActivityUtil
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.presenter.LoginPresenter
import com.jallenia.base.util.clickDelay
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.recharge.R
import com.jallenia.walke.util.ConfirmDialogHelper
import unnamed.ActivitySettingBinding
import unnamed.ToastUtil

class SettingActivity : AdBaseActivity<BaseViewModel<*>, ActivitySettingBinding>() {

    private lateinit var backButton: ImageView
    private lateinit var personalRow: View
    private lateinit var clearCacheRow: View
    private lateinit var checkUpdateRow: View
    private lateinit var redDot: ImageView
    private lateinit var loginOutText: TextView
    private lateinit var deleteAccountText: TextView
    private lateinit var privacyRow: View
    private lateinit var serviceRow: View
    private lateinit var presenter: LoginPresenter
    /**
     * The check-update handler does nothing while this is null or while its status is anything
     * other than 1.
     */
    private var updateAppBean: UpdateAppBean? = null
    private lateinit var tvChannel: TextView

    override fun getLayoutId(): Int = R.layout.activity_setting

    /**
     * Swapping the first two calls would throw UninitializedPropertyAccessException, since
     * listeners read lateinit views. presenter may be assigned last because only the click lambdas
     * read it, and those run after initView returns.
     */
    override fun initView() {
        initViews()
        initClickListeners()
        presenter = LoginPresenter() 
    }

    override fun initDataObserver() {
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        tvChannel = findViewById(R.id.tv_channel)
        // With a version of 1.2.0 and a channel of store, this produces the label "V1.2.0 store".
        tvChannel.text = "V${AppInfo.version} ${AppInfo.channel}"

        backButton = findViewById(R.id.iv_back)
        personalRow = findViewById(R.id.rl_personal)
        clearCacheRow = findViewById(R.id.rl_clear_cache)
        checkUpdateRow = findViewById(R.id.rl_check_update)
        redDot = findViewById(R.id.iv_red)
        loginOutText = findViewById(R.id.tv_login_out)
        deleteAccountText = findViewById(R.id.tv_zhuxiao)
        privacyRow = findViewById(R.id.rl_yinsi)
        serviceRow = findViewById(R.id.rl_fuwu)

        // A valid value of 0 hides the personal, logout and delete-account entries. Any other
        // value, negative ones included, shows all three.
        if (UserInfoManager.getUserInfo(this).valid == 0) {
            deleteAccountText.visibility = View.GONE
            loginOutText.visibility = View.GONE
            personalRow.visibility = View.GONE
        } else {
            personalRow.visibility = View.VISIBLE
            deleteAccountText.visibility = View.VISIBLE
            loginOutText.visibility = View.VISIBLE
        }
    }

    private fun initClickListeners() {
        privacyRow.clickDelay {
            val intent = Intent(this, WebViewActivity::class.java)
            // The channel string is appended straight onto the URL with no separator, so it must
            // already fit the URL's format.
            intent.putExtra("url", ApplicationEnum.getPrivacyAgreeUrl(packageName) + AppInfo.channel)
            startActivity(intent)
        }

        serviceRow.clickDelay {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", ApplicationEnum.getServiceTermUrl(packageName) + AppInfo.channel)
            startActivity(intent)
        }

        personalRow.clickDelay { startActivity(Intent(this,PersonalActivity::class.java)) }
        backButton.clickDelay { finish() }
        clearCacheRow.clickDelay { ToastUtil.show("清除成功") }

        checkUpdateRow.clickDelay {
            // takeIf turns a bean whose status is not 1 into null. The dialog is then skipped
            // entirely and no toast appears.
            updateAppBean?.takeIf { it.status == 1 }?.let {
                ConfirmDialogHelper.showConfirmDialog(
                    this,
                    "检查更新",
                    "有新版本更新，是否更新",
                    "取消",
                    "更新",
                    { },
                    { ToastUtil.show("当前已是最新版本") }
                )
            }
        }

        loginOutText.clickDelay {
            // The lambda passed to logout closes all tracked activities, this one included, and
            // then starts MainActivity with FLAG_ACTIVITY_NEW_TASK.
            presenter.logout(this) {
                ActivityUtil.finishAll()
                val intent = Intent(this, com.jallenia.walke.ui.main.MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }

        deleteAccountText.clickDelay {
            // The activity is held in a local so the nested dialog and presenter callbacks refer
            // to it explicitly.
            val activity = this
            ConfirmDialogHelper.showConfirmDialog(
                this,
                "温馨提示",
                "账号注销后，您的账户信息将被删除，请谨慎操作！！！确认注销？",
                "注销",
                "取消",
                {
                    // The first of the two dialog callbacks runs this. Its completion lambda works
                    // like logout's, except that it also shows a toast before restarting
                    // MainActivity.
                    presenter.logoutUser(activity) {
                        ActivityUtil.finishAll()
                        ToastUtil.show("注销成功！")
                        val intent = Intent(activity, com.jallenia.walke.ui.main.MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                    }
                },
                { }
            )
        }
    }
}
