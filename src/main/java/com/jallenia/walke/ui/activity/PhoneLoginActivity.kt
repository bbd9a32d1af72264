/*
 * Runs a phone-number login screen: the user enters a number, asks for a verification code, then
 * submits the number and the code. The click handlers check the input and pass the network work to
 * PhoneLoginActivityPresenter, then act in its callbacks. The code callback focuses the code field
 * and starts a countdown on the code button that reschedules itself, and the login callback closes
 * the screen. The countdown field also locks code requests, because it holds 60 only while no
 * countdown is running.
 */
package com.jallenia.walke.ui.activity

import android.annotation.SuppressLint
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.presenter.PhoneLoginActivityPresenter
import com.jallenia.base.util.PhoneFormatCheckUtils
import com.jallenia.base.util.clickDelay
import com.jallenia.recharge.R
import unnamed.ActivityPhoneLoginBinding
import unnamed.ToastUtils

class PhoneLoginActivity : AdBaseActivity<BaseViewModel<*>, ActivityPhoneLoginBinding>() {

    private lateinit var ivBack: ImageView
    private lateinit var rlLogin: RelativeLayout
    private lateinit var etPhone: EditText
    private lateinit var etCode: EditText
    private lateinit var tvGetCode: TextView
    private lateinit var tvTitle: TextView
    private var isCounting = false
    /**
     * Seconds left on the code button; 60 means idle, and tickCountdown lowers it to 0 and then
     * puts it back to 60.
     */
    private var countdown = 60
    /**
     * Time of the last tap on the code button, stored even when the tap is rejected.
     */
    private var lastClickTime = 0L
    private lateinit var presenter: PhoneLoginActivityPresenter
    private var fromType = 0

    override fun initView() {
        // fromType is read before bindViews because bindViews uses it to choose the title.
        if (intent.hasExtra("from")) {
            fromType = intent.getIntExtra("from",0)
        }
        bindViews()
        setupClickListeners()
        presenter = PhoneLoginActivityPresenter()
    }

    private fun bindViews() {
        ivBack = findViewById(R.id.iv_back)
        etPhone = findViewById(R.id.et_phone)
        etCode = findViewById(R.id.et_code)
        tvGetCode = findViewById(R.id.tv_get_code)
        rlLogin = findViewById(R.id.rl_login)
        tvTitle = findViewById(R.id.tv_title)
        if(fromType==1){
            tvTitle.text = "绑定手机号"
        }
    }

    private fun setupClickListeners() {
        ivBack.clickDelay {
            finish()
        }

        tvGetCode.clickDelay {
            // A new code may only be requested when no countdown is running
            if(System.currentTimeMillis() - lastClickTime >= 500 && countdown >= 60){
                lastClickTime = System.currentTimeMillis()
                if(PhoneFormatCheckUtils.isChinaPhoneLegal(etPhone.text.toString())){
                    if(!isCounting){
                        if (etPhone.text.toString().isNotEmpty()) {
                            // countdown changes only inside this callback, so if the callback
                            // never runs, the button stays unlocked at 60.
                            presenter.sendMobileCode(this, etPhone.text.toString()){
                                etCode.isFocusable = true
                                etCode.isFocusableInTouchMode = true
                                etCode.requestFocus()
                                tickCountdown()
                            }
                        }
                    }
                }else{
                    ToastUtils.show("请输入正确的手机号")
                }
            }else{
                lastClickTime = System.currentTimeMillis()
            }
        }

        rlLogin.clickDelay {
            if(PhoneFormatCheckUtils.isChinaPhoneLegal(etPhone.text.toString())){
                if (etPhone.text.toString().isNotEmpty()) {
                    // An empty code does nothing and shows no toast; only a bad number shows one.
                    if (etCode.text.toString().isNotEmpty()) {
                        presenter.phoneLogin(this, etPhone.text.toString(), etCode.text.toString()){
                            finish()
                        }
                    }
                }
            }else{
                ToastUtils.show("请输入正确的手机号")
            }
        }
    }

    // Updates the code button once a second until the countdown runs out
    @SuppressLint("SetTextI18n")
    private fun tickCountdown() {
        // Starting from 60, the button shows 60S, then 59S and so on down to 1S, and the reset
        // comes at the 61st call, 60 seconds later.
        if (countdown == 0) {
            tvGetCode.text = "获取"
            isCounting = false
            countdown = 60
        } else {
            // The text is set before the decrement, so the first number shown is 60.
            tvGetCode.text = "${countdown}S"
            countdown--
            tvGetCode.postDelayed({ tickCountdown() }, 1000)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_phone_login
    }

    override fun initDataObserver() {
    }
}
