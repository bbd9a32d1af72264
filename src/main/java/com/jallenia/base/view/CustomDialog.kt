package com.jallenia.base.view

import android.app.Dialog
import android.content.Context
import com.jallenia.base.R

/**
 * 自定义弹窗：无标题、透明背景的 Dialog，内容由调用方 setContentView 设置
 */
class CustomDialog(context: Context) : Dialog(context, R.style.NewADDialogStyle)
