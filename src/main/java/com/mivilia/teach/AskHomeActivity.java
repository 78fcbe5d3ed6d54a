/*
 * Hosts three tabs, each running AskListActivity with type "0", "1" or "2" and the same "ac" extra
 * this activity received. The embedded activities run inside a LocalActivityManager bound to the
 * TabHost.
 */
package com.mivilia.teach;

import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;

import com.mivilia.R;

public class AskHomeActivity extends TabActivity {
	LocalActivityManager mlam;
	TabHost tabhost;
	String ac;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_home);
		ac = getIntent().getStringExtra("ac");
		// When this activity is nested in an activity group, the manager is tied to the parent.
		// When it stands alone, it falls back to this activity.
		mlam = new LocalActivityManager(getParent(), true);
		if (getParent() == null) {
			mlam = new LocalActivityManager(this, true);
		}
		// dispatchCreate has to run before tabhost.setup(mlam), so the manager is created before
		// the tabs start their activities.
		mlam.dispatchCreate(savedInstanceState);
		tabhost = (TabHost) findViewById(android.R.id.tabhost);
		tabhost.setup(mlam);
		View wei_tab = LayoutInflater.from(this).inflate(
				R.layout.tabmini_ask_weijieda, null);
		View yi_tab = LayoutInflater.from(this).inflate(
				R.layout.tabmini_ask_yijieda, null);
		View se_tab = LayoutInflater.from(this).inflate(
				R.layout.tabmini_ask_yiwanjie, null);
		Intent wei = new Intent(this, AskListActivity.class).putExtra("type", "0").putExtra("ac",ac);
		tabhost.addTab(tabhost.newTabSpec("未解答").setIndicator(wei_tab).setContent(wei));
		Intent yi = new Intent(this, AskListActivity.class).putExtra("type", "1").putExtra("ac",ac);
		tabhost.addTab(tabhost.newTabSpec("已解答").setIndicator(yi_tab).setContent(yi));
		Intent se = new Intent(this, AskListActivity.class).putExtra("type", "2").putExtra("ac",ac);
		tabhost.addTab(tabhost.newTabSpec("已完结").setIndicator(se_tab).setContent(se));
	}
	/**
	 * The layout's onClick target that closes this screen.
	 */
	public void finish(View v){
		finish();
	}
	/**
	 * Opens the question form in "add" mode.
	 */
	public void add_ask(View v){
		startActivity(new Intent(this, AskAddActivity.class).putExtra("type", "add"));
	}
}
