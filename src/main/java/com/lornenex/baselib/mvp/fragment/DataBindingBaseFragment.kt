/*
 * Base fragment that wraps RootFragment's view in a data binding, calls BindView, and ties
 * EventBus registration to the view's lifetime. A posted ReInitEvent is delivered on the main
 * thread and passed to reInit, which subclasses override.
 */
package com.lornenex.baselib.mvp.fragment

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornenex.baselib.mvp.presenter.impl.BasePresenter

import com.lornenex.baselib.mvp.BaseView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class DataBindingBaseFragment<B : ViewDataBinding,V : BaseView, P : BasePresenter<V>> : RootFragment<V,P>()  {

    lateinit var binding: B
    abstract fun BindView()

    override fun initViews() {

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.bind(super.onCreateView(inflater, container, savedInstanceState)!!)!!
        // BindView runs after binding is assigned, so it can use binding.
        BindView()
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        return binding.root
    }

    /**
     * Unregistering here matches registering in onCreateView, which runs again whenever the view
     * is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(reInit:ReInitEvent){
        reInit()
    }
    open  fun reInit() {
    }
}
