/*
 * Adds show and hide callbacks and a one-time lazyLoad on top of the MVP fragment. lazyLoad fires
 * once the view has been created and the fragment has been shown for the first time, in either
 * order. Later shows and hides, whether from hint changes, hidden changes or resume and pause, go
 * to onLazyShow and onLazyHide. The first hide goes to onFirstHide.
 */
package com.lornenex.baselib.mvp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lornenex.baselib.R;
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import com.lornenex.baselib.mvp.BaseView;

/**
 * 懒加载Fragment基类
 *
 */
public abstract class BaseLazyFragment<V extends BaseView, P extends BasePresenter<V>> extends RootFragment<V, P> {

    private boolean firstShow = true;
    private boolean firstHide = true;

    private int visitCount = 0;
    private boolean skipFirstResume = true;

    /**
     * Counts the two preconditions; lazyLoad fires on the call that moves visitCount from 1 to 2.
     * For example, onViewCreated makes it 1 and the first visible hint makes it 2 and loads. Later
     * calls only increment it.
     */
    protected synchronized void markVisible() {
        if (visitCount == 1) {
            visitCount++;
            lazyLoad();
        } else {
            visitCount++;
        }
    }

    protected void lazyLoad(){

    }

    protected void onFirstHide() {

    }

    protected void onLazyHide() {

    }

    protected void onLazyShow() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // firstShow is shared with setUserVisibleHint, so only one of the two paths counts as
            // the first show.
            if (firstShow) {
                firstShow = false;
                markVisible();
            } else {
                onLazyShow();
            }
        } else {
            if (firstHide) {
                firstHide = false;
                onFirstHide();
            } else {
                onLazyHide();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onLazyHide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped so that the initial show is not also reported through
        // onLazyShow.
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onLazyShow();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        markVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstShow) {
                firstShow = false;
                markVisible();
            } else {
                onLazyShow();
            }
        } else {
            if (firstHide) {
                firstHide = false;
                onFirstHide();
            } else {
                onLazyHide();
            }
        }
    }

    /**
     * include is passed to fitsSystemWindows, and reValue chooses dark status bar text over a
     * transparent status bar.
     */
    protected void initImmersionBar(boolean include , boolean reValue) {
        ImmersionBar.with(this)
                .fitsSystemWindows(include)
                .statusBarColor(R.color.transparent) //顶部背景色
                .statusBarDarkFont(reValue,0.2f)
                .init();
    }

}
