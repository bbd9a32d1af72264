/*
 * Provides an abstract base activity that sets up data binding and a view model in onCreate, then
 * runs a fixed startup order: initVar, initView, initDataObserver, loadData, and optionally
 * EventBus registration. It also fronts the mediation ad SDK. Interstitial, rewarded and feed ads
 * come from AdManager's preloaded pool when one is ready. Otherwise they are loaded on demand,
 * with a cap on how many requests run at once. Each pooled ad that is shown passes its eCPM to
 * reportAdData, which keeps a running totalCpm in MMKV; the activation and key-point reports
 * compare that total against stored thresholds. The coroutine scope, the main-looper handler and
 * the held ads are all released in onDestroy.
 */
package com.jallenia.base.base

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.jallenia.base.ad.listener.FeedAdListener
import com.jallenia.base.ad.listener.InterstitialAdListener
import com.jallenia.base.ad.listener.RewardedAdListener
import com.jallenia.base.ad.util.AdUtil
import com.jallenia.base.ad.util.InterstitialAdUtil
import com.jallenia.base.enums.ApplicationEnum
import com.jallenia.base.ext.getClazz
import com.jallenia.base.manager.AdManager
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.AppUtil
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.DialogHelper
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LocationUtil
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.NetworkUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.base.util.Utils
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.ToastUtil

/**
 * The view model class comes from getClazz(this), and DB must match the layout from getLayoutId.
 * Through the MainScope delegation, a launch call here runs on the main dispatcher unless it names
 * another dispatcher, and cancel() in onDestroy stops every such job.
 */
@SuppressLint("Registered")
abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(),
    CoroutineScope by MainScope() {
    /**
     * Used by requestLocPermission; onAllGrant is called only after a full grant, never on denial.
     */
    interface RequestPermissionCallback {
        fun onAllGrant()
    }
    /**
     * dataBinding
     */
    protected lateinit var mDataBinding: DB

    /**
     * Destroyed in onDestroy when set; being internal, other code in the module can assign it.
     */
    internal var mTTUnifiedAd: GMUnifiedNativeAd? = null

    /**
     * Native ads tied to this screen: onPause and onResume are forwarded to each one, and
     * onDestroy destroys each one, so any ad added here is cleaned up with the activity.
     */
    internal val mTTNativeAdList = ArrayList<GMNativeAd>()

    private var mTTFullVideoAd: GMFullVideoAd? = null

    protected var mInterstitialAd: GMInterstitialAd? = null

    private var mttRewardAd: GMRewardAd? = null

    /**
     * Built lazily on the main looper, and every message goes to myHandleMessage. The delayed
     * ad-load retries below are posted here too, so removeCallbacksAndMessages in onDestroy stops
     * any pending retry.
     */
    internal val mHandler by lazy {
        Handler(Looper.getMainLooper(), Handler.Callback { msg ->
            myHandleMessage(msg)
        })
    }

    /**
     * viewModel
     */
    protected lateinit var mViewModel: VM

    /**
     * Forces fontScale back to 1.0 on every resource lookup, so the system font-size setting does
     * not scale layouts. For example, a device set to 1.3 has its configuration rewritten to 1.0
     * before the Resources are returned. The update runs only when the scale differs.
     */
    override fun getResources(): Resources {
        val r: Resources = super.getResources()
        val configuration = r.configuration
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            r.updateConfiguration(configuration, r.displayMetrics)
        }
        return r
    }

    /**
     * Passed to DataBindingUtil.setContentView, so it must be a data binding layout whose
     * generated binding is DB.
     */
    protected abstract fun getLayoutId(): Int

    protected open fun initVar() {}
    protected abstract fun initView()
    protected abstract fun initDataObserver()
    protected open fun loadData() {}

    /**
     * initVar runs before initView so fields are ready when views are set up; an override should
     * keep this order or call super.
     */
    protected open fun init() {
        initVar()
        initView()
    }

    /**
     * Order matters. The binding must exist before initView touches views, and mViewModel must
     * exist before initDataObserver subscribes to it. loadData runs last so observers are already
     * in place. The isRegistered guard avoids EventBus's exception on a double register.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .init()
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(getClazz(this))
        init()
        initDataObserver()
        loadData()
        //注册eventBus
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    /**
     * Unregisters from EventBus, cancels coroutines so no report job outlives the activity,
     * releases every held ad, closes the shared loading dialog and clears handler messages, all
     * before super.onDestroy().
     */
    override fun onDestroy() {
        //反注册eventBus
        if (regEvent() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        cancel()
        if (mttRewardAd != null) {
            //调用destroy()方法释放
            mttRewardAd!!.destroy()
        }
        for (ad in mTTNativeAdList) {
            ad.destroy()
        }
        if (mTTUnifiedAd != null) {
            mTTUnifiedAd!!.destroy()
        }
        if (mInterstitialAd != null) {
            mInterstitialAd!!.destroy()
        }
        LoadingUtils.closeDialog()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()

    }

    override fun onPause() {
        super.onPause()
        //信息流、横幅广告相关
        for (ad in mTTNativeAdList) {
            ad.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        //信息流、横幅广告相关
        for (ad in mTTNativeAdList) {
            ad.resume()
        }
    }

    /**
     * The last launch target (component class name, else action) and, in mStartActivityTime, its
     * uptime; both are read and overwritten by startActivitySelfCheck.
     */
    private var mStartActivityTag: String? = null
    private var lastLoadFeedAdTime: Long = 0

    /**
     * 两次刷新信息流广告的最小间隔（毫秒）
     */
    private val MIN_LOAD_FEED_AD_TIME = 30 * 1000
    private var mStartActivityTime: Long = 0
    /**
     * Last feed-ad load time per from key, in currentTimeMillis units. An absent key reads as 0,
     * so the first load for any key always passes the 30 s check.
     */
    private val feedAdShowTimeMap = HashMap<String, Long>()

    /**
     * Activity's plain startActivity calls route through this method too, so those launches are
     * debounced as well. A rejected launch is dropped with no result or error.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        if (startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    /**
     * 在0.5秒内不能连续启动两个相同的intent。
     * intent重复指的是component相同或者action相同
     *
     * @param intent 要启动的activity的intent
     * @return true，可以启动新的Activity，false，不启动新的Activity
     */
    protected fun startActivitySelfCheck(intent: Intent): Boolean {
        var allowStart = true
        val componentTag = intent.component?.className
        // An intent with neither a component nor an action is never debounced, and it leaves the
        // stored tag and time unchanged.
        val thisActivityTag = componentTag ?: intent.action ?: return true
        // 如果是同一个Activity，且时间间隔小于某个时间（0.5秒），就判定为无效启动
        if (thisActivityTag == mStartActivityTag && mStartActivityTime >= SystemClock.uptimeMillis() - 500) {
            allowStart = false
        }
        // The tag and time are updated even when a launch is refused, so the window slides: taps
        // every 400 ms keep being refused until a gap of more than 500 ms.
        mStartActivityTag = thisActivityTag
        mStartActivityTime = SystemClock.uptimeMillis()
        return allowStart
    }

    /**
     * 是否要注册eventBus，子类可以重写，默认为false（不注册）
     * @return Boolean
     */
    open fun regEvent(): Boolean = false

    /**
     * Requests fine location through PermissionX. The callback may be null, and a full grant also
     * saves an MMKV flag after the callback runs.
     */
    fun requestLocPermission(
        tipWhenDenied: Boolean = false,
        callback: RequestPermissionCallback?
    ) {
        PermissionX.init(this)
            .permissions(
                ACCESS_FINE_LOCATION
            )
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    // Denied for good (no rationale): the settings page opens only when
                    // tipWhenDenied is true, and nothing is asked again. A first denial asks again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            ACCESS_FINE_LOCATION
                        )
                    ) {
                        if (tipWhenDenied) AppUtil.toSelfSettingActivity(baseContext)
                    } else {
                        // Calls itself again, so the system dialog comes back after each denial
                        // until the user grants or the rationale stops being offered.
                        requestLocPermission(tipWhenDenied, callback)
                    }
                    return@request
                }
                callback?.onAllGrant()
                // Saved as true only on a full grant; nothing in this class clears it.
                MMKVUtil.save("NEED_FRESH_WIFI_LIST_GRANTED", true)
            }
    }

    /**
     * 是否具备wifi和定位权限
     * @return Boolean
     */
    fun checkWifiLocPermission(): Boolean {
        // Short-circuits left to right and returns true only when all three helper checks pass, so
        // the permission is checked only if the first two succeed.
        return NetworkUtil.isWifiData() && LocationUtil.isGpsEnabled() && PermissionX.isGranted(
            baseContext,
            ACCESS_FINE_LOCATION
        )
    }

    /**
     * mHandler的消息回调，子类可以重写
     */
    protected open fun myHandleMessage(msg: Message): Boolean = false

    /**
     * 在主线程显示toast消息
     * @param text 显示的文本
     */
    fun showToast(text: String) {
        // Posting to the main-looper handler lets callers on any thread show a toast.
        mHandler.post {
            ToastUtil.show(text)
        }
    }

    /**
     * 仅当本地日期与记录的重新激活上报日期相同时才上报
     */
    fun reportReActivate() {
        val currentLocalDate = TimeUtil.getLocalData()
        val reActivateReportDate: String? =
            CacheUtil.getSharedPreferences(this, "reActivateReportDate")
        // Both values are strings, so a missing stored date (null) never equals today's value and
        // the method returns early.
        if (currentLocalDate != reActivateReportDate) {
            return
        }
        // This method only reads the reActivateReport flag and never writes it.
        if (CacheUtil.getSharedPreferences(this, "reActivateReport") != "1") {
            val params = HashMap<String, String>()
            params["oaid"] = MMKVUtil.get("oaid") as String
            params["eventType"] = "3"
            params["totalCpm"] = MMKVUtil.get("totalCpm", 0).toString()
            // Calls the overload that takes the parameter map, not this method. It runs on the IO
            // dispatcher inside the activity scope, so onDestroy cancels it.
            launch(Dispatchers.IO) {
                reportReActivate(params)
            }
            LogUtil.e("dev-eventReport-reactivate")
        }
    }

    /**
     * Maps numeric ad-network ids to labels; only ids 1, 3 and 7 have entries.
     */
    val adPlatformMap = HashMap<Int,String> ().apply {
        put(1,"穿山甲")
        put(3,"优量汇")
        put(7,"快手")
    }

    /**
     * Maps position codes to short names. This class itself passes "2" for rewarded video and "3"
     * for interstitial to reportAdData.
     */
    val adPositionMap = HashMap<String,String>().apply{
        put("-1","reSplash")
        put("1","splash")
        put("2","video")
        put("3","insert")
        put("4","feed")
    }

    //上报广告cpm数据报表
    fun reportAdData(adNetworkPlatformId:String,adPosition:String,cpm:Int,totalCpm:Int) {
        // The running total is stored first, so it holds even if a later step returns. Callers
        // pass the previous stored total plus this ad's cpm.
        MMKVUtil.save("totalCpm", totalCpm)
        var id =""
        if (adPositionMap.containsKey(adPosition)){
            id = adPositionMap[adPosition].toString()
        }
        LogUtil.e("dev-cpmReport,cpm:$cpm,totalCpm:$totalCpm")
        val cpmParams = HashMap<String, String>()
        cpmParams["oaid"] = MMKVUtil.get("oaid") as String
        cpmParams["customerId"] = UserInfoManager.getUserId(Utils.getApp())
        cpmParams["cpm"] = cpm.toString()
        cpmParams["adNetworkPlatformId"] = adNetworkPlatformId
        cpmParams["adPosition"] = adPosition
        launch(Dispatchers.IO) {
            reportCpmData(cpmParams)
        }
        LogUtil.e("dev-eventReport-cpmReport")
        // activatePlan defaults to 1. Under plan 2, every cpm report also tries the activation
        // report, which waits until totalCpm reaches delayActivateCpm.
        val activatePlan = MMKVUtil.get("activatePlan", 1)
        val cpmComplete = MMKVUtil.get("cpmComplete", 0)
        val accessCpmReport = MMKVUtil.get("accessCpmReport", "") as String
        if (activatePlan == 2){
            reportActivate()
        }
        // Sends the key-point report (eventType 4) once the running total reaches cpmComplete; a
        // cpmComplete of 0 or less turns it off. Example: cpmComplete 50, previous total 48, new
        // cpm 5, so the total is 53 and the report is sent. Only a stored value of "reported"
        // stops the check.
        if (accessCpmReport!="reported"){
            if (cpmComplete>0){
                if (totalCpm>=cpmComplete) {
                    val params = HashMap<String, String>()
                    params["oaid"] = MMKVUtil.get("oaid") as String
                    params["eventType"] = "4"
                    params["totalCpm"] = totalCpm.toString()
                    launch(Dispatchers.IO) {
                        reportAccessCpm(params)
                    }
                    LogUtil.e("dev-eventReport-keypoint")
                }

            }
        }

    }

    fun reportActivate() {

        val activatePlan = MMKVUtil.get("activatePlan", 1)
        val delayActivateCpm = MMKVUtil.get("delayActivateCpm", 0)

        val totalCpm = MMKVUtil.get("totalCpm", 0)


        // Runs only while activateReport is not "1". Under plan 2 it waits for the total: with
        // delayActivateCpm 30 and totalCpm 20 it returns early, and at 30 or more it sends
        // eventType 2. Under any other plan it reports at once.
        if (CacheUtil.getSharedPreferences(this, "activateReport") != "1") {
            if (activatePlan == 2 && totalCpm<delayActivateCpm){
                return
            }
            val params = HashMap<String, String>()
            params["oaid"] = MMKVUtil.get("oaid") as String
            params["eventType"] = "2"
            params["totalCpm"] = MMKVUtil.get("totalCpm", 0).toString()
            launch(Dispatchers.IO) {
                reportActivate(params)
            }
            LogUtil.e("dev-eventReport-activate")
        }
    }

    var lastResumeDate: String = TimeUtil.getCurrDayString()
    /**
     * The default listener is an empty object, so callers with no callbacks still go through the
     * same paths.
     */
    fun loadInterstitialAd(listener: InterstitialAdListener = object : InterstitialAdListener {}) {
        // Both checks must pass, ads turned on and the mediation config loaded. Otherwise control
        // falls to the close callback at the end of the method.
        if (AdManager.isShowAd() && GMMediationAdSdk.configLoadSuccess()) {
            // The request time is recorded before the pool lookup, even when the request later
            // stops at the concurrency cap.
            AdManager.lastInsertRequestTime = System.currentTimeMillis()
            val insertAd = AdManager.popInsertAd()
            if (insertAd != null) {
                if (insertAd.isReady) {
                    insertAd.setAdInterstitialFullListener(listener)
                    insertAd.showAd(this)

                    // The eCPM goes through Float and then Int, which drops any fraction. For
                    // example, 12.7 becomes 12, and with a stored total of 40 the reported total
                    // is 52.
                    val ecpm = insertAd.showEcpm.preEcpm
                    val cpm = ecpm.toFloat().toInt()
                    val preTotalCpm = MMKVUtil.get("totalCpm", 0)
                    val totalCpm = preTotalCpm+cpm
                    reportAdData(insertAd.showEcpm.adNetworkPlatformId.toString(),"3",cpm,totalCpm)

                    //预加载下一条插屏广告
                    AdManager.preloadInsertAd(this)
                } else {
                    // Retries the whole method after 3 s, so the pool is popped again instead of
                    // reusing this ad.
                    mHandler.postDelayed({ loadInterstitialAd(listener) }, 3 * 1000L)
                }
            } else {
                //只允许同时请求两条。Over that, the caller goes on as after a close.
                if (AdManager.ongoingRealTimeInsertNumber > 1) {
                    listener.onInterstitialFullClosed()
                    return
                }
                // The counter goes down only on load failure or on cache. It stays raised between
                // onInterstitialFullAdLoad and caching, so that window still counts toward the cap
                // of two.
                AdManager.ongoingRealTimeInsertNumber++
                val gmInterstitialFullAd =
                    GMInterstitialFullAd(
                        this, ApplicationEnum.getInsertAdId(
                            Utils.getApp().packageName
                        )
                    )
                gmInterstitialFullAd.loadAd(
                    AdUtil.getAdSlotInterstitial(this),
                    object : GMInterstitialFullAdLoadCallback {
                        override fun onInterstitialFullLoadFail(adError: AdError) {
                            AdManager.ongoingRealTimeInsertNumber--
                            listener.onInterstitialLoadFail(adError)
                        }

                        // Loaded but not yet cached: only the listener is told. Showing waits for
                        // onInterstitialFullCached.
                        override fun onInterstitialFullAdLoad() {
                            listener.onInterstitialLoaded()
                        }

                        override fun onInterstitialFullCached() {
                            AdManager.ongoingRealTimeInsertNumber--
                            gmInterstitialFullAd.setAdInterstitialFullListener(listener)
                            // Shown as soon as it is cached. This on-demand path makes no
                            // reportAdData call, unlike the pooled path above.
                            gmInterstitialFullAd.showAd(this@AdBaseActivity)
                        }
                    }
                )
            }
            // This return means the close callback below runs only when ads are unavailable.
            return
        }
        //广告不可用，直接回调关闭
        listener.onInterstitialFullClosed()
    }

    /**
     * Unlike loadInterstitialAd, it calls nothing back when ads are off or the config is not
     * loaded.
     */
    fun loadRewardAd(
        listener: RewardedAdListener?
    ) {
        if (AdManager.isShowAd() && GMMediationAdSdk.configLoadSuccess()) {
            // Calls within 5 s of the last accepted request are dropped with a toast, and the
            // timestamp is not renewed. Example: a call 4 s later is ignored, and one 5 s later
            // goes ahead.
            if (System.currentTimeMillis() - AdManager.lastVideoRequestTime < 5000) {
                ToastUtil.show("加载中，无需重复点击~")
                return
            }
            AdManager.lastVideoRequestTime = System.currentTimeMillis()
            val videoAd = AdManager.popVideoAd()
            if (videoAd != null) {
                if (videoAd.isReady) {
                    videoAd.setRewardAdListener(listener)
                    videoAd.showRewardAd(this)

                    val ecpm = videoAd.showEcpm.preEcpm
                    val cpm = ecpm.toFloat().toInt()
                    val preTotalCpm = MMKVUtil.get("totalCpm", 0)
                    val totalCpm = preTotalCpm+cpm

                    reportAdData(videoAd.showEcpm.adNetworkPlatformId.toString(),"2",cpm,totalCpm)

                    //自动预加载一下视频广告
                    AdManager.preloadRewardAd(this)
                } else {
                    // Calls the whole method again after 5 s, which pops the pool again.
                    mHandler.postDelayed({ loadRewardAd(listener) }, 5000L)
                }
            } else {
                //只允许同时请求两条。
                if (AdManager.ongoingRealTimeVideoNumber > 1) {
                    ToastUtil.show("加载中，无需重复点击~")
                    return
                }
                // The counter goes up here and down only on failure or cache, the same way as the
                // interstitial path.
                AdManager.ongoingRealTimeVideoNumber++
                ToastUtil.show("加载中，请稍后~")
                val gmRewardAd = GMRewardAd(this, ApplicationEnum.getVideoAdId(
                    Utils.getApp().packageName))
                gmRewardAd.loadAd(AdUtil.getAdSlotRewardVideo(), object : GMRewardedAdLoadCallback {
                    override fun onRewardVideoLoadFail(adError: AdError) {
                        AdManager.ongoingRealTimeVideoNumber--
                        listener?.onRewardVideoLoadFail(adError)
                    }

                    override fun onRewardVideoAdLoad() {
                        listener?.onRewardVideoAdLoad()
                    }

                    // Shown as soon as it is cached; reward and close events go to the listener
                    // set on the line before.
                    override fun onRewardVideoCached() {
                        AdManager.ongoingRealTimeVideoNumber--
                        gmRewardAd.setRewardAdListener(listener)
                        gmRewardAd.showRewardAd(this@AdBaseActivity)
                    }
                })
            }
        }
    }

    /**
     * 请求插屏广告。
     */
    fun startInterstitial(
        needInterval: Boolean = true,
        onShow: () -> Unit = {},
        onClose: () -> Unit = {}
    ) {
        // With ads off, both callbacks run at once and in order, so callers go on as if an ad had
        // been shown and closed.
        if (!AdManager.isShowAd()) {
            onShow.invoke()
            onClose.invoke()
            return
        }
        // Every listener method is delegated to AdBaseActivityInterstitialListener except close,
        // which stamps lastInsertShowTime when needInterval is true and then runs onClose.
        this.loadInterstitialAd(object : InterstitialAdListener by AdBaseActivityInterstitialListener(needInterval, onShow, onClose) {
            override fun onInterstitialFullClosed() {
                if (needInterval) {
                    AdManager.lastInsertShowTime = System.currentTimeMillis()
                }
                onClose.invoke()
            }
        })
    }

    /**
     * Calls startInterstitial with default arguments only when InterstitialAdUtil.isShowAd()
     * returns true; otherwise it does nothing.
     */
    fun closePopShowInsertAd() {
        if (InterstitialAdUtil.isShowAd()) {
            this.startInterstitial()
        }
    }

    fun startVideo(
        inValid: () -> Unit = {},
        onReward: () -> Unit = {},
    ) {
        // With ads off, the reward is granted at once and inValid never runs.
        if (!AdManager.isShowAd()){
            onReward.invoke()
            return
        }
        // Captured by the listener: it is set on reward verification and read on close. The reward
        // therefore depends on onRewardVerify arriving before onRewardedAdClosed.
        var isVerify = false
        this.loadRewardAd(object : RewardedAdListener {

            override fun onRewardedAdShow() {
                super.onRewardedAdShow()
                // Attaches the tip view to the decor view of whatever activity is on top, which
                // may not be this one; nothing in this listener removes it.
                val curActivity = Utils.getTopActivityOrApp() as Activity
                val decorView = curActivity.window.decorView
                if (decorView is ViewGroup) {
                    val loadingView: View =
                        DialogHelper.getSettingsTipView(this@AdBaseActivity)
                    decorView.addView(loadingView)
                }

            }

            override fun onRewardVerify(rewardItem: RewardItem) {
                isVerify = true
            }

            override fun onRewardedAdShowFail(adError: AdError) {
                ToastUtil.show("广告加载失败，请重试~")
                inValid.invoke()

            }

            // Close decides the outcome: onReward if the reward was verified, otherwise inValid.
            override fun onRewardedAdClosed() {
                if (isVerify) {
                    onReward.invoke()

                } else {
                    inValid.invoke()

                }
            }
        })
    }


    /**
     * 加载信息流广告
     * @param feedAdView 要添加广告的容器
     * @param from 来源界面的名称
     */
    fun loadFeedAd(feedAdView: ViewGroup?, from: String ="",checkFeedAdInterval:Boolean = true,listener: FeedAdListener? = null) {
        "loadFeedAd start,from=$from"
        // Fails fast through the listener when ads are off or the mediation config is not loaded.
        if (!AdManager.isShowAd() || !GMMediationAdSdk.configLoadSuccess()) {
            listener?.onAdLoadedFail()
            return
        }
        // A new FeedAdLoadFunc is built and invoked on each run with the container, this activity,
        // the listener and the interval flag.
        val loadFunc: () -> Unit = {
            FeedAdLoadFunc(feedAdView, this, listener, checkFeedAdInterval)()
        }
        //容器已挂到界面上时，延迟到下一帧执行
        if (feedAdView?.parent == null) {
            loadFunc()
        } else {
            feedAdView?.post { loadFunc() }
        }
    }

    fun loadRefreshFeedAdLimit(
        feedAdView: ViewGroup,
        from: String,
        checkFeedAdInterval:Boolean = true,
        listener: FeedAdListener? = null
    ) {
        // Throttles per from key: each key can trigger at most one load every 30 s, independent of
        // other keys.
        val key = from
        val lastLoadFeedAdTime = feedAdShowTimeMap[key] ?: 0L
        // With ads off, the container is hidden and the stored time stays unchanged.
        if (!AdManager.isShowAd()) {
            feedAdView.visibility = View.GONE
            return
        }
        val currentTime = System.currentTimeMillis()
        // Example: last load at 100000, call at 125000, a gap of 25000, so the call is skipped; at
        // 131000 the gap of 31000 passes. A gap of exactly 30000 is still skipped.
        if (currentTime - lastLoadFeedAdTime <= MIN_LOAD_FEED_AD_TIME) {
            "莫急，还没到刷新信息流的时间~$from"
            return
        }
        // The time is recorded before loadFeedAd runs, so a load that then fails still blocks that
        // key for 30 s.
        feedAdShowTimeMap[key] = currentTime
        loadFeedAd(feedAdView, from, checkFeedAdInterval,listener)
    }

    /**
     * key对应保存的时间是否是今天
     * @param key 保存时间的key
     * @return Boolean
     */
    fun isTodayVideoChecked(key: String): Boolean {
        // Defaults to 0L when the key is absent and leaves the decision to TimeUtil.isToday; this
        // class never writes the key.
        val lastSpecialDate = MMKVUtil.get(
            key,
            0L
        )
        return TimeUtil.isToday(lastSpecialDate)
    }
}
