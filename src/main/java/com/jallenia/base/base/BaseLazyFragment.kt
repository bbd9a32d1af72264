/*
 * Runs lazyLoadData once per view, on the first resume after the view is created.
 */
package com.jallenia.base.base

import androidx.databinding.ViewDataBinding

/**
 * A BaseFragment whose data loads when it is first shown (first onResume), not when its view is
 * made: ViewPager2 creates the tabs' views before the user opens them.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    private var isLoaded = false

    protected open fun lazyLoadData() {}

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag makes a recreated view, such as one rebuilt by ViewPager2, load again
        // on its next resume.
        isLoaded = false
    }
}
