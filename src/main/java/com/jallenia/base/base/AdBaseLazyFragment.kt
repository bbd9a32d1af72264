/*
 * Base lazy fragment that exposes its host ad activity and launches activities through it.
 */
package com.jallenia.base.base

import android.content.Intent
import androidx.databinding.ViewDataBinding

/**
 * @Description: 广告基类Fragment
 */
abstract class AdBaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> :
    BaseLazyFragment<VM, DB>() {

    val adActivity: AdBaseActivity<*, *>
        get() = requireActivity() as AdBaseActivity<*, *>

    /**
     * The launch is sent to the host activity's startActivity instead of the fragment's own, and
     * would fail when detached.
     */
    override fun startActivity(intent: Intent) {
        adActivity.startActivity(intent)
    }
}
