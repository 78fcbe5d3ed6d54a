/*
 * Shows two tabs, 技能测评 and 实战测评, as fragments in a ViewPager with a TabPageIndicator on top. The
 * "dengji_value" intent extra goes to both fragments through one shared arguments Bundle. The
 * share icon is hidden, and back finishes the activity.
 */
package com.mivilia.dengji;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class DengjiGradeDetailActivity extends FragmentActivity implements View.OnClickListener{
	private TabPageIndicator tabIndictor;
	private ViewPager viewPager;
	private ImageView back;
	private TextView title;
	private ImageView share;
	/**
	 * titleList and fragmentList are parallel: the title at index i labels the fragment at index
	 * i.
	 */
	private List<String> titleList = new ArrayList<String>();
	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	private String dengjiValue;
	private ContentViewpagerAdapter contentViewpagerAdapter;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_dengji_grade_detail);
		initView();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	private void initView() {
		tabIndictor = (TabPageIndicator) findViewById(R.id.tab_indictor);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		back = (ImageView) findViewById(R.id.bar_back);
		title = (TextView) findViewById(R.id.bar_title);
		share = (ImageView) findViewById(R.id.bar_share);
		share.setVisibility(View.GONE);
		// This is null when the extra is missing and is passed on unchanged.
		dengjiValue = getIntent().getStringExtra("dengji_value");
		back.setOnClickListener(this);
		Log.e("TAG", "拿到的参数===================="+dengjiValue);
		getData();
	}
	
	private void getData() {
		titleList.add("技能测评");
		titleList.add("实战测评");
		JinengFragment jinengFragment = new JinengFragment();
		Bundle bundle = new Bundle();
		bundle.putString("dengji_value", dengjiValue);
		jinengFragment.setArguments(bundle);
		
		ShizhanFragment shizhanFragment = new ShizhanFragment();
		// The same Bundle instance serves as arguments for both fragments.
		shizhanFragment.setArguments(bundle);
		
		fragmentList.add(jinengFragment);
		fragmentList.add(shizhanFragment);
		// The adapter is created on the first call; later calls only notify it of changes.
		if (contentViewpagerAdapter == null) {
			contentViewpagerAdapter = new ContentViewpagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
			viewPager.setAdapter(contentViewpagerAdapter);
		} else {
			contentViewpagerAdapter.notifyDataSetChanged();
		}
		// TabPageIndicator reads its pages from the pager's adapter, so it has to be bound after
		// setAdapter.
		tabIndictor.setViewPager(viewPager);
		tabIndictor.setCurrentItem(0);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bar_back: 
			finish();
			break;
		}
	}
}
