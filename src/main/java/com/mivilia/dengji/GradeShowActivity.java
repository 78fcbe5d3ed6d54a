/*
 * Hosts a two-tab pager titled 成绩公示 with a skill tab and a live-assessment tab, each a fragment,
 * with a TabPageIndicator bound to the ViewPager. initView finds the views, wires back and share,
 * then calls getData, which needs viewPager and tabIndictor already found. getData builds the
 * titles and fragments and attaches the adapter. A tap on share calls onShare on both fragments
 * through the two listener interfaces.
 */
package com.mivilia.dengji;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class GradeShowActivity extends FragmentActivity   
{	
	
	private static final String TAG = "GradeShowActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.e(TAG, "GradeShowActivity");
		setContentView(R.layout.activity_dengji_grade_detail);
		initView();
	}
	private TabPageIndicator tabIndictor;
	private ViewPager viewPager;
	private ImageView back;
	private TextView title;
	public ImageView share;
	private List<String> titleList = new ArrayList<String>();
	private ContentViewpagerAdapter contentViewpagerAdapter;
	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	private onShareListener mShareListener;
	private onShareTwoListener mShareTwoListener;
	/**
	 * Titles and fragments are added in matching order, index 0 the skill tab and index 1 the live
	 * tab. Since both lists are appended to, this runs once, from initView.
	 */
	private void getData() 
	{
		titleList.add("技能测评");
		titleList.add("实战测评");
		// The same two instances act as share listeners and, cast to Fragment, as the pager's
		// pages.
		mShareListener = new GradeshowJinengFragment();
		mShareTwoListener = new GradeshowShizhanFragment();
		fragmentList.add((Fragment) mShareListener);
		fragmentList.add((Fragment) mShareTwoListener);
		if (contentViewpagerAdapter == null) 
		{
			contentViewpagerAdapter = new ContentViewpagerAdapter
					(getSupportFragmentManager(),fragmentList, titleList);
			viewPager.setAdapter(contentViewpagerAdapter);
		} else {
			contentViewpagerAdapter.notifyDataSetChanged();
		}
		tabIndictor.setViewPager(viewPager);
		tabIndictor.setCurrentItem(0);
		// Keeps the indicator's selected tab in step with the page the pager lands on.
		tabIndictor.setOnPageChangeListener(new OnPageChangeListener() 
		{
			@Override
			public void onPageSelected(int position) {
				tabIndictor.setCurrentItem(position);
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}
	private void initView()
	{
		tabIndictor = (TabPageIndicator) findViewById(R.id.tab_indictor);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		back = (ImageView) findViewById(R.id.bar_back);
		title = (TextView) findViewById(R.id.bar_title);
		share = (ImageView) findViewById(R.id.bar_share);
		share.setOnClickListener(view -> 
		{
				// Each listener is checked separately, so both fragments are asked to share on one
				// tap.
				if (mShareListener != null) 
				{
					mShareListener.onShare();
				}
				if (mShareTwoListener != null) 
				{
					mShareTwoListener.onShare();
				}
		});
		title.setText("成绩公示");
		back.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				GradeShowActivity.this.finish();
			}
		});
		getData();
	}
	/**
	 * Implemented by the skill fragment so the activity can forward share taps to it; the second
	 * interface does the same for the live fragment.
	 */
	interface onShareListener 
	{
		void onShare();
	}
	interface onShareTwoListener 
	{
		void onShare();
	}
	
	
}
