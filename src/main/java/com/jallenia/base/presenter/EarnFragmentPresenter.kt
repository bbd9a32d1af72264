package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.util.ToastUtil

class EarnFragmentPresenter : BasePresenter() {

  //-------------------------------获取赚钱中心内容---------------------------------//

  protected suspend fun fetchEarnGold(): Result<EarnGoldBean> {
    return execute { api.getEarnGoldInfo(HashMap()) }
  }

  protected suspend fun onEarnGoldError(e: Throwable) {

  }


  //---------------------------------签到领取------------------------------------//

  protected suspend fun fetchSignInfo(): Result<EarnGoldBean> {
    // Same endpoint and empty parameters as fetchEarnGold.
    return execute { api.getEarnGoldInfo(HashMap()) }
  }

  protected suspend fun fetchSign(): Result<GetGoldBean> {
    return execute { api.doSign(HashMap()) }
  }

  //---------------------------------领取金币------------------------------------//
  protected suspend fun completeTaskRequest(url: String,param: HashMap<String, String>)
  :BaseResponse<GetGoldBean> {
    // Returns the raw BaseResponse without going through execute, unlike the other requests here.
    return api.completeTask(url,param)
  }

  protected suspend fun handleReceiveResult(
    activity: Activity?,
    onSuccess: () -> Unit = {},
    result: Result<GetGoldBean>
  ) {
    if (result is Result.Success) {
      val doublePointSecret = result.data.doublePointSecret
      // Only a value of exactly 1 enables doubling.
      val isDouble = result.data.accessDoublePoint == 1
      val receivePoint = result.data.receivePoint
      val currentUserPoints = result.data.point
      val currentExtractMoney = result.data.money
      // A missing activity is checked only after a Success. It shows a retry toast and returns, so
      // onSuccess is never called.
      if (activity == null) {
        ToastUtil.showToast("当前网络不稳定，请重新操作")
        return
      }
      commonReceivePoint(
        activity,
        doublePointSecret,
        isDouble,
        receivePoint,
        currentUserPoints,
        currentExtractMoney
      )
      // Runs only for a Success with a non-null activity, after commonReceivePoint returns.
      onSuccess.invoke()
    }
    if (result is Result.Failure) {
      ToastUtil.showToast(result.errorMsg)
    }
  }
}
