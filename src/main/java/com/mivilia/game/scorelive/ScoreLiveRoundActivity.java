/*
 * Shows one round's scores for every player. The Scorerank passed in the "st" extra supplies the
 * row for the requested round index, which feeds a ScoreLiveRoundAdapter, while the par header is
 * read from the static ScoreLiveDetailActivityNew1.sr. processExtraData runs on create and on each
 * new intent. onResume then reloads the followed-player list and re-sorts the adapter, so the
 * adapter must exist before onResume. Tapping a player with an event_user_id opens that player's
 * scorecard.
 */
package com.mivilia.game.scorelive;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.bean.FenZhanParList;
import com.mivilia.game.scorelive.focus.Focus;
import com.mivilia.jifenka.HomeJifenkaActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import java.util.List;

/**
 * 轮次比分
 *
 */
public class ScoreLiveRoundActivity extends Activity {
	private static final String TAG = "ScoreLiveRoundActivity";

	Scorelive_Round[] r;
	ScoreLiveRoundAdapter adapter;
	LocalActivityManager mlam;
	int round;
	int sid;
	
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {
			case 0: {
				adapter.notifyDataSetChanged();
				
				
			}
			break;
			case 1: {
				mToast.OutOfMemoryError(ScoreLiveRoundActivity.this);

			}
			break;
			}
		};
	};

	public static final String id = ScoreLiveRoundActivity.class.toString();

	private ListView lv;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Log.e(TAG, "onCreate: " + getClass().getName());
		// The manager is bound to the parent activity when this one is hosted inside it, otherwise
		// to this activity, and it receives the saved state through dispatchCreate.
		mlam = new LocalActivityManager(getParent(), false);

		if (getParent() == null) {
			mlam = new LocalActivityManager(this, false);

		}
		mlam.dispatchCreate(arg0);

		this.setContentView(R.layout.scorelive_detail_round);
		processExtraData();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		processExtraData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("Round", "onResume");
		updateFocusList();
	}
	
	int lun_num;
	/**
	 * Eighteen header cells, t3 through t20, which setPar fills in order.
	 */
	int[] tvid = new int[] { R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7,
			R.id.t8, R.id.t9, R.id.t10, R.id.t11, R.id.t12, R.id.t13,
			R.id.t14, R.id.t15, R.id.t16, R.id.t17, R.id.t18, R.id.t19,
			R.id.t20 };
	private void setPar(int round){
		Scorerank sr = ScoreLiveDetailActivityNew1.sr;
		if (sr == null) {
			return;
		}
		List<FenZhanParList> fenzhan_par_list = sr.fenzhan_par_list;
		if (fenzhan_par_list == null || fenzhan_par_list.size()<=0) {
			return;
		}
		String par = "";
		
		// The par list is indexed by round; a round beyond the list leaves par empty and the
		// header untouched.
		if (round < ScoreLiveDetailActivityNew1.sr.fenzhan_par_list.size()) {
			par = ScoreLiveDetailActivityNew1.sr.fenzhan_par_list.get(round).par;
		}
		
		
		if (tool.isStrEmpty(par)) {
			return;
		}
		// Par text is "|"-separated: "4|3|5" fills t3, t4 and t5, and values past the eighteenth
		// cell are dropped.
		String[] parArr = par.split("\\|");
			for (int i = 0; i < tvid.length && i < parArr.length; i++) {
			
				TextView t = (TextView) findViewById(tvid[i]);
				t.setText(parArr[i]);
				
				
			}
		
	}
	
	int event_fenzhan_id;
	void processExtraData() {
		round = getIntent().getIntExtra("round", 0);

		Log.e("创建round", round + "");
		
		
		TextView t21 = (TextView) findViewById(R.id.t21);
		// The label is 1-based, so round 0 shows "R1"; it is hidden for a one-round event.
		t21.setText("R" + (round + 1));
		setPar(round);
		
		// r[round] can be null if score_list was empty, since the round arrays are only created
		// while parsing players. The adapter then has no rows, so the click handler never runs.
		r = ((Scorerank) getIntent().getSerializableExtra("st")).r[round];
		sid = getIntent().getIntExtra("sid", 0);
		
		
		event_fenzhan_id = getIntent().getIntExtra("event_fenzhan_id", 0);

		lun_num = ((Scorerank) getIntent().getSerializableExtra("st")).lun_num;
		if (lun_num==1) {
			if (round==0) {
				findViewById(R.id.t21).setVisibility(View.GONE);
			}
		}
		
		lv = (ListView) findViewById(R.id.listView1);
		adapter = new ScoreLiveRoundAdapter(ScoreLiveRoundActivity.this, r,
				lun_num, sid);
		lv.setAdapter(adapter);
		// The scorecard gets sid as its event_id and the fenzhan id from the static sr, not from
		// this intent's event_fenzhan_id extra.
		lv.setOnItemClickListener((parent, view, position, id) -> {
			if (tool.isStrEmpty(adapter.getItem(position).event_user_id)) {
				mToast.show(ScoreLiveRoundActivity.this,
						this.getResources().getString(R.string.no_detail_message));
			} else {
				startActivity(new Intent(ScoreLiveRoundActivity.this, HomeJifenkaActivity.class)
						.putExtra("event_id", sid + "")
						.putExtra("now_fenzhan_id",
								"" + ScoreLiveDetailActivityNew1.sr.event_fenzhan_id)
						.putExtra("event_user_id", adapter.getItem(position).event_user_id));
			}
		});
	}

	void updateFocusList() {
		if (r == null)
			return;
		// Followed players are read for the current sid, and the adapter is re-sorted before
		// redrawing.
		adapter.focus_list = Focus.getFocusList(ScoreLiveRoundActivity.this,
				sid);
		adapter.sort();
		adapter.notifyDataSetChanged();

	}
}
