/*
 * Shows overall standings across all rounds as an always-expanded list read from
 * Team_biganScoreliveDetailActivity.static_sr. Group rows show a group's order, icon, total and
 * one score per round; child rows show a player's status, pars and per-round scores.
 * processExtraData runs on create and on each new intent: it builds a header with one "R<n>"
 * column per round, replaces any earlier header, installs a fresh adapter and expands every group.
 * onResume and handler message 0 redraw from the shared data, and tapping a player with a non-zero
 * uid opens UserCenterActivity.
 */
package com.mivilia.team_bigan;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.customview.NoScorllExpandableListView;
import com.mivilia.qingshaonian.QingshaoGroup;
import com.mivilia.qingshaonian.QingshaoScore;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;

public class Team_biganTotalActivity extends Activity {
	LocalActivityManager mlam;
	public static final String id = Team_biganTotalActivity.class.toString();

	Team_biganTotalAdapter adapter;
	/**
	 * The header currently on the list, kept so the next processExtraData call can remove it
	 * before adding a new one.
	 */
	View headerPad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bound to the parent activity when there is one, otherwise to this activity;
		// dispatchCreate passes the saved bundle to the manager.
		mlam = new LocalActivityManager(getParent(), false);
		if (getParent() == null) {
			mlam = new LocalActivityManager(this, false);
		}
		mlam.dispatchCreate(savedInstanceState);
		setContentView(R.layout.a_default_exlist);
		findViewById(R.id.cover_banner).setVisibility(View.GONE);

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

		Log.e("出发时阿", "onResume");
		// Relies on onCreate having created the adapter; this rebuilds visible rows from
		// static_sr.
		adapter.notifyDataSetChanged();

	}

	void processExtraData() {
		NoScorllExpandableListView lv2 = (NoScorllExpandableListView) findViewById(R.id.ExpandableListView1);

		// The header reuses the child row layout, with round labels added to its r container.
		View pad = LayoutInflater.from(Team_biganTotalActivity.this).inflate(
				R.layout.team_bigan_total_line, null);
		LinearLayout r = (LinearLayout) pad.findViewById(R.id.r);
		// static_sr may not be loaded yet (e.g. after the screen is recreated), in which case no
		// round columns are shown.
		int lunNum = Team_biganScoreliveDetailActivity.static_sr == null ? 0
				: Team_biganScoreliveDetailActivity.static_sr.lun_num;
		Log.e("test", "" + lunNum);
		// header row: one "R<n>" column per round
		for (int i = 0; i < lunNum; i++) {
			TextView des_item = (TextView) LayoutInflater.from(
					Team_biganTotalActivity.this).inflate(
					R.layout.team_bigan_total_line_r_line, null);
			des_item.setText("R" + (i + 1));
			// The width of 90 is in pixels, the same as the per-round cells of group and child
			// rows, so the columns line up. With lun_num 3 the header reads R1, R2, R3.
			des_item.setLayoutParams(new LinearLayout.LayoutParams(
					90, LinearLayout.LayoutParams.WRAP_CONTENT));
			r.addView(des_item);
			Log.e("test" + i, "" + r.getChildCount());
		}

		// Removing the earlier header keeps repeated new intents from stacking headers on the
		// list.
		if (headerPad != null)
			lv2.removeHeaderView(headerPad);
		headerPad = pad;
		lv2.addHeaderView(pad);
		adapter = new Team_biganTotalAdapter();
		lv2.setAdapter(adapter);
		// Right after setAdapter, the count is the one header plus the collapsed groups, so
		// subtracting one gives the group count. It is taken before expanding because each
		// expansion raises getCount.
		int count = lv2.getCount() - 1;
		for (int position = 0; position < count; position++)
			lv2.expandGroup(position);
		// groups stay expanded; clicks on a group header are consumed
		lv2.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView arg0, View arg1,
					int arg2, long arg3) {
				return true;
			}
		});
		lv2.setGroupIndicator(null);
		lv2.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {

				QingshaoScore score = adapter.getChild(groupPosition,
						childPosition);
				// A uid of 0 gets a toast instead of opening a profile.
				if (score.uid == 0) {
					mToast.show(Team_biganTotalActivity.this, getResources()
							.getString(R.string.no_detail_message));

				} else {
					Intent intent = new Intent();
					// The uid is sent as a string extra, together with the display name and two
					// boolean flags.
					intent.putExtra("uid", score.uid + "");
					intent.putExtra("name", score.username);
					intent.putExtra("isStar", true);
					intent.putExtra("change", true);
					intent.setClass(Team_biganTotalActivity.this,
							UserCenterActivity.class);
					startActivity(intent);
				}

				// Returning false leaves the click unconsumed for the list's default handling.
				return false;
			}
		});
	}

	class Team_biganTotalAdapter extends BaseExpandableListAdapter {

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
		 * Shared by group and child rows; each view is searched once and the holder is kept in its
		 * tag.
		 */
		class ViewHolder {
			TextView order, username, total, status, pars;
			ImageView country_ico;
			View jiadong;
			LinearLayout r;

			public ViewHolder(View v) {
				order = (TextView) v.findViewById(R.id.t1);
				username = (TextView) v.findViewById(R.id.t2);
				status = (TextView) v.findViewById(R.id.t3);
				pars = (TextView) v.findViewById(R.id.t4);
				total = (TextView) v.findViewById(R.id.t9);
				country_ico = (ImageView) v.findViewById(R.id.country_ico);
				r = (LinearLayout) v.findViewById(R.id.r);
			}
		}

		@Override
		public View getChildView(int groupPosition, final int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(

						(R.layout.team_bigan_total_line), null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			QingshaoScore s1 = getChild(groupPosition, childPosition);
			holder.order.setText("");

			holder.username.setText(s1.username);
			holder.status.setText(s1.score_status);

			holder.pars.setText(s1.pars);

			// A recycled view still holds the previous row's round cells, so the container is
			// emptied and refilled with one cell per entry of s1.r.
			holder.r.removeAllViews();
			for (int i = 0; i < s1.r.length; i++) {
				TextView des_item = (TextView) LayoutInflater.from(parent.getContext()).inflate(

						(R.layout.team_bigan_total_line_r_line), null);

				des_item.setText(s1.r[i]);
				des_item.setLayoutParams(new LinearLayout.LayoutParams(
						90, LinearLayout.LayoutParams.WRAP_CONTENT));
				holder.r.addView(des_item);
			}

			holder.total.setText("");

			// The order cell is cleared above, so only rows with jiadong equal to 1 show "WIN".
			if (s1.jiadong == 1) {
				holder.order.setText("WIN");
			}
			xutilsBitmap.downImg(holder.country_ico, s1.country_icoUrl, 0,0);

			return convertView;

		}

		@Override
		public int getChildrenCount(int groupPosition) {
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
						(R.layout.team_bigan_total_group_line), null);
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
			// Group rows take their icon from group_ico rather than a country icon.
			xutilsBitmap.downImg(holder.country_ico, temp.group_ico,0);

			Log.e("temp.group_total_score++++++++", temp.group_total_score);
			holder.total.setText(temp.group_total_score);
			// Emptied first so cells from a recycled group are not appended to.
			holder.r.removeAllViews();
			for (int i = 0; i < temp.group_score_lun.length; i++) {
				TextView des_item = (TextView) LayoutInflater.from(parent.getContext())
						.inflate(

						(R.layout.team_bigan_total_line_r_line), null);
				// A "0" entry is written back as "-" into the shared array, so later binds and
				// other readers of static_sr see "-"; for example, ["12","0"] shows as 12 and -.
				if(temp.group_score_lun[i].equals("0"))temp.group_score_lun[i] = "-";
				des_item.setText(temp.group_score_lun[i]);
				des_item.setLayoutParams(new LinearLayout.LayoutParams(
						90, LinearLayout.LayoutParams.WRAP_CONTENT));
				holder.r.addView(des_item);
			}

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

	/**
	 * Runs on the thread that created the activity. Message 0 refreshes the list, message 1 shows
	 * the out-of-memory notice through mToast, and any other code is ignored.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0:
				adapter.notifyDataSetChanged();
				break;

			case 1:
				mToast.OutOfMemoryError(Team_biganTotalActivity.this);

				break;
			}
		};
	};
}
