package com.lornenex.baselib.mvp.presenter.impl;

import android.content.Context;

import com.lornenex.baselib.mvp.BaseView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter base: holds its view and context between attachView and detachView, and the
 * subscriptions that detachView disposes.
 */
public class BasePresenter<V extends BaseView> {

    protected V v;
    protected Context context;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void attachView(V view, Context context) {
        this.v = view;
        this.context = context;
    }

    public void detachView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        this.v = null;
        this.context = null;
    }

    public V getView() {
        return v;
    }

    public Context getContext() {
        return context;
    }
}
