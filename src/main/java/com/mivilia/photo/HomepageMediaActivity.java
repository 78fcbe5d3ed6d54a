/*
 * Hosts the album list and the video list as two tabs, each running its activity inside this one
 * through a LocalActivityManager. onCreate builds both tab indicators from the same layout, adds
 * the tabs in order and selects the album tab. The pause, resume and destroy callbacks pass
 * through to the manager, so the embedded activities follow this activity's lifecycle.
 */
package com.mivilia.photo;

import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.mivilia.R;

public class HomepageMediaActivity extends TabActivity {

	RadioGroup radioGroup;
	TabHost tabhost;
	LocalActivityManager localActivityManager;
	View v1;
	View v2;
	
	/**
	 * Takes a View so it can serve as a layout's onClick handler; it only finishes the activity.
	 */
	public void finish(View v) {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the parent activity when this one is itself embedded, and this activity otherwise.
		localActivityManager = new LocalActivityManager(getParent(), false);
		if (getParent() == null) {
			localActivityManager = new LocalActivityManager(this, false);
		}
		// Must run before the TabHost is set up with the manager, which then starts each tab's
		// activity.
		localActivityManager.dispatchCreate(savedInstanceState);
		setContentView(R.layout.homepage_news);
		
		View v1 = LayoutInflater.from(this).inflate(R.layout.tabmini_photo,null);
		((TextView)v1.findViewById(R.id.tab_text)).setText("图片库");
		View v2 = LayoutInflater.from(this).inflate(R.layout.tabmini_photo,null);
		((TextView)v2.findViewById(R.id.tab_text)).setText("视频库");

		tabhost=(TabHost) findViewById(android.R.id.tabhost);
	    tabhost.setup(localActivityManager);
	    
	    //tab1(照片)
	    Intent i1=new Intent(this,AlbumListActivity.class).setAction(AlbumListActivity.ID);
	    tabhost.addTab(tabhost.newTabSpec("图片库").setIndicator(v1).setContent(i1));
	    
	    //tab2(视频)
	    Intent i2=new Intent(this,VideoListActivity.class).setAction(VideoListActivity.ID);
	    tabhost.addTab(tabhost.newTabSpec("视频库").setIndicator(v2).setContent(i2));
	    
	    // Tab 0 is the album tab, the first one added.
	    tabhost.setCurrentTab(0);
		
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		localActivityManager.dispatchPause(isFinishing());
	}

	@Override
	protected void onResume() {
		super.onResume();
		localActivityManager.dispatchResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		localActivityManager.dispatchDestroy(isFinishing());
	}
	
}
