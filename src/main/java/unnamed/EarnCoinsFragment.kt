/*
 * Fills the earn page from an EarnGoldBean that EarnFragmentPresenter delivers through the
 * EarnFragmentViewInterface callbacks. Clicks go to the presenter, and every action that changes
 * gold or sign state ends by calling refreshData, which asks the presenter for a fresh page. The
 * bean that initEarnPageData stores is the only state the handlers share: the double-sign click
 * reads its secret. Whether today is signed comes from the cached "sign:lastDate", not from the
 * bean, and that flag decides which of the two sign buttons is enabled.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.EarnGoldBean.SignInfo
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.presenter.EarnFragmentPresenter
import com.jallenia.base.step.util.TimeUtil
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.clickDelay
import com.jallenia.base.viewinterface.EarnFragmentViewInterface
import com.jallenia.recharge.R
import com.jallenia.walke.ui.activity.ClockInActivity
import com.jallenia.walke.ui.activity.GuaGuaActivity
import com.jallenia.walke.ui.activity.RaceActivity

/**
 * 赚金币: the daily sign with its 7-day list and double reward, the gold tasks, and the entries to
 * clock-in, the scratch card and the step race.
 */
class EarnCoinsFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentEarnGoldBinding>(),
    EarnFragmentViewInterface {

    /**
     * Plain construction; the fragment needs no arguments.
     */
    companion object {
        fun newInstance() = EarnCoinsFragment()

        /** completeTask urls of the two gold tasks. */
        const val TASK_VIDEO = "/task/video"
        const val TASK_SPORT = "/task/sport"
    }

    /**
     * Built with this fragment as its view, so its results come back through initEarnPageData and
     * addSignMsgDataModel rather than through return values.
     */
    private val presenter = EarnFragmentPresenter(this)
    /**
     * Null until the first page arrives; the double-sign click does nothing in that window.
     */
    private var earnGoldBean: EarnGoldBean? = null

    override fun getLayoutId(): Int = R.layout.fragment_earn_gold

    override fun initView() {
        with(mDataBinding) {
            // The signed list arrives in addSignMsgDataModel, which renders it and then reloads
            // the page.
            tvSign.clickDelay { presenter.startSign(activity) }
            tvDoubleSign.clickDelay {
                val bean = earnGoldBean ?: return@clickDelay
                // The secret comes from the last page loaded, and the reload afterwards switches
                // the button to "今日已翻倍".
                presenter.doubleSign(activity, bean.doubleSignedSecret) { refreshData() }
            }
            tvTaskVideo.clickDelay {
                // This is the only task that passes showAd = true; the sport task goes through
                // startSportTask.
                presenter.receiveTaskPoint(activity, TASK_VIDEO, showAd = true) { refreshData() }
            }
            tvTaskSport.clickDelay {
                presenter.startSportTask(activity, TASK_SPORT) { refreshData() }
            }
            tvClockIn.clickDelay { open(ClockInActivity::class.java) }
            tvGuagua.clickDelay { open(GuaGuaActivity::class.java) }
            tvRace.clickDelay { open(RaceActivity::class.java) }
        }
    }

    /**
     * Nothing is observed, because all data reaches this fragment through the presenter callbacks.
     */
    override fun initDataObserver() {
    }

    /** Loaded each time the tab is shown: another tab or screen may have signed or paid gold. */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /** Reloads the earn page from the server. */
    fun refreshData() {
        // initEarnPageData is the only place a page bean is rendered, so the screen keeps its old
        // values until the presenter answers.
        presenter.getEarnGoldData()
    }

    /**
     * requireContext throws when the fragment is detached; it is only reached from click handlers
     * on the attached view.
     */
    private fun open(activityClass: Class<*>) {
        startActivity(Intent(requireContext(), activityClass))
    }

    @SuppressLint("SetTextI18n")
    override fun initEarnPageData(earnGoldBean: EarnGoldBean) {
        this.earnGoldBean = earnGoldBean
        // If the cache holds yesterday's date while getLocalData gives today's, signed is false:
        // sign is enabled and double-sign is disabled.
        val signed = CacheUtil.getSharedPreferences(requireContext(), "sign:lastDate") == TimeUtil.getLocalData()
        with(mDataBinding) {
            // The gold total is read from the stored user info, not from the bean, so it is only
            // as fresh as that store.
            tvGold.text = "${UserInfoManager.getUserInfo(requireContext()).point}金币"
            tvSignDays.text = "已连续签到${earnGoldBean.continuityDays}天"
            tvSign.isEnabled = !signed
            tvSign.text = if (signed) "今日已签到" else "签到"
            // Doubling is allowed only after today's sign and only once; for example, signed with
            // doubleSigned 0 enables it, and doubleSigned 1 disables it.
            tvDoubleSign.isEnabled = signed && earnGoldBean.doubleSigned != 1
            tvDoubleSign.text = if (earnGoldBean.doubleSigned == 1) "今日已翻倍" else "签到奖励翻倍"
        }
        renderSignList(earnGoldBean.signInfos)
    }

    /** Today's sign is done: the page the presenter holds is from before it, so it is reloaded. */
    override fun addSignMsgDataModel(signInfos: List<SignInfo>, activity: Activity?) {
        // The new list shows at once, and the reload then overwrites it, together with the
        // counters, with the server's page.
        renderSignList(signInfos)
        refreshData()
    }

    @SuppressLint("SetTextI18n")
    private fun renderSignList(signInfos: List<SignInfo>) {
        val list = mDataBinding.llSignList
        // Clearing first makes each render replace the row instead of appending to it; an empty
        // list leaves the row empty.
        list.removeAllViews()
        for (info in signInfos) {
            list.addView(TextView(list.context).apply {
                text = "第${info.day}天\n+${info.point}"
                gravity = Gravity.CENTER
                textSize = 11f
                setBackgroundResource(R.drawable.tab_cell_bg)
                // Signed days show the highlight.
                isSelected = info.status == 1
                // Width 0 with weight 1 splits the row evenly, so seven days get a seventh each;
                // setMargins takes pixels, not dp.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                    .apply { setMargins(2, 0, 2, 0) }
            })
        }
    }
}
