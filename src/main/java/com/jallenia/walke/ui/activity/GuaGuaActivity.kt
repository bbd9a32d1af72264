/*
 * Runs a scratch-card screen. initView binds the views and listeners, builds the winner marquee,
 * loads a feed ad and asks GuaguaActivityPresenter for the card info. Each info result is stored
 * in guaGuaBean and redrawn on the UI thread by refreshUi, which can start a one-second Timer that
 * counts timeSlot down and reloads the info once it drops below zero. A scratch asks the presenter
 * for a result when it starts and pays out only after both that result and the finished scratch
 * have arrived. When no cards remain, the user can tap the countdown area to get more cards.
 */
package com.jallenia.walke.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.jallenia.base.ad.listener.FeedAdListener
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.GetGuaGuaBean
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.manager.AdManager
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.presenter.GuaguaActivityPresenter
import com.jallenia.base.util.PointUtils
import com.jallenia.base.util.ViewUtil
import com.jallenia.base.util.clickDelay
import com.jallenia.recharge.R
import com.jallenia.walke.util.NicknameGenerator
import com.jallenia.walke.view.weight.GuaView
import com.jallenia.walke.view.weight.MyTextView
import java.text.DecimalFormat
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import unnamed.ToastUtil
import unnamed.ActivityGuaguaBinding

class GuaGuaActivity:AdBaseActivity<BaseViewModel<*>, ActivityGuaguaBinding>(){

    private var backButton: ImageView? =null
    private var moneyText: TextView? = null
    /**
     * Created at the start of initView; the listeners set up there call it, so it must exist
     * before any touch or scratch event.
     */
    private lateinit var presenter:GuaguaActivityPresenter

    /**
     * 刷新刮刮卡界面
     */
    private fun refreshUi() {
        // Runs on every refresh, including each Timer tick, so the scratch surface is restored
        // whenever the screen is redrawn.
        guaView?.reset();
        remainNumText?.text ="今日剩余刮刮卡数：${guaGuaBean?.remainNumber}"

        // A finished day wins over any countdown or remaining-card state.
        if (guaGuaBean?.todayComplete == true) {
            //今日刮刮卡已经刮完
            countDownLayout?.visibility = View.VISIBLE
            countDownText?.text = "明天再来刮卡吧！"
        } else {
            //倒计时中且没有剩余次数
            if (guaGuaBean!!.timeSlot > 0 && guaGuaBean!!.remainNumber == 0) {
                countDownLayout?.visibility = View.VISIBLE
                // timeSlot is counted in seconds, because the Timer lowers it by one each second.
                // For example, 125 gives minutes "2" and seconds "5", which are padded to "02:05".
                // A value of 6000 or more keeps a three-digit minute part.
                val countDown = guaGuaBean!!.timeSlot
                var minutes = (countDown / 60).toString()
                var seconds = (countDown % 60).toString()
                if (minutes.length == 1) {
                    minutes = "0$minutes"
                }
                if (seconds.length == 1) {
                    seconds = "0$seconds"
                }
                countDownText?.text = "$minutes:$seconds${"后可刮卡"}"
            } else if (guaGuaBean?.remainNumber == 0) {
                //是否需要广告
                if(!AdManager.isShowAd()){ //不显示广告时，今天不能再获取刮刮卡
                    countDownLayout?.visibility = View.VISIBLE
                    countDownText?.text = "明天再来刮卡吧！"
                    countDownLayout?.isEnabled = false
                }else {//显示广告时，看视频可获得3张刮刮卡
                    // A tap here reaches the remainNumber == 0 branch of onCountDownTouch, which
                    // asks the presenter for more cards.
                    countDownText?.text = "看视频得3张刮刮卡"
                    countDownLayout?.visibility = View.VISIBLE
                }
            } else {
                countDownLayout?.visibility = View.GONE
            }
        }

        // prizeTexts holds tv_5 down to tv_1, so tv_5 is paired with 2000 and tv_1 with 100. Each
        // value is passed through PointUtils.filterPoint with the user's point and
        // startDoublePoint before it is shown.
        prizeTexts.forEachIndexed { index, view ->
            view?.text = PointUtils.filterPoint(
                    UserInfoManager.getUserInfo(this).point,
                    UserInfoManager.getUserInfo(this).startDoublePoint,
                    prizeValues[index]
                ).toString()
        }

        // 重置6个刮奖区域信息
        shufflePrizes(0)

        //定时刷新
        if (guaGuaBean?.todayComplete == false && guaGuaBean?.timeSlot!! > 0) {
            // refreshUi runs on every tick, so this null check keeps a single Timer alive. The
            // fields are cleared only when the countdown ends or the activity is destroyed.
            if (refreshTimer == null) {
                refreshTask = object : TimerTask() {
                    // This runs on the Timer thread. It only decrements the counter and posts UI
                    // work through postRefreshUi. With timeSlot 2, three ticks post refreshes
                    // and bring it to -1. The fourth tick stops the timer and reloads the card
                    // info.
                    override fun run() {
                        // 定时刷新逻辑
                        val bean = guaGuaBean;
                        if (bean != null) {
                            if (bean.timeSlot >= 0) {
                                postRefreshUi();
                                bean.timeSlot--;
                            } else {
                                // Cancelling from inside the task's own run is allowed by Timer.
                                // Clearing both fields lets the next refreshUi start a fresh
                                // timer.
                                refreshTimer?.cancel()
                                refreshTimer = null
                                refreshTask?.cancel()
                                refreshTask = null
                                // The reload is posted to the UI thread instead of running on the
                                // Timer thread.
                                runOnUiThread { loadGuaGuaInfo(true) }
                            }
                        }
                    }
                }
                refreshTimer = Timer()
                // A delay of 0 makes the first tick fire at once. That tick redraws with the
                // current timeSlot before it is lowered.
                refreshTimer!!.schedule(refreshTask, 0, 1000) // 立即开始，每秒刷新一次
            }
        }
    }

    /**
     * Set in bindViews. onGuaViewTouch dereferences it with !!, so it must be found in the layout.
     */
    private var scrollView: ScrollView? = null


    /**
     * Must run before setupListeners, which copies these fields into the cell and prize lists.
     */
    private fun bindViews() {
        remainNumText = findViewById<TextView>(R.id.tv_num)
        moneyText = findViewById(R.id.tv_my_money)
        goldText = findViewById(R.id.tv_my_gold)
        scrollView = findViewById<ScrollView>(com.kwad.sdk.R.id.scrollView)
        luckPeopleText = findViewById<MyTextView>(R.id.tv_luck_people)
        itemLayoutOne = findViewById<RelativeLayout>(R.id.rl_item_1)
        itemImageOne = findViewById<ImageView>(R.id.iv_item_1)
        itemLayoutTwo = findViewById<RelativeLayout>(R.id.rl_item_2)
        itemImageTwo = findViewById<ImageView>(R.id.iv_item_2)
        itemLayoutThree = findViewById<RelativeLayout>(R.id.rl_item_3)
        itemImageThree = findViewById<ImageView>(R.id.iv_item_3)
        itemLayoutFour = findViewById<RelativeLayout>(R.id.rl_item_4)
        itemImageFour = findViewById<ImageView>(R.id.iv_item_4)
        itemLayoutFive = findViewById<RelativeLayout>(R.id.rl_item_5)
        itemImageFive = findViewById<ImageView>(R.id.iv_item_5)
        itemLayoutSix = findViewById<RelativeLayout>(R.id.rl_item_6)
        itemImageSix = findViewById<ImageView>(R.id.iv_item_6)
        prizeTextSix = findViewById<TextView>(R.id.tv_6)
        prizeTextFive = findViewById<TextView>(R.id.tv_5)
        prizeTextFour = findViewById<TextView>(R.id.tv_4)
        prizeTextThree = findViewById<TextView>(R.id.tv_3)
        prizeTextTwo = findViewById<TextView>(R.id.tv_2)
        prizeTextOne = findViewById<TextView>(R.id.tv_1)
        guaView = findViewById<GuaView>(R.id.guagua_view)
        ruleButton = findViewById<ImageView>(R.id.im_rule)
        countDownText = findViewById<TextView>(R.id.tv_count_down)
        countDownLayout = findViewById<RelativeLayout>(R.id.rl_count_down)
        adContainer = findViewById<LinearLayout>(R.id.ll_ad_content)
    }

    //信息和控制
    private var remainNumText: TextView? = null
    /**
     * Receives the marquee text built by buildMarquee.
     */
    private var luckPeopleText: MyTextView? = null
    private var goldText: TextView? = null

    private var itemLayoutOne: RelativeLayout? = null
    private var itemImageOne: ImageView? = null
    private var itemLayoutTwo: RelativeLayout? = null
    private var itemImageTwo: ImageView? = null
    private var itemLayoutThree: RelativeLayout? = null
    private var itemImageThree: ImageView? = null
    private var itemLayoutFour: RelativeLayout? = null
    private var itemImageFour: ImageView? = null
    private var itemLayoutFive: RelativeLayout? = null
    private var itemImageFive: ImageView? = null
    private var itemLayoutSix: RelativeLayout? = null
    private var itemImageSix: ImageView? = null

    private var prizeTextSix: TextView? = null
    private var prizeTextFive: TextView? = null
    private var prizeTextFour: TextView? = null
    private var prizeTextThree: TextView? = null
    private var prizeTextTwo: TextView? = null
    private var prizeTextOne: TextView? = null

    //刮刮卡
    private var guaView: GuaView? = null
    private var ruleButton: ImageView? = null
    private var countDownText: TextView? = null
    private var countDownLayout: RelativeLayout? = null
    private var adContainer: LinearLayout? = null

    /**
     * Filled in setupListeners with six entries each. shufflePrizes reads itemLayouts and
     * itemImages by index 0 to 5.
     */
    private val itemLayouts: MutableList<RelativeLayout?> = ArrayList()
    private val itemImages: MutableList<ImageView?> = ArrayList()
    /**
     * Holds five entries, one for each entry of prizeValues at the same index.
     */
    private val prizeTexts: MutableList<TextView?> = ArrayList()
    private var marqueeText = ""
    /**
     * Index order matches prizeTexts: index 0 is tv_5 and index 4 is tv_1.
     */
    private val prizeValues = intArrayOf(2000, 1000, 600, 300, 100)
    /**
     * Non-null only while a countdown is running. It is written both from the Timer thread and
     * from the UI thread.
     */
    private var refreshTimer: Timer? = null
    /**
     * 定时刷新的Task
     */
    private var refreshTask: TimerTask? = null

    /**
     * Set to false just before addGuaGuaNum so that the next onResume skips one reload. onResume
     * always sets it back to true.
     */
    private var resumeRefresh = true

    /**
     * 设置触摸、点击事件和初始数据
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // onGuaViewTouch returns false, so GuaView still gets the event and does its own
        // scratching.
        guaView?.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            onGuaViewTouch(
                view,
                motionEvent
            )
        }

        // onCountDownTouch returns true, so every touch on the countdown area is consumed here.
        countDownLayout?.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            onCountDownTouch(
                view,
                motionEvent
            )
        }

        // Each list is cleared first, so calling this again does not duplicate entries.
        itemLayouts.clear()
        itemLayouts.add(itemLayoutOne)
        itemLayouts.add(itemLayoutTwo)
        itemLayouts.add(itemLayoutThree)
        itemLayouts.add(itemLayoutFour)
        itemLayouts.add(itemLayoutFive)
        itemLayouts.add(itemLayoutSix)
        itemImages.clear()
        itemImages.add(itemImageOne)
        itemImages.add(itemImageTwo)
        itemImages.add(itemImageThree)
        itemImages.add(itemImageFour)
        itemImages.add(itemImageFive)
        itemImages.add(itemImageSix)
        prizeTexts.clear()
        // Added in reverse order, tv_5 first, to line up with the descending prizeValues.
        prizeTexts.add(prizeTextFive)
        prizeTexts.add(prizeTextFour)
        prizeTexts.add(prizeTextThree)
        prizeTexts.add(prizeTextTwo)
        prizeTexts.add(prizeTextOne)

        // The pattern groups thousands. For example, 1234567 shows as 1,234,567 with the locale's
        // separator, and 0 shows as 0.
        goldText?.text = DecimalFormat("#,###").format(UserInfoManager.getUserInfo(this).point)
        moneyText?.text = UserInfoManager.getUserInfo(this).money.toString()
        // The network result and the end of the scratch can arrive in either order. checkReward
        // acts only once both have happened.
        guaView?.setListener(object : GuaView.ScratchListener {
            // These two fields are per scratch and are reset each time onStart fires.
            private var finished = false
            private var bean: GetGuaGuaBean? = null
            override fun onStart() {
                finished = false
                bean = null

                // No request is made before the card info has loaded, when the day is complete
                // or when no cards remain. In that case bean stays null and checkReward never
                // rewards.
                if (guaGuaBean?.todayComplete != false) return;
                if (guaGuaBean!!.remainNumber <= 0) return;

                // 开始请求数据
                presenter.startGuaGua {
                    bean=it;
                    shufflePrizes( bean!!.fishNum+1);
                    // Needed for the case where onFinish fired before the response arrived.
                    checkReward()
                }
            }

            override fun onFinish() {
                finished = true
                checkReward()
            }

            // The steps are timed from this call. The card hides now, the reward dialog opens
            // after 600 ms, and the surface resets and the cells reshuffle after 1000 ms.
            private fun checkReward() {
                if (!finished || null == bean) {
                    return
                }

                // 隐藏刮刮卡
                guaView?.visibility = View.INVISIBLE
                // The dialog's callback reloads the card info without a loading indicator. It then
                // refreshes the gold and money labels from UserInfoManager.
                goldText?.postDelayed({
                    presenter.showReceivePoint(this@GuaGuaActivity,
                        bean!!.receivePoint,
                        bean!!.point,
                        bean!!.money
                    ) {
                        loadGuaGuaInfo(false)
                        goldText?.text =
                            DecimalFormat("#,###").format(
                                UserInfoManager.getUserInfo(this@GuaGuaActivity).point
                            )
                        moneyText?.text = UserInfoManager.getUserInfo(this@GuaGuaActivity).money.toString()

                    }

                }, 600L)
                // Both delayed runs are posted on goldText, so nothing runs if goldText is null.
                goldText?.postDelayed({ guaView?.reset() }, 1000)
                goldText?.postDelayed({ shufflePrizes(0) }, 1000)
            }
        })

        // Opens the rule dialog through clickDelay instead of a plain click listener.
        ruleButton?.clickDelay {
            showRuleDialog()
        }
    }
    //规则展示
    private fun showRuleDialog() {
        // Only tv_button dismisses the dialog from inside its layout.
        val dialog = Dialog(this, R.style.NewADDialogStyle)
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_guagua_rule, null)
        val tv = contentView.findViewById<TextView>(R.id.tv_button)
        tv.clickDelay { dialog.dismiss() }
        dialog.setContentView(contentView)
        // The full-screen size is applied once the dialog is shown, through setupDialogWindow.
        dialog.setOnShowListener { di: DialogInterface -> setupDialogWindow(dialog, di) }
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 设置弹窗宽高
     */
    private fun setupDialogWindow(dialog: Dialog, di: DialogInterface) {
        // Sets the window to MATCH_PARENT in both directions.
        val window = dialog.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /**
     * 处理倒计时区域的点击事件
     */
    private fun onCountDownTouch(
        view: View,
        event: MotionEvent
    ): Boolean {
        // Only ACTION_DOWN triggers an action, so one tap runs once and not again on move or up.
        if (event.action == MotionEvent.ACTION_DOWN) {
            // With no card info yet, a tap retries the load with a loading indicator.
            if(guaGuaBean==null) {
                loadGuaGuaInfo(true)
                return true
            }

            if (guaGuaBean?.todayComplete == true) {
                //今日刮刮卡已经刮完
                ToastUtil.showShortToast("明天再来刮卡吧！")
            } else {
                //倒计时中不处理
                if (guaGuaBean!!.timeSlot > 0) {

                } else if (guaGuaBean!!.remainNumber == 0) {
                    // The area hides straight away. On success the new bean is stored and redrawn,
                    // and the second callback reloads the card info.
                    countDownLayout?.visibility = View.GONE
                    //获取刮刮卡的数量
                    resumeRefresh = false
                    presenter.addGuaGuaNum(this, {
                        guaGuaBean = it
                        postRefreshUi()
                    }) {
                        loadGuaGuaInfo(true)
                    }
                }

            }
        }
        return true;
    }


    /**
     * 刮刮卡的触摸事件
     */
    private fun onGuaViewTouch(view: View, event: MotionEvent): Boolean {
        // Each phase of the gesture tells scrollView not to intercept, so scratch strokes are not
        // taken as scrolls.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> scrollView!!.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_MOVE -> scrollView!!.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP -> scrollView!!.requestDisallowInterceptTouchEvent(true)
        }
        // Focus is requested again on every touch event.
        val guaGuaCardView: GuaView? = guaView
        guaGuaCardView?.isFocusable = true
        guaGuaCardView?.isFocusableInTouchMode = true
        guaGuaCardView?.requestFocus()
        return false;
    }


    /**
     * 加载刮刮卡信息
     */
    private fun loadGuaGuaInfo(showLoading:Boolean) {
        // showLoading is passed to the presenter as is. The Timer and count-down paths pass true,
        // and the path after a reward passes false.
        presenter.getGuaGuaInfo(this, showLoading) {
            // The bean must be stored before the redraw is posted, because refreshUi reads
            // guaGuaBean.
            guaGuaBean = it
            postRefreshUi();

        }
    }


    /**
     * Shared state. The UI thread replaces it, and the Timer thread reads it and lowers its
     * timeSlot.
     */
    private var guaGuaBean: GuaGuaBean? = null

    /**
     * 刷新刮刮卡界面信息
     */
    private fun postRefreshUi() {
        // Posting through a view moves refreshUi onto the UI thread even when the call comes from
        // the Timer thread. If countDownText is null, nothing is redrawn.
        countDownText?.post(Runnable {
            refreshUi()
        })
    }


    /**
     * 生成跑马灯的文案
     */
    private fun buildMarquee() {
        // The loop runs for i = 0 to 20, which makes 21 items. The 20 gaps of seven spaces go
        // between them, with none after the last item.
        val builder = StringBuffer();
        var i = 0
        do {
            builder.append(buildMarqueeItem())
            if (i != 20) {
                builder.append("       ")
            }
            i++
        } while (i <= 20)
        marqueeText = builder.toString();
        luckPeopleText?.text = marqueeText
    }

    /**
     * 生成单条跑马灯的文案
     */
    private fun buildMarqueeItem(): String {
        // Each item gets its own generated nickname.
        val nickname = NicknameGenerator.generate()
        return "恭喜用户${nickname}获得1000元现金"
    }





    /**
     * 广告容器
     */
    private fun loadAdContent() {

        // If adContainer is null, it is only looked up here and no ad is loaded until the next
        // call. bindViews normally sets it first.
        if (adContainer != null) {
            if (!AdManager.isShowAd()) {
                adContainer!!.visibility = View.GONE
            } else if (!adLoaded) {
                adContainer!!.visibility = View.VISIBLE
                loadFeedAd(
                    adContainer,
                    "", false, object : FeedAdListener {
                        override fun onSingleLoaded(ad: GMNativeAd) {
                            adLoaded = true
                            // The express view is detached from any earlier parent before it is
                            // added, because a View can have only one parent.
                            adContainer?.removeAllViews()
                            ViewUtil.removeFromParent(ad.expressView)
                            adContainer?.addView(ad.expressView)
                            adContainer?.let { ViewUtil.show(it) }
                        }

                        // A load or render failure starts a fresh loadAdContent call 3 s later
                        // (the handler's callbacks are removed when the screen is destroyed).
                        override fun onAdLoadedFail() {
                            mHandler.postDelayed({ loadAdContent() }, 3000L)
                        }

                        override fun onRenderFail(adView: View) {
                            mHandler.postDelayed({ loadAdContent() }, 3000L)
                        }
                    }
                )
            }
        } else {
            adContainer = findViewById<LinearLayout>(R.id.ll_ad_content)
        }

    }

    /**
     * Set only in onSingleLoaded and never reset in this class.
     */
    private var adLoaded = false


    /**
     * Five non-fish images. shufflePrizes picks one per cell with nextInt(5), which covers indices
     * 0 to 4.
     */
    private val drawableIds = intArrayOf(R.drawable.img_guagua_1,R.drawable.img_guagua_2,R.drawable.img_guagua_3,
        R.drawable.img_guagua_4,R.drawable.img_guagua_5)

    /**
     * 刷新刮刮卡
     * @param fishNum 鱼的数量
     */
    private fun shufflePrizes(fishNum: Int) {
        // Every cell first gets a random plain image and is deselected. With fishNum 0 the cells
        // stay that way.
        val random = Random()

        for (i in 0..5) {
            val drawableId = drawableIds[random.nextInt(5)]


            itemImages[i]?.setImageResource(drawableId)
            itemLayouts[i]?.isSelected = false
        }

        if (fishNum > 0) {
            val fishCells: MutableList<Int> = ArrayList()
            val cells = intArrayOf(0, 1, 2, 3, 4, 5)

            // shuffle
            run {
                // This is a partial shuffle from the end of the array. Step k picks an index in 0
                // until 6 - k, swaps it into slot 5 - k and records it, so the fish cells never
                // repeat. Example with fishNum 2: nextInt(6) = 2 gives [0,1,5,3,4,2] and records
                // 2. Then nextInt(5) = 0 gives [4,1,5,3,0,2] and records 0.
                var k = 0
                while (k < fishNum) {
                    val index = random.nextInt(cells.size - k)
                    val temp = cells[cells.size - 1 - k]
                    cells[cells.size - 1 - k] = cells[index]
                    cells[index] = temp
                    fishCells.add(cells[cells.size - 1 - k])
                    ++k
                }
            }

            // set fish images
            var k = 0
            // The body also runs with k = 6. fishCells only holds values 0 to 5, so index 6 is
            // never read.
            do {
                if (fishCells.contains(k)) {
                    // A fish cell gets the fish image and is marked selected.
                    itemImages[k]?.setImageResource(R.drawable.img_guagua_fish)
                    itemLayouts[k]?.isSelected = true
                }
            } while (k++ <= 5)
        }
    }


    /**
     * The order matters. The presenter comes first, bindViews fills the fields that setupListeners
     * puts into the lists, and loadAdContent and loadGuaGuaInfo need the bound views and lists.
     */
    override fun initView() {
        presenter = GuaguaActivityPresenter()
        backButton = findViewById(R.id.iv_back)
        backButton?.clickDelay { finish() }

        // 绑定控件
        bindViews()

        // 开始点击事件设置
        setupListeners()

        buildMarquee()

        // 加载底部广告
        loadAdContent()

        // 加载刮刮卡信息
        loadGuaGuaInfo(true)
    }

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int {
return R.layout.activity_guagua;
    }


    /**
     * Cancelling the task and the timer stops further ticks from posting redraws or reloads after
     * the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (refreshTask != null) {
        refreshTask?.cancel()
            refreshTask = null
        }
        if (refreshTimer != null) {
        refreshTimer?.cancel()
            refreshTimer = null
        }
    }

    /**
     * Reloads the card info whenever the screen resumes, except once after the count-down area
     * asks for more cards.
     */
    override fun onResume() {
        super.onResume()
        if (resumeRefresh) {
            loadGuaGuaInfo(true)
        }

        resumeRefresh = true;
    }

}
