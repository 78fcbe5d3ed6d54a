/*
 * Shows one round's live scores as an always-expanded list. Each group row holds a group's order,
 * name, round score and total, and each child row holds a player's per-hole scores for that round,
 * styled by a per-hole code. Every row is read from the shared
 * Team_biganScoreliveDetailActivity.static_sr object. processExtraData runs on create and on each
 * new intent, filling the par header and installing a fresh adapter for the requested round, while
 * onResume only redraws from the shared data. Tapping a player who has an event_user_id opens
 * HomeJifenkaActivity for that player.
 */
package com.mivilia.team_bigan;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.customview.NoScorllExpandableListView;
import com.mivilia.jifenka.HomeJifenkaActivity;
import com.mivilia.qingshaonian.QingshaoGroup;
import com.mivilia.qingshaonian.QingshaoScore;
import com.mivilia.qingshaonian.QingshaoScorelive;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.umeng.analytics.MobclickAgent;

public class Team_biganRoundActivity extends Activity {
	/**
	 * Built from Class.toString(), so the value is "class " followed by the fully qualified class
	 * name.
	 */
	public static final String id = Team_biganRoundActivity.class.toString();
	/**
	 * Zero-based round index, shown to the user as "R" plus one.
	 */
	int round;
	LocalActivityManager mlam;
	private NoScorllExpandableListView lv;
	Team_biganRoundAdapter adapter;
	String now_fenzhan_id, sid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When hosted inside a parent activity the manager is bound to that parent; with no parent
		// it falls back to this activity. dispatchCreate then hands the saved bundle to the
		// manager.
		mlam = new LocalActivityManager(getParent(), false);
		if (getParent() == null){

			mlam = new LocalActivityManager(this,false);

		}
		mlam.dispatchCreate(savedInstanceState);
		setContentView(R.layout.teambigan_exlist);
		// The layout may not contain a banner, hence the lookup before hiding it.
		if (findViewById(R.id.cover_banner) != null) {
			findViewById(R.id.cover_banner).setVisibility(View.GONE);
		}
		// These two extras are read only here, so a later new intent keeps the first values; both
		// are forwarded unchanged when a player row is tapped.
		now_fenzhan_id = getIntent().getStringExtra("now_fenzhan_id");
		sid = getIntent().getStringExtra("sid");
		Log.e("Team_biganRoundActivity", "Team_biganRoundActivity");
		processExtraData();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		processExtraData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		Log.e("Round", "onResume,round:" + round);
		// Depends on onCreate having already created the adapter through processExtraData; this
		// redraws rows from static_sr, which may have changed while paused.
		adapter.notifyDataSetChanged();

	}

	void processExtraData() {
		Intent vi = getIntent();
		// A missing extra gives 0, the first round; round 2, for example, is labelled "R3".
		round = vi.getIntExtra("round", 0);
		Log.e("创建round", "" + round);
		View pad = LayoutInflater.from(Team_biganRoundActivity.this).inflate(
				R.layout.header_null, null);
		((TextView) findViewById(R.id.t21)).setText("R" + (round + 1));
		setPar(round);
		// With only one round in the event, the round label is left blank when showing that round.
		if (Team_biganScoreliveDetailActivity.static_sr.lun_num == 1
				&& round == 0) {
			((TextView) findViewById(R.id.t21)).setText("");
		}
		lv = (com.mivilia.customview.NoScorllExpandableListView) findViewById(R.id.ExpandableListView1);
		// The header is added once, before the first setAdapter, which older Android list views
		// require for header views.
		if (lv.getHeaderViewsCount() == 0) {
			lv.addHeaderView(pad);
		}
		// A new adapter is built on every call so a changed round takes effect. setAdapter also
		// collapses every group, which is why the groups are expanded again below.
		adapter = new Team_biganRoundAdapter(round);
		lv.setAdapter(adapter);
		lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {

				QingshaoScore score = adapter.getChild(groupPosition,
						childPosition);
				if (tool.isStrEmpty(score.event_user_id)) {
					mToast.show(Team_biganRoundActivity.this, getResources()
							.getString(R.string.no_detail_message));
				} else {
					startActivity(new Intent(Team_biganRoundActivity.this,
							HomeJifenkaActivity.class)
							.putExtra("event_id", sid)
							.putExtra("now_fenzhan_id", now_fenzhan_id)
							.putExtra("event_user_id", score.event_user_id));
				}
				// Returning false leaves the click unconsumed, so the list's default child-click
				// handling still runs.
				return false;
			}
		});

		// Right after setAdapter, getCount covers the one header plus the still-collapsed groups,
		// so subtracting one gives the group count. It is read before the loop because each
		// expansion adds child rows to getCount.
		int count = lv.getCount() - 1;
		for (int position = 0; position < count; position++)
			lv.expandGroup(position);
		// groups stay expanded; clicks on a group header are consumed
		lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView arg0, View arg1,
					int arg2, long arg3) {
				return true;
			}
		});
		lv.setGroupIndicator(null);
		Log.e("" + round, "" + adapter.getGroupCount());
	}

	/**
	 * Header cells for holes 1 to 18 in order; these are the same ids the adapter uses for a
	 * player's hole cells.
	 */
	int[] tvid = { R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7, R.id.t8,
			R.id.t9, R.id.t10, R.id.t11, R.id.t12, R.id.t13, R.id.t14,
			R.id.t15, R.id.t16, R.id.t17, R.id.t18, R.id.t19, R.id.t20

	};

	/**
	 * Puts the pars of round lun, taken from fenzhan_par_list at that index, into the header
	 * cells. When there is no shared data, the index is past the list, or the par string is empty,
	 * it returns and leaves the cells as they were.
	 */
	public void setPar(int lun) {
		QingshaoScorelive sr = Team_biganScoreliveDetailActivity.static_sr;
		if (sr == null) {
			return;
		}
		if (sr.fenzhan_par_list == null || sr.fenzhan_par_list.size() <= 0) {
			return;
		}
		String par = "";
		if (lun < Team_biganScoreliveDetailActivity.static_sr.fenzhan_par_list
				.size()) {
			par = Team_biganScoreliveDetailActivity.static_sr.fenzhan_par_list
					.get(lun).par;
		}
		if (tool.isStrEmpty(par)) {
			return;
		}
		// The par string is pipe-separated, for example "4|3|5|..." gives splitpar[0] = "4" for
		// the first hole. Entries in tvid beyond the available fields are left empty.
		String[] splitpar = par.split("\\|");

		for (int i = 0; i < tvid.length; i++) {
			((TextView) findViewById(tvid[i])).setText(i < splitpar.length ? splitpar[i] : "");
		}

	}

	class Team_biganRoundAdapter extends BaseExpandableListAdapter {

		/**
		 * Background for each per-hole code read from s1.round[round].color, so codes must lie in
		 * 0..7; codes 0, 4 and 7 give a transparent cell.
		 */
		int[] color = { android.R.color.transparent, R.color.d1, R.color.d2,
				R.color.d3, android.R.color.transparent, R.color.d5, R.color.d6,
				android.R.color.transparent };
		int[] id = { R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7, R.id.t8,
				R.id.t9, R.id.t10, R.id.t11, R.id.t12, R.id.t13, R.id.t14,
				R.id.t15, R.id.t16, R.id.t17, R.id.t18, R.id.t19, R.id.t20

		};
		/**
		 * Fixed at construction; every child row reads s1.round[round].
		 */
		int round;

		public Team_biganRoundAdapter(int round) {
			this.round = round;
		}

		@Override
		public QingshaoScore getChild(int groupPosition, int childPosition) {
			return Team_biganScoreliveDetailActivity.static_sr.group_list
					.get(groupPosition).list.get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		/**
		 * Used for both child and group rows. Each inflated view is searched once and the holder
		 * is cached in the view's tag for recycling.
		 */
		class ViewHolder {
			TextView order, username, lun, total;
			TextView[] d = new TextView[id.length];
			ImageView country_ico;

			public ViewHolder(View v) {
				order = (TextView) v.findViewById(R.id.t1);
				username = (TextView) v.findViewById(R.id.t2);
				for (int i = 0; i < d.length; i++) {
					d[i] = (TextView) v.findViewById(id[i]);
				}
				lun = (TextView) v.findViewById(R.id.t21);
				total = (TextView) v.findViewById(R.id.t22);
				country_ico = (ImageView) v.findViewById(R.id.country_ico);
			}
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(

						(R.layout.team_bigan_round_line), null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			QingshaoScore s1 = getChild(groupPosition, childPosition);
			holder.order.setText("");

			holder.username.setText(s1.username);

			for (int j = 0; j < holder.d.length; j++) {
				// Holes with a score take the background and text colour of their code. For
				// example, code 2 gives an R.color.d2 background with white text, and code 4 gives
				// a transparent cell with black text.
				if (j < s1.round[round].score.length) {
					holder.d[j].setText(s1.round[round].score[j]);

					holder.d[j]
							.setBackgroundResource(color[s1.round[round].color[j]]);

					if (s1.round[round].color[j] == 0
							|| s1.round[round].color[j] == 4) {
						holder.d[j]
								.setTextColor(android.graphics.Color.BLACK);
					} else {
						holder.d[j].setTextColor(android.graphics.Color.WHITE);
					}
				} else {
					// Holes past the end of the round's scores show "-" in black on a transparent
					// cell, resetting any styling left on a recycled view.
					holder.d[j].setText("-");
					holder.d[j].setBackgroundResource(color[0]);
					holder.d[j].setTextColor(android.graphics.Color.BLACK);
				}
				// Code 1 overrides the styling above with blue text on a transparent cell. Holes
				// beyond the round's color array are not overridden.
				if (j < s1.round[round].color.length
						&& s1.round[round].color[j] == 1) {
					holder.d[j].setTextColor(android.graphics.Color
							.parseColor("#0463e2"));
					holder.d[j].setBackgroundResource(color[0]);
				}

			}
			// The round total goes in the lun cell; the total cell is always blanked for player
			// rows.
			holder.lun.setText(s1.round[round].lun_score);
			holder.total.setText("");

			// The order cell was cleared above, so a recycled view does not keep an earlier row's
			// "WIN".
			if (s1.jiadong == 1) {
				holder.order.setText("WIN");
			}
			// The icon is loaded on every bind because the image view may be recycled from another
			// player.
			xutilsBitmap.downImg(holder.country_ico, s1.country_icoUrl, 0,0);
			return convertView;

		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Guards each level, so missing data, a position past the list or a null group yields
			// zero children. getChild and getGroup have no such guard and rely on positions within
			// these counts.
			if (Team_biganScoreliveDetailActivity.static_sr == null
					|| Team_biganScoreliveDetailActivity.static_sr.group_list == null
					|| (groupPosition >= Team_biganScoreliveDetailActivity.static_sr.group_list
							.size() || Team_biganScoreliveDetailActivity.static_sr.group_list
							.get(groupPosition) == null)
					|| Team_biganScoreliveDetailActivity.static_sr.group_list
							.get(groupPosition).list == null) {
				return 0;
			} else {
				return Team_biganScoreliveDetailActivity.static_sr.group_list
						.get(groupPosition).list.size();
			}
		}

		@Override
		public Object getGroup(int groupPosition) {
			return Team_biganScoreliveDetailActivity.static_sr.group_list
					.get(groupPosition);
		}

		@Override
		public int getGroupCount() {

			if (Team_biganScoreliveDetailActivity.static_sr == null
					|| Team_biganScoreliveDetailActivity.static_sr.group_list == null) {
				return 0;
			} else {
				return Team_biganScoreliveDetailActivity.static_sr.group_list
						.size();
			}
		}

		@Override
		public long getGroupId(int groupPosition) {

			return 0;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						(R.layout.team_bigan_round_group_line), null);
				// The grey background is set only at inflation; recycled group views keep it.
				convertView.setBackgroundColor(android.graphics.Color
						.parseColor("#e6e6e6"));
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			QingshaoGroup temp = (QingshaoGroup) getGroup(groupPosition);
			holder.order.setText(temp.order);

			holder.username.setText(temp.name);

			// group_score_lun may be shorter than the round index. In that case the exception is
			// swallowed and the round text is cleared.
			try {
				holder.lun.setText(temp.group_score_lun[round]);
			} catch (Exception e) {
				holder.lun.setText("");
				e.printStackTrace();
			}
			holder.total.setText(temp.group_total_score);

			return convertView;
		}

		@Override
		public boolean hasStableIds() {

			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;// 子项是否可选择
		}

	}

}
