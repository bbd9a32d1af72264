/*
 * Shows one idiom question at a time. The question index is taken from the saved
 * "idiom:totalComplete" count. Each option click records the option's text as the answer, and
 * submit sends that text together with both idioms filled in. The presenter's success callback
 * hands back the next question, and render shows it. render clears the answer and the selection,
 * so a choice never carries over to the next question. The extra-reward dialog and the count of
 * correct answers both read IdiomUtil and user state.
 */
package unnamed

import android.annotation.SuppressLint
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.presenter.IdiomFragmentPresenter
import com.jallenia.base.presenter.receiveExtraRewardAction
import com.jallenia.base.step.util.IdiomUtil
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.DialogHelper
import com.jallenia.base.util.clickDelay
import com.jallenia.recharge.R

/**
 * 猜成语: two idioms share a missing character; pick it from the options and submit. The answer
 * dialog offers the doubled reward, and the extra-reward tiers pay out by today's right answers.
 */
class GuessIdiomFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentIdiomBinding>() {

    companion object {
        fun newInstance() = GuessIdiomFragment()
    }

    /**
     * Built without a view, so every result comes back through the lambdas passed to each call.
     */
    private val presenter = IdiomFragmentPresenter()
    /**
     * Null until the first question loads; option clicks and submit do nothing until then.
     */
    private var detail: IdiomGuessDetail? = null
    /**
     * The text of the chosen option, not its index; render sets it back to null.
     */
    private var answer: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_idiom

    override fun initView() {
        val options = with(mDataBinding) { listOf(tvOption1, tvOption2, tvOption3, tvOption4) }
        options.forEachIndexed { i, option ->
            option.clickDelay {
                // getOrNull means a question with fewer than four options leaves the extra buttons
                // inert instead of throwing.
                answer = detail?.options?.getOrNull(i) ?: return@clickDelay
                // An identity check, so only the clicked view ends up selected even if two options
                // have the same text.
                options.forEach { it.isSelected = it === option }
            }
        }
        mDataBinding.tvSubmit.clickDelay { submit() }
        mDataBinding.tvExtraReward.clickDelay { showExtraReward() }
    }

    /**
     * Nothing is observed, because presenter results arrive through the callbacks.
     */
    override fun initDataObserver() {
    }

    override fun lazyLoadData() {
        // The count is drawn before the request so it shows while the question loads.
        renderCorrectNum()
        // Each answer counts towards the total, so the total is the index of the next question.
        presenter.getIdiomDetail(activity, CacheUtil.getSharedPreferencesInt(requireContext(), "idiom:totalComplete")) {
            render(it)
        }
    }

    private fun submit() {
        val question = detail ?: return
        val chosen = answer
        // A question is loaded but nothing is chosen: the user is told to pick one and nothing is
        // sent.
        if (chosen == null) {
            ToastUtil.show("请先选择答案")
            return
        }
        // The index goes as a string and the answer as the chosen character itself.
        val params = hashMapOf("index" to question.index.toString(), "answer" to chosen)
        // The filled lines replace every "□": questionOne "一□千金" with chosen "字" becomes "一字千金".
        // The next index passed is question.index + 1.
        presenter.submitAnswer(
            activity, params,
            question.questionOne.replace("□", chosen),
            question.questionTwo.replace("□", chosen),
            null, question.index + 1,
            onSuccess = { render(it) }
        )
    }

    private fun showExtraReward() {
        presenter.getExtraRewardDetail({ bean ->
            val host = activity ?: return@getExtraRewardDetail
            DialogHelper.showIdiomExtraRewardDialog(bean, bean.idiomExtraRewardParams, host, onOK = { tier ->
                presenter.receiveExtraRewardAction(tier, activity) { renderCorrectNum() }
            })
        })
    }

    private fun render(question: IdiomGuessDetail) {
        detail = question
        // The answer is cleared before the new options appear, so an old choice can't be submitted
        // against this question.
        answer = null
        renderCorrectNum()
        with(mDataBinding) {
            tvIdiomOne.text = question.questionOne
            tvIdiomTwo.text = question.questionTwo
            listOf(tvOption1, tvOption2, tvOption3, tvOption4).forEachIndexed { i, option ->
                option.text = question.options.getOrNull(i) ?: ""
                option.isSelected = false
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderCorrectNum() {
        // The count is kept per user id, so it switches along with the logged-in user.
        val ctx = requireContext()
        mDataBinding.tvCorrectNum.text =
            "今日答对${IdiomUtil.getTodayCorrectNum(ctx, UserInfoManager.getUserId(ctx))}题"
    }
}
