/*
 * Hosts two fragment pages, a record page and a video page, under a tab indicator for a uid passed
 * in through the launching intent. starUserGradecepingActivity puts the uid under the UID key, and
 * initView reads it back and wires up the title bar. getData builds new fragments that each
 * receive the uid in an arguments bundle. The adapter is created only once; later passes refill
 * titleList and fragmentList and call notifyDataSetChanged instead of building a new adapter.
 */
package com.mivilia.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.dengji.ContentViewpagerAdapter;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

//我的测评
public class UserGradecepingActivity extends FragmentActivity {
	
	private static final String TAG = "UserGradecepingActivity";

	private ImageView back;
 
	private TextView title;
	
	private ImageView share;
	
	/**
	 * One key used both for the intent extra and for the fragment arguments.
	 */
	public static final String UID = "uid";
	
	private TabPageIndicator tabIndictor;
	
	private ViewPager viewPager;
	
	private ContentViewpagerAdapter contentViewpagerAdapter;
	
	private List<String> titleList = new ArrayList<String>();
	
	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	
	private String uid;
	
	/**
	 * Static launcher: the caller passes a context and the uid to show.
	 */
	public static void starUserGradecepingActivity(Context context,String uid) {
		Intent intent = new Intent(context,UserGradecepingActivity.class);
		intent.putExtra(UID, uid);
		context.startActivity(intent);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG+"", "onCreate: "+getClass().getName());
		setContentView(R.layout.activity_dengji_grade_detail);
		// initView must run first, because getData uses viewPager, tabIndictor and the uid that
		// initView reads.
		initView();
	}
 
	@Override
	protected void onStart() {
		super.onStart();
		// getData() runs on every onStart, and each run rebuilds the two titles and two
		// fragments in the lists that the adapter shares.
		getData();
		
	}

	private void getData() {
		
		// Clearing first keeps the lists at exactly two titles and two fragments on each pass.
		titleList.clear();
		fragmentList.clear();
		titleList.add("测评记录");
		titleList.add("测评视频");
		
		// Both fragments get this same bundle; uid is null if the intent carried no extra.
		Bundle bundle = new Bundle();
		bundle.putString(UID, uid);
		
		Fragment cepingRecoderFragment = new CepingRecoderFragment();
		cepingRecoderFragment.setArguments(bundle);
		Fragment cepingVideoFragment = new CepingVideoFragment();
		cepingVideoFragment.setArguments(bundle);
		
		fragmentList.add(cepingRecoderFragment);
		fragmentList.add(cepingVideoFragment);
		// The adapter is built and attached only on the first pass; later passes only notify it.
		if(contentViewpagerAdapter == null){
			contentViewpagerAdapter = new ContentViewpagerAdapter(getSupportFragmentManager(),fragmentList,titleList);
			viewPager.setAdapter(contentViewpagerAdapter);
		}else {
			contentViewpagerAdapter.notifyDataSetChanged();
		}
		// The indicator is bound to the pager again on every pass and jumps back to the first tab.
		tabIndictor.setViewPager(viewPager);
		tabIndictor.setCurrentItem(0);
	}

	private void initView() {
		tabIndictor = (TabPageIndicator) findViewById(R.id.tab_indictor);
		
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		
		back = (ImageView) findViewById(R.id.bar_back);
		
		title = (TextView) findViewById(R.id.bar_title);
		title.setText("青少年高尔夫球运动技能等级");
		
		share = (ImageView) findViewById(R.id.bar_share);
		share.setVisibility(View.GONE);
		
		// Read here, before onStart, so getData can pass it on.
		uid = getIntent().getStringExtra(UID);
		
		back.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}
	
}
