/*
 * Copies the server's new point totals into the stored user for MainFragmentPresenter.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.PointInfo
import com.jallenia.base.data.net.Result
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.Utils

internal fun MainFragmentPresenter.initMainAmountResult(result: Result<PointInfo>) {
    if (result is Result.Success) {
        // Only a success writes anything: the stored point and money are replaced and saved back.
        UserInfoManager.getUserInfo(Utils.app).run {

            point = result.data.point
            money = result.data.money

            // The bean was just read from storage, so every other field keeps its stored value and
            // only the two server fields change.
            UserInfoManager.saveUserBean(Utils.app, this)
        }
    }
}
