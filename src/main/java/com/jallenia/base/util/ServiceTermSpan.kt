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

/**
 * Link span for the service terms that opens them in WebViewActivity.
 */
class ServiceTermSpan(private val activity: Activity) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        // The channel is appended directly to the per-package URL, with no separator; the base
        // URL must supply any needed one.
        intent.putExtra(
            "url",
            ApplicationEnum.getServiceTermUrl(activity.packageName) + AppInfo.channel
        )
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Removes ClickableSpan's default underline and link colour, and uses the shared link
        // colour instead.
        ds.isUnderlineText = false
        ds.color = activity.resources.getColor(R.color.c2990D8)
    }
}
