/*
 * Runs the home tab through MainFragmentPresenter, which calls back through
 * MainFragmentViewInterface. loadData draws the local state, then starts the presenter's launch
 * chain. The four grid cells are indexed by position into cellData, and clicks and redraws both
 * read it. The double-gold countdown is one Runnable posted on tvDoubleTime every second;
 * doubleStart restarts it, and onDestroyView removes it together with the presenter's reference to
 * this fragment. refreshTopGold rereads the stored user and is called after every change to gold.
 */
package unnamed

import android.annotation.SuppressLint
import android.widget.TextView
import com.jallenia.base.base.AdBaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.enums.RandomTypeEnum
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.presenter.MainFragmentPresenter
import com.jallenia.base.step.StepRequest
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.clickDelay
import com.jallenia.base.viewinterface.MainFragmentViewInterface
import com.jallenia.recharge.R

/**
 * 充电: the home tab. Gold and money totals, the double-gold countdown, the storm count, the grid
 * of floating gold / storm / h5 cells and the step exchange. The launch chain (agreement, red
 * packets, sign, double notice) starts here.
 */
class MainFragment : AdBaseFragment<BaseViewModel<*>, FragmentMainBinding>(),
    MainFragmentViewInterface {

    companion object {
        fun newInstance() = MainFragment()
    }

    /**
     * Created in initView; loadData, onResume and the clicks all use it, so initView has to run
     * before them.
     */
    private lateinit var presenter: MainFragmentPresenter
    /**
     * Cell n shows and sends cellData[n].
     */
    private lateinit var cells: List<TextView>
    /**
     * Empty until renderCells; the presenter's random data must have at least four entries, or the
     * index by position throws.
     */
    private var cellData: List<RandomDataBean> = emptyList()

    /** Seconds of double gold left; the countdown ticks it down once a second. */
    private var doubleLeftSeconds = 0
    /**
     * The current value is shown before the decrement. With doubleStart(2) it shows 00:00:02 and
     * then 00:00:01, and on the third tick s is 0, so it shows "双倍金币未开启", enables the button and
     * stops posting.
     */
    private val doubleTick = object : Runnable {
        override fun run() {
            showDoubleTime()
            if (doubleLeftSeconds > 0) {
                doubleLeftSeconds--
                mDataBinding.tvDoubleTime.postDelayed(this, 1000)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun initView() {
        presenter = MainFragmentPresenter(this)
        cells = listOf(
            mDataBinding.tvRandom1, mDataBinding.tvRandom2,
            mDataBinding.tvRandom3, mDataBinding.tvRandom4
        )
        cells.forEachIndexed { position, cell ->
            // A taken cell is disabled, so only open cells reach the presenter.
            cell.clickDelay { presenter.clickRandom(activity, position, cellData[position]) }
        }
        mDataBinding.tvDouble.clickDelay { presenter.startDoubleMode(activity) }
        mDataBinding.tvStepExchange.clickDelay {
            val steps = StepRequest.getTodayStepNumber(requireContext())
            // Today's step count is passed as both step arguments; the totals are redrawn once the
            // presenter reports back.
            presenter.clickStep(activity, steps, steps) { refreshTopGold() }
        }
    }

    /**
     * Nothing is observed, because data arrives through the presenter's interface calls.
     */
    override fun initDataObserver() {
    }

    override fun loadData() {
        // The grid and totals are drawn from local data before the presenter's chain starts.
        renderCells()
        refreshTopGold()
        presenter.start(activity,
            onPrivacy = { MMKVUtil.save("is_accept_agreement", true) },
            onAcceptAgreement = { refreshTopGold() })
    }

    /** Shown again, after another tab or screen: the saved totals and the server's sign and double gold. */
    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        refreshTopGold()
        // doubleStart is passed as the double callback, so the countdown restarts from the
        // server's figure each time the tab returns.
        presenter.refreshSignAndDouble({ mDataBinding.tvSignDays.text = "已连续签到${it.continuityDays}天" }, ::doubleStart)
    }

    override fun onDestroyView() {
        // A tick still queued would touch the binding after the view is gone.
        mDataBinding.tvDoubleTime.removeCallbacks(doubleTick)
        // Clearing the reference stops late presenter results from reaching a fragment that has no
        // view.
        presenter.mainFragmentViewInterface = null
        super.onDestroyView()
    }

    private fun renderCells() {
        cellData = presenter.getRandomPositionData()
        // Both the data and the cells are replaced in full, so the click handlers see the new
        // beans.
        cells.forEachIndexed { position, cell -> renderCell(cell, cellData[position]) }
    }

    @SuppressLint("SetTextI18n")
    private fun renderCell(cell: TextView, bean: RandomDataBean) {
        // Only status 0 counts as open; any other status disables the cell and shows "已领取".
        cell.isEnabled = bean.status == 0
        cell.text = when {
            bean.status != 0 -> "已领取"
            bean.randomType == RandomTypeEnum.barrier.code ->
                "金币风暴\n${presenter.barrierContinuityNumber}/7"
            bean.randomType == RandomTypeEnum.h5.code -> "惊喜活动\n${bean.h5Type}"
            else -> "+${bean.point}\n金币"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDoubleTime() {
        val s = doubleLeftSeconds
        mDataBinding.tvDoubleTime.text = if (s > 0) {
            "双倍金币剩余 %02d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60)
        } else {
            "双倍金币未开启"
        }
        // Double mode can be started again only once no time is left.
        mDataBinding.tvDouble.isEnabled = s <= 0
    }

    override fun doubleStart(leftSeconds: Int) {
        // Removing the queued tick first keeps two chains from running at once and taking two
        // seconds off per second.
        mDataBinding.tvDoubleTime.removeCallbacks(doubleTick)
        doubleLeftSeconds = leftSeconds
        doubleTick.run()
    }

    @SuppressLint("SetTextI18n")
    override fun stormIndex(count: Int) {
        mDataBinding.tvStorm.text = "金币风暴 $count/7"
        // Redraws every cell from the current cellData so the storm cells show the presenter's new
        // count.
        cells.forEachIndexed { position, cell -> renderCell(cell, cellData[position]) }
    }

    /** The sign days are part of the header, which shows the presenter's earn info. */
    override fun renderEarnPage(earnGoldInfo: EarnGoldBean?) {
        refreshTopGold()
    }

    override fun noticeGoldClick() {
        refreshTopGold()
    }

    override fun randomPositionClick(position: Int, randomDataBean: RandomDataBean) {
        // The bean handed in by the presenter is drawn, not cellData, and the totals follow
        // because gold may have changed.
        renderCell(cells[position], randomDataBean)
        refreshTopGold()
        // A fresh grid comes once every cell has been taken.
        if (cellData.all { it.status != 0 }) {
            // The all-taken check reads cellData, and renderCells then fetches a fresh grid from
            // the presenter.
            renderCells()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun refreshTopGold() {
        val user = UserInfoManager.getUserInfo(requireContext())
        mDataBinding.tvGold.text = "${user.point}金币"
        // Two decimals: money 1.5 shows as "≈1.50元".
        mDataBinding.tvMoney.text = "≈%.2f元".format(user.money)
        mDataBinding.tvStep.text = "今日步数 ${StepRequest.getTodayStepNumber(requireContext())}"
        // Sign days change only once the presenter has earn info; before that the text is left as
        // it was.
        presenter.earnGoldInfo?.let { mDataBinding.tvSignDays.text = "已连续签到${it.continuityDays}天" }
    }
}
