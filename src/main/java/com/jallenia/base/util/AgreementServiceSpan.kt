/*
 * A clickable span that opens the terms page in WebViewActivity, using the activity it holds.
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

class AgreementServiceSpan(private val activity: Activity) : ClickableSpan() {

    override fun onClick(widget: View) {
        val outIntent = Intent(activity, WebViewActivity::class.java)
        // The terms URL is looked up by package name, and the channel is appended with no
        // separator.
        outIntent.putExtra("url", ApplicationEnum.getServiceTermUrl(activity.packageName) + AppInfo.channel)
        // It starts from the held activity, so unlike AppUtil no new-task flag is needed.
        activity.startActivity(outIntent)
    }

    /**
     * No underline; the link color comes from c2990D8.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        // The span keeps a reference to the activity, so any text that carries it keeps that
        // activity reachable.
        ds.color = activity.resources.getColor(R.color.c2990D8)
    }
}
