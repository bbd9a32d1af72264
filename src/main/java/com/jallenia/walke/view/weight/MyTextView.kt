/*
 * Makes a text view answer true from isFocused at all times, while requesting and losing real
 * focus still work as in AppCompatTextView.
 */
package com.jallenia.walke.view.weight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 跑马灯文本：始终当作有焦点，ellipsize="marquee" 才会一直滚动
 */
class MyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    override fun isFocused(): Boolean = true
}
