package com.jallenia.base.util

/** The toasts of package unnamed under the name base/ imports. */
typealias ToastUtil = unnamed.ToastUtil

fun showToast(msg: String) = unnamed.ToastUtil.showToast(msg)

fun String.showMsg() = unnamed.ToastUtil.showToast(this)

fun String.toast() = unnamed.ToastUtil.showToast(this)
