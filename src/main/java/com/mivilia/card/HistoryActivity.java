/*
 * Shows a paged list of score records for the user whose id comes in the "uid" intent extra. The
 * XListViewActivity base supplies the list, the list view, the adapter slot, the page counter and
 * client(). net builds each page's request from uid, page and the city filter. Tapping an entry
 * opens its detail screen, and a MessageWrap event reloads the list.
 */
package com.mivilia.card;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.vo.Score_list;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.EventBusHelper;

public class HistoryActivity extends XListViewActivity {
	LocalActivityManager mLocalActivityManager;

	String	uid; // 用户id
	String city = "";

	@Override
	public void init()
	{
		adapter = new HistoryAdapter(list, this);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				 // List view positions run one ahead of the data list: position 0 does nothing,
				 // and position 3 opens list entry 2.
				 if (arg2 == 0)
				 {
				 }
				 else {
					Score_list sl = (Score_list) list.get(arg2 -1);
					Intent i = new Intent(HistoryActivity.this, HistoryDetailActivityNew.class)
							.putExtra("url", sl.uploadimg);
					i.putExtra("id", ((Score_list) getItem(arg2 - 1)).id);
					startActivity(i);
				 }
			}
		});
	}

	@Override
	public Object net(int page) {
		return NetWorkGetter.score_list(uid, page, city);
	}
	public void mode1(View v) {
		city = "";
		local_page = 1;
		client();
	}

	public void mode2(View v) {
		// The filter goes into net's request, so mode1's empty string means no filter and this
		// adds an sid fragment; both restart at page 1.
		city = "&sid=1000333";
		local_page = 1;
		client();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.v2history);
		EventBusHelper.getInstance().register(this);
		uid = getIntent().getStringExtra("uid");
		// The top bar stays visible only when the listed records belong to the logged-in user.
		if (!User.isMe(uid))
		{
			((RelativeLayout) findViewById(R.id.math_top)).setVisibility(View.GONE);
		}
		lv = (XListView) findViewById(R.id.XListView1);
		super.onCreate(savedInstanceState);
		mLocalActivityManager = new LocalActivityManager(this, true);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusHelper.getInstance().unregister(this);
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetMessage(MessageWrap messageWrap) {
		onRefresh();
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (mLocalActivityManager != null) {
			mLocalActivityManager.dispatchResume();
		}
		// Reloads page 1 on every resume, so returning from detail or edit screens refreshes the list.
		local_page = 1;
		client();
	}

	public void parse(View v) {
		Intent i = new Intent(this, ParseActivity.class);
		startActivity(i);
	}

	@Override
	public void suc(Object response, int page) {		
			super.suc(response, page);

	}
}
