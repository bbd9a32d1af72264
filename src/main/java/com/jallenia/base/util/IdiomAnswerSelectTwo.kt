/*
 * Selects the second of two idiom options and shows that idiom's description and source in tv_des
 * and tv_source.
 */
package com.jallenia.base.util

import android.text.Html
import android.view.View
import android.widget.TextView

import com.jallenia.base.data.bean.SubmitAnswer

class IdiomAnswerSelectTwo(
    private val tv_text1: TextView,
    private val tv_text2: TextView,
    private val tv_des: TextView,
    private val data: SubmitAnswer,
    private val tv_source: TextView
) : (View) -> Unit {
    override fun invoke(view: View) {
        tv_text1.isSelected = false
        tv_text2.isSelected = true
        // Html.fromHtml renders a bold label before the text; any tags inside idiomTwoDesc are
        // parsed as markup too.
        tv_des.text =
            Html.fromHtml("<b><font>\u91ca\u4e49\uff1a</font></b>${data.idiomTwoDesc}")
        tv_source.text =
            Html.fromHtml("<b><font>\u51fa\u5904\uff1a</font></b>${data.idiomTwoSource}")
    }
}
