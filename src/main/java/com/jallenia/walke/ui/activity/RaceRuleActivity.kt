/*
 * Shows a fixed rules screen from activity_race_rule. Its only behavior is the back icon, which
 * closes the activity, and initDataObserver is empty because nothing is observed.
 */
package com.jallenia.walke.ui.activity

import android.widget.ImageView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.recharge.R
import unnamed.ActivityRaceRuleBinding

class RaceRuleActivity : AdBaseActivity<BaseViewModel<*>, ActivityRaceRuleBinding>() {

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_race_rule
    }

    override fun initDataObserver() {
    }
}
