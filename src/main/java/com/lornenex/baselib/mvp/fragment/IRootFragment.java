/*
 * onCreateView inflates attachLayoutRes, binds ButterKnife views to this fragment and caches the
 * host activity; onViewCreated then calls initViews once those bindings exist. Teardown reverses
 * this: bindings are released in onDestroyView, and any EventBusHelper registration is dropped in
 * onDestroy. Subclasses read rootView and activity, which are set only after onCreateView has run.
 */
package com.lornenex.baselib.mvp.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import events.EventBusHelper;

public abstract class IRootFragment extends Fragment{
    /**
     * fragment 所在的活动
     */
    protected Activity activity;
    /**
     * fragment 的布局view
     */
    protected View rootView;

    private Unbinder unbinder;

    protected abstract int attachLayoutRes();

    protected abstract void initViews();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(attachLayoutRes(), container, false);
        // Binding happens here, before onViewCreated, so the bound fields are ready when initViews
        // uses them.
        unbinder = ButterKnife.bind(this, rootView);
        activity = getActivity();
        return rootView;
    }

    /**
     * The fragment's view; it throws while there is none (before onCreateView or after
     * onDestroyView).
     */
    @NonNull
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view now");
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();


    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so fragments that never subscribed skip the unregister
        // call.
        if(EventBusHelper.getDefault().isRegistered(this)){
            EventBusHelper.getDefault().unregister(this);
        }
    }
}
