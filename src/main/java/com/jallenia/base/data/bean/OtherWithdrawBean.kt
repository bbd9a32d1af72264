/*
 * Reply of withdraw/accessOther, whose access field tells whether other withdrawals are open.
 */
package com.jallenia.base.data.bean

class OtherWithdrawBean(val access: Int = 0)
