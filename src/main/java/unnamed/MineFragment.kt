/*
 * Shows the user's totals and sign state, and opens the account screens. MyFragmentPresenter
 * reports results through lambdas, and MineFragment has no view interface. The EarnGoldBean that
 * renderSign stores is the one piece of shared state, and renderUser reads it together with the
 * stored user and the cached sign date. The double-gold countdown is a Runnable posted on
 * tvDoubleTime each second; before each restart the queued tick is removed, and the queued tick is
 * removed again when the view goes.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.presenter.MyFragmentPresenter
import com.jallenia.base.step.util.TimeUtil
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.clickDelay
import com.jallenia.recharge.R
import com.jallenia.walke.ui.activity.ChooseLoginActivity
import com.jallenia.walke.ui.activity.FeedBackActivity
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.activity.WithDrawActivity

/**
 * 我的: the user and the totals, sign and its double reward, double-gold mode, and the entries to
 * withdraw, profile (choose login when signed out), settings and feedback.
 */
class MineFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentMyBinding>() {

    companion object {
        fun newInstance() = MineFragment()
    }

    /**
     * Created without a view, so each result comes back through the lambda given to that call.
     */
    private val presenter = MyFragmentPresenter()
    /**
     * Null until the first sign result arrives; renderUser then leaves sign days alone and treats
     * doubling as not yet done.
     */
    private var earnGoldInfo: EarnGoldBean? = null

    private var doubleLeftSeconds = 0
    /**
     * Unlike the home tab, this countdown never switches to a "not started" text: with 1 second
     * left it shows 00:00:01, then 00:00:00, and stops there.
     */
    private val doubleTick = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            val s = doubleLeftSeconds
            mDataBinding.tvDoubleTime.text =
                "双倍金币剩余 %02d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60)
            if (doubleLeftSeconds > 0) {
                doubleLeftSeconds--
                mDataBinding.tvDoubleTime.postDelayed(this, 1000)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_my

    override fun initView() {
        with(mDataBinding) {
            // The returned info is stored and the whole header is redrawn.
            tvSign.clickDelay { presenter.startSign(activity) { renderSign(it) } }
            tvDoubleSign.clickDelay {
                // Signed already, so startSign only fetches today's sign, whose secret the double
                // reward needs.
                presenter.startSign(activity) { info ->
                    presenter.doubleSign(activity, info.doubleSignedSecret) {
                        // The doubled flag is set on the local copy, so the button turns off
                        // without a reload.
                        info.doubleSigned = 1
                        renderSign(info)
                    }
                }
            }
            tvDouble.clickDelay {
                // The new time replaces any running countdown: the queued tick is removed before
                // the first tick runs.
                presenter.startDoubleMode(activity, onSuccess = { leftSeconds ->
                    renderUser()
                    doubleLeftSeconds = leftSeconds
                    tvDoubleTime.removeCallbacks(doubleTick)
                    doubleTick.run()
                })
            }
            tvWithdraw.clickDelay { open(WithDrawActivity::class.java) }
            tvProfile.clickDelay {
                // Signed-in users go to their profile and others go to choose a login; the same
                // check labels the button in renderUser.
                if (LoginManager(requireContext()).isLogin(requireContext())) {
                    open(PersonalActivity::class.java)
                } else {
                    open(ChooseLoginActivity::class.java)
                }
            }
            tvSetting.clickDelay { open(SettingActivity::class.java) }
            tvFeedback.clickDelay { open(FeedBackActivity::class.java) }
        }
    }

    override fun initDataObserver() {
    }

    override fun onResume() {
        super.onResume()
        // The stored totals are shown right away, before the server answers.
        renderUser()
        presenter.refreshSignAndDouble(::renderSign) { leftSeconds ->
            renderUser()
            // Only a positive time restarts the countdown; 0 or less leaves the countdown text as
            // it was.
            if (leftSeconds > 0) {
                doubleLeftSeconds = leftSeconds
                mDataBinding.tvDoubleTime.removeCallbacks(doubleTick)
                doubleTick.run()
            }
        }
    }

    override fun onDestroyView() {
        // A tick still queued would write to the binding after the view is destroyed.
        mDataBinding.tvDoubleTime.removeCallbacks(doubleTick)
        super.onDestroyView()
    }

    private fun open(activityClass: Class<*>) {
        startActivity(Intent(requireContext(), activityClass))
    }

    @SuppressLint("SetTextI18n")
    private fun renderUser() {
        val user = UserInfoManager.getUserInfo(requireContext())
        val info = earnGoldInfo
        with(mDataBinding) {
            tvNickname.text = user.nickname
            tvGold.text = "${user.point}金币"
            tvMoney.text = "≈%.2f元".format(user.money)
            tvProfile.text = if (LoginManager(requireContext()).isLogin(requireContext())) "个人资料" else "登录"
            // Only the on state sets text; any other value leaves the layout's own label.
            if (user.startDoublePoint == 1) {
                tvDouble.text = "双倍金币已开启"
            }
            // Signed is judged from the cached date, as on the earn page, not from the server
            // bean.
            val signed = CacheUtil.getSharedPreferences(requireContext(), "sign:lastDate") == TimeUtil.getLocalData()
            tvSign.text = if (signed) "今日已签到" else "签到"
            if (info != null) {
                tvSignDays.text = "已连续签到${info.continuityDays}天"
            }
            // With info null, null != 1 holds, so double-sign is enabled whenever today's sign is
            // cached.
            tvDoubleSign.isEnabled = signed && info?.doubleSigned != 1
            tvDoubleSign.text = if (info?.doubleSigned == 1) "今日已翻倍" else "签到奖励翻倍"
        }
    }

    private fun renderSign(info: EarnGoldBean) {
        // Storing first lets renderUser read the new sign days and double flag in the same pass.
        earnGoldInfo = info
        renderUser()
    }
}
