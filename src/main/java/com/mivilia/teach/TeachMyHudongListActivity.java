/*
 * Paged list of the logged-in user's asks. net(page) fetches each page of my_ask_list for the
 * current uid, init attaches the adapter to the shared list, and tapping a row opens its detail by
 * ask_id. Analytics sessions are paused and resumed along with the activity lifecycle.
 */
package com.mivilia.teach;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;
import com.umeng.analytics.MobclickAgent;

public class TeachMyHudongListActivity extends
		XListViewActivity {
	private static final String TAG = "TeachMyHudongListActivi";
	public void add_answer(View v) {
		startActivity(new Intent(this, AskAddActivity.class).putExtra("type", "add").putExtra("is_answer", "N"));
	}
	
	@Override
	public void init() {
		TeachHudongListAdapter adapter = new TeachHudongListAdapter(list);
		lv.setAdapter(adapter);
		// The click position counts one row before the first data item, so it is shifted back by
		// one to index list; position 1 opens list item 0.
		lv.setOnItemClickListener((parent, view, position, id) ->
				startActivity(new Intent(this, AskDetailActivity.class).putExtra("ask_id", ((Teach) list.get(position - 1)).ask_id)));
	}

	public void jiaoxue(View v) {
		startActivity(new Intent(this, TeachIndexNewActivity.class));
	}

	@Override
	public Object net(int page) {
		return NetWorkGetter.my_ask_list(User.getUidString(), page);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// lv is assigned before super.onCreate and client(); init() uses it, so it must be set
		// first.
		Log.e(TAG, "onCreate: " + this.getClass().getName() );
		setContentView(R.layout.teach_my_hudong_list);
		lv = (XListView) findViewById(R.id.xListView1);
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "per_interact");

		TextView title = (TextView) findViewById(R.id.title);
		title.setText("我的互动");
		client();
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
	}

}
