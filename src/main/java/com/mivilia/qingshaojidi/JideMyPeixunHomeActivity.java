/*
 * Shows a user's training records in two tabs, each an embedded JidiMyPeixunListActivity. The tabs
 * get type "1" for bases or "2" for centres, together with the uid from the starting intent. A
 * tab-change listener colours the selected tab's label white and the other black, matching tabs by
 * their tag. It reports an event and pause/resume to MobclickAgent, and tongji opens the
 * user-centre statistics list.
 */
package com.mivilia.qingshaojidi;

import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.usercenter.UsercenterHomeMytongjiListActivity;
import com.umeng.analytics.MobclickAgent;

/***
 * 
 * @Description TabHost切换两个JidiMyPeixunListActivity。
 */
public class JideMyPeixunHomeActivity extends TabActivity  {
	TabHost tabhost;
	LocalActivityManager mlam;
	String jidi_id;
	String uid;
	TextView year_total_hour;
	
	public void finish(View view) {// 返回按钮专用方法
		finish();
	}
	private static final String TAG = "JideMyPeixunHomeActivit";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+this.getClass().getName());
		setContentView(R.layout.jidi_mingdan);
		MobclickAgent.onEvent(this, "per_base_center");
		year_total_hour= (TextView) findViewById(R.id.year_total_hour);
		this.jidi_id=getIntent().getStringExtra("jidi_id");
		this.uid=getIntent().getStringExtra("uid"); 
		// Uses the parent as host when embedded, otherwise this activity.
		mlam = new LocalActivityManager(getParent(), true);
		if(getParent() == null){
			mlam = new LocalActivityManager(this, true);
		}
		mlam.dispatchCreate(savedInstanceState);
		tabhost = (TabHost) findViewById(android.R.id.tabhost);
		tabhost.setup(mlam); 
		View tab1 = LayoutInflater.from(this).inflate(
				R.layout.tabmini_jidipeixun_jidi, null); 
		View tab2 = LayoutInflater.from(this).inflate(
				R.layout.tabmini_jidipeixun_center, null); 
		//用于修改tab1,tab2的颜色
		final TextView  minitab1Title=(TextView) tab1.findViewById(R.id.tab_text_base);
		final TextView  minitab2Title=(TextView) tab2.findViewById(R.id.tab_text_center);
		
		Intent minitab1;
		// type:1培训基地;2:培训中心
		minitab1 = new Intent(this, JidiMyPeixunListActivity.class).putExtra("type", "1").putExtra("uid", uid);
		tabhost.addTab(tabhost.newTabSpec("培训基地").setIndicator(tab1)
				.setContent(minitab1));
		Intent minitab2 = new Intent(this, JidiMyPeixunListActivity.class).putExtra("type", "2").putExtra("uid", uid);
		tabhost.addTab(tabhost.newTabSpec("培训中心").setIndicator(tab2)
				.setContent(minitab2));
		
		// Colours change only on a tab switch; the starting colours come from the inflated tab
		// layouts.
		tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			
			@Override
			public void onTabChanged(String tabId) {
				// Tab ids are the tags given to newTabSpec, so renaming a tag means changing these
				// checks too.
				if (tabId.equalsIgnoreCase("培训基地")) {
					minitab1Title.setTextColor(Color.WHITE);
					minitab2Title.setTextColor(Color.BLACK);
				}else if (tabId.equalsIgnoreCase("培训中心")) {
					minitab1Title.setTextColor(Color.BLACK);
					minitab2Title.setTextColor(Color.WHITE);
				}
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume are both reported, so each visit to the page is timed.
		MobclickAgent.onPause(this);
	}

  
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);  
	} 
	/**
	 * Click handler for the tongji button in the shared jidi_mingdan layout.
	 */
	public void tongji(View view){
		startActivity(new Intent(this, UsercenterHomeMytongjiListActivity.class));
	}
}
