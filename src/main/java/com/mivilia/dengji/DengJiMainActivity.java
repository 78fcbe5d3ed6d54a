/*
 * Loads one dj_main reply for User.getUidString() and splits it into two lists. Notices go to a
 * ListView and actions to a horizontal RecyclerView. onCreate builds both adapters on the empty
 * final lists before initData starts the request. The success callback therefore only refills
 * those same list objects and notifies the adapters that were given them.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grade exam home, opened by the "dengji_rank" route: the notices (arc_list) and the action
 * buttons (action_list) of dj_main_info for the signed-in user; each opens its own route.
 */
public class DengJiMainActivity extends Activity implements View.OnClickListener {
	/**
	 * Final, because the adapters are built on these instances; reassigning a field would leave an
	 * adapter with the old list.
	 */
	private final List<DJMainInfoBean.DataBean.ArcListBean> notices = new ArrayList<>();
	private final List<DJMainInfoBean.DataBean.ActionListBean> actions = new ArrayList<>();
	private DJMainNoticeAdapter noticeAdapter;
	private DJBottomListsAdapter actionAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dengji_main);
		ImageView barBack = (ImageView) findViewById(R.id.bar_back);
		barBack.setOnClickListener(this);
		// Built before initData, so the callback always finds an adapter to notify.
		noticeAdapter = new DJMainNoticeAdapter(this, notices);
		((ListView) findViewById(R.id.listview)).setAdapter(noticeAdapter);
		RecyclerView actionList = (RecyclerView) findViewById(R.id.dengji_main_actions);
		actionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		actionAdapter = new DJBottomListsAdapter(R.layout.dengji_main_action_item, actions);
		// The position indexes actions, so this list must stay in step with what actionAdapter
		// shows.
		actionAdapter.setOnItemClickListener((adapter, view, position) -> {
			DJMainInfoBean.DataBean.ActionListBean action = actions.get(position);
			// The route kind, its id and its label go to FocusLink, which decides what screen
			// opens.
			FocusLink.focus_link(this, action.action, action.action_id, action.action_text);
		});
		actionList.setAdapter(actionAdapter);
		initData();
	}

	private void initData() {
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public void suc(Object object) {
				DJMainInfoBean info = (DJMainInfoBean) object;
				// A nonzero error or a missing data object shows the message and leaves both lists
				// as they were; a null message is shown as the text "null".
				if (info.error != 0 || info.data == null) {
					ToastUtils.toast(DengJiMainActivity.this, info.message + "");
					return;
				}
				// Clear before adding, so a repeated load replaces the rows instead of appending,
				// and a null arc_list leaves the list empty.
				notices.clear();
				if (info.data.arc_list != null) {
					notices.addAll(info.data.arc_list);
				}
				noticeAdapter.notifyDataSetChanged();
				// Actions are refilled the same way, independently of the notices.
				actions.clear();
				if (info.data.action_list != null) {
					actions.addAll(info.data.action_list);
				}
				actionAdapter.notifyDataSetChanged();
			}

			@Override
			public Object net() {
				// Fetched with the user id as a string; the result arrives in suc.
				return NetWorkGetter.dj_main(User.getUidString());
			}
		}).client(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bar_back) {
			finish();
		}
	}
}
