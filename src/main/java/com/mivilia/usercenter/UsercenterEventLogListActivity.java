/*
 * Paged list of event log entries for the uid from the intent, built on XListViewActivity.
 * net(page) asks NetWorkGetter for the given page of that uid. init() places a header row above
 * the list and binds a new adapter over the list field.
 */
package com.mivilia.usercenter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

public class UsercenterEventLogListActivity extends
		XListViewActivity {

	private static final String TAG = "UsercenterEventLogListA";
	UsercenterEventLogListAdapter adapter;
	String uid;

	/**
	 * The layout, uid and lv are assigned before super.onCreate. client() starts loading only
	 * after that, and net() reads uid.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate: "+getClass().getName());
		setContentView(R.layout.usercenter_event_log_list);
		 uid = this.getIntent().getStringExtra("uid");
		lv = (XListView) findViewById(R.id.xListView1);
		super.onCreate(savedInstanceState);
		client();
	}


	public void init() {
		RelativeLayout findViewById = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.usercenter_event_log_list_header, null);
		// The header is added only while no adapter exists yet, so later init calls don't stack
		// headers, while the adapter is rebuilt each time. Adding it before setAdapter follows
		// ListView's rule on older platforms.
		if(adapter == null){
			lv.addHeaderView(findViewById);
		}
		adapter = new UsercenterEventLogListAdapter(list);
		lv.setAdapter(adapter);
	}

	@Override
	public Object net(int page) {
		return NetWorkGetter.event_log_list(uid,page);
	}
}
