/*
 * Shows a certificate list in a ListView, with an empty-state layout that showData hides. At
 * creation, initView binds the bar and list views and hides the share icon, then initData calls
 * showData. showData fills the list with six identical fixed strings, shows the list and makes
 * every row open ZhengshuDetailActivity. The back button finishes the activity.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivilia.R;

import java.util.ArrayList;
import java.util.List;

public class DengjizhenshuListActivity extends Activity implements View.OnClickListener{
	private ImageView barBack,barShare;
	private TextView barTitle;
	private ListView listview;
	private DengjizhengshuListAdapter dengjizhengshuListAdapter;
	private RelativeLayout nozhengsuRelative;
	/**
	 * Shared with the adapter, which is built once around this same instance, so a refill only
	 * needs notifyDataSetChanged.
	 */
	private List<String> list = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dengjizhengshu_list);
		initView();
		initData();
	}

	private void initData() {
		showData();	
	}

	private void showData() {
		// TODO 测试数据
		// TODO 假设list里面有数据
		nozhengsuRelative.setVisibility(View.GONE);
		listview.setVisibility(View.VISIBLE);
		// Clearing first keeps a repeated showData call at six rows instead of appending six more
		// each time.
		list.clear();
		list.add("滑石");
		list.add("滑石");
		list.add("滑石");
		list.add("滑石");
		list.add("滑石");
		list.add("滑石");
		if (null==dengjizhengshuListAdapter) {
			dengjizhengshuListAdapter = new DengjizhengshuListAdapter(this, list);
			listview.setAdapter(dengjizhengshuListAdapter);
		}else {
			dengjizhengshuListAdapter.notifyDataSetChanged();
		}
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The intent carries no extras, so the detail screen opens without the url,
				// dengjiId or uid that DengjiRecordActivity passes.
				Intent intent = new Intent(DengjizhenshuListActivity.this, ZhengshuDetailActivity.class);
				startActivity(intent);
			}
		});
	}

	private void initView() {
		barBack = (ImageView)findViewById(R.id.bar_back);
		barShare = (ImageView)findViewById(R.id.bar_share);
		barTitle = (TextView)findViewById(R.id.bar_title);
		listview = (ListView)findViewById(R.id.listview);
		nozhengsuRelative = (RelativeLayout)findViewById(R.id.nozhengshu_relative);
		
		barShare.setVisibility(View.GONE);
		barBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.bar_back:
			finish();
			break;

		default:
			break;
		}
	}
}
