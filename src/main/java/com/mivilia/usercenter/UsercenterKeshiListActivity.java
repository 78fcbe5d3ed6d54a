/*
 * Paged list of keshi records for the uid from the intent. Each request sends the signed-in user's
 * uid, the page and the target uid. suc treats page 1 as a full reload: it replaces usercenter and
 * rebuilds the adapter and the totals line through init(). Later pages are merged into the
 * existing object instead. The add button is visible only when the signed-in user is looking at
 * their own list and user_type is not "J".
 */
package com.mivilia.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.coach.CoachClassRecordAddActivity;
import com.mivilia.network.NetWorkGetter;

public class UsercenterKeshiListActivity extends XListViewActivity {

	@Override
	public Object net(int page) {
		return NetWorkGetter.keshi_list(User.getUidString(),page,uid);
	}

	UserCenter usercenter;
	String title,uid,user_type;
	BaseAdapter adapter;
	Button add;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.usercenter_keshi_list);
		 title = this.getIntent().getStringExtra("title");
		 uid = this.getIntent().getStringExtra("uid");
		 user_type = this.getIntent().getStringExtra("user_type");
		add = (Button) findViewById(R.id.add);
		// Checked left to right, so a null User.user skips the rest. A null user_type extra would
		// throw once it is reached.
		if(User.user != null && User.getUidString().equals(uid)&& (!user_type.equalsIgnoreCase("J")) ){
			findViewById(R.id.add).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.add).setVisibility(View.GONE);
		}
		lv = (XListView) findViewById(R.id.xListView1);
		// Layout, extras and lv are set before super.onCreate, and loading starts only afterwards.
		super.onCreate(savedInstanceState);
		client();
	}
	
	public void init(){
		// Depends on usercenter being set by a page-1 result. For example, total_num 3 and
		// total_time 4.5 give "合计：3人次，共4.5小时".
		adapter = new UsercenterKeshiListAdapter(usercenter.keshi_list, false);
		lv.setAdapter(adapter);
		((TextView) findViewById(R.id.title)).setText(title);
		((TextView) findViewById(R.id.tv_heji)).setText("合计：" + usercenter.total_num + "人次，共"+usercenter.total_time+"小时");

	}
	@Override
	public void suc(Object data, int page) {
		UserCenter temp = (UserCenter) data;
		// The first page replaces everything loaded before.
		if(page == 1){
		usercenter = temp;
		init();
			// Pull-to-load is turned on only when the first page holds at least one record; a null
			// list leaves the setting as it was.
			if (usercenter.keshi_list != null) {
				if(usercenter.keshi_list.size()!=0)
					lv.setPullLoadEnable(true);
			else
				lv.setPullLoadEnable(false);
			}
		}else{
			// a further page is appended only when it brought records
			if(temp.keshi_list != null && temp.keshi_list.size() != 0){
				// local_page moves up when a later page brings records. On an empty page it moves
				// down and pull-to-load is switched off.
				local_page++;
				usercenter.keshi_list.addAll(temp.keshi_list);
				// Totals and identity fields are taken from the newest page, not added up.
				usercenter.total_num = temp.total_num;
				usercenter.total_time = temp.total_time;
				usercenter.uid = temp.uid;
				usercenter.user_type = temp.user_type;
				// The adapter exists only after a page-1 result has run init().
				if(adapter != null)
					adapter.notifyDataSetChanged();
			}else{
				local_page--;
				lv.setPullLoadEnable(false);
			}
		}
	}
	public void add(View v){
		startActivity(new Intent(this,CoachClassRecordAddActivity.class));
	}
}
