/*
 * Base activity that turns the launch data into a Bundle and drives a StatefulLoader that
 * subclasses feed through the abstract request and load-step callbacks. onCreate picks the Bundle
 * and creates the loader. notifyLoadData only records the loading, animation and tag settings. The
 * first onStart after onCreate gives the loader the root view and starts a load with those
 * recorded settings. refresh records the settings and loads at once.
 */
package com.mivilia.libs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import com.lornenex.baselib.mvp.activitys.RootActivity;
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import com.lornenex.baselib.mvp.BaseView;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.stateful.LoadResult;
import app.stateful.StatefulDataSource;
import app.stateful.StatefulLoader;

import app.util2.ListUtils;

public abstract class ActivityBaseNeedExtends extends RootActivity<BaseView, BasePresenter<BaseView>> implements StatefulDataSource {
	private static final String TAG = "ActivityBaseNeedExtends";
	/**
	 * Bundle given to subclasses: saved state first, else the intent extras, else a new empty
	 * Bundle; onNewIntent replaces it with the new intent's extras.
	 */
	private Bundle bundle;
	public <F> List<F> copyList(List<F> src,List<F> tar,boolean isAtHead){
		return ListUtils.addAllTo(src, tar, isAtHead);
	}
	public <T> T parseJsonToBean(String json,Class<T> clazz){
		return ListUtils.parseJson(json, clazz);
	}
	public <T> T parseJsonToBean(ResponseBody responseBody,Class<T> clazz){
		return ListUtils.parseResponseBody(responseBody, clazz);
	}
	
	protected Bundle getBundle() {
		return bundle;
	}

	/**
	 * Created once in onCreate; notifyLoadData, refresh, the notifyStatefulLayout methods and
	 * onDestroy all use it, so none may run before onCreate.
	 */
	private StatefulLoader helper = null;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		Log.i(TAG, "onCreate: "+getClass().getSimpleName());
		super.onCreate(savedInstanceState);
		if (savedInstanceState!=null) {
			bundle = savedInstanceState;
		}
		else {
			bundle = getIntent().getExtras();
			if (bundle==null) {
				bundle = new Bundle();
			}
		}
		// The null check keeps the loader, and any layouts it holds, when onCreate runs again on
		// the same instance.
		if (helper==null) {
			helper = new StatefulLoader(this, this);
		}
		// Re-arms the one-time load in onStart for each onCreate.
		isFirstLoad = true;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "onDestroy: "+getClass().getSimpleName());
		// Clears the loader's layouts; the loader object itself is kept.
		helper.clearLayouts();
	}
	@Override
	public abstract int onLoadStep1InBackgroundThread(@Nullable ResponseBody responseBody,@Nullable Response response, @Nullable String responseString, int requestTag,@NonNull LoadResult result) throws Exception;
	@Override
	public abstract void onLoadStep2InUIThread(int step1Result, int requestTag,@NonNull LoadResult result) throws Exception;
	@Override
	public abstract void registerStatefulLayout(@NonNull HashSet<Integer> statefulLayouts);
	@Override
	public abstract void registerTagAndStatefulContact(@NonNull HashMap<Integer,Integer> tagAndStatefulLayoutResId);

	@Nullable
	@Override
	public abstract Request getRequest(@NonNull Request.Builder builder, int requestTag) throws Exception;
	@UiThread
	public void notifyLoadData(boolean isLoading, boolean isLoadAnimate, int requestTag){
		helper.setLoading(isLoading);
		helper.setPending(true);
		helper.setAnimate(isLoadAnimate);
		helper.setCurrentTag(requestTag);
	}
	@UiThread
	public  void notifyStatefulLayoutShowContent(int layoutResId){
		helper.showContent(layoutResId);
	}
	@UiThread
	public void notifyStatefulLayoutShowEmpty(int layoutResId,String text){
		helper.showEmpty(layoutResId, text);
	}
	public  void notifyStatefulLayoutShowError(int resId,String text,int enableRequestTag){
		helper.showError(resId, text,enableRequestTag);
	}
	private boolean isFirstLoad = true;
	@Override
	protected void onStart() {
		super.onStart();
		Log.i(TAG, "onStart: "+getClass().getSimpleName());
		// Runs only on the first start after onCreate, so returning from another screen does not
		// reload.
		if (isFirstLoad) {
			isFirstLoad = false;
			// The root view is set here rather than in onCreate, so it is in place before the
			// first load call.
			helper.setRootView(rootView);
			helper.load(helper.isLoading(), helper.isAnimate(), helper.getCurrentTag());
		}
	}
	public <T> T findView(@IdRes int resId){
        // Unchecked cast to the caller's target type; a wrong type fails with ClassCastException
        // where the result is assigned.
        return (T) findViewById(resId);
	}
	public <T> T findView(View parent,@IdRes int resId){
		return (T) parent.findViewById(resId);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		bundle = intent.getExtras();
		Log.i(TAG, "onNewIntent: "+getClass().getSimpleName());
	}
	@Override
	public boolean onSupportNavigateUp() {
		// Up navigation goes through the same path as the back button; returning true marks the
		// event handled.
		onBackPressed();
		return true;
	}
	public void setVisibility(View view, boolean isShow) {
		if (view!=null) {
			// Hidden views use GONE, so they take no layout space; a null view is ignored.
			view.setVisibility(isShow?View.VISIBLE:View.GONE);
		}
	}
	/**
	 *  刷新
	 */
	public void refresh(boolean isLoading,boolean isAnimate,int requestTag) {
		// Stores the settings as notifyLoadData does, then starts the load right away instead of
		// waiting for onStart.
		notifyLoadData(isLoading, isAnimate, requestTag);
		helper.load(isLoading, isAnimate, requestTag);
	}
}
