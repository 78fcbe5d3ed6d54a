/*
 * Shows overall totals for up to eight rounds using QingshaoTotalAdapter and the shared data in
 * QingshaoScoreLiveDetailActivity. It reads sid and event_fenzhan_id from the intent, both on
 * create and on each new intent, and then rebuilds the list. Groups stay expanded. Tapping a
 * player with a nonzero uid opens HomeJifenkaActivity for that player's event_user_id.
 */
package com.mivilia.qingshaonian;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.jifenka.HomeJifenkaActivity;
import com.mivilia.tool.mToast;

public class QingshaoTotalsixlunActivity extends DefaultActivity {
	private static final String TAG="QingshaoTotalsixlunActi";
	QingshaoTotalAdapter adapter;
	LocalActivityManager mlam;
	private int sid;
	private int event_fenzhan_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG,"onCreate: TAG"+TAG);
		// Binds to the parent activity first and falls back to this activity when there is no
		// parent.
		mlam = new LocalActivityManager(getParent(), false);
		if (getParent() == null) {
			mlam = new LocalActivityManager(this, false);
		}
		mlam.dispatchCreate(savedInstanceState);
		// Both extras default to 0 when absent and are later sent as strings to the next screen.
		sid = getIntent().getIntExtra("sid", 0);
		event_fenzhan_id = getIntent().getIntExtra("event_fenzhan_id", 0);
		setContentView(R.layout.qingshao_detail_sixlun_total);
		processExtraData();
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// The ids are refreshed before processExtraData so the rebuilt click handler reads the new
		// values.
		sid = intent.getIntExtra("sid", 0);
		event_fenzhan_id = intent.getIntExtra("event_fenzhan_id", 0);
		processExtraData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.e("出发时阿", "onResume");
		adapter.notifyDataSetChanged();

	}

	void processExtraData() {
		// Eight round headers, with t9 skipped. Index i covers round i+1.
		int ids[] = { R.id.t5, R.id.t6, R.id.t7, R.id.t8, R.id.t10, R.id.t11,
				R.id.t12, R.id.t13, };
		for (int i = 0; i < 8; i++) {
			// Visibility is set both ways, so rebuilding after a new intent with a larger lun_num
			// shows headers that were hidden before.
			if (i + 1 > QingshaoScoreLiveDetailActivity.sr.lun_num
					&& i < 8) {
				findViewById(ids[i]).setVisibility(View.GONE);
			}else {
				findViewById(ids[i]).setVisibility(View.VISIBLE);
			}
		}
		ExpandableListView listView = (ExpandableListView) findViewById(R.id.listView1);
		// A new adapter is created on each call, and onResume redraws whichever adapter was set
		// last.
		listView.setAdapter(adapter = new QingshaoTotalAdapter(this));
		for (int i = 0, count = listView.getCount(); i < count; i++) {
			listView.expandGroup(i);
		}
		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Consuming group clicks keeps every group expanded.
				return true;
			}
		});
		listView.setGroupIndicator(null);
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				QingshaoScore score = adapter.getChild(groupPosition,
						childPosition);
				// A uid of 0 shows a toast and opens nothing.
				if (score.uid == 0)
					mToast.show(QingshaoTotalsixlunActivity.this, getResources()
							.getString(R.string.no_detail_message));
				else {
					//积分卡
					Context context=QingshaoTotalsixlunActivity.this;
					Intent intent=new Intent(context, HomeJifenkaActivity.class);
					intent.putExtra("event_id", ""+sid);
					intent.putExtra("now_fenzhan_id", ""+event_fenzhan_id);
					intent.putExtra("event_user_id", score.event_user_id);
					QingshaoTotalsixlunActivity.this.startActivity(intent);
				}
				return false;
			}
		});
	}

	
}
