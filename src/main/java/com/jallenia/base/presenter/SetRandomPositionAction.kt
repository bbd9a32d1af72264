/*
 * Marks a clicked random slot as opened with a random point amount but leaves its randomType as it
 * was, then tells the view which index changed.
 */
package com.jallenia.base.presenter

import com.jallenia.base.constants.Constants
import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.random.RandomRequest

internal class SetRandomPositionAction(
    private val randomDataBean: RandomDataBean,  //对应的点击的位置对象
    private val presenter: MainFragmentPresenter,  //当前页面的的presenter对象
    private val index: Int, //当前操作的项索引
) : () -> Unit {
    override fun invoke() {
        randomDataBean.status = 1
        randomDataBean.point =
            RandomRequest.getRandom(Constants.randomPointFrom, Constants.randomPointTo)
        // With no view attached, the bean is still changed but no redraw happens.
        presenter.mainFragmentViewInterface?.randomPositionClick(index, randomDataBean)
    }
}
