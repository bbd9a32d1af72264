package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.constants.Constants
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.apiService
import com.jallenia.base.data.net.execute
import com.jallenia.base.enums.RandomTypeEnum
import com.jallenia.base.manager.AdManager
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.random.RandomRequest
import com.jallenia.base.step.util.TimeUtil
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.DialogHelper
import com.jallenia.base.util.Utils
import com.jallenia.base.viewinterface.MainFragmentViewInterface
import unnamed.ToastUtil

class MainFragmentPresenter(mainFragmentViewInterface: MainFragmentViewInterface) :
    BasePresenter<BaseRepository<*>>() {

    /**
     * This is nullable so the view can be dropped. Every use goes through ?. so callbacks after
     * that do nothing.
     */
    var mainFragmentViewInterface: MainFragmentViewInterface? = mainFragmentViewInterface

    /**
     * This is an index into h5Sequence, persisted under "h5:positionIndex". clickRandom keeps it
     * within 0..7 by wrapping to 0.
     */
    private var initH5Index = CacheUtil.getSharedPreferencesInt(Utils.app, "h5:positionIndex", 0)

    //当前连点次数
    var barrierContinuityNumber = 0

    var earnGoldInfo: EarnGoldBean? = null

    private val h5Sequence = intArrayOf(5, 6, 5, 6, 5, 6, 5, 6)

    private val firstH5Sequence = intArrayOf(5, 6)

    /**
     * This list is a field that is never cleared here, so each call appends four more entries
     * after the ones added by earlier calls.
     */
    private val targetList: ArrayList<RandomDataBean> = arrayListOf()


    /**
     * The same list instance is returned every time. Each call adds two point entries, one
     * point-or-barrier entry and one h5 entry.
     */
    fun getRandomPositionData(): ArrayList<RandomDataBean> {
        val randomDataBean3 = RandomDataBean().apply {
            status = 0
            point = RandomRequest.getRandom(
                Constants.randomPointFrom,
                Constants.randomPointTo
            )
            randomType = 1
        }
        targetList.add(randomDataBean3)
        val randomDataBean4 = RandomDataBean().apply {
            status = 0
            point = RandomRequest.getRandom(
                Constants.randomPointFrom,
                Constants.randomPointTo
            )
            randomType = 1
        }
        targetList.add(randomDataBean4)
        // The threshold matches the check "barrierContinuityNumber >= 7" in clickBarrier and
        // clickRandom. From 7 upward the third slot becomes a point entry instead of a barrier.
        if (barrierContinuityNumber > 6) {
            val randomDataBean5 = RandomDataBean().apply {
                randomType = RandomTypeEnum.point.code
                status = 0
                point = RandomRequest.getRandom(
                    Constants.randomPointFrom,
                    Constants.randomPointTo
                )
            }
            targetList.add(randomDataBean5)
        } else {
            val randomDataBean5 = RandomDataBean().apply {
                status = 0
                point = 0
                randomType = RandomTypeEnum.barrier.code
            }
            targetList.add(randomDataBean5)
        }

        val randomDataBean6 = RandomDataBean().apply {
            status = 0
            point = 0
            randomType = 3
            // Reads the persisted index without advancing it. Only clickRandom moves it forward.
            h5Type = h5Sequence[initH5Index]
        }
        targetList.add(randomDataBean6)
        return targetList
    }

    fun start(activity: Activity?,
              onPrivacy:()-> Unit,
              onAcceptAgreement:()-> Unit={}
    ) {
        // With ads off, the red packet and sign flow is skipped. initMain never runs, and the
        // agreement dialog is only considered for users with zero points.
        if (!AdManager.isShowAd()){
            if (UserInfoManager.getUserInfo(Utils.app).point ==0) {
                if (activity == null) {
                    ToastUtil.show("当前网络不稳定，请重新操作")
                    return
                }
                if (CacheUtil.getSharedPreferences(Utils.app,"policy:agree") == ""){
                    DialogHelper.showNewAgreementDialog(activity,
                        onAgree = {
                            onAcceptAgreement()
                        },
                        onDisagree = {
                            activity.finish()
                        })
                }
            }
            return
        }
        // The dialog chain needs an activity. The initMain call below runs whether or not one is
        // present.
        activity?.let {
            startRedPacket(it,onPrivacy){
                onAcceptAgreement()
            }
        }

        // For zero points, initMain(true) makes no requests. It shows doubleStart(0) and the
        // locally held storm count.
        if (UserInfoManager.getUserInfo(Utils.app).point == 0) {
            initMain(true)
        }else {
            initMain()
        }
    }



    fun startDoubleMode(activity: Activity?) {
        val userInfo = UserInfoManager.getUserInfo(Utils.app)
        // A value of 1 means double mode is already on, so no video is shown.
        if (userInfo.startDoublePoint ==1){
            ToastUtil.show("双倍金币模式已开启，赶紧赚金币吧~")
            return
        }
        if (activity == null) {
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        (activity as AdBaseActivity<*, *>).startVideo(
            onAdClose = {
                launch({
                    execute { apiService.startDouble() }
                },
                    {
                        if (it is Result.Success){
                            // The flag is saved only on success. initMain() then reloads the
                            // remaining time and storm count from the server.
                            userInfo.startDoublePoint = 1
                            UserInfoManager.saveUserBean(Utils.app, userInfo)
                            initMain()
                        }
                    },{
                        ToastUtil.show("网络开小差了，请重试")
                    })
            })
    }

    private fun initMain(isNoGold:Boolean = false) {
        if (isNoGold){
            mainFragmentViewInterface?.doubleStart(0)
        }else {
            launch({
                execute { apiService.getStartDouble() }
            },{
                if (it is Result.Success){
                    val userInfo = UserInfoManager.getUserInfo(Utils.app)
                    // The server value overwrites the cached flag.
                    userInfo.startDoublePoint = it.data.startDoublePoint
                    UserInfoManager.saveUserBean(Utils.app, userInfo)
                    mainFragmentViewInterface?.doubleStart(it.data.leftSeconds)
                }

            },{
            })

        }
        if (isNoGold){
            mainFragmentViewInterface?.stormIndex(barrierContinuityNumber)
        }else {
            launch({
                execute { apiService.getStormNumber() }
            },{
                if (it is Result.Success){
                    // The server count replaces whatever value clickRandom stored earlier.
                    barrierContinuityNumber = it.data.continuityNumber
                    mainFragmentViewInterface?.stormIndex(barrierContinuityNumber)
                }

            },{
            })

        }
        // In no-gold mode no requests are made. Otherwise this result is discarded, and startSign
        // fetches earn info on its own.
        if (isNoGold) return
        launch({
            execute { apiService.getEarnGoldInfo() }
        },
            {
            },
            {
            })
    }




    private fun startDoubleNotice(
        activity: Activity?,
        onPrivacy:()-> Unit,
        onAcceptAgreement:()-> Unit={}
    ){
        if (activity ==null){
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        DialogHelper.showDoubleNoticeDialog(
            activity,
            {
                with(activity as AdBaseActivity<*, *>){
                    // Closing the rewarded interstitial re-enters start(), which runs the whole
                    // red packet or sign chain again.
                    startInterstitial(
                        isReward = true,
                        onAdClose = {
                            start(activity,onPrivacy, onAcceptAgreement)

                        }
                    )
                }

            },
            {
                mainFragmentViewInterface?.noticeGoldClick()
                // Returns early when a non-empty agreement value is already stored.
                if (CacheUtil.getSharedPreferences(Utils.app,"policy:agree") != ""&&
                    CacheUtil.getSharedPreferences(Utils.app,"policy:agree")    != null){
                    return@showDoubleNoticeDialog
                }
                DialogHelper.showNewAgreementDialog(activity,
                    onAgree = {
                        onPrivacy()
                    },
                    onDisagree = {
                        activity.finish()
                    })

            })
    }

    private fun startDoubleRedPacket(
        activity: Activity?,
        isFirst:String,
        onPrivacy:()-> Unit, onAcceptAgreement:()-> Unit={}
    ){
        if (activity ==null){
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        DialogHelper.showDoubleNewUserDialog(
            activity,
            {//开启
                startDoubleNotice(activity, onPrivacy, onAcceptAgreement)
            },
            {//关闭
                 startSign(activity, true, onPrivacy){ onAcceptAgreement() }
            })
    }

    //红包弹
    private fun startRedPacket(activity: Activity?,
        onPrivacy:() -> Unit, onAcceptAgreement:() -> Unit={}
    ) {
        if (!AdManager.isShowAd()){
            startSign(activity, onPrivacy = onPrivacy){ onAcceptAgreement() }
            return
        }

        // A stored 1 under "redPacket:close" skips the new-user dialog and goes straight to sign.
        if (CacheUtil.getSharedPreferencesInt(Utils.app,"redPacket:close")==1){
            //没点开红包
            startSign(activity, onPrivacy = onPrivacy){ onAcceptAgreement() }
            return
        }
        if (activity ==null){
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        // Users at or above 58800 points skip the red packet dialog.
        if (UserInfoManager.getUserInfo(activity).point >= 58800){
            startSign(activity, onPrivacy = onPrivacy){ onAcceptAgreement() }
            return
        }
        DialogHelper.showNewUserDialog(
            activity,
            {
                startDoubleRedPacket(activity, "1", onPrivacy, onAcceptAgreement)

            },
            {
                // Closing the new-user dialog passes needDoubleNotice = true, so the double notice
                // follows sign.
                startSign(activity, true, onPrivacy){ onAcceptAgreement() }
            }
        )

    }

    /**
     *
     * 签到弹窗和奖励展示
     *
     */
    private fun startSign(activity: Activity?,
                  needDoubleNotice:Boolean = false,
                  onPrivacy:()-> Unit,
                  onAcceptAgreement:()-> Unit={}) {
        launch({
            execute { apiService.getEarnGoldInfo() }
        }, { it1 ->
            when (it1) {
                is Result.Success -> {
                    earnGoldInfo = it1.data
                    if (earnGoldInfo?.doubleSigned == 1){
                        // Storing today's date makes the check below take the already-signed
                        // branch.
                        CacheUtil.updateSharedPreferences(Utils.app, "sign:lastDate", TimeUtil.localData)
                    }
                    // When not yet signed today, rendering and the next dialog wait until the
                    // interstitial closes. Otherwise the page renders first and onAcceptAgreement
                    // runs after the ad.
                    if (CacheUtil.getSharedPreferences(Utils.app, "sign:lastDate") != TimeUtil.localData ) {
                        // The cast throws ClassCastException if the activity is not an
                        // AdBaseActivity. The same applies to every similar cast here.
                        with(activity as AdBaseActivity<*, *>){
                            startInterstitial(
                                isReward = false,
                                onAdClose = {
                                    mainFragmentViewInterface?.renderEarnPage(earnGoldInfo)
                                    if (needDoubleNotice) {
                                        startDoubleNotice(activity, onPrivacy, onAcceptAgreement)
                                    } else {
                                        startDoubleRedPacket(activity, "2", onPrivacy, onAcceptAgreement)
                                    }
                                }
                            )
                        }
                    } else {
                        mainFragmentViewInterface?.renderEarnPage(earnGoldInfo)
                        with(activity as AdBaseActivity<*, *>){
                            startInterstitial(
                                isReward = false,
                                onAdClose = {
                                    onAcceptAgreement()
                                }
                            )
                        }
                    }


                }
                else -> {

                }
            }

        },{
        })
    }

    fun clickBarrier(activity: Activity?, onSuccess:()-> Unit = {}) {
        fun receiveBarrier() {
            launch({
                execute { apiService.receiveBarrier() }
            },{
                if (it is Result.Success){
                    onSuccess()
                }
            },{
                ToastUtil.show("当前网络不稳定，请重新操作")
            })
        }

        // At 7 or more, nothing happens here. clickRandom sends those clicks to clickPoint with
        // "666".
        if (barrierContinuityNumber < 7) {
            if (activity == null) {
                ToastUtil.show("当前网络不稳定，请重新操作")
                return
            }
            (activity as AdBaseActivity<*, *>).startVideo(
                onAdClose = {
                    receiveBarrier()
                }
            )
        }
    }

    private fun clickPoint(activity: Activity?, randomPoint: String, onSuccess:()-> Unit = {}) {
        fun receiveRandomPoint() {
            launch({
                val map = HashMap<String, String>()
                map["point"] = randomPoint
                execute { apiService.receiveRandomPoint(map) }
            },{
                if (it is Result.Success){
                    onSuccess()
                }
            },{
                ToastUtil.show("当前网络不稳定，请重新操作")
            })
        }

        // The counter is not incremented on the interstitial branch. Once it equals
        // Constants.directRandomCount, every later click shows the interstitial first. A stored
        // value above that count always takes the direct branch.
        var clickCount = CacheUtil.getSharedPreferencesInt(Utils.app, "random:clickCount")
        if (clickCount == Constants.directRandomCount) {
            //点击次数达到设定值时先展示插屏广告
            if (activity == null) {
                ToastUtil.show("当前网络不稳定，请重新操作")
                return
            }
            (activity as AdBaseActivity<*, *>).startInterstitial(
                isReward = false,
                onAdClose = {
                    receiveRandomPoint()
                }
            )
        } else {
            receiveRandomPoint()
            // The counter advances as soon as the request is launched, whether or not it later
            // succeeds.
            clickCount++
            CacheUtil.updateSharedPreferencesInt(Utils.app, "random:clickCount", clickCount)
        }
    }



    fun clickRandom(
        activity: Activity?,
        position: Int,
        randomDataBean: RandomDataBean,
        barrierContinuityNumber : Int = -1
    ) {
        if (randomDataBean.randomType == RandomTypeEnum.point.code) {
            ToastUtil.show("加载中，请稍后")
            clickPoint(activity, randomDataBean.point.toString()) {
                randomDataBean.status = 1
                mainFragmentViewInterface?.randomPositionClick(position, randomDataBean)
            }
            return
        }
        if (randomDataBean.randomType == RandomTypeEnum.barrier.code) {
            // The parameter shadows the field. -1 means no count was passed, and then the stored
            // field decides the outcome.
            if (barrierContinuityNumber != -1){
                this.barrierContinuityNumber = barrierContinuityNumber
                if (barrierContinuityNumber >=7){
                    clickPoint(activity, "666") {
                        randomDataBean.status = 1
                        mainFragmentViewInterface?.randomPositionClick(position, randomDataBean)
                    }
                }else {
                    // Below 7, with a count passed in, the click is reported without a network
                    // call and without changing status.
                    mainFragmentViewInterface?.randomPositionClick(position, randomDataBean)
                }
                return
            }

            if (this.barrierContinuityNumber >= 7) {
                clickPoint(activity, "666") {
                    randomDataBean.status = 1
                    mainFragmentViewInterface?.randomPositionClick(position, randomDataBean)
                }
            }else {
                clickBarrier(activity){
                    randomDataBean.status = 1
                    mainFragmentViewInterface?.randomPositionClick(position, randomDataBean)
                }
            }

            return
        }

        if (randomDataBean.randomType == RandomTypeEnum.h5.code) {
            // The index advances before it is read, so the clicked bean receives the next type.
            // For example, index 7 wraps to 0 and gets type 5.
            initH5Index++
            if (initH5Index > h5Sequence.size - 1) {
                initH5Index = 0
            }
            CacheUtil.updateSharedPreferencesInt(Utils.app, "h5:positionIndex", initH5Index)
            randomDataBean.status = 1
            randomDataBean.h5Type = h5Sequence[initH5Index]
            mainFragmentViewInterface?.randomPositionClick(position, randomDataBean)
            return
        }

    }

    fun clickStep(activity: Activity?,position: Int,originalIndex:Int, onSuccess:()-> Unit) {
        // With a null activity, this toast is followed immediately by the network toast.
        ToastUtil.show("加载中，请稍后")
        if (activity == null) {
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        with(activity as AdBaseActivity<*, *>){
            startInterstitial(
                isReward = false,
                onAdClose = {
                    onSuccess()

                }
            )

        }

    }

}
