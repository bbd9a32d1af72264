/*
 * Loads an earn page's gold data, runs the daily sign-in and its doubled reward, and claims task
 * rewards, handing results to an EarnFragmentViewInterface. Each action goes through the inherited
 * launch with a request lambda, a result lambda that acts on Result.Success (and toasts
 * Result.Failure messages where handled), and an error lambda that shows a toast, except in
 * checkTuiaGameNumber where it is empty. Task claims share one path: completeTaskRequest's
 * response is wrapped by execute and handed to handleReceiveResult. Sign-in and its double both
 * store today's date under "sign:lastDate", which startSign reads to avoid signing twice on one
 * day.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.data.net.onSuccess
import com.jallenia.base.manager.AdManager
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.step.util.TimeUtil
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.Utils
import com.jallenia.base.viewinterface.EarnFragmentViewInterface
import unnamed.ToastUtil
import java.util.HashMap

class EarnFragmentPresenter(earnFragmentViewInterface: EarnFragmentViewInterface) :
    BasePresenter<BaseRepository<*>>() {

    /**
     * Holds the sign info from startSign's latest successful fetch and stays null until one has
     * happened.
     */
    var earnGoldInfo: EarnGoldBean? = null

    /**
     * Every view update goes through a safe call, so while this is null results are dropped
     * without error.
     */
    private var earnFragmentViewInterface: EarnFragmentViewInterface? = earnFragmentViewInterface

    /**
     *获取首页数据
     */
    fun getEarnGoldData() {
        launch(
            { fetchEarnGold() },
            {result ->
                if (result is Result.Success) {
                    // A Failure result falls through with no message; only the error lambda shows
                    // a toast.
                    earnFragmentViewInterface?.initEarnPageData(result.data)
                }
            },
            {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
            }
        )
    }


    /**
     * Refreshes the page by running the same fetch as the initial load.
     */
    override fun onPointDoubled() = getEarnGoldData()

    /** Saves the point and money the server returned with a sign or its double. */
    private fun saveTotals(gold: GetGoldBean) {
        // Read, modify, save: only point and money are replaced, and the other stored user fields
        // are written back as read.
        val userInfo = UserInfoManager.getUserInfo(Utils.getApp())
        userInfo.point = gold.point
        userInfo.money = gold.money
        UserInfoManager.saveUserBean(Utils.getApp(), userInfo)
    }

    /**
     * 开始签到
     */
    fun startSign(activity: Activity?) {
        launch(
            { fetchSignInfo() },
            { earnGoldHttpResponse ->
                if (earnGoldHttpResponse is Result.Success) {
                    earnGoldInfo = earnGoldHttpResponse.data
                    // Compares the stored last sign date with today's; for example, stored
                    // yesterday versus today differ, so a sign request runs, while equal values
                    // skip straight to showing the fetched info.
                    if (CacheUtil.getSharedPreferences(
                            Utils.getApp(),
                            "sign:lastDate"
                        ) != TimeUtil.getLocalData()
                    ) {
                        launch(
                            { fetchSign() },
                            {
                                if (it is Result.Failure) {
                                    ToastUtil.showToast(it.errorMsg)
                                    // The label binds to the innermost launch, so this leaves only
                                    // the sign result lambda, skipping the date write and both
                                    // view updates.
                                    return@launch
                                }
                                if (it is Result.Success) saveTotals(it.data)
                                // The date is stored only after a signed result, so the failure
                                // and error paths leave it unset and a later call tries again.
                                CacheUtil.putSharedPreferences(
                                    Utils.getApp(),
                                    "sign:lastDate",
                                    TimeUtil.getLocalData()
                                )
                                // Both view calls use the info fetched before signing, not a
                                // refreshed copy, while saveTotals has already stored the new
                                // totals.
                                earnFragmentViewInterface?.addSignMsgDataModel(
                                    earnGoldHttpResponse.data.signInfos,
                                    activity
                                )
                                earnFragmentViewInterface?.initEarnPageData(
                                    earnGoldHttpResponse.data
                                )
                            },
                            {
                                ToastUtil.showToast("签到失败，请重新操作")
                            }
                        )
                    } else {
                        // The !! holds because earnGoldInfo was assigned earlier in this same
                        // lambda.
                        earnFragmentViewInterface?.initEarnPageData(
                            earnGoldInfo!!
                        )
                    }
                }
            },
            {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
            }
        )
    }

    /**
     *开始双倍签到
     */
    fun doubleSign(activity: Activity?, doubleSecret: String, onSuccess: () -> Unit) {
        // The activity is cast to AdBaseActivity below, so callers must pass one; null is turned
        // away here with a toast.
        if(activity==null){
            ToastUtil.showToast("当前网络不稳定，请重新操作")
            return
        }
        (activity as AdBaseActivity<*, *>).startVideo {
                // The double reward request runs only inside the startVideo callback, after the
                // video step.
                launch(
                    { execute { getApi().receiveDoubleSignPoint(hashMapOf("doublePointSecret" to doubleSecret)) } },
                    { doubleResult ->
                        if (doubleResult is Result.Success) {
                            saveTotals(doubleResult.data)
                            // Storing the date here as well keeps startSign from sending another
                            // sign request today after a doubled sign.
                            CacheUtil.putSharedPreferences(
                                Utils.getApp(),
                                "sign:lastDate",
                                TimeUtil.getLocalData()
                            )
                            onSuccess.invoke()
                        }
                    },
                    {
                        ToastUtil.showToast("当前网络不稳定，请重新操作")
                    }
                )
        }
    }

    /**
     *完成日常任务
     */
    fun receiveTaskPoint(
        activity: Activity?,
        url: String,
        param: HashMap<String, String> = hashMapOf(),
        showAd: Boolean = false,
        adId: String = "",
        onSuccess: () -> Unit = {}
    ) {
        // With showAd the claim waits for startVideo's callback and needs an AdBaseActivity;
        // without it the claim runs at once and activity may be null, though handleReceiveResult
        // then only shows a toast.
        if (showAd){
            if(activity==null){
                ToastUtil.showToast("当前网络不稳定，请重新操作")
                return
            }
            (activity as AdBaseActivity<*, *>).startVideo {
                receiveTaskPointReceive(this,url,param,activity,onSuccess)
            }
        }else{
            receiveTaskPointReceive(this,url,param,activity,onSuccess)
        }

    }

    /**
     * 天气激活校验（当前为空实现）
     */
    fun checkWeatherActivate(
        activateKey: String,
        onSuccess: () -> Unit,
        onFail: () -> Unit = {
            ToastUtil.showToast("当前任务未完成，请重新操作")
        }
    ) {
    }

    /**
     * 校验新邀请是否可用
     */
    fun checkAccessNewInvite(onSuccess: () -> Unit) {
        // The callback fires only when access is above zero; for example, access 0 or a Failure
        // result does nothing and shows no message.
        launch(
            { execute { getApi().accessOtherWithdraw(HashMap<String, String>()) } },
            { result ->
                if (result is Result.Success && result.data.access > 0) {
                    onSuccess.invoke()
                }
            },
            {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
            }
        )
    }

    /**
     * 开启运动任务
     */
    fun startSportTask(
        activity: Activity?,
        url: String,
        param: HashMap<String, String> = hashMapOf(),
        onSuccess: () -> Unit = {}
    ) {
        // Unlike the video in receiveTaskPoint, the interstitial does not gate the request: the
        // claim below starts right away without waiting for the ad.
        if (AdManager.isShowAd() && activity != null) {
            (activity as AdBaseActivity<*, *>).startInterstitial(false)
        }
        launch(
            { execute { completeTaskRequest(url, param) } },
            {
                handleReceiveResult(activity, onSuccess, it)
            },
            {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
            }
        )
    }

    /**
     * 校验玩游戏的数量
     */

    fun checkTuiaGameNumber(onSuccess: (Int) -> Unit) {
        // The error lambda is empty, so a network error gives the user no feedback.
        launch(
            { execute { getApi().queryUsers() } },
            {
                it.onSuccess { t ->
                    onSuccess.invoke(t.prizeClaimed)
                }
            },
            {

            }
        )
    }

    /**
     * 领取任务金币
     */
    private fun receiveTaskPointReceive(
        earnFragmentPresenter: EarnFragmentPresenter,
        url: String,
        param: HashMap<String, String>,
        activity: Activity?,
        onSuccess: () -> Unit
    ) {
        // Launches on the passed presenter, which both callers supply as this.
        earnFragmentPresenter.launch(
            { execute { completeTaskRequest(url, param) } },
            {
                handleReceiveResult(activity, onSuccess, it)
            },
            {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
            }
        )
    }


  //-------------------------------获取赚钱中心内容---------------------------------//

  private suspend fun fetchEarnGold(): Result<EarnGoldBean> {
    // execute turns the raw API response into a Result; fetchSignInfo below makes the same
    // getEarnGoldInfo call with an empty map.
    return execute { api.getEarnGoldInfo(HashMap()) }
  }

  private suspend fun onEarnGoldError(e: Throwable) {

  }


  //---------------------------------签到领取------------------------------------//

  private suspend fun fetchSignInfo(): Result<EarnGoldBean> {
    return execute { api.getEarnGoldInfo(HashMap()) }
  }

  private suspend fun fetchSign(): Result<GetGoldBean> {
    return execute { api.doSign(HashMap()) }
  }

  //---------------------------------领取金币------------------------------------//
  private suspend fun completeTaskRequest(url: String,param: HashMap<String, String>)
  :BaseResponse<GetGoldBean> {
    // Returns the raw response; callers wrap this call in execute to get the Result that
    // handleReceiveResult expects.
    return api.completeTask(url,param)
  }

  /**
   * Declared suspend, so it is called only from the suspending result lambdas passed to launch.
   */
  private suspend fun handleReceiveResult(
    activity: Activity?,
    onSuccess: () -> Unit = {},
    result: Result<GetGoldBean>
  ) {
    if (result is Result.Success) {
      val doublePointSecret = result.data.doublePointSecret
      // Only the exact value 1 enables the double offer; for example, 0 or 2 gives false.
      val isDouble = result.data.accessDoublePoint == 1
      val receivePoint = result.data.receivePoint
      val currentUserPoints = result.data.point
      val currentExtractMoney = result.data.money
      // Checked after the data is read, so a successful claim with no activity shows only a toast,
      // and neither commonReceivePoint nor onSuccess runs.
      if (activity == null) {
        ToastUtil.showToast("当前网络不稳定，请重新操作")
        return
      }
      // Hands the double flag, its secret, the points just received and the new totals to
      // commonReceivePoint before the caller's onSuccess runs.
      commonReceivePoint(
        activity,
        doublePointSecret,
        isDouble,
        receivePoint,
        currentUserPoints,
        currentExtractMoney
      )
      onSuccess.invoke()
    }
    if (result is Result.Failure) {
      // A Failure shows the server's message; any other result type is ignored.
      ToastUtil.showToast(result.errorMsg)
    }
  }
}
