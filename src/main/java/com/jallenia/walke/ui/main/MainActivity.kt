/*
 * MainActivity hosts a bottom tab bar over a ViewPager2 whose pages, icons and titles come from
 * setupTabs, which builds five tabs when AdManager.isShowAd() is true and four otherwise. initView
 * calls setupTabs, then adds one tab view per fragment to tabLayout in list order, so child i of
 * tabLayout always matches page i. Every tab change goes through selectTab or the page callback,
 * and both call updateTabStyles to move the selected state. The ad SDK config callback is
 * registered in initVar and again in onResume until the config has loaded, and it is removed in
 * onDestroy.
 */
package com.jallenia.walke.ui.main

import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.manager.AdManager
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.MyAnimationUtils
import com.jallenia.recharge.R
import com.jallenia.walke.App
import com.jallenia.walke.util.AppInitializer
import com.jallenia.walke.util.EventTracker
import unnamed.ActivityMainBinding
import unnamed.EarnCoinsFragment
import unnamed.GuessIdiomFragment
import unnamed.MainFragment
import unnamed.MineFragment
import unnamed.TabPagerAdapter
import unnamed.ToastUtil
import unnamed.WheelFragment

class MainActivity : AdBaseActivity<BaseViewModel<*>, ActivityMainBinding>() {
    companion object
    private var exitDialog: Dialog? = null//退出的dialog
    private var agreementDialog: Dialog? = null
    private var pendingDialog: Dialog? = null
    private var permissionDialog: Dialog? = null

    // 用于记录上一次返回键的时间（毫秒）
    private var lastBackPressTime: Long = 0

    private val configCallback = GMSettingConfigCallback {
        onConfigLoaded()
    }

    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * tabFragments, tabIconResIds and tabTitles are parallel lists read by the same index, so they
     * must keep the same length and order; reading them before setupTabs runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tabFragments: MutableList<Fragment>
    private lateinit var tabIconResIds: MutableList<Int>   // 选中 / 未选中都是同一套
    private lateinit var tabTitles:     MutableList<String>
    /**
     * mainFragment is always the first tab, index 0, in both tab sets.
     */
    private lateinit var mainFragment: MainFragment


    /** 切换到「赚金币」Tab */
    fun switchToEarnCoinsTab() {
        // indexOfFirst returns -1 when no EarnCoinsFragment is in the list; in both tab sets it is
        // at index 1.
        val idx = tabFragments.indexOfFirst { it is EarnCoinsFragment }
        if (idx != -1) {
            selectTab(idx)
            (tabFragments[idx] as? EarnCoinsFragment)?.refreshData()
        }
    }

    override fun regEvent(): Boolean = false

    override fun initDataObserver() {
    }

    override fun initVar() {
        GMMediationAdSdk.registerConfigCallback(configCallback)
        AppInitializer.startWithdrawCountdown()
        // The launch's activation reports; their own rules decide whether anything is sent.
        reportReActivate()
        reportActivate()

    }

    override fun initView() {
        EventTracker.trackEvent(this, "launch_main")
        // 1️⃣ 数据准备
        setupTabs()

        App.setInBackground(false)
        // 2️⃣ 绑定 Adapter + 视图
        for (index in tabFragments.indices) {
            mDataBinding.tabLayout.addView(createTabView(index))
        }
        // 缓存所有页面
        if (tabFragments.isNotEmpty()) {
            // A page limit equal to the tab count keeps every page alive, so with ads all five
            // fragments stay created.
            mDataBinding.viewPager.offscreenPageLimit = tabFragments.size
        }
        mDataBinding.viewPager.adapter = pagerAdapter
        // Swiping is off, so pages change only through selectTab or a tab click.
        mDataBinding.viewPager.isUserInputEnabled = false

        // 3️⃣ 联动监听（页面切换后更新 UI 样式）
        mDataBinding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = updateTabStyles(position)
            })


    }

    /** 创建单个 Tab 视图 */
    private fun createTabView(index: Int): View {
        // With a null parent the inflated view gets no layout params from the layout file, so they
        // are set here; a width of 0 with weight 1 splits the bar evenly, so each of four tabs
        // gets a quarter.
        val tabView = layoutInflater.inflate(R.layout.main_layout_tab, null)
        tabView.layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.MATCH_PARENT
        ).apply { weight = 1f }

        val ivIcon = tabView.findViewById<ImageView>(com.jallenia.base.R.id.iv_icon)
        val tvTitle = tabView.findViewById<TextView>(R.id.tv_title)

        ivIcon.setImageResource(tabIconResIds[index])
        tvTitle.text = tabTitles[index]

        // 首页默认选中
        if (index == 0) {
            // selectTab(0) returns early while the pager is already on item 0, so the first tab's
            // selected look is set here instead.
            ivIcon.isSelected = true
            tvTitle.isSelected = true
        }
        tabView.setOnClickListener { selectTab(index) }
        return tabView
    }

    override fun loadData() {
        // 是否是新用户
        val newUser = MMKVUtil.get("is_new_user", true)
        val isAccept = MMKVUtil.get("is_accept_agreement", false)
        // Both branches land on tab 0; the else branch also clears the new-user flag, which
        // defaults to true when it has never been saved.
        if (!newUser && isAccept) {
            selectTab(0)
        } else {
            MMKVUtil.save("is_new_user", false)
            selectTab(0)
        }
    }

    /**
     * 当拦截到 返回按键事件时调用该方法
     */
    override fun onBackPressed() {
        // 获取当前时间（系统启动时间，单位为毫秒，不受时间更改影响）
        val currentTime = SystemClock.elapsedRealtime()

        // 判断两次点击的间隔是否大于 2000 毫秒（2 秒）
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtil.show("再按一次退出应用")
            // Storing the press time opens a 2000 ms window: a press at 10000 then one at 11500
            // gives a gap of 1500, so the second press finishes.
            lastBackPressTime = currentTime
        } else {
            //直接关闭
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 权限弹框
        permissionDialog?.dismiss()
        // 同意用户协议弹窗
        agreementDialog?.dismiss()
        pendingDialog?.dismiss()
        // 显示退出
        exitDialog?.dismiss()

        // This mirrors App.setInBackground(false) in initView.
        App.setInBackground(true)

        // This pairs with the registrations in initVar and onResume, so the callback does not
        // outlive the activity.
        GMMediationAdSdk.unregisterConfigCallback(configCallback)

        //删除所有动画
        MyAnimationUtils.removeAllAnimation()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // A missing extra gives 0, the first tab; if that tab is already showing, selectTab does
        // nothing.
        val current = intent.getIntExtra("business_data_tab", 0)
        selectTab(current)
    }

    /** The ad config is there: the first video and interstitial are preloaded, so shows come from the cache. */
    private fun onConfigLoaded() {
        AdManager.preloadRewardAd(this)
        AdManager.preloadInsertAd(this)
    }

    override fun onResume() {
        super.onResume()

        //MSDK 广告
        if (!GMMediationAdSdk.configLoadSuccess()) {
            // While the config has not loaded, the callback is registered again, so onConfigLoaded
            // can still preload ads once it arrives.
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    /**
     * 选择Tab栏
     */
    fun selectTab(index: Int) {

        // Reselecting the current tab returns here, so closePopShowInsertAd runs only on a real
        // tab change.
        if (index == mDataBinding.viewPager.currentItem) return

        mDataBinding.viewPager.setCurrentItem(index, false)
        updateTabStyles(index)

        closePopShowInsertAd()
    }

    /** 切换到「大转盘」Tab */
    fun switchToWheelTab() {
        val idx = tabFragments.indexOfFirst { it is WheelFragment }
        if (idx != -1) {
            // WheelFragment sits at index 2 in both tab sets.
            selectTab(idx)
            (tabFragments[idx] as? WheelFragment)?.refreshWheel()
        }
    }

    private fun updateTabStyles(selectedIndex: Int) {
        for (i in tabFragments.indices) {
            // This relies on createTabView having added the views in tabFragments order.
            val child     = mDataBinding.tabLayout.getChildAt(i)
            val ivIcon    = child.findViewById<ImageView>(com.jallenia.base.R.id.iv_icon)
            val tvTitle   = child.findViewById<TextView>(R.id.tv_title)

            val isSel = (i == selectedIndex)
            ivIcon.isSelected  = isSel
            tvTitle.isSelected = isSel
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_main

    private fun setupTabs() {
        mainFragment = MainFragment.newInstance()
        pagerAdapter = TabPagerAdapter(this)

        // 2️⃣ 统一添加 Tab 内容
        val showAd = AdManager.isShowAd()
        // This single check fixes the tab count for the activity's life: only the ad set has
        // GuessIdiomFragment, so there tab 3 is the idiom page and tab 4 is MineFragment.
        if (showAd) {
            /* ---------- 显示广告 ---------- */
            tabIconResIds = mutableListOf(
                R.drawable.bg_yundong, // 充电
                R.drawable.bg_getgold, // 赚金币
                R.drawable.bg_zhuanpan,// 大转盘
                R.drawable.bg_main_race,// 猜成语
                R.drawable.bg_my       // 我的
            )
            tabTitles = mutableListOf("充电","赚金币","大转盘","猜成语", "我的")
            tabFragments = mutableListOf(
                mainFragment,
                EarnCoinsFragment.newInstance(),
                WheelFragment.newInstance(),
                GuessIdiomFragment.newInstance(),
                MineFragment.newInstance()
            )
        } else {
            /* ---------- 隐藏广告 ---------- */
            tabIconResIds = mutableListOf(
                R.drawable.bg_yundong, // 充电
                R.drawable.bg_getgold, // 赚金币
                R.drawable.bg_zhuanpan,// 大转盘
                R.drawable.bg_my       // 我的
            )
            tabTitles = mutableListOf("充电","赚金币","大转盘", "我的")
            tabFragments = mutableListOf(
                mainFragment,
                EarnCoinsFragment.newInstance(),
                WheelFragment.newInstance(),
                MineFragment.newInstance()
            )
        }

        // Each fragment is bound with its position and with position × 100 as a Long, so the
        // fourth tab is passed 3 and 300.
        tabFragments.mapIndexed { idx, fragment ->
            pagerAdapter?.bindTab(fragment, idx, idx * 100L)
        }

    }

}
