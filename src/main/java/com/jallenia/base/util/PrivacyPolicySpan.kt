/*
 * A text span that opens WebViewActivity with the privacy URL for this package, and draws the link
 * in a fixed colour with no underline.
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

/**
 * 与 [ServiceTermSpan] 对称的隐私政策链接 Span。
 * 点击跳转 WebViewActivity，URL 拼接 ApplicationEnum + 渠道号。
 */
class PrivacyPolicySpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        // The extra "url" is the package's privacy address with AppInfo.channel added directly
        // after it, with no separator.
        intent.putExtra(
            "url",
            ApplicationEnum.getPrivacyAgreeUrl(activity.packageName) + AppInfo.channel
        )
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Turns off the default underline that ClickableSpan draws.
        ds.isUnderlineText = false
        ds.color = activity.resources.getColor(R.color.c2990D8)  // 文字颜色
    }
}
