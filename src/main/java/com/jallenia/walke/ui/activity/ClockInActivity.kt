/*
 * Shows the early-rise and early-sleep check-in card and lets the user claim its coin reward. Each
 * resume asks ClockInActivityPresenter for the current ClockInInfoBean, stores it and renders it.
 * If the bean allows a claim, the activity claims the reward, through the button or automatically
 * after loading, and then reloads. Otherwise it runs a one-second countdown from the bean's
 * timeSlot seconds on a java.util.Timer, posting each update to the UI thread and reloading when
 * the count passes zero. The timer fields are shared by renderClockIn, stopTimer and onDestroy, so
 * only one countdown runs at a time and none outlives the screen.
 */
package com.jallenia.walke.ui.activity

import android.annotation.SuppressLint
import android.view.View
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.ClockInInfoBean
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.presenter.ClockInActivityPresenter
import com.jallenia.base.step.util.TimeUtil
import com.jallenia.base.util.PointUtils
import com.jallenia.base.util.clickDelay
import com.jallenia.recharge.R
import unnamed.ActivityClockInBinding
import java.util.Timer
import java.util.TimerTask

/**
 * @description:早起早睡打卡
 */
class ClockInActivity: AdBaseActivity<BaseViewModel<*>, ActivityClockInBinding>() {
    private lateinit var presenter: ClockInActivityPresenter
    /**
     * Timer and task exist only while a countdown runs; stopTimer resets both to null.
     */
    private var timer: Timer? = null
    private var refreshTask: TimerTask? = null
    /**
     * Latest fetched bean; the countdown decrements its timeSlot in place.
     */
    private var clockInInfo: ClockInInfoBean? = null

    override fun getLayoutId() = R.layout.activity_clock_in


    override fun initView() {
        // The presenter must exist before the button listener or a resume uses it.
        presenter = ClockInActivityPresenter()
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the background task from posting into views after destroy.
        stopTimer()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the window and countdown current after time away.
        loadClockInDetail()
    }

    private fun bindClickListeners() {
        mDataBinding.ivBack.clickDelay {
            finish()
        }

        mDataBinding.rlButton.clickDelay {
            clockInInfo?.let {
                // Claiming is allowed only when access is 1; the callback reloads to show the new
                // state.
                if (it.access == 1) {
                    presenter.receivePoint(this@ClockInActivity) {
                        loadClockInDetail()
                    }
                }
            }
        }
    }

    private fun stopTimer() {
        // Both fields are null-checked, so calling this when nothing is running has no effect.
        refreshTask?.cancel()
        timer?.cancel()
        refreshTask = null
        timer = null
    }

    @SuppressLint("SetTextI18n")
    private fun renderClockIn() {
        clockInInfo?.let {
            // The previous countdown is cancelled first, so repeated renders never stack timers.
            stopTimer()
            mDataBinding.llClockIn.visibility = View.VISIBLE

            // Type 2 uses night styling and 1 morning styling; isOvertime 0 selects the regular
            // window and any other value selects the make-up window. Other types leave the header
            // views untouched.
            when (it.currentClockInType) {
                2 -> {
                    if (it.isOvertime == 0) {
                        mDataBinding.tvClockInTitle.text = "早睡打卡"
                        mDataBinding.tvClockInTime.text = "早睡打卡 20:00-23:00"
                    } else {
                        mDataBinding.tvClockInTitle.text = "早睡补卡"
                        mDataBinding.tvClockInTime.text = "早睡补卡 23:00-06:00"
                    }
                    mDataBinding.ivClockInImage.setImageResource(R.drawable.img_clockin_night)
                    mDataBinding.tvClockInTime.setTextColor(resources.getColor(R.color.cc3ccee))
                    mDataBinding.llClockIn.setBackgroundResource(R.color.c6786A6)
                    //夜晚显示月亮
                    mDataBinding.ivMoon.visibility = View.VISIBLE
                    mDataBinding.ivSun.visibility = View.GONE
                    mDataBinding.tvSlogan.text = "再忙也要记得早睡哦"
                    mDataBinding.layoutCenter.setBackgroundResource(R.drawable.bg_clockin_center_night)
                    mDataBinding.ivGreeting.setImageResource(R.drawable.icon_clockin_goodnight)
                }

                1 -> {
                    if (it.isOvertime == 0) {
                        mDataBinding.tvClockInTitle.text = "早起打卡"
                        mDataBinding.tvClockInTime.text = "早起打卡 06:00-09:00"
                    } else {
                        mDataBinding.tvClockInTitle.text = "早起补卡"
                        mDataBinding.tvClockInTime.text = "早起补卡 09:00-20:00"
                    }
                    mDataBinding.ivClockInImage.setImageResource(R.drawable.img_clockin_morning)
                    mDataBinding.tvClockInTime.setTextColor(resources.getColor(com.jallenia.base.R.color.white))
                    mDataBinding.llClockIn.setBackgroundResource(R.color.c9ED1DF)
                    //早晨显示太阳
                    mDataBinding.ivMoon.visibility = View.GONE
                    mDataBinding.ivSun.visibility = View.VISIBLE
                    mDataBinding.tvSlogan.text = "真开心又在清晨遇见你"
                    mDataBinding.layoutCenter.setBackgroundResource(R.drawable.bg_clockin_center_morning)

                    mDataBinding.ivGreeting.setImageResource(R.drawable.icon_clockin_goodmorning)
                }
            }

            mDataBinding.tvDay.text = TimeUtil.currentDay.toString()
            mDataBinding.tvYearMonth.text = TimeUtil.currentYM

            val userInfo = UserInfoManager.getUserInfo(this)
            mDataBinding.tvNickname.text = userInfo.nickname

            // The double-coin badge follows the user's stored flag, not the bean.
            if (UserInfoManager.isStartDoublePoint(this)) {
                mDataBinding.ivDoublePoint.visibility = View.VISIBLE
            } else {
                mDataBinding.ivDoublePoint.visibility = View.GONE
            }
            if (it.access == 1) {
                mDataBinding.llPoint.visibility = View.VISIBLE
                if (it.isOvertime == 0) {
                    // The shown amount comes from PointUtils.filterPoint, using the user's point
                    // and startDoublePoint together with the bean's point.
                    mDataBinding.tvPoint.text =
                        "打卡+${
                            PointUtils.filterPoint(
                                UserInfoManager.getUserInfo(this).point,
                                UserInfoManager.getUserInfo(this).startDoublePoint,
                                it.point
                            )
                        }金币"
                } else {
                    mDataBinding.tvPoint.text =
                        "补卡+${
                            PointUtils.filterPoint(
                                UserInfoManager.getUserInfo(this).point,
                                UserInfoManager.getUserInfo(this).startDoublePoint,
                                it.point
                            )
                        }金币"
                }
            } else {
                mDataBinding.llPoint.visibility = View.GONE
                // Timer ticks run on a background thread, so each tick posts to tvPoint to touch
                // views. Each tick shows timeSlot and then decrements it. Starting from 2, it
                // shows 00:00:02, 00:00:01, 00:00:00, then reaches -1, stops and refetches.
                refreshTask = object : TimerTask() {
                    override fun run() {
                        mDataBinding.tvPoint.post {
                            if (it.currentClockInType == 2) {
                                mDataBinding.tvPoint.text =
                                    "距离早起打卡 ${it.timeSlot.formatDuration()}"
                            } else {
                                mDataBinding.tvPoint.text =
                                    "距离早睡打卡 ${it.timeSlot.formatDuration()}"
                            }
                            --it.timeSlot
                            if (it.timeSlot < 0) {
                                stopTimer()
                                loadClockInDetail()
                            }
                        }
                    }
                }
                timer = Timer()
                // Zero delay makes the first tick immediate, then one per 1000 ms.
                timer?.schedule(refreshTask, 0, 1000)
            }
        }
    }

    private fun loadClockInDetail() {
        presenter.getClockInDetail(this) {
            clockInInfo = it
            renderClockIn()
            // A claimable bean is claimed right after rendering, and each claim triggers another
            // load. This repeats until a fetched bean has access other than 1.
            if (it.access == 1) {
                presenter.receivePoint(this@ClockInActivity) {
                    loadClockInDetail()
                }
            }
        }
    }

    /**
     * 将秒数格式化为 HH:mm:ss
     */
    private fun Int.formatDuration(): String {
        // Example: 3725 seconds gives hours 1, minutes 62 % 60 = 2 and seconds 5, which format as
        // "01:02:05".
        val hours = (this / 3600).toString()
        val minutes = (this / 60 % 60).toString()
        val seconds = (this % 60).toString()
        // Only single-digit parts get a leading zero, so 100 or more hours print in full.
        return (if (hours.length == 1) "0$hours" else hours) + ":" +
                (if (minutes.length == 1) "0$minutes" else minutes) + ":" +
                (if (seconds.length == 1) "0$seconds" else seconds)
    }

    /**
     * Nothing to observe, because data arrives through presenter callbacks.
     */
    override fun initDataObserver() {
    }
}
