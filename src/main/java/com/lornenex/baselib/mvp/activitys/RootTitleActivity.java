/*
 * setContentView goes through RootViewActivity, which places the inflated layout below its hidden
 * title row and looks up the throw layout before initViews() runs.
 */
package com.lornenex.baselib.mvp.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Screen without a presenter: shows attachLayoutRes(), then calls initViews().
 */
public abstract class RootTitleActivity extends RootViewActivity {

    protected abstract int attachLayoutRes();

    protected void initViews() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(attachLayoutRes(), null));
        initViews();
    }
}
