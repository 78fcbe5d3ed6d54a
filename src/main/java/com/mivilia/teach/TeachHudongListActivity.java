/*
 * Shows the current user's paged ask and share list in an XListView, with paging driven by the
 * XListViewActivity base through net(page) and init(). Buttons open the user's own interaction
 * list or the ask composer. Tapping a row opens the detail screen for that entry's ask_id.
 */
package com.mivilia.teach;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;

public class TeachHudongListActivity extends XListViewActivity {

	private static final String TAG = "TeachHudongListActivity";

	public void my_hudong(View v) {
		startActivity(new Intent(this, TeachMyHudongListActivity.class));
	}

	public void add_answer(View v) {
		startActivity(new Intent(this, AskAddActivity.class).putExtra("type", "add").putExtra("is_answer", "N"));
	}

	@Override
	protected void onCreate(Bundle arg0) {
		Log.e(TAG, "onCreate: " + this.getClass().getName());
		setContentView(R.layout.teach_hudong_list);
		lv = (XListView) findViewById(R.id.xListView1);
		super.onCreate(arg0);
		client();
	}

	@Override
	public Object net(int page) {
		return NetWorkGetter.ask_share_list(User.getUidString(), page);
	}

	@Override
	public void init() {
		// The adapter wraps the base class's list field, the same list the click handler below
		// indexes into.
		adapter = new TeachHudongListAdapter(list);
		Log.e("list" + "000000000", list.size() + "");
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Subtracting one skips the list's header row at position 0, so position 1 maps to
				// list index 0.
				startActivity(new Intent(TeachHudongListActivity.this, AskDetailActivity.class).putExtra("ask_id", ((Teach) list.get(position - 1)).ask_id));
			}
		});
	}
}
