/*
 * Wraps a reward-video request. show does nothing unless the activity is an AdBaseActivity; in
 * that case onReward is handed to startVideo unchanged.
 */
package com.jallenia.base.util

import android.app.Activity
import com.jallenia.base.base.AdBaseActivity

/**
 * The reward-double video of the dialogs: `buildFullVideo { onOK() }.show()` plays a reward video
 * on the screen (an AdBaseActivity) and calls onReward once the reward is earned.
 */
fun Activity.buildFullVideo(onReward: () -> Unit) = FullVideo(this, onReward)

class FullVideo(private val activity: Activity, private val onReward: () -> Unit) {
    fun show() {
        (activity as? AdBaseActivity<*, *>)?.startVideo(onReward = onReward)
    }
}
