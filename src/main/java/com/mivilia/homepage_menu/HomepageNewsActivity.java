/*
 * Hosts a three-tab news screen in which every tab embeds StorecenterActivity, launched from an
 * Intent carrying a title string and, for the first two tabs, a show_gallery flag. onCreate builds
 * a LocalActivityManager and hands it to the TabHost so the tabs can run as embedded activities,
 * and onResume, onPause and onDestroy forward those lifecycle steps to the same manager. The three
 * indicator TextViews are kept in fields so onTabChanged can recolor them by tab tag.
 */
package com.mivilia.homepage_menu;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.store.StorecenterActivity;
import com.umeng.analytics.MobclickAgent;

public class HomepageNewsActivity extends Activity implements TabHost.OnTabChangeListener{
	TabHost tabhost;
	LocalActivityManager mlam;
	/**
	 * Takes a View only to fit a click-handler signature; it ignores the view and closes this
	 * activity.
	 */
	public void finish(View view) {
		finish();
	}
	private TextView golf_news_title;
	private TextView news_qingshaonian;
	private TextView zimeiti_list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage_news);
		findViewById(R.id.back).setVisibility(View.VISIBLE);
		findViewById(R.id.search_new).setVisibility(View.VISIBLE);
		// Built against the parent activity when this screen is nested in an activity group; with
		// no parent the next line replaces it with one owned by this activity. The true argument
		// puts the manager in single mode, so one embedded activity is active at a time.
		mlam = new LocalActivityManager(getParent(), true);
		if (getParent()==null) {
			mlam = new LocalActivityManager(this, true);
		}
		// Must run before tabhost.setup(mlam) so the manager is created, with the saved state,
		// before any tab activity is started through it.
		mlam.dispatchCreate(savedInstanceState);
		AddMenuButton.add(this);

		// Each indicator layout is inflated separately and its title TextView captured, because
		// onTabChanged recolors these three views directly.
		View news_title_view = LayoutInflater.from(this).inflate(R.layout.tabmini_news, null);
		golf_news_title= (TextView) news_title_view.findViewById(R.id.golf_news_title);
		View qingshaonian_title_view = LayoutInflater.from(this).inflate(R.layout.tabmini_news_qingshaonian, null);
		news_qingshaonian= (TextView) qingshaonian_title_view.findViewById(R.id.news_qingshaonian);
		View zimeiti_list_view = LayoutInflater.from(this).inflate(R.layout.tabmini_news_zimeiti, null);
		zimeiti_list= (TextView) zimeiti_list_view.findViewById(R.id.zimeiti_list);
		
		tabhost = (TabHost) findViewById(android.R.id.tabhost);
		// Setup with the manager is needed because the tabs use Intent content; TabHost throws
		// when adding such a tab without it.
		tabhost.setup(mlam);
		Intent news_intent = new Intent(this,StorecenterActivity.class).putExtra("title", getResources().getString(R.string.golf_news_title)).putExtra("show_gallery", true);
		tabhost.addTab(tabhost.newTabSpec("news").setIndicator(news_title_view).setContent(news_intent));
		Intent qingshaonian_intent = new Intent(this,StorecenterActivity.class).putExtra("title", getResources().getString(R.string.news_qingshaonian)).putExtra("show_gallery", true);
		tabhost.addTab(tabhost.newTabSpec("juniors").setIndicator(qingshaonian_title_view).setContent(qingshaonian_intent));
		// Unlike the first two, this Intent omits show_gallery.
		Intent zimeiti = new Intent(this,StorecenterActivity.class).putExtra("title", getResources().getString(R.string.zimeiti_list));
		tabhost.addTab(tabhost.newTabSpec("iamhere").setIndicator(zimeiti_list_view).setContent(zimeiti));
		
		tabhost.setCurrentTab(0);
		MobclickAgent.onEvent(this, "news_list");
		MenuTool.setTime(this, MenuTool.Key.last_time_news);
		// Registered after setCurrentTab(0), so that initial selection is not routed through
		// onTabChanged and the titles start with their layout colors.
		tabhost.setOnTabChangedListener(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		mlam.dispatchResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// isFinishing tells the manager whether the embedded activities are going away for good
		// rather than just pausing.
		mlam.dispatchPause(isFinishing());
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mlam.dispatchDestroy(isFinishing());
	}
	/**
	 * Tags compared here are the ones given to newTabSpec in onCreate; any other tag falls through
	 * every branch and changes no color. In each branch the selected title gets #1279c9 and the
	 * other two #333333.
	 */
	@Override
	public void onTabChanged(String tabId) {
		// highlight the title of the selected tab
		if (tabId.equals("news")) {
			golf_news_title.setTextColor(Color.parseColor("#1279c9"));
			news_qingshaonian.setTextColor(Color.parseColor("#333333"));
			zimeiti_list.setTextColor(Color.parseColor("#333333"));

		}else if (tabId.equals("juniors")) {
			golf_news_title.setTextColor(Color.parseColor("#333333"));
			news_qingshaonian.setTextColor(Color.parseColor("#1279c9"));
			zimeiti_list.setTextColor(Color.parseColor("#333333"));

		}else if (tabId.equals("iamhere")) {
			golf_news_title.setTextColor(Color.parseColor("#333333"));
			news_qingshaonian.setTextColor(Color.parseColor("#333333"));
			zimeiti_list.setTextColor(Color.parseColor("#1279c9"));

		}
	}
		
	/**
	 * Opens NewsSearchActivity on top of this screen; the View argument is unused.
	 */
	public void search(View view) {
		startActivity(new Intent(this,NewsSearchActivity.class));
	}
}
