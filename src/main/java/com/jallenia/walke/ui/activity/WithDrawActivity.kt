/*
 * Shows a withdrawal screen with six selectable reward cards, the user's money and point balances,
 * an optional feed ad, and a withdraw button that may be hidden behind a countdown. initView loads
 * the amounts, binds the views and renders them. onResume rebuilds the countdown each time and
 * reloads everything when the stored user token has changed, while onPause cancels the timer. A
 * Timer thread posts each tick to the UI thread, and the tick shares countdownSeconds with
 * setupCountdown. tryWithdraw may ask the user to bind WeChat or to watch a rewarded video before
 * calling the presenter, whose callback reloads the screen.
 */
package com.jallenia.walke.ui.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.manager.AdManager
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.presenter.WithdrawActivityPresenter
import com.jallenia.base.util.DialogHelper
import com.jallenia.base.util.clickDelay
import com.jallenia.recharge.R
import com.jallenia.walke.util.AppInitializer
import com.jallenia.walke.util.ConfirmDialogHelper
import com.jallenia.walke.util.NicknameGenerator
import com.jallenia.walke.wxapi.WechatLoginHelper
import java.text.DecimalFormat
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import unnamed.ToastUtil
import unnamed.ActivityWithdrawBinding

class WithDrawActivity : AdBaseActivity<BaseViewModel<*>, ActivityWithdrawBinding>() {
    /**
     * Position in rewardAmounts and itemViews of the chosen card. It starts at the first card and
     * is not reset when the amounts are reloaded, so it relies on both lists keeping six entries.
     */
    private var selectedIndex = 0
    private lateinit var backButton: ImageView
    private lateinit var withdrawMoneyText: TextView
    private lateinit var withdrawGoldText: TextView
    private lateinit var needGoldText: TextView
    private lateinit var countdownButton: TextView
    private lateinit var adContainer: LinearLayout
    private lateinit var presenter: WithdrawActivityPresenter

    /**
     * Holds one amount per item view, and renderItems looks up itemViews by the same positions.
     */
    private var rewardAmounts = arrayListOf<Float>()
    private val itemViews = arrayListOf<View>()
    private var marqueeText = ""

    private lateinit var countdownTimerTask: TimerTask
    /**
     * Seconds left on the countdown. It is seeded from AppInitializer.remainingMillis and
     * decremented once per tick, and it ends below zero after the last tick.
     */
    private var countdownSeconds: Long = 0
    private var userToken: String = ""
    private lateinit var countdownTimer: Timer

    private fun buildMarqueeText() {
        val sb = StringBuffer()
        for (i in 0..20) {
            sb.append(buildNoticeText())
            sb.append(if (i == 20) "" else "       ")
        }
        marqueeText = sb.toString()
    }

    private fun loadRewardAmounts() {
        // A user with hasWithdraw == 1 gets six whole amounts. Anyone else gets 0.3 in the first
        // slot, which is the only amount tryWithdraw acts on.
        rewardAmounts = if (UserInfoManager.getUserInfo(this).hasWithdraw == 1) {
            arrayListOf(100f, 200f, 300f, 400f, 500f, 600f)
        } else {
            arrayListOf(0.3f, 200f, 300f, 400f, 500f, 600f)
        }

        buildMarqueeText()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw
    }

    override fun initView() {
        loadRewardAmounts()
        bindViews()
        updateUserInfo()
        userToken = UserInfoManager.getUserToken(this)
        presenter = WithdrawActivityPresenter()
    }

    override fun initDataObserver() {

    }

    /**
     * Fills itemViews with the six cards in order, so item1 matches rewardAmounts[0]. The ad
     * container is filled only when AdManager.isShowAd() is true and is hidden otherwise.
     */
    private fun bindViews() {
        backButton = findViewById<ImageView>(R.id.iv_back).also { backButton ->
            backButton.clickDelay { finish() }
        }

        withdrawMoneyText = findViewById(R.id.tv_withdraw_money)
        withdrawGoldText = findViewById(R.id.tv_withdraw_gold)
        needGoldText = findViewById(R.id.tv_need_gold)
        countdownButton = findViewById(R.id.tv_countdown_button)
        adContainer = findViewById(R.id.ll_ad_content)

        itemViews.apply {
            add(findViewById(R.id.item1))
            add(findViewById(R.id.item2))
            add(findViewById(R.id.item3))
            add(findViewById(R.id.item4))
            add(findViewById(R.id.item5))
            add(findViewById(R.id.item6))
        }

        if (AdManager.isShowAd()) {
            adContainer.visibility = View.VISIBLE
            loadFeedAd(adContainer)
        } else {
            adContainer.visibility = View.GONE
        }

    }

    @SuppressLint("SetTextI18n")
    private fun updateUserInfo() {
        // Both balances are read fresh from UserInfoManager, so calling this after a withdrawal or
        // a user change shows the current values.
        withdrawMoneyText.text = "${UserInfoManager.getUserInfo(this).money}元"
        withdrawGoldText.text = UserInfoManager.getUserInfo(this).point.toString()
        renderItems()
    }

    /**
     * Redraws every card from selectedIndex and gives each card a click handler that stores its
     * index and redraws. The handlers are set again on every call.
     */
    private fun renderItems() {
        for (index in rewardAmounts.indices) {
            val reward = rewardAmounts[index]
            val container = itemViews[index]
            val card = container.findViewById<RelativeLayout>(R.id.rl_root)
            val checkIcon = container.findViewById<ImageView>(R.id.iv_check)
            val amountText = container.findViewById<TextView>(R.id.tv_money)

            amountText.text = "￥$reward"

            if (selectedIndex == index) {
                checkIcon.visibility = View.VISIBLE
                amountText.isSelected = true
                card.isSelected = true
                // The chosen 0.3 card gets its own check image, and all other amounts share one.
                if (reward == 0.3f) {
                    checkIcon.setImageResource(R.drawable.icon_withdraw_xinren_red)
                } else {
                    checkIcon.setImageResource(R.drawable.icom_withdraw_check)
                }
            } else {
                amountText.isSelected = false
                card.isSelected = false
                checkIcon.visibility = View.GONE
            }

            // Points needed are the chosen amount times 10000, grouped by thousands. For example,
            // 0.3 gives 3,000 and 200 gives 2,000,000. The value depends only on selectedIndex,
            // even though it is set inside the loop.
            needGoldText.text = DecimalFormat("#,###").format(rewardAmounts[selectedIndex] * 10000)
            container.clickDelay {
                selectedIndex = index
                renderItems()
            }
        }
    }

    /**
     * Runs on the Timer's background thread and passes each tick to the UI thread, because the
     * views may only be changed there.
     */
    inner class CountdownTask : TimerTask() {

        override fun run() {
            runOnUiThread { tick() }
        }

        private fun tick() {
            // While time remains, it shows mm:ss before the wait label, for example 125 seconds
            // gives 02:05, and it hides the withdraw button. At zero or below it shows the button
            // and cancels both this task and the timer, so no more ticks run.
            if (countdownSeconds > 0) {
                var minutes = (countdownSeconds / 60).toString()
                if (minutes.length == 1) minutes = "0$minutes"
                var seconds = (countdownSeconds % 60).toString()
                if (seconds.length == 1) seconds = "0$seconds"
                countdownButton.text = "$minutes:$seconds" + "后可提现"
                mDataBinding.tvWithdrawButton.visibility = View.GONE
                countdownButton.visibility = View.VISIBLE
            } else {
                mDataBinding.tvWithdrawButton.visibility = View.VISIBLE
                countdownButton.visibility = View.GONE
                cancel()
                countdownTimer.cancel()
            }
            countdownSeconds--

            if (AppInitializer.remainingMillis() / 1000 == 0L) {
                mDataBinding.tvWithdrawButton.visibility = View.VISIBLE
                countdownButton.visibility = View.GONE
            }

        }
    }

    /**
     * A cancelled Timer cannot be scheduled again. Because onPause cancels the old one, every
     * resume creates a new Timer and task here.
     */
    private fun setupCountdown() {
        countdownTimer = Timer()
        countdownTimerTask = CountdownTask()
        // The withdraw button takes taps whenever it is shown: for a user who has withdrawn
        // before, and once the countdown has ended, also while this screen is open.
        mDataBinding.tvWithdrawButton.clickDelay {
            tryWithdraw()
        }
        val hasWithdraw = UserInfoManager.getUserInfo(this).hasWithdraw
        // Only a user who has never withdrawn waits. While the app-wide countdown runs, ticks
        // start at once and repeat every second.
        if (hasWithdraw == 0) {
            if (!AppInitializer.isCountdownFinished()) {
                countdownSeconds = AppInitializer.remainingMillis() / 1000
                countdownTimer.schedule(countdownTimerTask, 0, 1000)

            } else {
                mDataBinding.tvWithdrawButton.visibility = View.GONE
                countdownButton.visibility = View.VISIBLE
            }
        } else {
            mDataBinding.tvWithdrawButton.visibility = View.VISIBLE
            countdownButton.visibility = View.GONE
        }

        // This check runs after the branches above and overrides them: when no whole second is
        // left, the button is shown.
        if (AppInitializer.remainingMillis() / 1000 <= 0) {
            mDataBinding.tvWithdrawButton.visibility = View.VISIBLE
            countdownButton.visibility = View.GONE
        }
    }

    /**
     * Only the 0.3 amount goes further, and it also needs at least 3000 points, matching the 3,000
     * that renderItems shows, plus hasWithdraw not equal to 1. Every other path shows the same
     * insufficient-coins toast.
     */
    private fun tryWithdraw() {
        if (rewardAmounts[selectedIndex] == 0.3f) {
            if (UserInfoManager.getUserInfo(this).point >= 3000) {
                if (UserInfoManager.getUserInfo(this).hasWithdraw != 1) {
                    // Without a bound WeChat account, the user gets a dialog whose confirm button
                    // starts WeChat login. When the screen returns, onResume reloads if the token
                    // changed.
                    if (UserInfoManager.getUserInfo(this).bindWechat != 1) {
                        ConfirmDialogHelper.showConfirmDialog(
                            activity = this,
                            title = "温馨提示",
                            message = "提现需要绑定微信哦",
                            cancelText = "取消",
                            confirmText = "去绑定",
                            onCancel = { },
                            onConfirm = { onBindWeChatConfirmed(this) }
                        )
                    } else {
                        // With ads on, the request is sent only after the notice dialog is
                        // accepted and the rewarded video reports its reward. Either way the
                        // callback reloads the amounts, views and balances so the screen matches
                        // the updated user info.
                        if (!AdManager.isShowAd()) {
                            presenter.applyWithdraw(this) {
                                loadRewardAmounts()
                                bindViews()
                                updateUserInfo()
                            }
                        } else {
                            DialogHelper.showWithdrawNoticeDialog(
                                this,
                                onOK = {
                                    startVideo(onReward = {
                                        presenter.applyWithdraw(this) {
                                            loadRewardAmounts()
                                            bindViews()
                                            updateUserInfo()
                                        }
                                    })
                                })
                        }
                    }
                } else {
                    ToastUtil.showToast("所需金币不足")
                }
            } else {
                ToastUtil.showToast("所需金币不足")
            }
        } else {
            ToastUtil.showToast("所需金币不足")
        }
    }

    private fun buildNoticeText(): String {
        val hours = Random().nextInt(12) + 1
        val nickname = NicknameGenerator.generate()
        return "${hours}小时前用户" + nickname + "成功提现100元"
    }

    /**
     * Stops the ticks while the screen is hidden. Both fields are already set here because
     * onResume always runs setupCountdown first.
     */
    override fun onPause() {
        super.onPause()
        countdownTimer.cancel()
        countdownTimerTask.cancel()
    }

    override fun onResume() {
        super.onResume()
        setupCountdown()
        // A different token means the stored user is not the one on screen, so everything is
        // reloaded. The token is then saved for the next comparison.
        if (UserInfoManager.getUserToken(this) != userToken) {
            loadRewardAmounts()
            bindViews()
            updateUserInfo()
        }
        userToken = UserInfoManager.getUserToken(this)
    }

    override fun onStop() {
        super.onStop()
        // Saving the token here means onResume reloads only for token changes made while the
        // screen was stopped.
        userToken = UserInfoManager.getUserToken(this)
    }

    private fun startWeChatBinding() {
        WechatLoginHelper().login("withdraw")
    }

    private fun onBindWeChatConfirmed(activity: WithDrawActivity) {
        activity.startWeChatBinding()
    }
}
