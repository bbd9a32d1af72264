package com.jallenia.base.view.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 弹窗里信息流广告的容器
 */
class RunHalfViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
