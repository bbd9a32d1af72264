/*
 * Clickable text span that opens WebViewActivity on the privacy agreement page and draws itself as
 * coloured text without an underline.
 */
package com.jallenia.base.util

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.jallenia.base.R
import com.jallenia.base.enums.ApplicationEnum
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.view.activity.WebViewActivity

class AgreementPrivacySpan(private val activity: Activity?) : ClickableSpan() {

    override fun onClick(widget: View) {
        val outIntent = Intent(activity, WebViewActivity::class.java)
        // The URL is the privacy address for this package name with the channel value appended as
        // a plain string suffix.
        outIntent.putExtra("url", ApplicationEnum.getPrivacyAgreeUrl(activity?.packageName) + AppInfo.channel)
        activity!!.startActivity(outIntent)
    }

    /**
     * This runs each time the span is drawn, and the colour stays unchanged when no activity is
     * present.
     */
    override fun updateDrawState(ds: TextPaint) {
        //设置下划线为默认（无）还是需要（有）； true为需要（有），false 为不需要（无）
        ds.isUnderlineText = false
        //设置文字颜色
        activity?.let { ds.color = it.resources.getColor(R.color.c2990D8) }
    }
}
