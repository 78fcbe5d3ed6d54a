/*
 * Fragment form of the three-tab news screen: it inflates the homepage_news layout, then in
 * onActivityCreated builds a LocalActivityManager and fills the host activity's TabHost with three
 * StorecenterActivity tabs. init stores the activity in the inherited activity field and the
 * CallBack in a static field shared by all instances, so the last init call wins. onResume,
 * onPause and onDestroy forward to the manager, passing the host activity's isFinishing.
 */
package com.mivilia.homepage_menu;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.mivilia.R;
import com.mivilia.store.StorecenterActivity;
import com.umeng.analytics.MobclickAgent;

import com.lornenex.view.focusview.CallBack;

public class HomepageNewsFragment extends ActivityFragment {
	TabHost tabhost;
	LocalActivityManager mlam;
	public static CallBack callback;
	
	/**
	 * Returns this so construction and init can be chained.
	 */
	public HomepageNewsFragment init(Activity activity,CallBack callback) {
		this.activity = activity;
		HomepageNewsFragment.callback = callback;
		return this;
	}
		@Override
		public View onCreateView(android.view.LayoutInflater inflater, 
                ViewGroup container, Bundle savedInstanceState) 
		{ 
			// Inflated with a null parent, so the layout root's own layout params are not applied.
			return inflater.inflate(R.layout.homepage_news, null); 
		}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Parent-first with a fallback to the host activity itself, as in the activity version of
		// this screen.
		mlam = new LocalActivityManager(getMyActivity().getParent(), true);
		if (getMyActivity().getParent()==null) {
			mlam = new LocalActivityManager(getMyActivity(), true);
		}
		mlam.dispatchCreate(savedInstanceState);
		AddMenuButton.add(getMyActivity());

		View news_title_view = LayoutInflater.from(getMyActivity()).inflate(R.layout.tabmini_news, null);
		View qingshaonian_title_view = LayoutInflater.from(getMyActivity()).inflate(R.layout.tabmini_news_qingshaonian, null);
		View zimeiti_list_view = LayoutInflater.from(getMyActivity()).inflate(R.layout.tabmini_news_zimeiti, null);
		
		// Found through the host activity's view tree, not through the view returned by
		// onCreateView.
		tabhost = (TabHost) getMyActivity().findViewById(android.R.id.tabhost);
		tabhost.setup(mlam);
		Intent news_intent = new Intent(getMyActivity(),StorecenterActivity.class).putExtra("title", getResources().getString(R.string.golf_news_title)).putExtra("show_gallery", true);
		// Tags here are the Chinese display names, not the English tags the activity version uses.
		tabhost.addTab(tabhost.newTabSpec("新闻资讯").setIndicator(news_title_view).setContent(news_intent));
		Intent qingshaonian_intent = new Intent(getMyActivity(),StorecenterActivity.class).putExtra("title", getResources().getString(R.string.news_qingshaonian)).putExtra("show_gallery", true);
		tabhost.addTab(tabhost.newTabSpec("青少年").setIndicator(qingshaonian_title_view).setContent(qingshaonian_intent));
		Intent zimeiti = new Intent(getMyActivity(),StorecenterActivity.class).putExtra("title", getResources().getString(R.string.zimeiti_list));
		tabhost.addTab(tabhost.newTabSpec("专家讲堂").setIndicator(zimeiti_list_view).setContent(zimeiti));
		
		tabhost.setCurrentTab(0);
		MobclickAgent.onEvent(getMyActivity(), "news_list");
		// Records the news visit time under last_time_news, as the activity version does.
		MenuTool.setTime(getMyActivity(), MenuTool.Key.last_time_news);
	}
	@Override
	public void onResume() {
		super.onResume();
		mlam.dispatchResume();
	}
	@Override
	public void onPause() {
		super.onPause();
		mlam.dispatchPause(getMyActivity().isFinishing());
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		mlam.dispatchDestroy(getMyActivity().isFinishing());
	}
}
