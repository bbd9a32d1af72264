/*
 * Timer task that ticks a dialog countdown down by one on each scheduled run. When the count
 * reaches zero, it replaces the countdown number with the action button and close icon. The
 * counter lives in a shared Ref.IntRef, so the caller and this task see the same value. View
 * changes run on the UI thread because TimerTask.run executes on the timer's own thread.
 */
package com.jallenia.base.util

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.enums.DialogLayoutEnum
import com.jallenia.base.manager.AdManager
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class CommonCountdownTask internal constructor(
    private val activity: Activity,
    private val num: Ref.IntRef,
    private val tvCountdownNum: TextView,
    private val accessDouble: Boolean,
    private val tvButton: TextView,
    private val ivClose: ImageView,
    private val dialogTimer: Timer
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            // The count is decremented before it is shown, so a starting value of 3 displays 2, 1
            // and then 0.
            num.element--
            tvCountdownNum.visibility = View.VISIBLE
            tvCountdownNum.text = num.element.toString()
            // Only the exact value 0 ends the countdown, so a counter that starts at 0 or below
            // keeps decrementing.
            if (num.element == 0) {
                // The button background is swapped only when double access is off or ads are not
                // shown, and the package is not one of the three listed.
                if (!accessDouble || !AdManager.isShowAd()) {
                    if (!(activity.packageName.equals("com.jallenia.recharge")
                                || activity.packageName.equals("com.bjsk.chargetreasure")
                                || activity.packageName.equals("com.csxc.chargewelfare"))
                    ) {
                        tvButton.setBackgroundResource(DialogLayoutEnum.getSignDialogButton(activity.packageName))
                    }
                }
                tvButton.visibility = View.VISIBLE
                tvButton.isClickable = true
                tvCountdownNum.visibility = View.GONE
                ivClose.visibility = View.VISIBLE
                // Cancelling both the task and its timer stops any further ticks after zero.
                cancel()
                dialogTimer.cancel()
            }
        }
    }
}
