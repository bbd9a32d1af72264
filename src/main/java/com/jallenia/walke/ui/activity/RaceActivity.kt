/*
 * Shows a step-race screen where the user picks a 1000, 3000 or 8000 step target and sees
 * tomorrow's, today's and yesterday's race panels, with buttons to enroll or to claim a reward.
 * initView binds the views, wires the clicks and asks RaceActivityPresenter for the entry record.
 * Each response is stored in raceBean and triggers refreshViews, which redraws every panel and
 * restarts a one-second countdown Timer. Participant, completion and pool figures are computed
 * locally from the clock and a day number by estimateParticipants, then scaled for the target.
 * Enrolling and claiming both reload the record in their callbacks, so the screen redraws from a
 * fresh RaceBean.
 */
package com.jallenia.walke.ui.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.base.manager.AdManager
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.presenter.RaceActivityPresenter
import com.jallenia.base.step.StepRequest
import com.jallenia.base.step.util.TimeUtil
import com.jallenia.base.util.AESUtil
import com.jallenia.base.util.PointUtils
import com.jallenia.base.util.clickDelay
import com.jallenia.recharge.R
import com.kwad.sdk.R as KwadR
import unnamed.ActivityRaceBinding
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * 步数赛跑页面
 */
@Suppress("DEPRECATION")
class RaceActivity : AdBaseActivity<BaseViewModel<*>, ActivityRaceBinding>() {

    /**
     * Assigned only in loadRaceData's callback. refreshViews reads it, so refreshViews must not
     * run before the first record arrives.
     */
    private lateinit var raceBean: RaceBean
    /**
     * The current step target. The tabs only switch among 1000, 3000 and 8000. For any other
     * value, the amount helpers return 0 and the completed count falls back to 1.
     */
    private var targetStep = 1000
    private lateinit var presenter: RaceActivityPresenter

    // UI Elements
    private lateinit var rootView: View
    private lateinit var adContainer: LinearLayout
    private lateinit var tvRaceStep: TextView
    private lateinit var llGold: LinearLayout
    private lateinit var rlToday: RelativeLayout
    private lateinit var rlYesterday: RelativeLayout
    private lateinit var ivRule: ImageView
    private lateinit var tv1000: TextView
    private lateinit var tv3000: TextView
    private lateinit var tv8000: TextView
    private lateinit var tvRaceAfterDay: TextView
    private lateinit var tvRaceAfterDayDes: TextView
    private lateinit var tvHour: TextView
    private lateinit var tvMin: TextView
    private lateinit var tvSecond: TextView
    private lateinit var tvFreeEnrollGold: TextView
    private lateinit var rlFreeEnroll: RelativeLayout
    private lateinit var tvRaceCurrentDay: TextView
    private lateinit var tvRaceGoingCompleteNum: TextView
    private lateinit var tvOngoingIncome: TextView
    private lateinit var tvRaceGoingJoinNum: TextView
    private lateinit var tvRedWallTotal: TextView
    private lateinit var tvRaceBeforeDay: TextView
    private lateinit var tvBeforeTotalIncome: TextView
    private lateinit var tvBeforeJoinNum: TextView
    private lateinit var tvGetReward: TextView
    private lateinit var lottieView: LottieAnimationView

    /**
     * Timer and task pair that drives the countdown. refreshViews replaces them on every redraw,
     * and onDestroy cancels them so no tick posts to a finished activity.
     */
    private var countdownTimer: Timer? = null
    private var countdownTask: TimerTask? = null

    override fun getLayoutId(): Int = R.layout.activity_race
    override fun initDataObserver() {}

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackClicked(it) }
        
        // The root is looked up with an id from the Kwad SDK's R class, not the app's R.
        rootView = findViewById(KwadR.id.root)
        bindViews(rootView)
        setupTabClicks()

        // The presenter must exist before loadRaceData, which calls it immediately.
        presenter = RaceActivityPresenter()
        loadRaceData()
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownTask?.cancel()
        countdownTimer?.cancel()
        countdownTimer = null
        countdownTask = null
    }

    // --- Initializers ---

    private fun bindViews(root: View) {
        tvRaceStep = root.findViewById(R.id.tv_race_step)
        llGold = root.findViewById(R.id.ll_gold)
        rlToday = root.findViewById(R.id.rl_today)
        rlYesterday = root.findViewById(R.id.rl_yesterday)
        ivRule = root.findViewById(R.id.iv_rule)
        tv1000 = root.findViewById(R.id.tv_1000)
        tv3000 = root.findViewById(R.id.tv_3000)
        tv8000 = root.findViewById(R.id.tv_8000)
        tvRaceAfterDay = root.findViewById(R.id.tv_race_after_day)
        tvRaceAfterDayDes = root.findViewById(R.id.tv_race_after_day_des)
        tvHour = root.findViewById(R.id.tv_hour)
        tvMin = root.findViewById(R.id.tv_min)
        tvSecond = root.findViewById(R.id.tv_mill)
        tvFreeEnrollGold = root.findViewById(R.id.tv_free_enroll_gold)
        rlFreeEnroll = root.findViewById(R.id.rl_free_enroll)
        tvRaceCurrentDay = root.findViewById(R.id.tv_race_current_day)
        tvRaceGoingCompleteNum = root.findViewById(R.id.tv_race_going_complete_num)
        tvOngoingIncome = root.findViewById(R.id.tv_ongoing_income)
        tvRaceGoingJoinNum = root.findViewById(R.id.tv_race_going_join_num)
        tvRedWallTotal = root.findViewById(R.id.tv_ongoing_total_red_wall)
        tvRaceBeforeDay = root.findViewById(R.id.tv_race_before_day)
        tvBeforeTotalIncome = root.findViewById(R.id.tv_before_total_income)
        tvBeforeJoinNum = root.findViewById(R.id.tv_before_join_num)
        tvGetReward = root.findViewById(R.id.tv_get_reward)
        lottieView = root.findViewById(R.id.lav_run)

        // A repeatCount of -1 makes Lottie loop the animation indefinitely.
        lottieView.setAnimation("racejson.json")
        lottieView.repeatCount = -1
        lottieView.playAnimation()

        adContainer = root.findViewById(R.id.ll_ad_content)
        // With ads off, the gold row, the today and yesterday panels, the pool description and the
        // ad container are all hidden. A feed ad is loaded only when they are shown.
        if (AdManager.isShowAd()) {
            llGold.visibility = View.VISIBLE
            rlToday.visibility = View.VISIBLE
            rlYesterday.visibility = View.VISIBLE
            tvRaceAfterDayDes.visibility = View.VISIBLE
            adContainer.visibility = View.VISIBLE
            loadFeedAd(adContainer)
        } else {
            llGold.visibility = View.GONE
            rlToday.visibility = View.GONE
            rlYesterday.visibility = View.GONE
            tvRaceAfterDayDes.visibility = View.GONE
            adContainer.visibility = View.GONE
        }
    }

    // --- Click Logic ---

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Each tab ignores taps on the target that is already selected. Otherwise it moves the
     * selection and refetches the record for the new target.
     */
    private fun setupTabClicks() {
        tv1000.clickDelay {
            if (targetStep != 1000) {
                targetStep = 1000
                tv1000.isSelected = true; tv3000.isSelected = false; tv8000.isSelected = false
                reloadRaceData()
            }
        }

        tv3000.clickDelay {
            if (targetStep != 3000) {
                targetStep = 3000
                tv1000.isSelected = false; tv3000.isSelected = true; tv8000.isSelected = false
                reloadRaceData()
            }
        }

        tv8000.clickDelay {
            if (targetStep != 8000) {
                targetStep = 8000
                tv1000.isSelected = false; tv3000.isSelected = false; tv8000.isSelected = true
                reloadRaceData()
            }
        }

        // Enrolls with the current target. Reloading afterwards lets the new tomorrowStatus hide
        // this button.
        rlFreeEnroll.clickDelay {
            presenter.joinRace(this, hashMapOf("stepNumber" to targetStep)) {
                reloadRaceData()
            }
        }

        tvGetReward.clickDelay {
            // Yesterday's step count is turned into a string and encrypted with the user's
            // stepSalt. The result is sent together with the target, also as a string.
            val stepData = AESUtil.encrypt(
                StepRequest.getYesterdayStepNumber(this).toString(),
                UserInfoManager.getUserInfo(this).stepSalt
            )
            val params = hashMapOf(
                "stepData" to stepData,
                "targetStepNumber" to targetStep.toString()
            )
            presenter.receiveTaskReward(this, params) {
                reloadRaceData()
            }
        }

        ivRule.clickDelay {
            startActivity(Intent(this, RaceRuleActivity::class.java))
        }
    }

    // --- Data Handling ---

    private fun loadRaceData() {
        presenter.getEntryRecord(this, hashMapOf("stepNumber" to targetStep)) { data ->
            raceBean = data
            refreshViews()
        }
    }

    /**
     * Only delegates, so the tabs, enroll, claim and auto-join all share one fetch path.
     */
    private fun reloadRaceData() {
        loadRaceData()
    }

    /**
     * Tab selection is reapplied here because this method also runs after the initial load, when
     * no tab has been tapped yet.
     */
    private fun refreshViews() {
        when (targetStep) {
            1000 -> { tv1000.isSelected = true; tv3000.isSelected = false; tv8000.isSelected = false }
            3000 -> { tv1000.isSelected = false; tv3000.isSelected = true; tv8000.isSelected = false }
            8000 -> { tv1000.isSelected = false; tv3000.isSelected = false; tv8000.isSelected = true }
        }

        // filterPoint receives the user's point, the startDoublePoint and the fixed per-target
        // base amount. Its result is truncated to Int.
        val raceWallAmount = PointUtils.filterPoint(
            UserInfoManager.getUserInfo(this).point,
            UserInfoManager.getUserInfo(this).startDoublePoint,
            getRedPacketAmount()
        ).toInt()

        val freeJoinAmount = PointUtils.filterPoint(
            UserInfoManager.getUserInfo(this).point,
            UserInfoManager.getUserInfo(this).startDoublePoint,
            getFreeEnrollAmount()
        ).toInt()

        // A tomorrowStatus of 1 hides the free-enroll button; any other value shows it.
        if (raceBean.tomorrowStatus == 1) {
            rlFreeEnroll.visibility = View.GONE
        } else {
            rlFreeEnroll.visibility = View.VISIBLE
        }

        tvRaceStep.text = StepRequest.getTodayStepNumber(this).toString()
        tvRaceAfterDay.text = TimeUtil.getAfterDayString()

        // Status 0 gets the not-joined icon and any other value gets the joined icon. setBounds is
        // required because setCompoundDrawables draws a drawable with exactly the bounds it
        // already has.
        if (raceBean.tomorrowStatus == 0) {
            val drawable = resources.getDrawable(R.drawable.icon_race_not_join)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvRaceAfterDay.setCompoundDrawables(null, null, drawable, null)
        } else {
            val drawable = resources.getDrawable(R.drawable.icon_race_join)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvRaceAfterDay.setCompoundDrawables(null, null, drawable, null)
        }

        if (AdManager.isShowAd()) {
            // Amounts are divided by 10000.0 for display, so a raceWallAmount of 5000 shows as
            // 0.5元.
            val des = "达到<font color='#4753EC'>${targetStep}</font>步即可瓜分红包<br>" +
                    "红包池=报名人数<font color='#4753EC'>（${getAfterDayCount()}）*${raceWallAmount / 10000.0}元</font><br>" +
                    "免费报名<font color='#4753EC'>+${freeJoinAmount / 10000.0}</font>元，预估收入<font color='#4753EC'>+${raceWallAmount / 10000.0}</font>元"

            tvRaceAfterDayDes.text = Html.fromHtml(des)
        }

        // refreshViews runs on every reload, so the old timer is cancelled first. Without this,
        // each reload would leave another timer ticking.
        countdownTimer?.cancel()
        countdownTimer = null
        countdownTask?.cancel()
        countdownTask = null

        countdownTimer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // The TimerTask runs on the Timer's background thread, so view updates are posted
                // with runOnUiThread. The task starts at once and then repeats every 1000 ms.
                runOnUiThread { updateCountdown() }
            }
        }
        countdownTask = task
        countdownTimer?.schedule(task, 0, 1000)

        tvFreeEnrollGold.text = "+$freeJoinAmount"
        tvRaceCurrentDay.text = TimeUtil.getCurrDayString()

        if (raceBean.todayStatus == 0) {
            val drawable = resources.getDrawable(R.drawable.icon_race_not_join)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvRaceCurrentDay.setCompoundDrawables(null, null, drawable, null)
        } else {
            val drawable = resources.getDrawable(R.drawable.icon_race_join)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvRaceCurrentDay.setCompoundDrawables(null, null, drawable, null)
        }

        // getCompletedCount never returns less than 1, so the division on the next line cannot be
        // by zero.
        tvRaceGoingCompleteNum.text = DecimalFormat("#,###").format(getCompletedCount())
        tvOngoingIncome.text = DecimalFormat("#,###.##").format(
            (getTodayJoinCount() * getRedPacketAmount() / getCompletedCount()).toDouble() / 10000.0
        ) + "元"
        tvRaceGoingJoinNum.text = getTodayJoinCount().toString()
        tvRedWallTotal.text = DecimalFormat("#,###.##").format(
            getTodayJoinCount() * getRedPacketAmount() / 10000.0
        ) + "元"

        // This is a single val because the yesterday drawable is applied again after the text is
        // set below.
        val drawable: Drawable
        if (raceBean.yesterdayStatus == 0) {
            drawable = resources.getDrawable(R.drawable.icon_race_not_join)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvRaceBeforeDay.setCompoundDrawables(null, null, drawable, null)
        } else {
            drawable = resources.getDrawable(R.drawable.icon_race_join)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvRaceBeforeDay.setCompoundDrawables(null, null, drawable, null)
        }

        // The reward button appears only when yesterdayStatus is 1 and yesterday's steps reached
        // the selected target. For the three targets this equals yesterdaySteps >= targetStep.
        val yesterdaySteps =StepRequest.getYesterdayStepNumber(this)
        if (targetStep == 1000 && yesterdaySteps >= 1000 && raceBean.yesterdayStatus == 1 ||
            targetStep == 3000 && yesterdaySteps >= 3000 && raceBean.yesterdayStatus == 1 ||
            targetStep == 8000 && yesterdaySteps >= 8000 && raceBean.yesterdayStatus == 1) {
            tvGetReward.visibility = View.VISIBLE
        } else {
            tvGetReward.visibility = View.GONE
        }

        tvRaceBeforeDay.text = TimeUtil.getBeforeDayString()
        tvRaceBeforeDay.setCompoundDrawables(null, null, drawable, null)
        tvBeforeTotalIncome.text = DecimalFormat("#,###.##").format(
            getYesterdayJoinCount() * getRedPacketAmount() / 10000.0
        ) + "元"
        tvBeforeJoinNum.text = getYesterdayJoinCount().toString()

        // On the 1000 target with tomorrowStatus 0, the user is enrolled without a tap. The reload
        // then reruns this check against the newly fetched record.
        if (targetStep == 1000 && raceBean.tomorrowStatus == 0) {
            presenter.joinRace(this, hashMapOf("stepNumber" to targetStep)) {
                reloadRaceData()
            }
        }
    }

    /**
     * Counts down to midnight. At 22:15:40 it shows 01:44:20. The seconds use 60 minus the second,
     * so at second 0 they show 60. Single digits are left-padded with a zero.
     */
    private fun updateCountdown() {
        val calendar = Calendar.getInstance()
        calendar.time = Date()

        val h = (23 - calendar.get(Calendar.HOUR_OF_DAY)).toString()
        val m = (59 - calendar.get(Calendar.MINUTE)).toString()
        val s = (60 - calendar.get(Calendar.SECOND)).toString()

        tvHour.text = if (h.length == 1) "0$h" else h
        tvMin.text = if (m.length == 1) "0$m" else m
        tvSecond.text = if (s.length == 1) "0$s" else s
    }

    /**
     * The per-person base amount for each target, in the same units that refreshViews divides by
     * 10000.0.
     */
    private fun getRedPacketAmount(): Int {
        return when (targetStep) {
            1000 -> 5000
            3000 -> 6000
            8000 -> 7000
            else -> 0
        }
    }

    /**
     * The free-enroll bonus for each target, passed through filterPoint before display.
     */
    private fun getFreeEnrollAmount(): Int {
        return when (targetStep) {
            1000 -> 300
            3000 -> 380
            8000 -> 460
            else -> 0
        }
    }

    /**
     * Today and yesterday pass a full day of 86400 seconds, so their counts do not change during
     * the day, apart from the day number.
     */
    private fun getTodayJoinCount(): Int {
        return estimateParticipants(86400, TimeUtil.getCurrentDay())
    }

    private fun getYesterdayJoinCount(): Int {
        return estimateParticipants(86400, TimeUtil.getBeforeDay())
    }

    /**
     * Tomorrow's count uses TimeUtil.getCurrentMill as the time argument, so it changes with the
     * clock.
     */
    private fun getAfterDayCount(): Int {
        return estimateParticipants(TimeUtil.getCurrentMill(), TimeUtil.getAfterDay())
    }

    /**
     * Uses the same time input as tomorrow's count but today's day number, and then applies the
     * completion ratios.
     */
    private fun getCompletedCount(): Int {
        val rawCount = estimateParticipants(TimeUtil.getCurrentMill(), TimeUtil.getCurrentDay())
        return adjustCompletedCount(rawCount)
    }

    /**
     * 按目标步数折算已完成人数，结果至少为 1
     */
    private fun adjustCompletedCount(count: Int): Int {
        // The input has already been scaled by estimateParticipants, so the factors compound. For
        // example, with count 1000 on the 3000 target, 1000 × 0.81 × 0.87 = 704.7, which truncates
        // to 704.
        val completed = when (targetStep) {
            1000 -> (count * 0.91).toInt()
            3000 -> (count * 0.81 * 0.87).toInt()
            8000 -> (count * 0.61 * 0.81).toInt()
            else -> 0
        }
        // A result of 0, including the 0 from an unknown target, becomes 1 so callers can divide
        // by it.
        return if (completed == 0) 1 else completed
    }

    /**
     * 按时间和日期估算报名人数，再按目标步数折算
     */
    private fun estimateParticipants(timeSeconds: Int, targetDay: Int): Int {
        var baseCount: Int

        // Piecewise growth. Up to 25000 seconds the count grows by 0.1 per second; beyond that it
        // grows by an extra 0.2 for each second past 25000. Both branches are then multiplied by
        // 1.02 raised to targetDay.
        if (timeSeconds <= 25000) {
            baseCount = (0.1 * timeSeconds * Math.pow(1.02, targetDay.toDouble())).toInt()
        } else {
            // For example, 86400 seconds on day 0 gives 8640 + 0.2 × 61400 = 20920.
            baseCount = ((0.1 * timeSeconds + 0.2 * (timeSeconds - 25000)) * Math.pow(1.02, targetDay.toDouble())).toInt()
        }

        // Scales the base count per target. Continuing the example, 20920 × 0.83 = 17363.6 becomes
        // 17363 on the 3000 target. Any other target yields 0.
        return when (targetStep) {
            1000 -> baseCount
            3000 -> (baseCount * 0.83).toInt()
            8000 -> (baseCount * 0.67).toInt()
            else -> 0
        }
    }
}
