/*
 * Shows a paged comment list for the event named by the "event_id" extra. XListViewActivity asks
 * net for each page and calls init to attach a SumerCommentListAdapter over the shared list.
 */
package com.mivilia.math;

import android.os.Bundle;
import android.util.Log;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.sumeractivity.SumerCommentListAdapter;

public class MathCommentListActivity extends XListViewActivity {
	String event_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.sumer_comment_list);

		Log.e(TAG, "onCreate: " + this.getClass().getName());
		// The list view and event id are set up before super.onCreate and client run.
		lv = (XListView) findViewById(R.id.xListView1);
		event_id = getIntent().getStringExtra("event_id");
		super.onCreate(savedInstanceState);
		this.client();
	}

	@Override
	public Object net(int page) {
		// The page number comes from the base class and is passed to the server unchanged,
		// together with the event id.
		return NetWorkGetter.event_baoming_comment_list(event_id, page);
	}

	@Override
	public void init() {
		adapter = new SumerCommentListAdapter(list);

		lv.setAdapter(adapter);
	}

	private static final String TAG = "MathCommentListActivity";

}
