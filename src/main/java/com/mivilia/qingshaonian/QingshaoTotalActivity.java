/*
 * Shows overall totals for up to four rounds in an expandable list backed by QingshaoTotalAdapter
 * and the shared data in QingshaoScoreLiveDetailActivity. It builds the list in processExtraData,
 * both on create and whenever a new intent arrives. Groups stay expanded and cannot be collapsed.
 * Tapping a player with a nonzero uid opens UserCenterActivity for that player.
 */
package com.mivilia.qingshaonian;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.tool.mToast;
import com.mivilia.usercenter.UserCenterActivity;

public class QingshaoTotalActivity extends DefaultActivity {
	QingshaoTotalAdapter adapter;
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		processExtraData();
	}
	public static final String id=QingshaoTotalActivity.class.toString();
	LocalActivityManager mlam;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	// The manager is first bound to the parent activity and replaced with one bound to this
    	// activity when there is no parent.
    	mlam=new LocalActivityManager(getParent(), false);
    	if (getParent()==null) {
			mlam=new LocalActivityManager(this, false);
		}
    	mlam.dispatchCreate(savedInstanceState);
		setContentView(R.layout.qingshao_detail_total);
		// Must follow setContentView because it looks up views, and
		// QingshaoScoreLiveDetailActivity.sr must already be set.
		processExtraData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.e("出发时阿", "onResume");
		// Redraws on every resume so focus or sort changes made elsewhere appear.
		adapter.notifyDataSetChanged();
	}
	void processExtraData() {
		int ids[]={
	    		R.id.t5,R.id.t6,R.id.t7,R.id.t8
		};
		for (int i = 0; i < 4; i++) {
			// Hides the round headers past lun_num. For example, lun_num = 2 hides t7 and t8, at i
			// = 2 and i = 3.
			if (i+1>QingshaoScoreLiveDetailActivity.sr.lun_num&&i<4) {
				findViewById(ids[i]).setVisibility(View.GONE);
			}
		}
		ExpandableListView listView=(ExpandableListView) findViewById(R.id.listView1);
		listView.setAdapter(adapter=new QingshaoTotalAdapter(this));
		// A fresh adapter starts with every group collapsed, so getCount here equals the group
		// count and every group gets expanded.
		for (int i = 0,count=listView.getCount(); i < count; i++) {
			listView.expandGroup(i);
		}
		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Returning true consumes the click, which keeps groups from collapsing.
				return true;
			}
		});
		listView.setGroupIndicator(null);
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// Reads the same row the adapter displays, which is the sorted one when sortList
				// is filled.
				QingshaoScore score=adapter.getChild(groupPosition, childPosition);
				if (score.uid==0)
					mToast.show(QingshaoTotalActivity.this, getResources().getString(R.string.no_detail_message));
				else {
					Intent intent = new Intent();
					intent.putExtra("uid", ""+score.uid);
					intent.putExtra("name", score.username);
					intent.putExtra("isStar", true);
					intent.putExtra("change",true);
					intent.setClass(QingshaoTotalActivity.this, UserCenterActivity.class);
					startActivity(intent);
				}
				return false;
			}
		});
	}
	/**
	 * Message 0 redraws the list, and message 1 shows the out-of-memory toast.
	 */
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				adapter.notifyDataSetChanged();
				break;
			case 1:
				mToast.OutOfMemoryError(QingshaoTotalActivity.this);
				break;
			}
		}
	};
}
