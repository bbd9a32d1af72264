/*
 * A presenter for the main fragment. It builds the four floating reward slots and runs the startup
 * chain of agreement, red packet, sign-in and double-point dialogs, each shown after an ad where
 * ads are on. It also handles clicks on point, barrier, h5 and step slots. Requests go through
 * BasePresenter's launch with a request, a result and an error block, and results reach the screen
 * through mainFragmentViewInterface. Many callbacks are separate classes that take this presenter.
 * barrierContinuityNumber, earnGoldInfo and initH5Index are shared across the flows, along with
 * the "h5:positionIndex" and "random:clickCount" preference keys.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.constants.Constants
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.data.net.Result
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

/**
 * The view is held in a nullable property, and every call on it uses ?., so results that arrive
 * after it is set to null are dropped.
 */
class MainFragmentPresenter(mainFragmentViewInterface: MainFragmentViewInterface) :
    BasePresenter<BaseRepository<*>>() {

    var mainFragmentViewInterface: MainFragmentViewInterface? = mainFragmentViewInterface

    /**
     * This is an index into h5Sequence, read from preferences with a default of 0. Only the h5
     * branch of clickRandom advances it and saves it back.
     */
    private var initH5Index = CacheUtil.getSharedPreferencesInt(Utils.app, "h5:positionIndex", 0)

    //当前连点次数
    var barrierContinuityNumber = 0

    /**
     * startSign sets this on success, and signResult then increments continuityDays on this same
     * object.
     */
    var earnGoldInfo: EarnGoldBean? = null

    /**
     * The sequence has eight entries, so the index wraps from 7 back to 0.
     */
    private val h5Sequence = intArrayOf(5, 6, 5, 6, 5, 6, 5, 6)

    private val firstH5Sequence = intArrayOf(5, 6)

    /**
     * Refilled with four entries on each getRandomPositionData call.
     */
    private val targetList: ArrayList<RandomDataBean> = arrayListOf()


    /**
     * The same list instance is returned every time. Each call refills it with two point entries,
     * one point-or-barrier entry and one h5 entry.
     */
    fun getRandomPositionData(): ArrayList<RandomDataBean> {
        // The same list instance is cleared and refilled, so any caller still holding the earlier
        // result sees the new entries.
        targetList.clear()
        val firstPointBean = RandomDataBean().apply {
            status = 0
            point = RandomRequest.getRandom(
                Constants.randomPointFrom,
                Constants.randomPointTo
            )
            randomType = RandomTypeEnum.point.code
        }
        targetList.add(firstPointBean)
        val secondPointBean = RandomDataBean().apply {
            status = 0
            point = RandomRequest.getRandom(
                Constants.randomPointFrom,
                Constants.randomPointTo
            )
            randomType = RandomTypeEnum.point.code
        }
        targetList.add(secondPointBean)
        // More than 6 means 7 or more, which matches the >= 7 checks in clickRandom. For example,
        // a count of 6 yields a barrier slot and a count of 7 yields a third point slot.
        if (barrierContinuityNumber > 6) {
            val thirdPointBean = RandomDataBean().apply {
                randomType = RandomTypeEnum.point.code
                status = 0
                point = RandomRequest.getRandom(
                    Constants.randomPointFrom,
                    Constants.randomPointTo
                )
            }
            targetList.add(thirdPointBean)
        } else {
            val barrierBean = RandomDataBean().apply {
                status = 0
                point = 0
                randomType = RandomTypeEnum.barrier.code
            }
            targetList.add(barrierBean)
        }

        val h5Bean = RandomDataBean().apply {
            status = 0
            point = 0
            randomType = RandomTypeEnum.h5.code
            // This reads the current index without advancing it, so repeated calls give the same
            // h5Type until an h5 slot is clicked.
            h5Type = h5Sequence[initH5Index]
        }
        targetList.add(h5Bean)
        return targetList
    }

    /**
     * When ads are off, the only thing this does is show the agreement dialog, and only for a user
     * with zero points who has no stored agreement. When ads are on, it runs the red packet chain
     * and then initMain.
     */
    fun start(activity: Activity?,
              onPrivacy:()-> Unit,
              onAcceptAgreement:()-> Unit=startNoOp()
    ) {
        if (!AdManager.isShowAd()){
            if (UserInfoManager.getUserInfo(Utils.app).point ==0) {
                if (activity == null) {
                    ToastUtil.show("当前网络不稳定，请重新操作")
                    return
                }
                // An empty stored value is treated as not yet agreed. Any other value skips the
                // dialog.
                if (CacheUtil.getSharedPreferences(Utils.app,"policy:agree") == ""){
                    DialogHelper.showNewAgreementDialog(activity,
                        onOK = startAgreeAction(onAcceptAgreement, onPrivacy),
                        onExit = startExitAction(activity))
                }
            }
            return
        }
        // A null activity skips the red packet and sign chain, but initMain below still runs.
        activity?.let {
            startRedPacket(it,onPrivacy, startAcceptAction(onAcceptAgreement))
        }

        // Zero points selects the no-gold mode of initMain. That mode uses local values only and
        // sends no requests.
        if (UserInfoManager.getUserInfo(Utils.app).point == 0) {
            initMain(true)
        }else {
            initMain()
        }
    }



    /**
     * This base-class hook fires when points are doubled, and it only redraws the top gold
     * display.
     */
    override fun onPointDoubled() {
        mainFragmentViewInterface?.refreshTopGold()
    }

    fun startDoubleMode(activity: Activity?) {
        val userInfo = UserInfoManager.getUserInfo(Utils.app)
        // A value of 1 means double mode is already on, so a toast replaces the video.
        if (userInfo.startDoublePoint ==1){
            ToastUtil.show("双倍金币模式已开启，赶紧赚金币吧~")
            return
        }
        if (activity == null) {
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        (activity as AdBaseActivity<*, *>).startVideo(
            onReward = {
                launch({ startDoubleModeRequest() }, { startDoubleModeResult(userInfo, it) }, { startDoubleModeError(it) })
            })
    }

    /**
     * isNoGold controls three things: doubleStart gets 0 instead of the refreshDouble value,
     * stormIndex gets the local count instead of the server count, and both amount requests are
     * skipped.
     */
    private fun initMain(isNoGold:Boolean = false) {
        if (isNoGold){
            mainFragmentViewInterface?.doubleStart(0)
        }else {
            refreshDouble { mainFragmentViewInterface?.doubleStart(it) }

        }
        if (isNoGold){
            mainFragmentViewInterface?.stormIndex(barrierContinuityNumber)
        }else {
            // Only a Success result updates barrierContinuityNumber and the storm index. Other
            // results leave both as they were, and thrown errors go to
            // BarrierProgressErrorHandler.
            launch({
                BarrierProgressStep().run()
            },{
                if (it is Result.Success){
                    barrierContinuityNumber = it.data.continuityNumber
                    mainFragmentViewInterface?.stormIndex(barrierContinuityNumber)
                }

            }, BarrierProgressErrorHandler()::invoke)

        }
        // In no-gold mode no requests are made. Otherwise the app's point totals are refreshed
        // from the server (updateAppAmount).
        if (isNoGold) return
        // This runs only in normal mode, after the double and barrier requests have been started.
        // The three requests are not ordered against each other.
        launch({
            initMainAmountRequest()
        },
            {
                initMainAmountResult(it)
            },
            {
                initMainAmountError(it)
            })
    }




    /**
     * The first dialog callback starts the video path. The second tells the view about the click
     * and then asks for agreement only if none is stored.
     */
    fun startDoubleNotice(
        activity: Activity?,
        onPrivacy:()-> Unit,
        onAcceptAgreement:()-> Unit=startDoubleNoticeNoOp()
    ){
        if (activity ==null){
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        DialogHelper.showDoubleNoticeDialog(
            activity,
            // The video, then changeDoublePoint (see StartDoubleNoticeDialogHandler).
            StartDoubleNoticeDialogHandler(activity, this, onAcceptAgreement, onPrivacy),
            {
                mainFragmentViewInterface?.noticeGoldClick()
                // Agreement counts as given only when the stored value is neither empty nor null.
                if (CacheUtil.getSharedPreferences(Utils.app,"policy:agree") != ""&&
                    CacheUtil.getSharedPreferences(Utils.app,"policy:agree")    != null){
                    return@showDoubleNoticeDialog
                }
                DialogHelper.showNewAgreementDialog(activity,
                    onOK = StartDoubleNoticeAgreeAction(onPrivacy, onAcceptAgreement),
                    onExit = StartDoubleNoticeCloseAction(activity))

            })
    }

    /**
     * doublePointSecret is passed unchanged to DoubleRedPacketDialogLambda. Closing the dialog
     * goes to startSign with needDoubleNotice set to true.
     */
    fun startDoubleRedPacket(
        activity: Activity?,
        doublePointSecret:String,
        onPrivacy:()-> Unit, onAcceptAgreement:()-> Unit=StartDoubleRedPacketNoOp
    ){
        if (activity ==null){
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        DialogHelper.showDoubleNewUserDialog(
            activity,
            //开启: the video, then the double claim (see DoubleRedPacketDialogLambda)
            DoubleRedPacketDialogLambda(activity, this, doublePointSecret, onPrivacy, onAcceptAgreement),
            {//关闭
                 startSign(activity, true, onPrivacy){ onAcceptAgreement() }
            })
    }

    //红包弹
    private fun startRedPacket(activity: Activity?,
        onPrivacy:() -> Unit, onAcceptAgreement:() -> Unit={}
    ) {
        // Three cases go straight to sign-in: ads are off, the red packet was closed before (flag
        // 1), or the user has at least 58800 points. A null activity shows a toast and stops the
        // chain entirely.
        if (!AdManager.isShowAd()){
            startSign(activity, onPrivacy = onPrivacy){ onAcceptAgreement() }
            return
        }

        if (CacheUtil.getSharedPreferencesInt(Utils.app,"redPacket:close")==1){
            //没点开红包
            startSign(activity, onPrivacy = onPrivacy){ onAcceptAgreement() }
            return
        }
        if (activity ==null){
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        // For example, 58800 points skips the new-user dialog, while 58799 shows it.
        if (UserInfoManager.getUserInfo(activity).point >= 58800){
            startSign(activity, onPrivacy = onPrivacy){ onAcceptAgreement() }
            return
        }
        DialogHelper.showNewUserDialog(
            activity,
            // The video, then the red packet claim (see StartRedPacketFirstDialogCallback).
            StartRedPacketFirstDialogCallback(activity, this, onPrivacy, onAcceptAgreement),
            {
                // Closing the red packet dialog asks sign-in to follow with the double notice.
                startSign(activity, true, onPrivacy){ onAcceptAgreement() }
            }
        )

    }

    /**
     *
     * 签到弹窗和奖励展示
     *
     */
    fun startSign(activity: Activity?,
                  needDoubleNotice:Boolean = false,
                  onPrivacy:()-> Unit,
                  onAcceptAgreement:()-> Unit=StartSignNoop) {
        // Both branches cast activity to AdBaseActivity, so a null or other activity fails inside
        // the result block.
        launch(StartSignRequest()::invoke, { earnPageInfo ->
            when (earnPageInfo) {
                is Result.Success -> {
                    earnGoldInfo = earnPageInfo.data
                    // Storing today's date here makes the check below take the already-signed
                    // branch, so no sign request is sent.
                    if (earnGoldInfo?.doubleSigned == 1){
                        CacheUtil.updateSharedPreferences(Utils.app, "sign:lastDate", TimeUtil.localData)
                    }
                    // When not yet signed today, rendering and the sign wait until the
                    // interstitial closes. Otherwise the page renders first and the agreement
                    // check runs after the ad.
                    if (CacheUtil.getSharedPreferences(Utils.app, "sign:lastDate") != TimeUtil.localData ) {
                        // The stored date differs from today, so the day is not yet signed. The
                        // sign request is sent only after the interstitial closes.
                        with(activity as AdBaseActivity<*, *>){
                            startInterstitial(
                                onClose = {
                                    mainFragmentViewInterface?.renderEarnPage(earnGoldInfo)
                                    // Signs today, then the sign dialog leads on to the double notice.
                                    launch(::getGoldRequest, { signResult(activity, earnPageInfo, it, needDoubleNotice, onPrivacy, onAcceptAgreement) }, ::ignoreSignError)
                                }
                            )
                        }
                    } else {
                        // The page is rendered before the ad, and only the agreement check waits
                        // for it to close.
                        mainFragmentViewInterface?.renderEarnPage(earnGoldInfo)
                        with(activity as AdBaseActivity<*, *>){
                            startInterstitial(
                                onClose = StartSignAgreementCheck(activity, onAcceptAgreement, onPrivacy)
                            )
                        }
                    }


                }
                else -> {
                    ToastUtil.showError(earnPageInfo)
                }
            }

        }, ::startSignError)
    }

    /**
     * The doSign result: saves the gold, then the sign dialog (double button: SignDialogCallback,
     * close: DoubleNoticeCallback).
     */
    private fun signResult(
        activity: Activity,
        earnPageInfo: Result<EarnGoldBean>,
        result: Result<GetGoldBean>,
        needDoubleNotice: Boolean,
        onPrivacy: () -> Unit,
        onAcceptAgreement: () -> Unit
    ) {
        // Success and Failure are checked separately, so any other Result type does nothing here.
        if (result is Result.Success) {
            CacheUtil.updateSharedPreferences(Utils.app, "sign:lastDate", TimeUtil.localData)
            // The pre-increment changes the shared earnGoldInfo and shows the new value, so 3 days
            // becomes 4. The !! relies on startSign having set earnGoldInfo first.
            val continuityDays = ++earnGoldInfo!!.continuityDays
            val userInfo = UserInfoManager.getUserInfo(Utils.app)
            // The server's point and money values replace the cached user values before the user
            // is saved.
            userInfo.point = result.data.point
            userInfo.money = result.data.money
            UserInfoManager.saveUserBean(Utils.app, userInfo)
            DialogHelper.showSignDialog(activity, continuityDays, result.data.receivePoint,
                SignDialogCallback(activity, this, earnPageInfo, userInfo, needDoubleNotice, onPrivacy, onAcceptAgreement),
                DoubleNoticeCallback(activity, needDoubleNotice, this, onPrivacy, onAcceptAgreement))
        }
        // Only the error text is shown. The sign dialog and the rest of the chain do not continue.
        if (result is Result.Failure) {
            ToastUtil.show(result.errorMsg)
        }
    }

    fun clickBarrier(activity: Activity?, onSuccess:()-> Unit = ClickBarrierAction) {
        // This is a local helper so that the barrier request is sent only from the video reward
        // callback below.
        fun receiveBarrier() {
            launch({
                execute { requestBarrier() }
            }, ReceiveBarrierResult(this, activity, onSuccess), {
                ToastUtil.show("当前网络不稳定，请重新操作")
            })
        }

        // At 7 or more the call does nothing and shows no message. clickRandom sends those cases
        // to clickPoint instead.
        if (barrierContinuityNumber < 7) {
            if (activity == null) {
                ToastUtil.show("当前网络不稳定，请重新操作")
                return
            }
            (activity as AdBaseActivity<*, *>).startVideo(
                onReward = {
                    receiveBarrier()
                }
            )
        }
    }

    private fun clickPoint(activity: Activity?, randomPoint: String, onSuccess:()-> Unit = ClickPointAction) {
        // Once the counter equals Constants.directRandomCount, the claim goes through the select
        // dialog and a video (ClickPointSelectAction), which resets the counter to 0.
        var clickCount = CacheUtil.getSharedPreferencesInt(Utils.app, "random:clickCount")
        // Each direct claim adds one, so after directRandomCount direct claims the next click
        // takes the select path. An equality check is used, not at-least.
        if (clickCount == Constants.directRandomCount) {
            ClickPointSelectAction(activity, randomPoint, this, onSuccess)()
        } else {
            clickPointReceiveRandomPoint(this, randomPoint, activity, onSuccess)
            clickCount++
            CacheUtil.updateSharedPreferencesInt(Utils.app, "random:clickCount", clickCount)
        }
    }



    /**
     * A barrierContinuityNumber of -1 means "use the stored count". Any other value first
     * overwrites the stored count. Types other than point, barrier and h5 are ignored.
     */
    fun clickRandom(
        activity: Activity?,
        position: Int,
        randomDataBean: RandomDataBean,
        barrierContinuityNumber : Int = -1
    ) {
        if (randomDataBean.randomType == RandomTypeEnum.point.code) {
            ToastUtil.show("加载中，请稍后")
            // The slot's numeric point is passed as a string, and ClickRandomPoint receives the
            // slot and position for the update after a successful claim.
            clickPoint(activity, randomDataBean.point.toString(), ClickRandomPoint(randomDataBean, this, position))
            return
        }
        if (randomDataBean.randomType == RandomTypeEnum.barrier.code) {
            if (barrierContinuityNumber != -1){
                this.barrierContinuityNumber = barrierContinuityNumber
                if (barrierContinuityNumber >=7){
                    // At 7 or more, the barrier slot is claimed as a point with the fixed value
                    // "666" and no barrier request is sent. Below 7, the view only gets the click.
                    clickPoint(activity, "666", SetRandomPositionAction(randomDataBean, this, position))
                }else {
                    mainFragmentViewInterface?.randomPositionClick(position, randomDataBean)
                }
                return
            }

            if (this.barrierContinuityNumber >= 7) {
                // This is the same threshold as above, but applied to the stored count. Below it,
                // a video-gated barrier claim runs.
                clickPoint(activity, "666", SetRandomPointAction(randomDataBean, this, position))
            }else {
                clickBarrier(activity, ClickRandomBarrier(randomDataBean, this, position))
            }

            return
        }

        if (randomDataBean.randomType == RandomTypeEnum.h5.code) {
            // The index advances before the new h5Type is read. For example, index 7 becomes 8,
            // which is past the end, so it wraps to 0 and the slot gets h5Sequence[0].
            initH5Index++
            if (initH5Index > h5Sequence.size - 1) {
                initH5Index = 0
            }
            CacheUtil.updateSharedPreferencesInt(Utils.app, "h5:positionIndex", initH5Index)
            // The clicked bean is changed in place, so the same instance in targetList reflects
            // the new status and type.
            randomDataBean.status = 1
            randomDataBean.h5Type = h5Sequence[initH5Index]
            mainFragmentViewInterface?.randomPositionClick(position, randomDataBean)
            return
        }

    }

    fun clickStep(activity: Activity?, accessStepNumber: Int, currentStepNumber: Int, onSuccess:()-> Unit) {
        // The loading toast appears before the null check, so a null activity shows both toasts.
        ToastUtil.show("加载中，请稍后")
        if (activity == null) {
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        with(activity as AdBaseActivity<*, *>){
            startInterstitial(
                // Claims the steps (receiveDailyStepPoint), through the limit dialog at or above
                // Constants.directStepNumber.
                onClose = ClickStepAction(accessStepNumber, activity, this@MainFragmentPresenter, currentStepNumber, onSuccess)
            )

        }

    }

}

/**
 * Claims a floating random point (receiveRandomPoint); the result shows the reward dialog.
 */
internal fun clickPointReceiveRandomPoint(
    presenter: MainFragmentPresenter,
    randomPoint: String,
    activity: Activity?,
    onSuccess: () -> Unit
) {
    // The point value is sent in a one-entry map under "point". A thrown error only shows the
    // network toast and never calls onSuccess.
    presenter.launch({
        val map = HashMap<String, String>()
        map["point"] = randomPoint
        execute { requestRandomPoint(map) }
    }, ReceiveRandomPointResult(activity, presenter, onSuccess), {
        ToastUtil.show("当前网络不稳定，请重新操作")
    })
}
