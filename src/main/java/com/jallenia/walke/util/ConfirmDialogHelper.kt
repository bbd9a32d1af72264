package com.jallenia.walke.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 通用确认弹窗：两个按钮，各自的文字配各自的回调，点击后弹窗关闭
 */
object ConfirmDialogHelper {
    fun showConfirmDialog(
        activity: Activity,
        title: String,
        message: String,
        cancelText: String,
        confirmText: String,
        onCancel: () -> Unit,
        onConfirm: () -> Unit
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(cancelText) { _, _ -> onCancel() }
            .setPositiveButton(confirmText) { _, _ -> onConfirm() }
            .show()
    }
}
