package com.lornenex.baselib.mvp.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lornenex.baselib.R;
import com.lornenex.baselib.mvp.BaseView;
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP activity: inflates attachLayoutRes() into rootView, binds its views, attaches the presenter
 * that createPresenter() gives (none when it gives null), then calls initViews(). mEmptyView is
 * the "no content" view that list screens hand to their adapters.
 */
public abstract class RootActivity<V extends BaseView, P extends BasePresenter<V>> extends RootViewActivity {

    public P presenter;
    protected View rootView;
    protected View mEmptyView;
    private Unbinder unbinder;

    protected abstract int attachLayoutRes();

    protected void initViews() {
    }

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = getLayoutInflater().inflate(attachLayoutRes(), null);
        setContentView(rootView);
        unbinder = ButterKnife.bind(this);
        mEmptyView = getLayoutInflater().inflate(R.layout.layout_common_empty, null);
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
