/*
 * Subclasses supply the layout id plus view and observer setup, while the base class owns binding
 * inflation, ViewModel creation and the order in which the hooks run once the view exists.
 */
package com.jallenia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jallenia.base.ext.getClazz

/**
 * Fragment counterpart of AdBaseActivity's setup: the layout is inflated through data binding,
 * the ViewModel (type argument #0) is built, then init(), initDataObserver() and loadData() run.
 */
abstract class BaseFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment() {

    protected lateinit var mDataBinding: DB

    protected lateinit var mViewModel: VM

    protected abstract fun getLayoutId(): Int

    protected open fun initVar() {}
    protected abstract fun initView()
    protected abstract fun initDataObserver()
    protected open fun loadData() {}

    protected open fun init() {
        initVar()
        initView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Binding to the view's lifecycle rather than the fragment's stops LiveData updates once
        // the view is destroyed.
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is created before init() so that initView and the observers can already
        // use mViewModel.
        mViewModel = ViewModelProvider(this).get(getClazz(this))
        init()
        initDataObserver()
        loadData()
    }
}
