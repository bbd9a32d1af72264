/*
 * Builds and shows the app's full-screen popups: agreement and privacy prompts, reward and
 * double-reward offers, red packets, sign-in, idiom-quiz results and tiers, rules, invite code,
 * login failure, race sign-up and withdraw notices. Each function inflates a layout, in most cases
 * chosen from packageName through DialogLayoutEnum, finds its views, fills them and binds clicks
 * to the caller's callbacks. The function then stretches the window to full screen once shown,
 * usually blocks outside taps and the back key, and shows it. Some buttons dismiss before calling
 * back; others hand the Dialog to the callback and leave dismissal to it. Shared state is read and
 * written through AppInfo, MMKVUtil, UserInfoManager and AdManager.isShowAd, which gates every ad
 * path.
 */
package com.jallenia.base.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.jallenia.base.R
import com.jallenia.base.ad.util.InterstitialAdUtil
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.constants.Constants
import com.jallenia.base.data.bean.AppConfig
import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.enums.DialogLayoutEnum
import com.jallenia.base.manager.AdManager
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.step.util.IdiomUtil
import com.jallenia.base.step.util.MyAnimationUtils
import com.jallenia.base.view.CustomDialog
import com.jallenia.base.view.SmoothCheckBox
import com.jallenia.base.view.weight.RunHalfViewGroup
import com.jallenia.base.view.weight.StrokeTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DialogHelper {
    /**
     * 关闭弹窗时展示插屏广告
     */
    fun closePopShowInsertAd(activity: Activity?) {
        // The cast is unchecked, so whenever InterstitialAdUtil.isShowAd() returns true the
        // argument must be a non-null AdBaseActivity; a null or any other Activity throws instead
        // of showing the interstitial.
        if (InterstitialAdUtil.isShowAd())
            (activity as AdBaseActivity<*, *>).startInterstitial()
    }

    /**
     * 获取设置的提示视图
     */
    fun getSettingsTipView(activity: Activity): View {
        val view = activity.layoutInflater.inflate(R.layout.layout_settings_tip, null)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        // Reads the stored business id, falling back to the literal default when nothing is stored
        // under this key. showNewAgreementDialog reads the same key with an empty default.
        val businessId = MMKVUtil.get("report_id_business_id", "es124")

        // The id is placed in brackets inside the message, so the tip shows whichever id was in
        // storage when this view was built; later changes don't update it.
        tvTip.text = "奖励申请中(${businessId})...请勿退出"
        return view
    }

    /**
     * 自定义同意的弹窗
     * onOK  点击同意的回调
     * onClose  点击暂不使用的回调，特殊处理否则 不做任何处理
     */
    fun showAgreementConfirmDialog(
        activity: Activity,
        onOK: () -> Unit = {},
        onClose: () -> Unit = {}
    ) {
        // with(activity) makes packageName, getString and the Dialog context refer to the given
        // activity. Unlike most functions here, this one returns Unit rather than the activity.
        with(activity) {
            // 换成对应的layout
            val layout = DialogLayoutEnum.getNewAgreementConfirmDialog(packageName)

            val dialog = Dialog(this, R.style.NewADDialogStyle)

            val view = LayoutInflater.from(this).inflate(layout, null)
            val tvAllow = view.findViewById<TextView>(R.id.tv_allow)
            val tvClose = view.findViewById<TextView>(R.id.tv_close)
            // Only for this package is the title replaced at runtime with the app name filled into
            // the sentence; other packages keep the layout's own title text.
            if (packageName == "com.bjsk.chargetreasure") {
                val title = view.findViewById<TextView>(R.id.title)
                val titleStr = String.format(
                    "您需要同意本隐私政策才能继续使用%sAPP",
                    this.getString(R.string.app_name)
                )
                title.text = titleStr
            }
            // Each button runs its callback before dismissing. A callback that opens another
            // dialog therefore does so while this one is still on screen.
            tvAllow.clickDelay {
                onOK.invoke()
                dialog.dismiss()
            }
            tvClose.clickDelay {
                onClose.invoke()
                dialog.dismiss()
            }
            dialog.setContentView(view)
            // Runs once the dialog is showing and forces its window to fill the screen in both
            // directions, whatever size the dialog style would otherwise give it. Every dialog
            // built in this object except showLoginFailDialog repeats this step.
            dialog.setOnShowListener {
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            // Outside taps and the back key are both disabled, so the two buttons are the only way
            // out and one of the two callbacks always runs.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * 自定义同意的弹窗
     * onOK  点击同意的回调
     */
    @SuppressLint("InflateParams")
    fun showAgreementDialog(activity: Activity, onOK: () -> Unit = {}): Activity = activity.apply {
        // 换成对应的layout
        val layout = DialogLayoutEnum.getAgreementDialog(packageName)

        // Returns the activity through apply, so a caller can chain further calls; the dialog
        // itself is not returned.
        val dialog = Dialog(this, R.style.NewADDialogStyle)

        val view = LayoutInflater.from(this).inflate(layout, null)
        val tvXieyi = view.findViewById<TextView>(R.id.tv_xieyi)
        val tvClose = view.findViewById<TextView>(R.id.tv_not_allow)
        val tvAllow = view.findViewById<TextView>(R.id.tv_allow)
        tvAllow.clickDelay {
            onOK.invoke()
            dialog.dismiss()
        }
        val agreementText: SpannableString =
            SpannableString("您点击“同意”，即表示已充分阅读并理解我们的《服务条款》和《隐私政策》")
        // Both span objects take the activity, and LinkMovementMethod makes their text ranges
        // clickable inside tvXieyi.
        val serviceSpan = AgreementServiceSpan(this)
        val privacySpan = AgreementPrivacySpan(this)
        // Offsets are character indexes into the string above. 22 until 28 covers 《服务条款》 including
        // both book-title marks, and 29 until 35 covers 《隐私政策》, skipping the 和 at index 28. Any
        // edit to the sentence must move these indexes with it.
        agreementText.setSpan(serviceSpan, 22, 28, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        agreementText.setSpan(privacySpan, 29, 35, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvXieyi.movementMethod = LinkMovementMethod.getInstance()
        tvXieyi.text = agreementText
        // The decline button also ends in onOK. Its only difference from agreeing is that
        // AppInfo.isFirstStart is set to true first, so a caller that needs to tell the two apart
        // has to read that flag.
        tvClose.clickDelay {
            AppInfo.isFirstStart = true
            onOK.invoke()
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 通用的奖励提示窗口 只能用来领取金币和领取碎片，其他的情况不可使用
     * fragments  为碎片的数量
     * doubleReward  是否可以领取奖励翻倍
     * onCancel  点击取消的回调
     * onOK  点击领取的回调
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun showCommonDialog(
        activity: Activity,
        doubleReward: Boolean,
        gold: Int,
        point: Int,
        money: Float,
        fragments: Int = 0,
        showReward: Boolean = true,
        onOK: (Dialog) -> Unit = {},
        onCancel: () -> Unit = {}
    ): Activity = activity.apply {
        // 换成对应的layout
        val layout = DialogLayoutEnum.getCommonDialog(packageName)

        // gold and fragments pick the headline, point and money fill the balance line, and
        // doubleReward together with AdManager.isShowAd decides whether the main button offers a
        // video-backed double reward.
        val dialog = Dialog(this, R.style.ADDialogStyle)

        val view = LayoutInflater.from(this).inflate(layout, null)
        val ivGift = view.findViewById<ImageView>(R.id.iv_gift)
        val ivDouble = view.findViewById<ImageView>(R.id.iv_x2)
        val tvGift = view.findViewById<TextView>(R.id.tv_gift_des)
        val tvButton = view.findViewById<TextView>(R.id.tv_button)
        val tvGold = view.findViewById<TextView>(R.id.tv_my_gold)
        val tvCountdown = view.findViewById<TextView>(R.id.tv_countdownNum)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val container = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        val iv_light = view.findViewById<View>(R.id.iv_light)
        MyAnimationUtils.rotate(iv_light)

        // The countdown starts one above the shown value because the first tick fires at once and
        // decrements before drawing. At 0 s it shows 3, at 1 s 2, at 2 s 1. At 3 s it reaches 0,
        // stops the timer, hides the number and reveals the close icon.
        var countdown = 4
        val timer = Timer()
        // 每秒刷新一次倒计时
        val myTimerTask = object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's own background thread. Both the decrement
                // and every view change are posted to the UI thread, because views may only be
                // touched there.
                activity.runOnUiThread {
                    countdown--
                    if (countdown > 0) {
                        tvCountdown.text = countdown.toString()
                    } else {
                        // Cancelling inside the final tick stops further runs, so the reveal
                        // happens exactly once.
                        timer.cancel()
                        tvCountdown.isGone = true
                        ivClose.isVisible = true
                        // The button is made clickable at the end of the countdown only in double
                        // mode. In the plain branch of the non-listed packages it was set
                        // unclickable further down.
                        if (doubleReward) {
                            tvButton.isClickable = true
                        }
                    }
                }
            }
        }
        // Zero delay and a 1000 ms period, so the first tick runs immediately and the rest follow
        // each second.
        timer.schedule(myTimerTask, 0, 1000)

        // Stops the countdown before dismissing so that no late tick touches views of a dismissed
        // dialog, and then reports cancel.
        ivClose.clickDelay {
            timer.cancel()
            myTimerTask.cancel()
            dialog.dismiss()
            onCancel.invoke()
        }

        // A positive fragments count wins. The phone-fragment icon and text are shown and gold is
        // ignored; zero or a negative count falls back to the gold icon and amount.
        if (fragments > 0) {
            val imgSrcPhone = DialogLayoutEnum.getCommonDialogHuaweiIcon(packageName)
            ivGift.setImageResource(imgSrcPhone)
            // Html.fromHtml turns the font tag into a colour span, so only the number is drawn in
            // the highlight colour.
            tvGift.text = Html.fromHtml("恭喜获得<font color='#FFED54'>${fragments}</font>手机碎片")
        } else {
            val imgSrcGold = DialogLayoutEnum.getCommonDialogGoldIcon(packageName)
            ivGift.setImageResource(imgSrcGold)
            tvGift.text = Html.fromHtml("恭喜获得<font color='#FFED54'>${gold}</font>金币")
        }
        // Only these three packages have the second button row; other layouts are never asked for
        // tv_button2.
        if (packageName == "com.jallenia.recharge" || packageName == "com.bjsk.chargetreasure" || packageName == "com.csxc.chargewelfare") {
            val tvButton2 = view.findViewById<View>(R.id.tv_button2)
            tvButton2.clickDelay {
                timer.cancel()
                myTimerTask.cancel()
                val now = System.currentTimeMillis()
                if (doubleReward) {
                    // 1000 * 60 * 60 ms is one hour. If the last stored double-reward click was
                    // under an hour ago, the press is treated as a plain collect and onCancel runs
                    // instead of a video. For example, a press 30 minutes after the previous one
                    // goes to onCancel, while one 61 minutes later starts the video.
                    if (now - AppInfo.rewardDoubleClickTime < 1000 * 60 * 60) {
                        onCancel.invoke()
                    } else {
                        LogUtils.e("开始播放激励视频")
                        // The timestamp is stored before the video is built, so the hour window
                        // starts from this press whether or not the video is later watched.
                        AppInfo.rewardDoubleClickTime = System.currentTimeMillis()
                        (activity as? AdBaseActivity<*, *>)?.buildFullVideo {
                            // onOK runs from the video callback, but the dialog is dismissed right
                            // after the video is requested. The Dialog handed to onOK has
                            // therefore already been dismissed. If the cast or buildFullVideo
                            // yields null, no video is shown and neither callback runs.
                            onOK(dialog)
                        }?.show()
                    }
                } else {
                    onCancel.invoke()
                }
                // Dismissal happens on every path of this handler, whichever callback was chosen.
                dialog.dismiss()
            }
        }
        // The same rules as the second button, the one-hour limit and the dismissal included. A
        // change to one handler should be mirrored in the other.
        tvButton.clickDelay {
            timer.cancel()
            myTimerTask.cancel()
            val now = System.currentTimeMillis()
            if (doubleReward) {
                if (now - AppInfo.rewardDoubleClickTime < 1000 * 60 * 60) {
                    onCancel.invoke()
                } else {
                    LogUtils.e("开始播放激励视频")
                    AppInfo.rewardDoubleClickTime = System.currentTimeMillis()
                    (activity as? AdBaseActivity<*, *>)?.buildFullVideo {
                        onOK(dialog)
                    }?.show()
                }
            } else {
                onCancel.invoke()
            }
            dialog.dismiss()
        }

        // Double mode needs both the caller's flag and ads being enabled. With ads off, even a
        // doubleReward call gets the plain layout.
        if (doubleReward && AdManager.isShowAd()) {
            tvButton.text = "奖励翻倍"
            ivDouble.isVisible = true
            MyAnimationUtils.scaleAnimation(tvButton)
            if (packageName != "com.jallenia.recharge" && packageName != "com.bjsk.chargetreasure" && packageName != "com.csxc.chargewelfare") {
                val bg = DialogLayoutEnum.getSignDialogButton(packageName)
                tvButton.setBackgroundResource(bg)
            }
        } else {
            // For other packages the single button turns grey, unclickable and labelled as a plain
            // collect. For the three listed packages the alternative button row is swapped in
            // instead.
            if (packageName != "com.jallenia.recharge" && packageName != "com.bjsk.chargetreasure" && packageName != "com.csxc.chargewelfare") {
                tvButton.setBackgroundResource(R.drawable.bg_round_gray_20)
                tvButton.isClickable = false
                tvButton.text = "开心收下"
                ivDouble.isGone = true
            } else {
                val ll_btn_2 = view.findViewById<LinearLayout>(R.id.ll_btn_2)
                ll_btn_2.isVisible = true
                val ll_btn = view.findViewById<LinearLayout>(R.id.ll_btn)
                ll_btn.isGone = true
            }

        }
        // The reward badges stay only when ads are enabled and the caller asked for them with
        // showReward.
        if (!(AdManager.isShowAd() && showReward)) {
            view.findViewById<ImageView>(R.id.iv_reward).isGone = true
            view.findViewById<ImageView>(R.id.iv_reward2).isGone = true
        }
        // Shows the balance line from the point and money arguments as passed, without reading
        // UserInfoManager.
        tvGold.text = "${point}≈${money}元"

        // Matches what the first, immediate timer tick will draw, so the number does not visibly
        // jump.
        tvCountdown.text = "3"
        //信息流
        if (AdManager.isShowAd()) {
            (activity as AdBaseActivity<*, *>).loadFeedAd(container)
        } else {
            container.isGone = true
        }
        // Stops the button's scale animation when the dialog goes away, pairing with
        // scaleAnimation above. The timer is stopped only by the button and close handlers or by
        // reaching zero.
        dialog.setOnDismissListener {
            MyAnimationUtils.removeAnimation(tvButton)
        }
        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 双倍红包新用户的弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showDoubleNewUserDialog(
        activity: Activity,
        onOK: (Dialog) -> Unit = {},
        onCancel: (() -> Unit)
    ): Activity = activity.apply {
        // 换成对应的layout
        val layout = DialogLayoutEnum.getRedPacketDoubleDialog(packageName)

        // Shows Constants.redPacketAmt and a pulsing button. The close icon only appears after a
        // delay.
        val dialog = Dialog(this, R.style.NewADDialogStyle)

        val view = LayoutInflater.from(this).inflate(layout, null)
        val tvMoney = view.findViewById<TextView>(R.id.tv_money)
        val tvButton = view.findViewById<View>(R.id.tv_button)
        val ivDouble = view.findViewById<ImageView>(R.id.iv_x2)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val rlContainer = view.findViewById<RelativeLayout>(R.id.rl_container)//容器，收取奖励的

        // The close icon is revealed 2000 ms after the view is built, so for the first two seconds
        // the container is the only thing to tap.
        view.postDelayed({
            ViewUtil.show(ivClose)
        }, 2000)

        tvMoney.text = Constants.redPacketAmt

        MyAnimationUtils.scaleAnimation(tvButton)

        ivDouble.isVisible = true

        ivClose.clickDelay {
            dialog.dismiss()
            onCancel.invoke()
        }
        // Tapping the container passes the still-open dialog to onOK without dismissing it;
        // closing it is left to the caller.
        rlContainer.clickDelay {
            onOK.invoke(dialog)
        }

        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Removes the scale animation started on tvButton, whichever path dismissed the dialog.
        dialog.setOnDismissListener {
            MyAnimationUtils.removeAnimation(tvButton)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 双倍红包提示的弹窗
     */
    fun showDoubleNoticeDialog(
        activity: Activity,
        onOK: (Dialog) -> Unit = {},
        onCancel: () -> Unit = {}
    ): Activity = activity.apply {
        // 换成对应的layout
        val dialog = Dialog(this, R.style.NewADDialogStyle)

        val view = LayoutInflater.from(this)
            .inflate(DialogLayoutEnum.getDoubleNoticeDialog(packageName), null)
        val tvNowOpen = view.findViewById<TextView>(R.id.tv_now_open)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val llTwoButton = view.findViewById<LinearLayout>(R.id.ll_twoButton)
        val tvCloseTask = view.findViewById<TextView>(R.id.tv_close_task)
        val tvContinueStart = view.findViewById<TextView>(R.id.tv_continue_open)
        // The description is HTML so that only the closing clause is drawn in the highlight
        // colour.
        view.findViewById<TextView>(R.id.tv_des).text =
            Html.fromHtml("双倍模式——看视频开启，<font color='#e6454a'>可获得双倍奖励</font>")

        tvCloseTask.text = "纯净模式"
        tvContinueStart.text = "开启双倍"

        // The layout holds both a single-button and a two-button variant; this dialog always uses
        // the pair and hides tv_now_open.
        llTwoButton.isVisible = true
        tvNowOpen.isGone = true

        // The close icon and the decline button behave identically: dismiss first, then onCancel.
        ivClose.clickDelay {
            dialog.dismiss()
            onCancel.invoke()
        }
        tvCloseTask.clickDelay {
            dialog.dismiss()
            onCancel.invoke()
        }
        // Accepting does not dismiss, and onOK receives the open dialog so that the caller decides
        // when to close it.
        tvContinueStart.clickDelay {
            onOK.invoke(dialog)
        }

        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * 走路赚钱规则
     */
    fun showHomeRuleDialog(activity: Activity): Activity = activity.apply {
        // 换成对应的layout
        val dialog = Dialog(this, R.style.NewADDialogStyle)

        val view = LayoutInflater.from(this)
            .inflate(DialogLayoutEnum.getHomeRuleDialog(packageName), null)
        val tvButton = view.findViewById<TextView>(R.id.tv_button)
        val tvEarnWay1 = view.findViewById<TextView>(R.id.tv_earn_way1)
        val tvEarnWay2 = view.findViewById<TextView>(R.id.tv_earn_way2)
        val tvEarnWay3 = view.findViewById<TextView>(R.id.tv_earn_way3)
        val tvEarnWay4 = view.findViewById<TextView>(R.id.tv_earn_way4)

        // Each paragraph uses HTML so that only the bracketed heading takes the given colour and
        // the rest keeps the layout's style.
        tvEarnWay1.text =
            Html.fromHtml("<font color='#333333'>【走路赚钱】</font>用户每天运动产生的步数可以兑换金币，金币可以在APP中提现，10000金币=1元现金。当日步数每天24:00清零，当日不兑换则失效。每日登陆频率越高，步数统计更准确。")
        tvEarnWay2.text =
            Html.fromHtml("<font color='#333333'>【做任务赚钱】</font>参加APP内的任务、活动，观看趣味视频，每天可获得大量金币奖励，玩得越多，赚得越多。")
        tvEarnWay3.text =
            Html.fromHtml("<font color='#333333'>【邀请好友赚钱】</font>邀请新用户成功提现，并在赚金币页面填写邀请人的邀请码，邀请人即可获得大额现金奖励。")
        tvEarnWay4.text =
            Html.fromHtml("<font color='#333333'>【幸运奖励】</font>每天会根据用户使用APP内功能的频次和时长，产生额外奖励，使用频繁的用户将有更大机率在抽奖中获得手机、现金奖励。")


        // The button only dismisses; there is no callback.
        tvButton.clickDelay {
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Only outside taps are blocked; setCancelable is not called, so the back key can still
        // close this dialog under Dialog's default.
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
    }

    /**
     * 猜成语的答案弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showIdiomAnswerDialog(
        idiomOne: String,
        idiomTwo: String,
        data: SubmitAnswer,
        activity: Activity,
        ad: GMNativeAd?,
        onOK: () -> Unit = {},
        onCancel: () -> Unit = {}
    ): Activity = activity.apply {

        // 换成对应的layout
        val dialog = Dialog(this, R.style.RemoveRedDialog)

        // The dialog shows the two idioms, their meaning and source, and either a success result
        // with coins and an optional double button or a failure title. The close and action
        // controls appear only after a delay.
        val view = LayoutInflater.from(this)
            .inflate(DialogLayoutEnum.getIdiomRewardDialog(packageName), null)
        val ivTitle = view.findViewById<ImageView>(R.id.iv_title)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvGoldAmount = view.findViewById<StrokeTextView>(R.id.tv_get_gold)
        val tvText1 = view.findViewById<TextView>(R.id.tv_text1)
        val tvText2 = view.findViewById<TextView>(R.id.tv_text2)
        val tvDes = view.findViewById<TextView>(R.id.tv_des)
        val tvSeaDetaile = view.findViewById<TextView>(R.id.tv_sea_detaile)
        val ivButton = view.findViewById<ImageView>(R.id.iv_button)
        val ivDouble = view.findViewById<ImageView>(R.id.iv_pop_double)
        val tvNextChallenge = view.findViewById<TextView>(R.id.tv_nxt)
        val tvSourceContent = view.findViewById<TextView>(R.id.tv_source)
        val container = view.findViewById<FrameLayout>(R.id.fl_ad_content)//feed流容器

        // OR-ing the underline flag into the existing paint flags keeps the other flags while
        // drawing the text underlined.
        tvSeaDetaile.paint.flags = tvSeaDetaile.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        // 状态 1 为成功

        if (data.success == 1) {
            // Success is exactly data.success == 1; any other value takes the failure branch
            // below.
            val titleSuccess = DialogLayoutEnum.getIdiomTitleSuccessImg(packageName)
            ivTitle.setImageResource(titleSuccess)
            //金币
            tvGoldAmount.isVisible = true
            tvGoldAmount.text = "+${data.pointInfo.receivePoint}金币"
            // accessDoublePoint == 1 shows the double-reward image button at once. Otherwise the
            // button gets the next-question image but starts hidden and is revealed by the delayed
            // post below.
            if (data.pointInfo.accessDoublePoint == 1) {
                val doubleImg = DialogLayoutEnum.getIdiomDoubleButtonImg(packageName)
                ivButton.setImageResource(doubleImg)
                ivDouble.isVisible = true
                ivButton.isVisible = true
            } else {
                val nextImg = DialogLayoutEnum.getIdiomNextButtonImg(packageName)
                ivButton.setImageResource(nextImg)
                tvNextChallenge.isGone = true
                ivDouble.isGone = true
                ivButton.isGone = true

            }
            // Dismisses before acting. In double mode, onOK runs only from the video callback;
            // otherwise the button means next question and calls onCancel.
            ivButton.clickDelay {
                dialog.dismiss()
                //翻倍或下一题
                if (data.pointInfo.accessDoublePoint == 1) {
                    buildFullVideo {
                        onOK.invoke()
                    }.show()
                } else {
                    onCancel.invoke()
                }
            }

            // Shown only in double mode, after the delay. It skips the double reward and goes on
            // through onCancel.
            tvNextChallenge.clickDelay {
                dialog.dismiss()
                onCancel.invoke()
            }

        } else {
            // On failure the coin text stays in the layout but invisible, and the only action is
            // the next-question button, revealed after the delay.
            val titleFailure = DialogLayoutEnum.getIdiomTitleFailImg(packageName)
            ivTitle.setImageResource(titleFailure)
            ivButton.isGone = true
            tvGoldAmount.isInvisible = true
            ivDouble.isGone = true
            tvNextChallenge.isGone = true
            val nextImg = DialogLayoutEnum.getIdiomNextButtonImg(packageName)
            ivButton.setImageResource(nextImg)
            ivButton.clickDelay {
                dialog.dismiss()
                onCancel.invoke()
            }
        }

        // After 1200 ms the remaining control is revealed. In the success-with-double case that is
        // the next-question text, since the double button is already visible; in every other case
        // it is ivButton. The close icon is revealed in every case.
        tvSeaDetaile.postDelayed({
            if (data.success == 1) {
                if (data.pointInfo.accessDoublePoint == 1) {
                    tvNextChallenge.isVisible = true
                } else {
                    ivButton.isVisible = true
                }
            } else {
                ivButton.isVisible = true
            }
            ivClose.isVisible = true
        }, 1200)
        // Tapping the underlined link swaps itself for the source text.
        tvSeaDetaile.clickDelay {
            tvSourceContent.isVisible = true
            tvSeaDetaile.isGone = true
        }

        ivClose.clickDelay {
            dialog.dismiss()
            onCancel.invoke()
        }
        tvText1.text = idiomOne
        tvText2.text = idiomTwo
        tvDes.text = Html.fromHtml("<b><font>释义：</font></b>${data.idiomOneDesc}")
        tvSourceContent.text = Html.fromHtml("<b><font>出处：</font></b>${data.idiomOneSource}")
        // Idiom one starts selected, matching the meaning and source filled in just above. Each
        // idiom tap moves the selection and refills both texts from that idiom's fields.
        tvText1.isSelected = true
        tvText1.clickDelay {
            tvText1.isSelected = true
            tvText2.isSelected = false
            tvDes.text = Html.fromHtml("<b><font>释义：</font></b>${data.idiomOneDesc}")
            tvSourceContent.text =
                Html.fromHtml("<b><font>出处：</font></b>${data.idiomOneSource}")

        }
        tvText2.clickDelay {
            tvText1.isSelected = false
            tvText2.isSelected = true
            tvDes.text =
                Html.fromHtml("<b><font>释义：</font></b>${data.idiomTwoDesc}")
            tvSourceContent.text =
                Html.fromHtml("<b><font>出处：</font></b>${data.idiomTwoSource}")

        }

        //feed流
        if (ad != null) {
            // A View can have only one parent, and Android throws when adding one that already has
            // a parent. The old views are therefore cleared and the ad view is detached from any
            // earlier parent before being added here.
            container?.removeAllViews()
            ViewUtil.removeFromParent(
                ad.expressView
            )
            container?.addView(ad.expressView)
            container?.let { ViewUtil.show(it) }

        }
        // With ads off, the video-backed double button and its badge are hidden.
        if (!AdManager.isShowAd()) {
            ivButton.isGone = true
            ivDouble.isGone = true
        }
        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 猜成语额外奖励提示弹窗
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    fun showIdiomExtraRewardDialog(
        data: IdiomExtraRewardBean,
        idiomExtraRewardParams: List<AppConfig.IdiomExtraRewardParams>,
        activity: Activity,
        onOK: (Int) -> Unit = {},
        onCancel: () -> Unit = {}
    ): Activity = activity.apply {

        // 换成对应的layout
        val dialog = Dialog(this, R.style.RemoveRedDialog)

        // One row per character of idiomExtraRewardStatus is appended to ll_content. The title
        // shows today's correct-answer count for the current user.
        val view = LayoutInflater.from(this)
            .inflate(DialogLayoutEnum.getIdiomExtraRewardDialog(packageName), null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val ivButton = view.findViewById<ImageView>(R.id.iv_button)
        val llContent = view.findViewById<LinearLayout>(R.id.ll_content)

        tvTitle.text = "当前累计答对：${
            IdiomUtil.getTodayCorrectNum(
                this,
                UserInfoManager.getUserId(this)
            )
        }题"

        // The close icon and the bottom button both just dismiss and call onCancel; only a
        // claimable row leads to onOK.
        ivClose.clickDelay {
            dialog.dismiss()
            onCancel.invoke()
        }
        ivButton.clickDelay {
            dialog.dismiss()
            onCancel.invoke()
        }
        // Iterates once per status character. idiomExtraRewardParams needs at least as many
        // entries as the status string has characters, or the indexing below throws.
        for (i in 0..data.idiomExtraRewardStatus.length - 1) {
            var taskNum = 0
            // taskNum is the running total of successGuessNum for tiers 0 through i. With tiers of
            // 5, 10 and 15 the targets are 5, 15 and 30 correct answers.
            for (j in 0..i) {
                taskNum += idiomExtraRewardParams[j].successGuessNum
            }
            // The three listed packages get their own row layout, and every other package uses the
            // shared one.
            val idiomContent: View = when (packageName) {
                "com.jallenia.recharge" -> {
                    LayoutInflater.from(this).inflate(R.layout.view_idiom_extra_recharge, null)
                }
                "com.bjsk.chargetreasure" -> {
                    LayoutInflater.from(this).inflate(R.layout.view_idiom_extra_chargetreasure, null)
                }
                "com.csxc.chargewelfare" -> {
                    LayoutInflater.from(this).inflate(R.layout.view_idiom_extra_chargewelfare, null)
                }
                else -> {
                    LayoutInflater.from(this).inflate(R.layout.view_idiom_extra_reward, null)
                }
            }

            val tvTitle1 = idiomContent.findViewById<TextView>(R.id.tv_title1)
            val tvGold1 = idiomContent.findViewById<TextView>(R.id.tv_gold_1)
            val tvButton1 = idiomContent.findViewById<TextView>(R.id.tv_button1)
            val pbProcess = idiomContent.findViewById<ProgressBar>(R.id.pb_motion_process1)
            // The shown reward runs the tier's rewardPoint through PointUtils.filterPoint together
            // with the user's point and startDoublePoint.
            tvGold1.text =
                "+${
                    PointUtils.filterPoint(
                        UserInfoManager.getUserInfo(this).point,
                        UserInfoManager.getUserInfo(this).startDoublePoint,
                        idiomExtraRewardParams[i].rewardPoint
                    )
                }金币"
            // A '1' at this index means the tier was already claimed, per the code's own comment.
            // That check comes first, so a claimed tier stays claimed even when the count would
            // also qualify.
            if (data.idiomExtraRewardStatus[i].toString() == "1") {
                //已领取
                tvTitle1.text = "已完成"
                tvButton1.text = "已领取"
                pbProcess.max = 10
                pbProcess.progress = 10
                when (packageName) {
                    "com.jallenia.recharge" -> {
                        tvButton1.setTextColor(Color.WHITE)
                        tvButton1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_recharge_gray)
                    }
                    "com.bjsk.chargetreasure" -> {
                        tvButton1.setTextColor(Color.WHITE)
                        tvButton1.setBackgroundResource(R.drawable.bg_idiom_extra_item_off_chargetreasure)
                    }
                    "com.csxc.chargewelfare" -> {
                        tvButton1.setTextColor(Color.WHITE)
                        tvButton1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_chargewelfare)
                    }
                    else -> {
                        tvButton1.setTextColor(Color.parseColor("#C0B39F"))
                        tvButton1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray)
                    }
                }
            } else if (IdiomUtil.getTodayCorrectNum(this, UserInfoManager.getUserId(this)) >= taskNum
            ) {
                //可领取
                tvTitle1.text = "已完成"
                // Claimable is any unclaimed tier whose cumulative target is reached today. With
                // 12 correct answers and targets 5, 15 and 30, only the first tier reaches this
                // branch.
                tvButton1.text = "领取"
                when (packageName) {
                    "com.jallenia.recharge" -> {
                        tvButton1.setTextColor(Color.WHITE)
                        tvButton1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_recharge_red)
                    }
                    "com.bjsk.chargetreasure" -> {
                        tvButton1.setTextColor(Color.WHITE)
                        tvButton1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_chargetreasure)
                    }
                    else -> {
                        tvButton1.setTextColor(Color.parseColor("#FF2212"))
                        tvButton1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_red)
                    }
                }

                // Only claimable rows get a click handler. It dismisses and passes the tier index
                // i to onOK.
                tvButton1.clickDelay {
                    dialog.dismiss()
                    onOK.invoke(i)
                }
                pbProcess.max = 10
                pbProcess.progress = 10
            } else {
                //未完成
                tvButton1.setTextColor(Color.parseColor("#C0B39F"))
                when (packageName) {
                    "com.jallenia.recharge" -> {
                        tvButton1.setTextColor(Color.WHITE)
                        tvButton1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_recharge_gray)
                    }
                    "com.bjsk.chargetreasure" -> {
                        tvButton1.setTextColor(Color.WHITE)
                        tvButton1.setBackgroundResource(R.drawable.bg_idiom_extra_item_off_chargetreasure)
                    }
                    else -> {
                        tvButton1.setTextColor(Color.parseColor("#C0B39F"))
                        tvButton1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray)
                    }
                }
                // Shows how many more answers reach this tier's cumulative target. With 12 correct
                // and a target of 15 it reads 3.
                tvTitle1.text = "再答对${
                    taskNum - IdiomUtil.getTodayCorrectNum(
                        this,
                        UserInfoManager.getUserId(this)
                    )
                }题"
                tvButton1.text = "未完成"
                // The bar measures progress within this tier alone, out of its own
                // successGuessNum. With 12 correct, the second tier (size 10, target 15) shows 10
                // − 3 = 7 of 10.
                pbProcess.max = idiomExtraRewardParams[i].successGuessNum
                var tierProgress =
                    idiomExtraRewardParams[i].successGuessNum - (taskNum - IdiomUtil.getTodayCorrectNum(
                        this,
                        UserInfoManager.getUserId(this)
                    ))
                // Tiers further ahead can have more remaining than their own size. The third tier
                // (size 15, target 30) with 12 correct gives 15 − 18 = −3, which is clamped to an
                // empty bar.
                if (tierProgress < 0) tierProgress = 0
                pbProcess.progress = tierProgress

            }
            // Rows are added in tier order, so their order on screen follows the status string.
            llContent.addView(idiomContent)
        }
        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 猜成语视频提示弹窗
     */
    fun showIdiomVideoNoticeDialog(
        activity: Activity,
        onOK: () -> Unit = {},
        onCancel: () -> Unit = {}
    ): Activity = activity.apply {

        val dialog = Dialog(this, R.style.RemoveRedDialog)

        // This layout is fixed and not chosen by package. Both buttons dismiss before their
        // callback.
        val view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_idiom_prompt, null)
        val ivCancel = view.findViewById<ImageView>(R.id.iv_cancel)
        val ivVideo = view.findViewById<ImageView>(R.id.iv_video)


        ivCancel.clickDelay {
            dialog.dismiss()
            onCancel.invoke()
        }
        ivVideo.clickDelay {
            dialog.dismiss()
            onOK.invoke()
        }
        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * 输入邀请码
     */
    fun showInviteCodeDialog(
        activity: Activity,
        onOK: (Dialog, String) -> Unit,
    ): Activity = activity.apply {
        val dialog = Dialog(this, R.style.NewADDialogStyle)

        val view =
            LayoutInflater.from(this)
                .inflate(DialogLayoutEnum.getInviteCodeDialog(packageName), null)
        val et = view.findViewById<EditText>(R.id.et_code)
        val rlSubmit = view.findViewById<RelativeLayout>(R.id.rl_submit)
        val ivCancel = view.findViewById<ImageView>(R.id.iv_close)
        // Submitting passes the open dialog and the raw typed text, which may be empty, to onOK.
        // Validating and dismissing are left to the caller.
        rlSubmit.clickDelay {
            onOK.invoke(dialog, et.text.toString())
        }
        ivCancel.clickDelay {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Outside taps are blocked, but the back key can still close this dialog, and then no
        // callback runs.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 登录失败提示的弹窗
     */
    fun showLoginFailDialog(context: Context, onLogin: () -> Unit): Dialog {

        // Uses CustomDialog with the given Context rather than an Activity, and skips the
        // full-screen window sizing used elsewhere.
        val dialog = CustomDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_splash_login_fail, null)
        val tvVisitLogin = view.findViewById<TextView>(R.id.tv_visit_login)
        val tvNotNowLogin = view.findViewById<TextView>(R.id.tv_not_now_login)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        // All three controls do the same thing, dismiss and then call onLogin, so every exit from
        // this dialog leads to onLogin.
        tvVisitLogin.clickDelay {
            dialog.dismiss()
            onLogin.invoke()
        }
        tvNotNowLogin.clickDelay {
            dialog.dismiss()
            onLogin.invoke()
        }
        ivClose.clickDelay {
            dialog.dismiss()
            onLogin.invoke()
        }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        // The dialog is returned so that the caller can keep a handle on it, for example to
        // dismiss it later.
        return dialog
    }

    /**
     * 幸运规则提示
     */
    fun showLuckRuleDialog(activity: Activity): Activity = activity.apply {
        // 换成对应的layout
        val dialog = Dialog(this, R.style.ADDialogStyle)

        val convertView = LayoutInflater.from(this)
            .inflate(DialogLayoutEnum.getLuckRuleDialog(packageName), null)
        // The only control dismisses the dialog; nothing is reported back.
        val tvButton = convertView.findViewById<TextView>(R.id.tv_button)


        tvButton.clickDelay {
            dialog.dismiss()
        }

        dialog.setContentView(convertView)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // As with the home rules, only outside taps are blocked and the back key can still
        // dismiss.
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
    }

    /**
     * 重写 协议弹窗  预加载状态 或隐私政策拒绝的弹窗
     */
    @SuppressLint("InflateParams")
    fun showNewAgreementDialog(
        activity: Activity,
        cancelSystem: Boolean = true,
        isLaunch: Boolean = false,
        onOK: () -> Unit = {},
        onExit: () -> Unit = {}
    ) {
        // Two variants share the business-id title, the formatted headings and the decline logic.
        // The launch variant adds a tick box that must be selected before agreeing; the general
        // variant behaves differently per package.
        with(activity) {
            // 换成对应的layout

            if (isLaunch && (AppInfo.channel == "003" && (packageName == "com.jallenia.charge" || packageName == "com.jallenia.recharge" || packageName == "com.bjsk.chargetreasure"))) {
                // The launch variant applies only when isLaunch is true, AppInfo.channel is "003"
                // and the package is one of the three listed. Two of them share one layout.
                val layoutId = when (packageName) {
                    "com.jallenia.charge" -> {
                        R.layout.dialog_yinsi_new_charge_v2
                    }
                    "com.jallenia.recharge", "com.bjsk.chargetreasure" -> {
                        R.layout.dialog_yinsi_new_recharge_v2
                    }
                    else -> {
                        0
                    }
                }
                // A zero layout id falls back to the general variant by calling this function
                // again with isLaunch false, so that call cannot re-enter this branch.
                if (layoutId == 0) {
                    //展示普通用户协议弹窗
                    showNewAgreementDialog(activity, cancelSystem, false, onOK, onExit)
                    return
                }
                val dialog = Dialog(this, R.style.NewADDialogStyle)

                val view = LayoutInflater.from(this).inflate(layoutId, null)
                val tvXieyi = view.findViewById<TextView>(R.id.tv_xieyi)
                val tvNotAllow = view.findViewById<TextView>(R.id.tv_not_allow)
                val tvAllow = view.findViewById<TextView>(R.id.tv_allow)
                val tvMainTitle = view.findViewById<TextView>(R.id.tv_business_title)
                val ivAgreement = view.findViewById<ImageView>(R.id.iv_agreement)

                val tvTitle = view.findViewById<TextView>(R.id.title)
                tvTitle.text = String.format(
                    getString(R.string.agreement_dialog_title),
                    getString(R.string.app_name)
                )
                val tvTitle2 = view.findViewById<TextView>(R.id.tv_agreement_title2)
                tvTitle2.text = String.format(
                    getString(R.string.agreement_dialog_text_app),
                    getString(R.string.app_name)
                )
                // The tick box is an ImageView whose selected state serves as the checked flag;
                // each tap flips it.
                ivAgreement.setOnClickListener {
                    ivAgreement.isSelected = !ivAgreement.isSelected
                }
                // Agreeing requires the box to be selected. Otherwise a toast is shown and the
                // dialog stays open.
                tvAllow.clickDelay {
                    if (ivAgreement.isSelected) {
                        onOK()
                        dialog.dismiss()
                    } else {
                        Constants.TOAST_IGNORE_GUAN_ZHU_AGREEMENT.toast()
                    }
                }
                // An empty id is shown as is at first. A background coroutine then reads the key
                // again and writes the title on the UI thread, since views can only be changed
                // there.
                var businessId = MMKVUtil.get("report_id_business_id", "")
                if (businessId == "") {
                    GlobalScope.launch {
                        businessId = MMKVUtil.get("report_id_business_id", "")
                        activity.runOnUiThread {
                            tvMainTitle.text = "亲爱的用户(${businessId})："
                        }
                    }
                } else {
                    tvMainTitle.text = "亲爱的用户(${businessId})："
                }
                // With cancelSystem false, the decline button is relabelled as exit and calls
                // onExit without dismissing.
                if (!cancelSystem) {
                    tvNotAllow.text = "退出"
                }
                val agreementText: SpannableStringBuilder =
                    SpannableStringBuilder("勾选并同意《服务条款》和《隐私政策》")
                val serviceSpan = AgreementServiceSpan(this)
                val privacySpan = AgreementPrivacySpan(this)
                // Indexes into the shorter sentence above. 5 until 11 covers 《服务条款》, and 12 until
                // 18 covers 《隐私政策》 after the 和 at index 11.
                agreementText.setSpan(serviceSpan, 5, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                agreementText.setSpan(privacySpan, 12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                tvXieyi.movementMethod = LinkMovementMethod.getInstance()
                tvXieyi.text = agreementText
                tvNotAllow.clickDelay {
                    if (!cancelSystem) {
                        onExit.invoke()

                        return@clickDelay
                    }
                    // With cancelSystem true, declining closes this dialog and shows the dialog
                    // again with isLaunch true. Each decline therefore brings the prompt back, and
                    // declining never completes by itself.
                    dialog.dismiss()
                    showNewAgreementDialog(activity, cancelSystem, true, onOK, onExit)
                }

                dialog.setContentView(view)
                dialog.setOnShowListener {
                    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.show()
            } else {
                // The general variant takes its layout from DialogLayoutEnum by package and has no
                // tick-box image.
                val layout = DialogLayoutEnum.getNewAgreementDialog(packageName)

                val dialog = Dialog(this, R.style.NewADDialogStyle)

                val view = LayoutInflater.from(this).inflate(layout, null)
                val tvXieyi = view.findViewById<TextView>(R.id.tv_xieyi)
                val tvNotAllow = view.findViewById<TextView>(R.id.tv_not_allow)
                val tvAllow = view.findViewById<TextView>(R.id.tv_allow)
                val tvMainTitle = view.findViewById<TextView>(R.id.tv_business_title)

                val tvTitle = view.findViewById<TextView>(R.id.title)
                tvTitle.text = String.format(
                    getString(R.string.agreement_dialog_title),
                    getString(R.string.app_name)
                )
                val tvTitle2 = view.findViewById<TextView>(R.id.tv_agreement_title2)
                tvTitle2.text = String.format(
                    getString(R.string.agreement_dialog_text_app),
                    getString(R.string.app_name)
                )
                // For these three packages, agreeing happens by ticking the SmoothCheckBox. The
                // allow button only shows a toast while the box is unchecked and does nothing once
                // it is checked.
                if (packageName == "com.bjsk.chargetreasure" || packageName == "com.jallenia.charge" || packageName == "com.jallenia.recharge") {
                    val smoCheck = view.findViewById<SmoothCheckBox>(R.id.smooth)
                    // Checking the box dismisses the dialog and then calls onOK; unchecking does
                    // nothing.
                    smoCheck.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            dialog.dismiss()
                            onOK()
                        }
                    }
                    tvAllow.clickDelay {
                        if (!smoCheck.isChecked) {
                            Constants.TOAST_IGNORE_GUAN_ZHU_AGREEMENT.toast()
                        }
                    }
                } else {
                    // The other packages agree straight from the button, with onOK running before
                    // the dismissal.
                    tvAllow.clickDelay {
                        onOK()
                        dialog.dismiss()
                    }
                }
                // Same business-id handling as the launch variant: shown now if present, otherwise
                // filled in from a background re-read.
                var businessId = MMKVUtil.get("report_id_business_id", "")
                if (businessId == "") {
                    GlobalScope.launch {
                        businessId = MMKVUtil.get("report_id_business_id", "")
                        activity.runOnUiThread {
                            tvMainTitle.text = "亲爱的用户(${businessId})："
                        }
                    }
                } else {
                    tvMainTitle.text = "亲爱的用户(${businessId})："
                }
                if (!cancelSystem) {
                    tvNotAllow.text = "退出"
                }
                val agreementText: SpannableStringBuilder =
                    SpannableStringBuilder("您点击“同意”，即表示已充分阅读并理解我们的《服务条款》和《隐私政策》")
                val serviceSpan = AgreementServiceSpan(this)
                val privacySpan = AgreementPrivacySpan(this)
                // Same indexes as in showAgreementDialog, because the sentence is identical.
                agreementText.setSpan(serviceSpan, 22, 28, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                agreementText.setSpan(privacySpan, 29, 35, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                tvXieyi.movementMethod = LinkMovementMethod.getInstance()
                tvXieyi.text = agreementText
                // With cancelSystem true, declining re-shows the prompt with isLaunch true. Under
                // channel "003" for the listed packages, that call switches to the tick-box
                // layout.
                tvNotAllow.clickDelay {
                    if (!cancelSystem) {
                        onExit.invoke()
                        return@clickDelay
                    }
                    dialog.dismiss()
                    showNewAgreementDialog(activity, cancelSystem, true, onOK, onExit)
                }

                dialog.setContentView(view)
                dialog.setOnShowListener {
                    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.show()
            }
        }
    }

    /**
     * 新用户的弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showNewUserDialog(
        activity: Activity,
        onOK: (Dialog) -> Unit = {},
        onCancel: () -> Unit = {}
    ): Activity = activity.apply {
        // 换成对应的layout
        val layout = DialogLayoutEnum.getRedPacketDialog(packageName)

        val dialog = Dialog(this, R.style.NewADDialogStyle)

        val view = LayoutInflater.from(this).inflate(layout, null)
        val ivOpen = view.findViewById<ImageView>(R.id.iv_open)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val tv888 = view.findViewById<TextView>(R.id.tv_88)
        val rlContainer = view.findViewById<View>(R.id.rl_container)

        // The close icon is drawn fully opaque for channels "002" and "004" and at 30% opacity for
        // every other channel.
        when (AppInfo.channel) {
            "002", "004" -> {
                ivClose.alpha = 1f
            }
            else -> {
                ivClose.alpha = 0.3f
            }
        }


        // The close icon is revealed 2000 ms after the view is built.
        view.postDelayed({
            ViewUtil.show(ivClose)
        }, 2000)

        MyAnimationUtils.scaleAnimation(ivOpen)

        tv888.text = Constants.redPacketAmt

        // Like the doubled red packet, tapping the container hands the still-open dialog to onOK,
        // which must dismiss it.
        rlContainer.clickDelay {
            onOK.invoke(dialog)
        }
        ivClose.clickDelay {
            dialog.dismiss()
            onCancel.invoke()
        }

        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setOnDismissListener {
            MyAnimationUtils.removeAnimation(ivOpen)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 领取新用户红包弹窗
     */
    fun showNewUserGotRedPacketDialog(activity: Activity, onOK: () -> Unit = {}): Activity = activity.apply {
        // 换成对应的layout
        val layout = DialogLayoutEnum.getRedPacketDoubleDialog(packageName)

        // Reuses the doubled red-packet layout but shows Constants.doubleRedPacketAmt. Both
        // controls dismiss and call onOK, so there is no cancel path.
        val dialog = Dialog(this, R.style.NewADDialogStyle)

        val view = LayoutInflater.from(this).inflate(layout, null)
        val tvMoney = view.findViewById<TextView>(R.id.tv_money)
        val tvButton = view.findViewById<TextView>(R.id.tv_button)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)


        tvMoney.text = Constants.doubleRedPacketAmt

        MyAnimationUtils.scaleAnimation(tvButton)

        ivClose.clickDelay {
            dialog.dismiss()
            onOK.invoke()
        }
        tvButton.clickDelay {
            dialog.dismiss()
            onOK.invoke()
        }

        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setOnDismissListener {
            MyAnimationUtils.removeAnimation(tvButton)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 成功报名 提示弹窗
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    fun showRaceJoinSuccessDialog(reward: Int, activity: Activity, onOK: () -> Unit = {}): Activity = activity.apply {
        // 换成对应的layout
        val dialog = Dialog(this, R.style.ADDialogStyle)

        // Fills in the issue label, the four stage dates and the reward button for the race
        // sign-up.
        val view = LayoutInflater.from(this).inflate(DialogLayoutEnum.getRaceDialog(packageName), null)
        val tvIssue = view.findViewById<TextView>(R.id.tv_race_issue)//第几期
        val tvStep1 = view.findViewById<TextView>(R.id.tv_step1_date)//第一阶段
        val tvStep2 = view.findViewById<TextView>(R.id.tv_step2_date)//第二阶段
        val tvStep3 = view.findViewById<TextView>(R.id.tv_step3_date)//第三阶段
        val tvStep4 = view.findViewById<TextView>(R.id.tv_step4_date)//第四阶段
        val tvButton = view.findViewById<TextView>(R.id.tv_button)//领取


        /**
         * 期数的格式化
         */
        val issueFormat = SimpleDateFormat("MMdd")
        //明天
        val tomorrow = Calendar.getInstance()
        // Each Calendar starts at the current time, and add(Calendar.DATE, n) moves it forward n
        // days, carrying over month and year ends.
        tomorrow.apply { add(Calendar.DATE, 1) }

        //后天
        val dayAfterTomorrow = Calendar.getInstance()
        dayAfterTomorrow.apply { add(Calendar.DATE, 2) }
        //期数
        val issueDay = Calendar.getInstance()
        // The issue is labeled with tomorrow's date as MMdd, on its own Calendar. The stages
        // run today, tomorrow 00:00, tomorrow 23:59, then 00:00 the day after.
        issueDay.apply { add(Calendar.DATE, 1) }


        tvIssue.text = "成功报名${issueFormat.format(issueDay.time)}期达标赛"
        // The stage dates use the pattern's month and day digits with the device's default locale
        // and time zone.
        tvStep1.text = SimpleDateFormat("MM月dd日").format(Date()) + "(今天)"
        tvStep2.text = SimpleDateFormat("MM月dd日").format(tomorrow.time) + "(00:00)"
        tvStep3.text = SimpleDateFormat("MM月dd日").format(tomorrow.time) + "(23:59)"
        tvStep4.text = SimpleDateFormat("MM月dd日").format(dayAfterTomorrow.time) + "(00:00)"
        tvButton.text = "领取奖励${reward}金币"

        // Dismisses and then calls onOK. This button uses a plain setOnClickListener, unlike the
        // clickDelay used elsewhere in this object.
        tvButton.setOnClickListener {
            dialog.dismiss()
            onOK.invoke()
        }

        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 通用的选择提示窗口
     */
    @SuppressLint("SetTextI18n")
    fun showSelectDialog(
        activity: Activity,
        minusFiltration: Int,
        title: String,
        onOK: (Dialog) -> Unit = {},
        onCancel: () -> Unit = {}
    ): Activity = activity.apply {
        // The button's coin amount comes from PointUtils.filterPoint with the user's point and
        // startDoublePoint.
        val rewardCoin = PointUtils.filterPoint(UserInfoManager.getUserInfo(this).point, UserInfoManager.getUserInfo(this).startDoublePoint, minusFiltration)
        // 换成对应的layout
        val dialog = Dialog(this, R.style.ADDialogStyle)

        // The activity is cast to AdBaseActivity without a check, and the feed ad is loaded
        // without consulting AdManager.isShowAd, so callers must pass an AdBaseActivity.
        val convertView = LayoutInflater.from(this).inflate(DialogLayoutEnum.getSelectDialog(packageName), null)
        val tvButton = convertView.findViewById<TextView>(R.id.tv_button)
        val tvGold = convertView.findViewById<TextView>(R.id.tv_my_gold)
        val ivClose = convertView.findViewById<ImageView>(R.id.iv_close)
        val tvCancel = convertView.findViewById<TextView>(R.id.tv_cancel)
        val tvTitle = convertView.findViewById<TextView>(R.id.tv_title)
        val container = convertView.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        tvTitle.text = title

        // The balance line comes from UserInfoManager's stored user, not from parameters.
        tvGold.text = "${UserInfoManager.getUserInfo(this).point}≈${UserInfoManager.getUserInfo(this).money}元"

        //信息流
        (activity as AdBaseActivity<*, *>).loadFeedAd(container)


        MyAnimationUtils.scaleAnimation(tvButton)
        tvButton.text = "看视频领取" + rewardCoin + "金币"
        ivClose.clickDelay {
            dialog.dismiss()
            onCancel.invoke()
        }
        tvCancel.clickDelay {
            dialog.dismiss()
            onCancel.invoke()
        }
        // Unlike the two cancel controls, the video button does not dismiss; onOK receives the
        // open dialog.
        tvButton.clickDelay {
            onOK.invoke(dialog)
        }

        dialog.setOnDismissListener {
            MyAnimationUtils.removeAnimation(tvButton)
        }
        dialog.setContentView(convertView)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 通用的签到提示窗口
     */
    @SuppressLint("SetTextI18n")
    fun showSignDialog(activity: Activity, day: Int, gold: Int, onOK: (Dialog) -> Unit = {}, onCancel: () -> Unit = {}): Activity = activity.apply {
        // 换成对应的layout
        val layout = DialogLayoutEnum.getSignDialog(packageName)

        // Shows the day count and the coins gained, the user's balance, two buttons that both lead
        // to onOK, and a feed ad when ads are enabled.
        val dialog = Dialog(this, R.style.ADDialogStyle)

        val view = LayoutInflater.from(this).inflate(layout, null)
        val tvDes = view.findViewById<TextView>(R.id.tv_sign_des)
        val tvSignNotice = view.findViewById<TextView>(R.id.tv_sign_notice)
        val tvSignTip = view.findViewById<TextView>(R.id.tv_sign_tip)
        val flBeiLv = view.findViewById<FrameLayout>(R.id.fl_top_button)
        val flBotLv = view.findViewById<FrameLayout>(R.id.fl_bottom_button)
        val tvMoney = view.findViewById<TextView>(R.id.tv_money)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val ll_sign_ad_container = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        val iv_light = view.findViewById<View>(R.id.iv_light)
        MyAnimationUtils.rotate(iv_light)


        // The close icon is revealed 2000 ms after the view is built.
        view.postDelayed({
            ViewUtil.show(ivClose)
        }, 2000)
        ivClose.clickDelay {
            dialog.dismiss()
            onCancel.invoke()
        }


        // day and gold are inserted into HTML so that only the numbers take the highlight colour.
        tvDes.text = Html.fromHtml("已签到<font color='#FFED54'>$day</font>天，获得<font color='#FFED54'>$gold</font>金币")
        tvSignNotice.text = Html.fromHtml("连续签到7天领<font color='#FFED54'>最高88元现金红包</font>")
        tvMoney.text = UserInfoManager.getUserInfo(this).point.toString() + "≈" + UserInfoManager.getUserInfo(this).money + "元"

        // Both buttons hand the open dialog to onOK and leave dismissal to the caller, so they
        // cannot be told apart from the callback.
        flBeiLv.clickDelay {
            onOK.invoke(dialog)
        }
        flBotLv.clickDelay {
            onOK.invoke(dialog)
        }


        MyAnimationUtils.scaleAnimation(flBeiLv)
        tvSignTip.isVisible = true
        // With ads on, the activity must be an AdBaseActivity for the cast; with ads off, the ad
        // container is hidden.
        if (AdManager.isShowAd()) {
            (activity as AdBaseActivity<*, *>).loadFeedAd(ll_sign_ad_container)
        } else {
            ll_sign_ad_container.isGone = true
        }
        dialog.setOnDismissListener {
            MyAnimationUtils.removeAnimation(flBeiLv)
        }
        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()


    }

    /**
     * 通用的提现提示窗口
     */
    fun showWithdrawNoticeDialog(activity: Activity, onOK: () -> Unit = {}, onCancel: () -> Unit = {}): Activity = activity.apply {
        // 换成对应的layout
        val dialog = Dialog(this, R.style.NewADDialogStyle)

        val view = LayoutInflater.from(this).inflate(DialogLayoutEnum.getWithdrawDialog(packageName), null)
        val tvCancel = view.findViewById<TextView>(R.id.tv_not_allow)
        val tvOK = view.findViewById<TextView>(R.id.tv_allow)


        // Each button dismisses first and then calls its callback. The back key and outside taps
        // are disabled, so one of the two always runs.
        tvOK.clickDelay {
            dialog.dismiss()
            onOK.invoke()
        }
        tvCancel.clickDelay {
            dialog.dismiss()
            onCancel.invoke()
        }
        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }
}
