/*
 * Shows a leaderboard as a grouped, always-expanded list. The header links (live report, notice,
 * groups, quick link) are enabled or hidden based on data in
 * Team_biganScoreliveDetailActivity.static_sr. The activity and its inner adapter hold no copy of
 * the data: every count, group and child is read straight from that shared static object each
 * time. So it must be filled before this screen is created, and refreshing the adapter in onResume
 * shows its latest contents. Tapping a player opens their score card, tapping a club logo follows
 * that club's link, and a new intent reruns the whole setup.
 */
package com.mivilia.team_bigan;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.bobao.BoBaoActivity;
import com.mivilia.customview.NoScorllExpandableListView;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.jifenka.HomeJifenkaActivity;
import com.mivilia.qingshaonian.QingshaoGroup;
import com.mivilia.qingshaonian.QingshaoScore;
import com.mivilia.scorelive.fenzu.HomeFenzuScoreLiveDetailActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.zhuanti.ToppicDetailActivity;
import com.h.appointment.ExpandKt;
import com.module.user_space.model.ClubListItBean;
import com.umeng.analytics.MobclickAgent;

@SuppressWarnings("unused")
public class Team_biganLeaderboardActivity extends  DefaultActivity {
	/**
	 * Created with the parent activity when this screen is hosted inside one, and with itself
	 * otherwise; dispatchCreate then passes the saved state on to it.
	 */
	LocalActivityManager mlam;
	/**
	 * Class.toString gives "class " followed by the fully qualified name, and that string is this
	 * key.
	 */
	public static final String id = Team_biganLeaderboardActivity.class
			.toString();
	String sid;
	String now_fenzhan_id ;
	Team_biganLeaderboardAdapter adapter ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mlam = new LocalActivityManager(getParent(), false);
		if(getParent() == null)
			mlam = new LocalActivityManager(this, false);

		mlam.dispatchCreate(savedInstanceState);
		setContentView(R.layout.teambigan_leader_exlist);
		findViewById(R.id.cover_banner).setVisibility(View.GONE);
		// Both extras are only forwarded: sid becomes event_id for the score card, and
		// now_fenzhan_id goes to the score card and to the groups screen.
		now_fenzhan_id = getIntent().getStringExtra("now_fenzhan_id");
		sid = getIntent().getStringExtra("sid");
		processExtraData();
		
	}

	/**
	 * Called from onCreate and again from onNewIntent; the header view is added only once, and
	 * each run builds a new adapter on the same list.
	 */
	void processExtraData(){
			// The quick link and its separator view1 appear only when lun_go_text is non-empty.
			if(!tool.isStrEmpty(Team_biganScoreliveDetailActivity.static_sr.lun_go_text))
			{
				findViewById(R.id.view1).setVisibility(View.VISIBLE);
				findViewById(R.id.kuaijie).setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.kuaijie)).setText(Team_biganScoreliveDetailActivity.static_sr.lun_go_text);
			}
			else
			{
				findViewById(R.id.view1).setVisibility(View.GONE);
				findViewById(R.id.kuaijie).setVisibility(View.GONE);
			}
			
			// A missing id or "0" (any case) greys the live-report label and makes it unclickable;
			// any other value makes it blue and clickable.
			if(Team_biganScoreliveDetailActivity.static_sr.bobao_id == null || Team_biganScoreliveDetailActivity.static_sr.bobao_id.equalsIgnoreCase("0"))
			{
				((TextView)findViewById(R.id.zhibo)).setTextColor(Color.parseColor("#979797"));
				findViewById(R.id.zhibo).setClickable(false);
			}
			else
			{
				findViewById(R.id.zhibo).setClickable(true);
				((TextView)findViewById(R.id.zhibo)).setTextColor(Color.parseColor("#01628c"));
			}
			
			if(Team_biganScoreliveDetailActivity.static_sr.topic_id == null || Team_biganScoreliveDetailActivity.static_sr.topic_id.equalsIgnoreCase("0"))
			{
				((TextView)findViewById(R.id.gonggao)).setTextColor(Color.parseColor("#979797"));
				findViewById(R.id.gonggao).setClickable(false);
			}
			else
			{
				findViewById(R.id.gonggao).setClickable(true);
				((TextView)findViewById(R.id.gonggao)).setTextColor(Color.parseColor("#01628c"));
			}
			// Groups are enabled only when is_show_fenzu is "Y", ignoring case.
			if(Team_biganScoreliveDetailActivity.static_sr.is_show_fenzu.equalsIgnoreCase("Y"))
			{
				findViewById(R.id.fenzu).setClickable(true);
				((TextView)findViewById(R.id.fenzu)).setTextColor(Color.parseColor("#01628c"));
			}
			else
			{
				((TextView)findViewById(R.id.fenzu)).setTextColor(Color.parseColor("#979797"));
				findViewById(R.id.fenzu).setClickable(false);
			}
		Log.e("领先榜","newIntent");
		ExpandableListView exlist = (NoScorllExpandableListView) findViewById(R.id.ExpandableListView1);
		adapter = new Team_biganLeaderboardAdapter();
		
		// processExtraData runs again on every new intent, and this check stops a second empty
		// header from being stacked onto the list.
		if (exlist.getHeaderViewsCount() == 0) {
			View head = LayoutInflater.from(this).inflate(R.layout.header_null, null);
			exlist.addHeaderView(head);
		}

		exlist.setAdapter(adapter);
		exlist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent,
					View childView, int groupPosition, int childPosition,
					long rowid) {
				// Rows whose event_user_id is empty only show a toast. Returning false leaves the
				// click unconsumed either way.
				QingshaoScore qingshaoScore = adapter.getChild(groupPosition, childPosition);
				if (tool.isStrEmpty(qingshaoScore.event_user_id)) {
					mToast.show(Team_biganLeaderboardActivity.this, getResources().getString(R.string.no_detail_message));
				}
				else
				{
					startActivity(
							new Intent(Team_biganLeaderboardActivity.this, HomeJifenkaActivity.class)
							.putExtra("event_id", sid)
							.putExtra("now_fenzhan_id", now_fenzhan_id)
							.putExtra("event_user_id", qingshaoScore.event_user_id));

				}
				return false;
			}

		});

		
		// With a fresh adapter every group starts collapsed, so the count is one header row plus
		// one row per group. For example, 3 groups give a count of 4, and i runs 0 to 2, expanding
		// every group. The count is read before expanding, so the rows that expanding adds do not
		// stretch the loop.
		int count = exlist.getCount();
		for(int i = 0;i<count-1;i++)
			exlist.expandGroup(i);
		// Consuming every group click keeps users from collapsing the groups expanded above.
		exlist.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
		
		//去除右边的箭头
		exlist.setGroupIndicator(null);
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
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
		Log.e("领先榜","onResume");
		// The adapter was built in onCreate, so it exists here; this rebinds the rows to whatever
		// static_sr holds now.
		adapter.notifyDataSetChanged();
	}

	/**
	 * All answers come from static_sr at call time. Counts fall back to 0 when the data or lists
	 * are null, but getGroup and getChild index directly.
	 */
	class Team_biganLeaderboardAdapter extends BaseExpandableListAdapter {
		@Override
		public int getGroupCount() {
			int count = 0 ;
			if(Team_biganScoreliveDetailActivity.static_sr != null && Team_biganScoreliveDetailActivity.static_sr.group_list != null )
				count =Team_biganScoreliveDetailActivity.static_sr.group_list.size();
			return count;
		}
		@Override
		public QingshaoGroup getGroup(int groupPosition) {
			
			return Team_biganScoreliveDetailActivity.static_sr.group_list.get(groupPosition);
		}
		@Override
		public long getGroupId(int groupPosition) {
			// Every id is 0, which goes with hasStableIds returning false.
			return 0;
		}
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.team_bigan_leaderboard_group_line, null);
				convertView.setBackgroundColor(Color.parseColor("#e6e6e6"));
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();
			QingshaoGroup temp = getGroup(groupPosition);
				// Group rows reuse the child columns: the group score goes in the pars column, and
				// the status column is blanked.
				holder.order.setText(temp.order);
				holder.username.setText(temp.name);
				Log.e("temp.name",""+temp.name);
				holder.pars.setText(temp.group_score);
				holder.score_status.setText("");
				holder.total_score.setText(temp.group_total_score);
				return convertView;
		}
		@Override
		public boolean hasStableIds() {
			return false;
		}
		@Override
		public int getChildrenCount(int groupPosition) {
			int count =0 ;
			// A position past the list end, a null group or a null child list all count as zero
			// children.
			if(Team_biganScoreliveDetailActivity.static_sr != null 
					&& Team_biganScoreliveDetailActivity.static_sr.group_list != null 
					&& groupPosition<Team_biganScoreliveDetailActivity.static_sr.group_list.size() 
					&& Team_biganScoreliveDetailActivity.static_sr.group_list.get(groupPosition) != null
					&& Team_biganScoreliveDetailActivity.static_sr.group_list.get(groupPosition).list != null)
				 count = Team_biganScoreliveDetailActivity.static_sr.group_list.get(groupPosition).list.size();
			
			Log.e("count111111111111111",""+ count);
			return count;
		}

		@Override
		public QingshaoScore getChild(int groupPosition, int childPosition) {
			return Team_biganScoreliveDetailActivity.static_sr.group_list.get(groupPosition).list.get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.team_bigan_leaderboard_line, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();
			QingshaoScore temp = getChild(groupPosition, childPosition);
			// The order column is cleared first because a recycled row may still show "WIN" from
			// another player. It is set again only when jiadong_status is 1.
			holder.order.setText("");
			holder.username.setText(temp.username);
			holder.pars.setText(""+temp.pars);
			holder.score_status.setText(temp.score_status);
			holder.total_score.setText(""+temp.total_score);
			if(temp.jiadong_status ==1)
			{
				holder.order.setText("WIN");
			}
			xutilsBitmap.downImg(holder.country_ico, temp.country_icoUrl, 0,0);
			// Logos are rebuilt for each bind; without clearing, a recycled row would keep the
			// previous player's logos and add these after them.
			holder.images.removeAllViews();

			if(temp.jigou_list != null){
				Log.e("logo",getClass().getName());
				for(ClubListItBean clubListItBean:temp.jigou_list ){
					ImageView imageView =new ImageView(convertView.getContext());
					// Each club logo is 30 by 25 dp with 2 dp side margins, converted to pixels by
					// dp2px2 and truncated to int.
					LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(
							(int)ExpandKt.dp2px2(convertView.getContext(),30f), (int)ExpandKt.dp2px2(convertView.getContext(),25f));
					param.leftMargin = (int)ExpandKt.dp2px2(convertView.getContext(),2f);
					param.rightMargin = (int)ExpandKt.dp2px2(convertView.getContext(),2f);
					imageView.setLayoutParams(param);
					xutilsBitmap.downImg(imageView, clubListItBean.getClub_logo(), 0,0);
					// The listener captures this bean, so each logo opens its own club's link
					// action, id and text.
					imageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							FocusLink.focus_link(Team_biganLeaderboardActivity.this,
									clubListItBean.getJigou_space_action(),
									clubListItBean.getJigou_space_action_id(),
									clubListItBean.getJigou_space_action_text());
						}
					});
					holder.images.addView(imageView);
				}
			}
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		/**
		 * Shared by group and child rows; both layouts are read through the same ids.
		 */
		class ViewHolder {
			TextView order;
			TextView username;
			TextView pars;
			TextView score_status;
			TextView total_score;
			ImageView country_ico;
			ViewGroup images;

			public ViewHolder(View view) {
				order = (TextView) view.findViewById(R.id.textView1);
				username = (TextView) view.findViewById(R.id.textView2);
				pars = (TextView) view.findViewById(R.id.textView3);
				score_status = (TextView) view.findViewById(R.id.textView4);
				total_score = (TextView) view.findViewById(R.id.textView5);
				country_ico = (ImageView) view.findViewById(R.id.imageView1);
				images = (ViewGroup) view.findViewById(R.id.tabRow);
			}
		}
	}


	/**
	 * Reachable only while processExtraData has left the label clickable, which means bobao_id is
	 * non-null and not "0".
	 */
	public void zhibo(View view) {
		startActivity(
				new Intent(this, BoBaoActivity.class)
						.putExtra("bobao_id",Team_biganScoreliveDetailActivity.static_sr.bobao_id));
	}

	public void gonggao(View view){
		startActivity(
				new Intent( this, ToppicDetailActivity.class)
						.putExtra("topic_id",Team_biganScoreliveDetailActivity.static_sr.topic_id));
	}

	/**
	 * event_id is turned into a string by concatenating it with an empty string before it is put
	 * in the intent.
	 */
	public void fenzu(View view){
		startActivity(
				new Intent( this, HomeFenzuScoreLiveDetailActivity.class)
				.putExtra("event_id",""+Team_biganScoreliveDetailActivity.static_sr.event_id)
						.putExtra("now_fenzhan_id",now_fenzhan_id)
		);
	}

	/**
	 * Follows the quick link with the action, value and logo from static_sr. The label for it is
	 * shown only when lun_go_text is non-empty.
	 */
	public void kuaijie(View view){
		   
		FocusLink.focus_link(
				Team_biganLeaderboardActivity.this,
				Team_biganScoreliveDetailActivity.static_sr.lun_go_action
				, Team_biganScoreliveDetailActivity.static_sr.lun_go_value
				, Team_biganScoreliveDetailActivity.static_sr.lun_go_logo
				);
		
	}
}
