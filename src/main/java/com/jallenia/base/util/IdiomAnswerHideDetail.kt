/*
 * Click handler that hides tv_sea_detail (GONE, so it takes no layout space) and shows tv_source.
 */
package com.jallenia.base.util

import android.view.View
import android.widget.TextView

class IdiomAnswerHideDetail(
    private val tv_sea_detail: TextView,
    private val tv_source: TextView
) : (View) -> Unit {
    override fun invoke(view: View) {
        tv_sea_detail.visibility = View.GONE
        tv_source.visibility = View.VISIBLE
    }
}
