package com.lornenex.baselib.mvp.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lornenex.baselib.mvp.BaseView;
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP activity: inflates attachLayoutRes() into rootView, binds its views, attaches the presenter
 * that createPresenter() gives (none when it gives null), then calls initViews().
 */
public abstract class RootActivity<V extends BaseView, P extends BasePresenter<V>> extends RootViewActivity {

    public P presenter;
    protected View rootView;
    private Unbinder unbinder;

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = getLayoutInflater().inflate(attachLayoutRes(), null);
        setContentView(rootView);
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this, this);
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
