/*
 * Shows a feedback form whose back icon closes the screen and whose submit area checks the text
 * box. Empty input shows a reminder toast and keeps the screen open. Any other input shows a
 * thank-you toast and closes the screen.
 */
package com.jallenia.walke.ui.activity

import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout

import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.recharge.R
import unnamed.ActivityFeedbackBinding
import unnamed.ToastUtil

//意见反馈
class FeedBackActivity : AdBaseActivity<BaseViewModel<*>, ActivityFeedbackBinding>() {
    private lateinit var backIcon: ImageView
    private lateinit var feedbackEdit: EditText
    private lateinit var submitLayout: RelativeLayout
    override fun initView() {
        setContentView(R.layout.activity_feedback)
        backIcon = findViewById(R.id.iv_back)
        feedbackEdit = findViewById(R.id.et)
        submitLayout = findViewById(R.id.rl_submit)
        backIcon.setOnClickListener {
            finish()
        }
        submitLayout.setOnClickListener {
            // Only the empty string counts as missing, so text made only of spaces passes this
            // check and is accepted.
            if (feedbackEdit.text.toString().isNullOrEmpty()) {
                ToastUtil.show("还没有填写哦")
            } else {
                ToastUtil.show("感谢您的反馈")
                finish()
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initDataObserver() {

    }
}
