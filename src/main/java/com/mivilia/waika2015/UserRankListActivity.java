/*
 * Shows one user's scored rounds at a field: the header gets avatar, name, round count, field name
 * and event title, and the list uses UserRankListAdapter. Each resume starts a new DataLoader with
 * this activity as callback. net() requests data with the uid and field_uid from the Intent, and
 * suc casts the result to UserRank. When verification is enabled, a banner shows how many people
 * want to verify the score and opens TestListActivity.
 */
package com.mivilia.waika2015;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.xutilsBitmap;

public class UserRankListActivity extends DefaultActivity implements
		DataLoader.DataCallback {
	private String field_uid;
	private String uid;
	UserRank userrank;
	ListView listView1;
	private RelativeLayout mRlNumber;
	private TextView mTvNumber;
	private TextView mTvTitle;

	@Override
	public Object net() {
		return NetWorkGetter.user_rank_list(uid, field_uid);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_rank_list);
		field_uid = getIntent().getStringExtra("field_uid");
		uid = getIntent().getStringExtra("uid");
		listView1 = (ListView) findViewById(R.id.listView1);
		mRlNumber = (RelativeLayout) findViewById(R.id.rl_yanzheng_number);
		mTvNumber = (TextView) findViewById(R.id.tv_yanzheng_number);
		mTvTitle = (TextView) findViewById(R.id.title);
	}

	@Override
	protected void onResume() {
		super.onResume();
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	@Override
	public void suc(Object data) {
		userrank = (UserRank) data;
		// user_rank_list can be null when the response had no list_data; it is passed to the
		// adapter as is.
		UserRankListAdapter adapter = new UserRankListAdapter(
				userrank.user_rank_list);
		
		
		listView1.setAdapter(adapter);
		xutilsBitmap.downImg((RoundImageView) findViewById(R.id.icon), userrank.touxiang, 0);
		((TextView) findViewById(R.id.realname)).setText(userrank.realname);
		((TextView) findViewById(R.id.changci)).setText("记分场次:"+userrank.changci);
		((TextView) findViewById(R.id.club_name)).setText(userrank.field_name);
		// The flag must be exactly "Y" in upper case. The banner is only ever made visible here,
		// never hidden, so otherwise it keeps the state it already has.
		if(userrank.is_show_yanzheng.equals("Y")){
			mTvNumber.setText(userrank.yanzheng_num+"人希望验证他的成绩");
			mRlNumber.setVisibility(View.VISIBLE);
			mRlNumber.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The extras use the key names TestListActivity reads in onCreate; to_uid is
					// the ranked user's uid, not the viewer's.
					Intent intent = new Intent(UserRankListActivity.this, TestListActivity.class)
							.putExtra("event_id", userrank.event_id).putExtra(
									"to_uid", userrank.uid);

					startActivity(intent);
				}
			});
		}
		mTvTitle.setText(userrank.event_name);
	}
}
