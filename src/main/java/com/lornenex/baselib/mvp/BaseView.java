package com.lornenex.baselib.mvp;

import android.app.Activity;

import com.lornenex.baselib.widget.common.ThrowLayout;

/**
 * The view side of the MVP base: what every presenter may ask of its screen.
 */
public interface BaseView {

    void showProgress();

    void hideProgress();

    Activity getActivity();

    default void showNullMessageLayout(ThrowLayout.RetryListener retryListener) {
    }

    default void showNetErrorLayout(ThrowLayout.RetryListener retryListener) {
    }

    default void hideExpectionPages() {
    }

    default void onDataEmpty() {
    }

    default void onDataError() {
    }
}
