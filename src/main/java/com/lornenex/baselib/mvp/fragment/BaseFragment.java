/*
 * Inflates a layout, hands the view to initView, and runs initData at most once per view lifetime,
 * once the fragment is visible to the user and its activity has been created.
 * setUserVisibleHint(true) and onStart both route to loadDataIfReady. onDestroyView clears both
 * flags, so a recreated view loads its data again.
 */
package com.lornenex.baselib.mvp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    private boolean initPending = true;
    private boolean activityCreated = false;
    
    protected abstract void initView(View rootView);

    protected abstract int getLayoutRes();

    protected abstract void initData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only records that the activity is ready; loading waits for the next onStart or visible
        // hint.
        activityCreated = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resetLoadState();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replays a hint that was set before the activity existed: for example, with the hint true
        // at creation, onActivityCreated runs and then onStart reaches loadDataIfReady.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    /**
     * The fragment's view; it throws while there is none (before onCreateView or after
     * onDestroyView).
     */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view now");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadDataIfReady();
        }
    }

    private void loadDataIfReady() {
        if (initPending && activityCreated) {
            // Cleared before initData runs, so a nested setUserVisibleHint(true) from inside
            // initData cannot run it a second time.
            initPending = false;
            initData();
        }
    }

    private void resetLoadState() {
        initPending = true;
        activityCreated = false;
    }


}
