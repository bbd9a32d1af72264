package com.jallenia.walke.util

import java.util.Random

/**
 * 随机生成打了码的用户昵称（如“王*伟”），用于中奖、提现的跑马灯播报
 */
object NicknameGenerator {
    private const val SURNAMES = "王李张刘陈杨黄赵吴周徐孙马朱胡郭何高林罗"
    private const val NAMES = "伟芳娜敏静丽强磊军洋勇艳杰娟涛明超秀霞平"
    private val random = Random()

    fun generate(): String =
        "${SURNAMES[random.nextInt(SURNAMES.length)]}*${NAMES[random.nextInt(NAMES.length)]}"
}
