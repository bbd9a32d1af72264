/*
 * Clickable span for the privacy-policy link. A tap opens WebViewActivity with a URL built from
 * the app's package name and its channel, and the link text is drawn in a fixed colour with no
 * underline.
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

class PrivacySpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        // The channel is appended directly with no separator, so the per-package base URL must end
        // with whatever separator it needs.
        intent.putExtra("url", ApplicationEnum.getPrivacyAgreeUrl(activity.packageName) + AppInfo.channel)
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Replaces ClickableSpan's default underline and link colour with the shared link colour.
        ds.isUnderlineText = false
        ds.color = activity.resources.getColor(R.color.c2990D8)
    }
}
