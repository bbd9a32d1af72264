/*
 * Base screen that binds a layout, builds a ViewModel and runs subclass setup hooks in a fixed
 * order, then fronts a mediation ad SDK for interstitial, rewarded video and feed ads. Ad calls
 * share state kept outside the activity: AdManager holds cached ads, request timestamps and counts
 * of in-flight loads, and MMKV holds the running "totalCpm" that each shown ad adds to. Each ad
 * shown from the cache reports its cpm through reportAdData, which can in turn trigger activation
 * and keypoint reports. onCreate must finish the binding and ViewModel before the hooks run, and
 * onDestroy releases ads, coroutines, handler messages and the EventBus registration. A launch
 * guard drops repeated starts of the same screen, and there are helpers for location permission
 * and toasts.
 */
package com.jallenia.base.base

import android.Manifest
import android.annotation.SuppressLint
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
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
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
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LocationUtil
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.NetworkUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.base.util.Utils
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.ToastUtil

/**
 * Subclasses supply the ViewModel and binding types; the activity is its own CoroutineScope on
 * MainScope, so the report coroutines launched below end when onDestroy calls cancel().
 */
@SuppressLint("Registered")
abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> :
    AppCompatActivity(), CoroutineScope by MainScope() {

    private var mTTFullVideoAd: GMFullVideoAd? = null
    /**
     * Protected so subclasses can keep an interstitial here; whatever it holds is destroyed in
     * onDestroy.
     */
    protected var mInterstitialAd: GMInterstitialAd? = null
    /**
     * Destroyed in onDestroy if set.
     */
    private var mttRewardAd: GMRewardAd? = null
    private var lastLoadFeedAdTime: Long = 0
    /**
     * Thirty seconds in milliseconds, the minimum gap between refreshes for one source key in
     * loadRefreshFeedAdLimit.
     */
    private val MIN_LOAD_FEED_AD_TIME = 30 * 1000

    /**
     * Uptime of the last allowed or blocked launch, paired with mStartActivityTag (its class name
     * or action) for the duplicate-start check.
     */
    private var mStartActivityTime: Long = 0
    private var mStartActivityTag: String? = null
    /**
     * Native ads kept here follow the activity: paused in onPause, resumed in onResume and
     * destroyed in onDestroy; internal so loaders in the module can add to it.
     */
    internal val mTTNativeAdList: ArrayList<GMNativeAd> = arrayListOf()
    internal var mTTUnifiedAd: GMUnifiedNativeAd? = null
    /**
     * Last refresh time per "from" key; a missing key reads as 0, so the first refresh of any key
     * always passes the throttle.
     */
    private val feedAdShowTimeMap :HashMap<String,Long> = hashMapOf()

    /**
     * Built lazily on the main looper; every message goes to myHandleMessage, and the same handler
     * carries the delayed ad retries that onDestroy clears.
     */
    internal val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper()) { msg -> myHandleMessage(msg) }
    }

    /**
     * Subclasses return true for messages they handle; the default handles none.
     */
    protected open fun myHandleMessage(msg: Message): Boolean {
        return false
    }

    /**
     * 数据绑定
     */
    protected lateinit var mDataBinding: DB

    /**
     * ViewModel
     */
    protected lateinit var mViewModel: VM


    /**
     * Pins fontScale to 1 so the system font-size setting never scales text, e.g. a scale of 1.3
     * is reset to 1; the configuration is only rewritten when it differs.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val configuration = res.configuration
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f
            res.updateConfiguration(configuration, res.displayMetrics)
        }
        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .init()
        // The binding has to exist before init() and the other hooks run, since they reach
        // mDataBinding and a lateinit read before this would throw; the lifecycle owner lets
        // LiveData in the layout update the views.
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(getClazz(this))
        // Order is fixed: initVar and initView, then observers, then data loading, so observers
        // are in place before loadData can post results.
        init()
        initDataObserver()
        loadData()
        // The isRegistered check keeps a second register call from reaching EventBus, which throws
        // on duplicate registration.
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            //注册事件
            EventBus.getDefault().register(this)
        }
    }


    protected open fun init() {
        initVar()
        initView()
    }

    /**
     * 初始化局部变量
     */
    protected open fun initVar() {

    }

    /**
     * 获取布局
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 初始化View
     */
    protected abstract fun initView()

    /**
     * 初始化数据Observer
     */
    protected abstract fun initDataObserver()

    /**
     * 加载数据
     */
    protected open fun loadData() {

    }

    /**
     * 是否需要注册EventBus
     * @return Boolean
     */
    open fun regEvent(): Boolean {
        return false
    }

    /**
     * Only unregisters when the subclass opted in; cancel() stops pending report requests, and
     * clearing the handler keeps delayed ad retries from running on a dead activity.
     */
    override fun onDestroy() {
        if (regEvent() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)//解除注册EventBus
        }
        cancel()
        mttRewardAd?.destroy()
        mTTNativeAdList.forEach {
            it.destroy()
        }
        mTTUnifiedAd?.destroy()
        mInterstitialAd?.destroy()
        LoadingUtils.closeDialog()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        mTTNativeAdList.forEach {
            it.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        mTTNativeAdList.forEach {
            it.resume()
        }

    }

    var lastResumeDate: String = TimeUtil.getCurrDayString()

    /**
     * Ad network ids (1, 3, 7) mapped to display names.
     */
    val adPlatformMap = HashMap<Int, String>().apply {
        put(1, "穿山甲")
        put(3, "优量汇")
        put(7, "快手")
    }
    /**
     * Position codes, the same strings passed to reportAdData ("2" from rewarded video, "3" from
     * interstitial), mapped to names.
     */
    val adPositionMap = HashMap<String, String>().apply {
        put("-1", "reSplash")
        put("1", "splash")
        put("2", "video")
        put("3", "insert")
        put("4", "feed")
    }


    /**
     * 启动插屏
     */
    fun startInterstitial(
        isWithTimeInterval: Boolean = true,
        onShow: () -> Unit = {},
        onClose: () -> Unit = {}
    ) {
        // With ads off both callbacks run at once, so the caller proceeds as if an ad had shown
        // and closed.
        if (!AdManager.isShowAd()) {
            onShow()
            onClose()
            return
        }
        loadInterstitialAd(
            StartInterstitialListener(
                isAuto = isWithTimeInterval,
                onShow = onShow,
                onClose = onClose
            )
        )
    }


    /**
     * 启动视频
     */
    fun startVideo(
        inValid: () -> Unit = {},
        onReward: () -> Unit = {}
    ) {
        // With ads off the reward is granted directly and inValid is not called.
        if (!AdManager.isShowAd()) {
            onReward()
            return
        }
        // Each call gets its own BooleanRef, false at start, for the listener to use.
        loadRewardAd(
            StartVideoListener(
                isVerify = Ref.BooleanRef(),
                onReward = onReward,
                inValid = inValid
            )
        )
    }

    /**
     * 今天是否已看过该key对应的视频
     */
    fun isTodayVideoChecked(key: String): Boolean {
        // Reads the timestamp saved under key, defaulting to 0 when absent, which is never today,
        // so an unseen key gives false.
        return TimeUtil.isToday(MMKVUtil[key, 0L])
    }

    /**
     * 加载穿山甲信息流,刷新
     */
    fun loadRefreshFeedAdLimit(
        view: ViewGroup,
        from: String,
        cleanCache: Boolean = true,
        feedAdListener: FeedAdListener? = null
    ) {
        // Throttle per source: e.g. a refresh at t=100000 blocks t=120000 (gap 20000 ≤ 30000) but
        // lets t=131000 through; the time is stored before loading, so a failed load still blocks
        // for 30 s.
        val lastFeedAdTime = feedAdShowTimeMap[from] ?: 0L
        // With ads off the container is hidden instead of left empty.
        if (!AdManager.isShowAd()) {
            view.visibility = View.GONE
            return
        }
        val currTime = System.currentTimeMillis()
        if (currTime - lastFeedAdTime <= MIN_LOAD_FEED_AD_TIME) {
            "莫急，还没到刷新信息流的时间~$from"
            return
        }

        feedAdShowTimeMap.put(from,currTime)

        loadFeedAd(
            view, from, cleanCache, feedAdListener
        )
    }

    /**
     * 加载穿山甲信息流
     */
    fun loadFeedAd(
        view: ViewGroup?,
        from: String = "",
        cleanCache: Boolean = true,
        feedAdListener: FeedAdListener? = null
    ) {
        "loadFeedAd start,from=$from"
        // When ads are off or the SDK config has not loaded, the listener hears a failure and
        // nothing loads.
        if (!AdManager.isShowAd() || !GMMediationAdSdk.configLoadSuccess()) {
            feedAdListener?.onAdLoadedFail()
            return
        }
        val runnable = BaseActivityFeedAdLoadFunc(
            view,
            this,
            feedAdListener,
            cleanCache
        )
        // A null or detached view runs the loader now; an attached one is posted to its queue so
        // it runs after the view's pending work.
        if (view?.parent == null) {
            runnable.invoke()
        } else {
            view.post(runnable)
        }
    }

    /**
     * 加载穿山甲插屏广告
     */
    fun loadInterstitialAd(
        listener: InterstitialAdListener = object : InterstitialAdListener {}
    ) {
        // The close callback is sent even though nothing showed, so the caller's flow continues.
        if (!AdManager.isShowAd() || !GMMediationAdSdk.configLoadSuccess()) {
            listener.onInterstitialFullClosed()
            return
        }
        // The request time is stamped before either path, whether a cached ad shows or a real-time
        // load starts.
        AdManager.lastInsertRequestTime = System.currentTimeMillis()
        // Popping takes the cached ad out of AdManager, so one cached ad is shown at most once.
        val ttInterstitialFullAd: GMInterstitialFullAd? = AdManager.popInsertAd()
        if (ttInterstitialFullAd != null) {
            if (ttInterstitialFullAd.isReady) {
                //设置全屏视频广告交互监听回调
                ttInterstitialFullAd.setAdInterstitialFullListener(listener)
                ttInterstitialFullAd.showAd(this)
                // preEcpm is parsed as a float and truncated, e.g. "12.7" gives 12; with 40
                // stored, totalCpm becomes 52, which reportAdData saves.
                val adPreEcpm = ttInterstitialFullAd.showEcpm.preEcpm
                val cpm = adPreEcpm.toFloat().toInt()
                val totalCpm =
                    MMKVUtil["totalCpm", 0] + cpm
                val traffic_channel = ttInterstitialFullAd.showEcpm.adNetworkPlatformId
                reportAdData(traffic_channel.toString(), "3", cpm, totalCpm)
                //提前加载插屏
                AdManager.preloadInsertAd(this)

            } else {//插屏广告尚未缓存完成，稍后重试
                // A cached ad that is not ready yet is retried after 3 s with the same listener;
                // the retry runs the whole method again, including a fresh pop.
                mHandler.postDelayed({
                    loadInterstitialAd(listener)
                }, 3_000)
            }
        } else {
            // At most two real-time loads proceed (counts 0 and 1). A call beyond that loads
            // nothing, and the listener hears a close so that its caller goes on.
            if (AdManager.ongoingRealTimeInsertNumber > 1) {
                listener.onInterstitialFullClosed()
                return
            }
            // Counted before loadAd starts, so two quick calls both see the raised number.
            AdManager.ongoingRealTimeInsertNumber++

            //如果ttInterstitialFullAd不存在，只尝试加载
            val gmInterstitialFullAd =
                GMInterstitialFullAd(this, ApplicationEnum.getInsertAdId(Utils.getApp().packageName))
            gmInterstitialFullAd.apply {
                val adSlot = AdUtil.getAdSlotInterstitial(activity = this@BaseActivity)
                loadAd(
                    adSlot,
                    BaseActivityInterstitialAdLoadCallback(
                        listener,
                        this,
                        this@BaseActivity
                    )
                )
            }
        } //end if
    }

    /**
     * 加载激励视频
     */
    fun loadRewardAd(listener: RewardedAdListener?) {
        // Unlike the interstitial path, the listener hears nothing when ads are off or the config
        // is missing.
        if (!AdManager.isShowAd() || !GMMediationAdSdk.configLoadSuccess()) {
            return
        }
        val currTime = System.currentTimeMillis()
        val lastRequestVideoAdTime = AdManager.lastVideoRequestTime
        // Debounce of 5 s: a second tap within 5000 ms only shows a toast, and the timestamp moves
        // only when a call passes.
        if (currTime - lastRequestVideoAdTime < 5_000) {
            ToastUtil.show("加载中，无需重复点击~")
            return
        } else {
            AdManager.lastVideoRequestTime = currTime
        }


        val ttRewardAd: GMRewardAd? = AdManager.popVideoAd()
        if (ttRewardAd != null) {
            if (ttRewardAd.isReady) {
                // Same show-and-report path as the interstitial, reported with position "2".
                ttRewardAd.setRewardAdListener(listener)
                ttRewardAd.showRewardAd(this)
                val adPreEcpm = ttRewardAd.showEcpm.preEcpm
                val cpm = adPreEcpm.toFloat().toInt()
                val totalCpm =
                    MMKVUtil["totalCpm", 0] + cpm
                val traffic_channel = ttRewardAd.showEcpm.adNetworkPlatformId
                reportAdData(traffic_channel.toString(), "2", cpm, totalCpm)
                //提前加载下一个视频
                AdManager.preloadRewardAd(this)
            } else {
                // The 5 s retry passes the debounce, since the stored request time is then 5000 ms
                // old and the check is strictly less than 5000.
                mHandler.postDelayed({
                    loadRewardAd(listener)
                }, 5_000)
            }
        } else {

            // At most two real-time video loads run at once (counts 0 and 1); further taps only
            // get the toast.
            if (AdManager.ongoingRealTimeVideoNumber > 1) {
                ToastUtil.show("加载中，无需重复点击~")
                return
            }

            AdManager.ongoingRealTimeVideoNumber++

            ToastUtil.show("加载中，请稍后~")

            //如果ttRewardAd不存在，只尝试加载
            val gmRewardAd = GMRewardAd(this, ApplicationEnum.getVideoAdId(Utils.getApp().packageName))
            gmRewardAd.apply {
                val adSlot = AdUtil.getAdSlotRewardVideo()
                loadAd(adSlot, BaseActivityRewardAdLoadCallback(listener, this, this@BaseActivity))
            }
        }
    }

    /**
     * Sends the activation event (type "2") unless the stored "activateReport" flag is "1"; plan
     * 1, the default, reports at once.
     */
    fun reportActivate() {
        val activatePlan = MMKVUtil["activatePlan", 1]
        val delayActivateCpm = MMKVUtil["delayActivateCpm", 0]
        val totalCpm = MMKVUtil["totalCpm", 0]
        if (CacheUtil.getSharedPreferences(this, "activateReport") == "1") {
            return
        }
        //activatePlan为2时，totalCpm未达到delayActivateCpm则不上报
        if (activatePlan == 2 && totalCpm < delayActivateCpm) {
            return
        }
        val params = hashMapOf(
            "oaid" to MMKVUtil["oaid"] as String,
            "eventType" to "2",
            "totalCpm" to MMKVUtil["totalCpm", 0].toString()
        )
        val taskBlock: suspend () -> Unit = {
            NetworkUtil.request(
                service = { NetworkUtil.getSdkApi().reportBehavior(params) },
                config = RequestConfig(errorToastEnable = false)
            )
        }
        // Sent on IO inside the activity scope without waiting for the result; error toasts are
        // off.
        launch(Dispatchers.IO) { taskBlock() }
        LogUtil.e("dev-eventReport-activate")
    }

    /**
     * Saves the new running total, reports this ad's cpm, then runs the activation and keypoint
     * checks that depend on that total.
     */
    fun reportAdData(
        adNetworkPlatformId: String,
        adPosition: String,
        cpm: Int,
        totalCpm: Int
    ) {
        val oaid = MMKVUtil["oaid"] as String
        // Callers pass stored total plus this cpm, so saving here is the only place the total
        // grows.
        MMKVUtil.save("totalCpm", totalCpm)

        if (adPositionMap.containsKey(adPosition)) {
            adPositionMap[adPosition].toString()
        }

        LogUtil.e("dev-cpmReport,cpm:$cpm,totalCpm:$totalCpm")

        val params = hashMapOf(
            "oaid" to oaid,
            "customerId" to UserInfoManager.getUserId(Utils.getApp()),
            "cpm" to "$cpm",
            "adNetworkPlatformId" to "$adNetworkPlatformId",
            "adPosition" to adPosition,
        )
        val cpmReportBlock: suspend () -> Unit = {
            NetworkUtil.request(
                service = {
                    NetworkUtil.getSdkApi().reportCpm(params)
                },
                config = RequestConfig(errorToastEnable = false)
            )
        }
        launch(Dispatchers.IO) { cpmReportBlock() }

        LogUtil.e("dev-eventReport-cpmReport")


        val activatePlan = MMKVUtil["activatePlan", 1]
        val cpmComplete = MMKVUtil["cpmComplete", 0]
        val accessCpmReport = MMKVUtil["accessCpmReport", ""] as String

        // Under plan 2 every reported ad re-runs the activation check, so activation fires on the
        // first ad that lifts totalCpm to the threshold.
        if (activatePlan == 2) {
            reportActivate()
        }

        // Once "accessCpmReport" holds "reported", the keypoint event is skipped.
        if (accessCpmReport == "reported") {
            return
        }

        //只有两个条件都满足才是有效
        if (cpmComplete > 0
            && totalCpm >= cpmComplete
        ) {
            val params = hashMapOf(
                "oaid" to MMKVUtil["oaid"] as String,
                "eventType" to "4",
                "totalCpm" to "$totalCpm"
            )
            val taskBlock: suspend () -> Unit = {
                NetworkUtil.request(
                    service = { NetworkUtil.getSdkApi().reportBehavior(params) },
                    config = RequestConfig(errorToastEnable = false)
                )
            }
            launch(Dispatchers.IO) { taskBlock() }
            LogUtil.e("dev-eventReport-keypoint")
        }
    }

    /**
     * Sends re-activation (type "3") only on the day stored in "reActivateReportDate" and only
     * while "reActivateReport" is not "1".
     */
    fun reportReActivate() {
        val today = TimeUtil.getLocalData()
        val reActivateReportDate = CacheUtil.getSharedPreferences(this, "reActivateReportDate")
        if (today != reActivateReportDate) {
            return
        }

        val reActivateReport = CacheUtil.getSharedPreferences(this, "reActivateReport")
        if (reActivateReport == "1") {
            return
        }
        val params = hashMapOf(
            "oaid" to MMKVUtil["oaid"] as String,
            "eventType" to "3",
            "totalCpm" to MMKVUtil["totalCpm", 0].toString()
        )
        val taskBlock: suspend () -> Unit = {
            NetworkUtil.request(
                service = { NetworkUtil.getSdkApi().reportBehavior(params) },
                config = RequestConfig(errorToastEnable = false)
            )
        }
        launch(Dispatchers.IO) { taskBlock() }
        LogUtil.e("dev-eventReport-reactivate")
    }

    /**
     * Activity.startActivity forwards here with request code -1, so plain launches pass the
     * duplicate check too.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        if (startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    /**
     * 防重复启动同一个Activity
     * @param intent Intent
     * @return Boolean
     */
    protected fun startActivitySelfCheck(intent: Intent): Boolean {
        // 这里检查如果要开启的Activity与上次开启的相同，并且与上次开启间隔不足500ms，认为是重复开启
        var allowStart = true
        // An intent with neither a component nor an action is allowed and leaves the recorded tag
        // and time unchanged.
        val className: String =
            intent.component?.className ?: if (null != intent.action) intent.action!! else return allowStart
        // Example: the same class at uptime 1000 then 1300 is blocked, at 1600 allowed; the time
        // is updated even when blocked, so taps every 400 ms keep being blocked.
        if ((className == mStartActivityTag) && mStartActivityTime >= SystemClock.uptimeMillis() - 500
        ) {
            allowStart = false
        }
        mStartActivityTag = className
        mStartActivityTime = SystemClock.uptimeMillis()
        return allowStart
    }


    /**
     * Called only when every requested permission is granted; denials produce no callback.
     */
    interface RequestPermissionCallback {
        fun onAllGrant()


    }

    /**
     * 申请定位权限
     */
    fun requestLocPermission(
        tipWhenDenied: Boolean = false,
        callback: RequestPermissionCallback?,
    ) {
        // On a denial for good (no rationale due), the app settings screen opens when tipWhenDenied is
        // true, and nothing is asked again. After a first denial the same request repeats.
        PermissionX.init(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .request { allGrant, grantedList, deniedList ->
                if (!allGrant) {
                    //拒绝权限后若二次询问，shouldShowRequestPermissionRationale = true
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this@BaseActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        // Opening the app's settings page needs tipWhenDenied; otherwise a
                        // permanent denial ends silently.
                        if (tipWhenDenied) AppUtil.toSelfSettingActivity(baseContext)
                    } else {
                        //到这里，是针对拒绝获取权限，进行的二次申请操作
                        requestLocPermission(tipWhenDenied, callback)
                    }
                } else {
                    // The callback runs first, then the granted flag is saved to MMKV.
                    callback?.onAllGrant()
                    MMKVUtil.save("NEED_FRESH_WIFI_LIST_GRANTED", true)
                }
            }
    }

    /**
     * Posting to the main-looper handler lets this be called from any thread.
     */
    fun showToast(text: String) {
        mHandler.post {
            ToastUtil.show(text)
        }
    }

    /**
     * True only when on Wi-Fi, GPS is on and fine location is granted, all three together.
     */
    fun checkWifiLocPermission(): Boolean {
        return NetworkUtil.isWifiData() && LocationUtil.isGpsEnabled()
                && PermissionX.isGranted(
            baseContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Shows an interstitial, using the time-interval default, only when InterstitialAdUtil allows
     * it.
     */
    fun closePopShowInsertAd() {
        if (InterstitialAdUtil.isShowAd()) {
            startInterstitial()
        }
    }


}
