/*
 * Shows a fixed list of five placeholder strings in a ListView through GradeDetailAdapter, under a
 * title bar whose share button is hidden and whose back button closes the screen. onCreate runs
 * initView before initData because showData puts the adapter on the list view that initView looks
 * up.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;

import java.util.ArrayList;
import java.util.List;

public class GradeDeletiveActivity extends Activity implements OnClickListener{
	
	private ImageView barBack;
	private ImageView barShare;
	private TextView barTitle;
	
	private ListView listView;
	
	private GradeDetailAdapter gradeDetailAdapter;
	
	
	private List<String> list = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grade_deletive);
		
		initView();
		initData();
	}


	private void initData() {
		showData();
	}


	private void initView() {
		barBack = (ImageView) findViewById(R.id.bar_back);
		barShare = (ImageView) findViewById(R.id.bar_share);
		barTitle = (TextView) findViewById(R.id.bar_title);
		
		
		listView = (ListView) findViewById(R.id.listview);
		
		barShare.setVisibility(View.GONE);
		
		barBack.setOnClickListener(this);
	}
	
	private void showData(){
		
		// Clearing first means a repeated call still shows five items rather than appending
		// another five.
		list.clear();
		list.add("沙发1");
		list.add("沙发2");
		list.add("沙发3");
		list.add("沙发4");
		list.add("沙发5");
		
		// The adapter is made once on the shared list; later calls only tell it the data changed.
		if(gradeDetailAdapter == null){
			gradeDetailAdapter = new GradeDetailAdapter(GradeDeletiveActivity.this, list);
			listView.setAdapter(gradeDetailAdapter);
		}else {
			gradeDetailAdapter.notifyDataSetChanged();
		}
		
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bar_back:
			finish();
			break;

		default:
			break;
		}
		
	}


}
