/*
 * Shows a booking-list screen with two tabs, each an embedded JidiYuyueListActivity. The tabs get
 * type "1" for bookings or "2" for practice records, together with the jidi_id from the starting
 * intent. That jidi_id is also stored in Globals.jidi_id, and add passes it on to JidiNewActivity.
 */
package com.mivilia.qingshaojidi;

import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.waika2015.Globals;

public class JideMingdanHomeActivity extends TabActivity  {
	TabHost tabhost;
	LocalActivityManager mlam;
	boolean first=true;
	public Button add;
	String jidi_id;
	/**
	 * Opens JidiNewActivity for the same jidi_id that onCreate read from the intent.
	 */
	public void add(View view){
		startActivity(new Intent(this,JidiNewActivity.class).putExtra("jidi_id", this.jidi_id));
	}
	public void finish(View view) { 
		finish(); 
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		first=false;
		setContentView(R.layout.jidi_mingdan);
		this.jidi_id=getIntent().getStringExtra("jidi_id");
		// Stored globally before the tab intents are built, because both intents read
		// Globals.jidi_id rather than the field.
		Globals.jidi_id= this.jidi_id;
		add=(Button) findViewById(R.id.add);
		// 统计 (tongji) is the layout's button for my training, which alone has its handler.
		findViewById(R.id.tongji).setVisibility(View.GONE);
		( (TextView) findViewById(R.id.title)).setText("预约名单");
		// Falls back to this activity as the manager's host when it is not embedded under a
		// parent.
		mlam = new LocalActivityManager(getParent(), true);
		if(getParent()==null){
		mlam = new LocalActivityManager(this, true);
		}
		mlam.dispatchCreate(savedInstanceState);
		tabhost = (TabHost) findViewById(android.R.id.tabhost);
		tabhost.setup(mlam); 
		View mylayout = LayoutInflater.from(this).inflate(
				R.layout.tabmini_jidi_yuyue, null); 
		View mylayout1 = LayoutInflater.from(this).inflate(
				R.layout.tabmini_jidi_lianxi, null); 
		Intent minitab1;
		// Both tabs run JidiYuyueListActivity and differ only in the type extra.
		minitab1 = new Intent(this, JidiYuyueListActivity.class).putExtra("type", "1").putExtra("jidi_id", Globals.jidi_id);
		tabhost.addTab(tabhost.newTabSpec("预约").setIndicator(mylayout)
				.setContent(minitab1));
		Intent minitab2 = new Intent(this, JidiYuyueListActivity.class).putExtra("type", "2").putExtra("jidi_id", Globals.jidi_id);
		tabhost.addTab(tabhost.newTabSpec("练习记录").setIndicator(mylayout1)
				.setContent(minitab2));
	}

	@Override
	protected void onResume() {
		
		Log.e("JideMingdanHomeActivity---onResume","JideMingdanHomeActivityonResume");
		super.onResume();
	}


}
