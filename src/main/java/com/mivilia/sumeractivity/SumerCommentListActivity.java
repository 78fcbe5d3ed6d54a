/*
 * Shows the paged comment list of one activity, whose id comes from the "activity_id" extra.
 * net(page) builds each page's request, and the inherited list feeds SumerCommentListAdapter.
 */
package com.mivilia.sumeractivity;

import android.os.Bundle;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

public class SumerCommentListActivity extends XListViewActivity {

	String activity_id ;

	@Override
	public void init() {
		adapter = new SumerCommentListAdapter(list);
		lv.setAdapter(adapter);
	}

	@Override
	public Object net(int page) {
		return NetWorkGetter.activity_comment_list_new(activity_id, page);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.sumer_comment_list);
		lv = (XListView) findViewById(R.id.xListView1);
		
		// Read before client() starts loading, since net(page) sends this id.
		activity_id = getIntent().getStringExtra("activity_id");
		
		super.onCreate(savedInstanceState);
		client();
	}
}
