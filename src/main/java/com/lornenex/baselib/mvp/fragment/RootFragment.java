/*
 * Ties a presenter to the fragment's view lifetime. It is created and attached right after the
 * base view setup, and detached in onDestroyView before the views are unbound.
 */
package com.lornenex.baselib.mvp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;

import com.lornenex.baselib.mvp.BaseView;

/**
 * Title: 使用MVP模式的Fragment
 *
 */
public abstract class RootFragment<V extends BaseView, P extends BasePresenter<V>> extends RootViewFragment {
    /**
     * 泛型的实例
     */
    public P presenter;

    /**
     * 创建相应实体类的Presenter
     */
    protected abstract void createPresenter();

    protected void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected P getPresenter() {
        return this.presenter;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super must run first so that rootView and activity exist before attachView receives
        // them.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        //创建presenter
        createPresenter();
        //绑定activity，开始presenter操作
        if (presenter != null) {
            // The cast is unchecked, so subclasses must implement V themselves. createPresenter
            // must assign presenter, or no attach happens.
            presenter.attachView((V) this, activity);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
