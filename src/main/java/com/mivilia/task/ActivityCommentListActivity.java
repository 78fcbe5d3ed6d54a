/*
 * Shows the comments of one activity, whose id comes from the "activity_id" extra, in an
 * XListView.
 */
package com.mivilia.task;

import android.os.Bundle;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

/**
 *
活动评论的list页面
 */
public class ActivityCommentListActivity extends XListViewActivity{
	String task_id;

	@Override
	public void init() {
		adapter = new ActivityCommentListAdapter(list);
		lv.setAdapter(adapter);
	}

	@Override
	public Object net(int cur_page) {
		// cur_page is not passed on, so every page request fetches the same comment list for
		// task_id.
		return NetWorkGetter.activity_comment_list(task_id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout, list view and id are set before super.onCreate so the base setup finds them;
		// client() then starts the first load.
		setContentView(R.layout.activity_useractivity);
		lv = (XListView)findViewById(R.id.xListView1);
		task_id = getIntent().getStringExtra("activity_id");
		super.onCreate(savedInstanceState);
		client();
	}
}
