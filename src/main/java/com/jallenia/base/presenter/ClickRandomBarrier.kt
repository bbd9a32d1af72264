/*
 * Handles a click on a random barrier slot by setting its bean's status to 1 and passing it with
 * its index to the view.
 */
package com.jallenia.base.presenter

import com.jallenia.base.constants.Constants
import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.enums.RandomTypeEnum
import com.jallenia.base.random.RandomRequest

/**
 * 随机障碍点击
 */
class ClickRandomBarrier(
    private val randomDataBean: RandomDataBean,
    private val presenter: MainFragmentPresenter,
    private val index: Int):()->Unit{
    override fun invoke() {
        randomDataBean.status = 1
        // A streak of seven or more barriers turns this one into a point reward with a random
        // value.
        if (presenter.barrierContinuityNumber >= 7){
            randomDataBean.randomType = RandomTypeEnum.point.code
            randomDataBean.point = RandomRequest.getRandom(Constants.randomPointFrom, Constants.randomPointTo)
        }
        presenter.mainFragmentViewInterface?.randomPositionClick(index,randomDataBean)
    }
}
