/*
 * Base activity that binds the root view from RootActivity with data binding, wires the listener
 * of a TitleBar found in the view tree, then calls the subclass's BindView. It registers with the
 * default EventBus in onCreate and unregisters in onDestroy.
 */
package com.lornenex.baselib.mvp.activitys

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.lornenex.baselib.mvp.fragment.ReInitEvent
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.lornenex.baselib.widget.bar.TitleBar

import com.lornenex.baselib.mvp.BaseView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class DataBindingBaseActivity<B : ViewDataBinding,V : BaseView, P : BasePresenter<V>> : RootActivity<V,P>() {

    protected lateinit var binding: B
    abstract fun BindView()
    /**
     * The search is depth-first: nested groups are searched before the TitleBar check. A match
     * returns only from the current level, so the caller's loop keeps scanning.
     */
    fun findTitle(group:View){
        if(group is ViewGroup) {
            for(i in 0..group.childCount){
                val temp = group.getChildAt(i)
                if(temp is ViewGroup){
                    findTitle(temp)
                }
                if(temp is TitleBar){
                    initTitleBarListener(temp)
                    return
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if binding fails, so rootView must come from a data-binding layout.
        binding = DataBindingUtil.bind(rootView)!!
        // EventBus throws if the same subscriber registers twice, hence the guard.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        lifecycle
        findTitle(binding.root)
        BindView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun event(reInit: ReInitEvent) {

    }
}
