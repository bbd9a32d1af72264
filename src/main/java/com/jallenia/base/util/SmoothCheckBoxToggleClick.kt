/*
 * Click handler that toggles the SmoothCheckBox's checked state, passing true as the second
 * argument of setChecked.
 */
package com.jallenia.base.util

import android.view.View

import com.jallenia.base.view.SmoothCheckBox

private class SmoothCheckBoxToggleClick(private val checkBox: SmoothCheckBox) : (View) -> Unit {
    override fun invoke(view: View) {
        checkBox.setChecked(!checkBox.isChecked, true)
    }
}
