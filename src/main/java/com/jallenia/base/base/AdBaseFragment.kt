/*
 * Base fragment that gives subclasses typed access to their host ad activity.
 */
package com.jallenia.base.base

import androidx.databinding.ViewDataBinding

/**
 * @Description: 广告基类Fragment
 */
abstract class AdBaseFragment<VM : BaseViewModel<*>, DB : ViewDataBinding>:
    BaseFragment<VM, DB>() {

    /**
     * Throws if the fragment is detached or if the host is not an AdBaseActivity.
     */
    val adActivity:AdBaseActivity<*,*>
        get() = requireActivity() as AdBaseActivity<*,*>

}
