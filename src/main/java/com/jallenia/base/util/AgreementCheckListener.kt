/*
 * Checkbox listener that does nothing on the checked-state change itself and acts only when the
 * check animation ends, running onOK and then dismissing the dialog.
 */
package com.jallenia.base.util

import android.app.Dialog

import com.jallenia.base.view.SmoothCheckBox

class AgreementCheckListener(
    private val onOK: () -> Unit,
    private val dialog: Dialog
) : SmoothCheckBox.OnCheckedChangeListener {
    override fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean) {
    }

    override fun onCheckedAnimatorEnd() {
        onOK()
        dialog.dismiss()
    }
}
