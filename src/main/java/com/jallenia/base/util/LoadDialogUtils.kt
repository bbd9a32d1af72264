package com.jallenia.base.util

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** One loading dialog at a time: a spinner with a message, closed by closeDialog(). */
object LoadDialogUtils {
    private var loadingDialog: Dialog? = null

    fun createLoadingDialog(activity: Activity, msg: String): Dialog {
        closeDialog()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(activity))
            addView(TextView(activity).apply { text = msg })
        }
        return Dialog(activity).apply {
            setContentView(content)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
            loadingDialog = this
        }
    }

    fun closeDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}

/** The same loading dialog under the name the withdraw and ad code close it by. */
typealias LoadingUtils = LoadDialogUtils
