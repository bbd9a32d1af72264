/*
 * Handles a click on a random point slot: it sets the bean's status to 1, makes it a point reward
 * with a fresh random value, and passes it with its index to the view.
 */
package com.jallenia.base.presenter

import com.jallenia.base.constants.Constants
import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.enums.RandomTypeEnum
import com.jallenia.base.random.RandomRequest

class ClickRandomPoint(
    private val randomDataBean: RandomDataBean,
    private val presenter: MainFragmentPresenter,
    private val index: Int):()->Unit{
    override fun invoke() {
        randomDataBean.status = 1
        randomDataBean.randomType = RandomTypeEnum.point.code
        randomDataBean.point = RandomRequest.getRandom(Constants.randomPointFrom, Constants.randomPointTo)
        presenter.mainFragmentViewInterface?.randomPositionClick(index,randomDataBean)
    }
}
