/*
 * Runs a lucky wheel of eight gold prizes. initView binds the eight cells and the start button and
 * draws the first prizes. A spin posts one delayed highlight step per tick on the start button,
 * and on the last step claims the prize through MainFragmentPresenter. The randomPositionClick
 * callback this fragment implements then shows the claim and redraws. The spinning flag keeps
 * spins and redraws from overlapping.
 */
package unnamed

import android.annotation.SuppressLint
import android.widget.TextView
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.constants.Constants
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.enums.RandomTypeEnum
import com.jallenia.base.presenter.MainFragmentPresenter
import com.jallenia.base.random.RandomRequest
import com.jallenia.base.util.DialogHelper
import com.jallenia.base.util.clickDelay
import com.jallenia.base.viewinterface.MainFragmentViewInterface
import com.jallenia.recharge.R

/**
 * 大转盘: eight gold prizes around a start button. A spin runs the highlight round the ring and
 * stops on a drawn prize, which is claimed as floating gold through the home presenter.
 */
class WheelFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentLuckyBinding>(),
    MainFragmentViewInterface {

    companion object {
        fun newInstance() = WheelFragment()

        /** Highlight steps of one spin before it reaches the drawn prize: two full rounds. */
        private const val ROUNDS = 2
        private const val STEP_MS = 80L
    }

    private val presenter = MainFragmentPresenter(this)
    private lateinit var prizeViews: List<TextView>
    /**
     * Gold of each cell, indexed like prizeViews; drawPrizes fills it and onStopped reads the
     * drawn cell.
     */
    private val prizes = IntArray(8)
    /**
     * True from the start of a spin until its last step runs.
     */
    private var spinning = false

    override fun getLayoutId(): Int = R.layout.fragment_lucky

    override fun initView() {
        with(mDataBinding) {
            // Clockwise from the top left.
            prizeViews = listOf(tvPrize1, tvPrize2, tvPrize3, tvPrize4, tvPrize5, tvPrize6, tvPrize7, tvPrize8)
            tvRule.clickDelay { DialogHelper.showLuckRuleDialog(requireActivity()) }
            tvStart.clickDelay { spin() }
        }
        refreshWheel()
    }

    override fun initDataObserver() {
    }

    /** Draws a new set of prizes and clears the last result. */
    fun refreshWheel() {
        // Redrawing mid-spin would change the amount onStopped reads at the end.
        if (spinning) return
        drawPrizes()
        mDataBinding.tvResult.text = "点击抽奖，赢取金币"
    }

    @SuppressLint("SetTextI18n")
    private fun drawPrizes() {
        prizeViews.forEachIndexed { i, view ->
            prizes[i] = RandomRequest.getRandom(Constants.randomPointFrom, Constants.randomPointTo)
            view.text = "+${prizes[i]}\n金币"
            view.isSelected = false
        }
    }

    private fun spin() {
        if (spinning) return
        spinning = true
        val target = RandomRequest.getRandom(0, prizeViews.size - 1)
        // The 16 steps of two rounds bring the highlight back to cell 0, so the last step lands on
        // target: target 3 gives steps 19, twenty posts from 0 to 1520 ms, and 19 % 8 = 3.
        val steps = ROUNDS * prizeViews.size + target
        for (step in 0..steps) {
            // Each step is posted at step × 80 ms from now, so all steps are queued at once and
            // run in order.
            mDataBinding.tvStart.postDelayed({
                prizeViews.forEachIndexed { i, view -> view.isSelected = i == step % prizeViews.size }
                if (step == steps) onStopped(target)
            }, step * STEP_MS)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onStopped(target: Int) {
        // Cleared before the claim so the wheel can be spun or redrawn again.
        spinning = false
        mDataBinding.tvResult.text = "抽中${prizes[target]}金币"
        val bean = RandomDataBean().apply {
            status = 0
            point = prizes[target]
            randomType = RandomTypeEnum.point.code
        }
        presenter.clickRandom(activity, target, bean)
    }

    override fun onDestroyView() {
        // Clears the presenter's view reference before the view goes away.
        presenter.mainFragmentViewInterface = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun randomPositionClick(position: Int, randomDataBean: RandomDataBean) {
        // position indexes prizes, so it must be a cell index 0..7; the amount is read before
        // drawPrizes replaces it.
        mDataBinding.tvResult.text = "已领取${prizes[position]}金币，再抽一次吧"
        drawPrizes()
    }

    override fun doubleStart(leftSeconds: Int) {
    }

    override fun stormIndex(count: Int) {
    }

    override fun renderEarnPage(earnGoldInfo: EarnGoldBean?) {
    }

    override fun noticeGoldClick() {
    }

    override fun refreshTopGold() {
    }
}
