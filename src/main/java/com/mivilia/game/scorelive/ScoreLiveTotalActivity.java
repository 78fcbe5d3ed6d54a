/*
 * Shows the overall leaderboard passed in the st extra, with sid naming the event.
 * processExtraData reads the rows and round count, shows one round header column per round, and
 * attaches a ScoreLiveTotalAdapter whose row taps open the player's user center. On each resume
 * the adapter's focus list is reloaded and re-sorted so the stars and order match the stored focus
 * state.
 */
package com.mivilia.game.scorelive;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mivilia.R;
import com.mivilia.game.scorelive.focus.Focus;
import com.mivilia.tool.mToast;
import com.mivilia.usercenter.UserCenterActivity;

import java.util.List;

public class ScoreLiveTotalActivity extends Activity {
	private static final String TAG = "ScoreLiveTotalActivity";
	public static final String id = ScoreLiveTotalActivity.class.toString();
	int sid;
	int lun_num;
	LocalActivityManager mlam;
	ScoreLiveTotalAdapter adapter;
	List<Scorelive_Total> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("ScoreLiveTotalActivity", "ScoreLiveTotalActivityScoreLiveTotalActivity");
		// The manager is tied to the parent activity when there is one, otherwise to this
		// activity, and then receives the create event with the saved state.
		mlam = new LocalActivityManager(getParent(), false);
		if (getParent() == null)
			mlam = new LocalActivityManager(ScoreLiveTotalActivity.this, false);
		mlam.dispatchCreate(savedInstanceState);
		setContentView(R.layout.scorelive_detail_total);
		processExtraData();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		processExtraData();
	}

	void processExtraData() {
		list = ((Scorerank) getIntent().getSerializableExtra("st")).st;
		sid = getIntent().getIntExtra("sid", 0);
		lun_num = ((Scorerank) getIntent().getSerializableExtra("st")).lun_num;
		Log.e(TAG, "processExtraData: lun_num:" + lun_num + "--sid:" + sid);
		int[] tids = new int[] { R.id.tv_r1, R.id.tv_r2, R.id.tv_r3, R.id.tv_r4, R.id.tv_r5, R.id.tv_r6, R.id.tv_r7, R.id.tv_r8 };
		// Header columns tv_r1 to tv_r8 are shown for the first lun_num rounds only; e.g. lun_num
		// 3 shows tv_r1 to tv_r3 and hides the other five.
		for (int i = 0; i < 8; i++) {
			if ((i + 1) <= lun_num || i >= 8) {
				findViewById(tids[i]).setVisibility(View.VISIBLE);
			} else {
				findViewById(tids[i]).setVisibility(View.GONE);
			}
		}
		ListView listView = (ListView) findViewById(R.id.listView1);
		adapter = new ScoreLiveTotalAdapter(ScoreLiveTotalActivity.this, list, lun_num, sid);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
				// A uid of 0 has no player page, so only a toast is shown; otherwise the uid goes
				// as a string extra along with the name.
				if (adapter.getItem(position).uid == 0) {
					mToast.show(ScoreLiveTotalActivity.this, getResources().getString(R.string.no_detail_message));
				} else {
					Intent i = new Intent();
					i.putExtra("uid", adapter.getItem(position).uid + "");
					i.putExtra("name", adapter.getItem(position).username);
					i.putExtra("isStar", true);
					i.putExtra("change", true);
					i.setClass(ScoreLiveTotalActivity.this, UserCenterActivity.class);
					startActivity(i);
				}
			}
		});
	}

	void updateFocusList() {
		// Nothing to refresh without rows.
		if (list == null) {
			return;
		}
		adapter.focus_list = Focus.getFocusList(this, sid);
		adapter.sort();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e(TAG, "ScoreLiveTotalActivityonResume");
		updateFocusList();
	}
}
