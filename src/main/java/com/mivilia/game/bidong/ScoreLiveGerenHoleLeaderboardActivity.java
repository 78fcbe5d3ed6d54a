/*
 * Shows a vertical leaderboard list for one GerenHole passed in the launching intent. onCreate and
 * onNewIntent both call processExtraData, which reads the extras and binds a fresh
 * ScoreLiveGerenLeaderboardAdapterForV to listView1. mHandler redraws that adapter on message 0 or
 * shows an out-of-memory toast on message 1.
 */
package com.mivilia.game.bidong;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;

import com.mivilia.R;
import com.mivilia.game.scorelive.Scorelive_Leaderboard;
import com.mivilia.tool.mToast;

import java.util.List;

public class ScoreLiveGerenHoleLeaderboardActivity extends Activity {

	public static final String id = Scorelive_Leaderboard.class.toString();
	
	int sid;
	LocalActivityManager mlam;

	List<GerenHole> list;
	ScoreLiveGerenLeaderboardAdapterForV adapter;

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				adapter.notifyDataSetChanged();
				break;
			case 1:
				mToast.OutOfMemoryError(ScoreLiveGerenHoleLeaderboardActivity.this);
			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hosts the local activity manager on the parent activity when there is one, otherwise on
		// this activity itself.
		mlam = new LocalActivityManager(getParent(), false);
		if (getParent() == null) {
			mlam = new LocalActivityManager(this, false);
		}
		mlam.dispatchCreate(savedInstanceState);
		setContentView(R.layout.scorelive_detail_leaderboard);
		processExtraData();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);// must store the new intent unless getIntent() will return the old one
		processExtraData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("领先榜", "onResume");
	}

	void processExtraData() {
		// Expects a GerenHole under "sl"; without it sl is null and the next line throws. A
		// missing "sid" reads as 0.
		GerenHole sl = (GerenHole) getIntent().getSerializableExtra("sl");
		list = sl.score_list;
		sid = getIntent().getIntExtra("sid", 0);
		ListView lv = (ListView) findViewById(R.id.listView1);
		// A new adapter is built on every call, so a new intent replaces the whole list instead of
		// merging into it.
		adapter = new ScoreLiveGerenLeaderboardAdapterForV(sl);
		lv.setAdapter(adapter);
	}
}
