/*
 * Shows the players of the round whose yueqiu_id came with the intent and lets the current user
 * leave it. net() asks for the round detail, sending uid "0" when no one is logged in. suc() lists
 * yueqiu_detail_list in a YueQiuUserListAdapter. exit() sends a leave request for the logged-in
 * user, toasts the reply and closes the screen.
 */
package com.mivilia.waika2015;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

public class YueQiuUserListActivity extends DefaultActivity implements
		DataLoader.DataCallback {
	String yueqiu_id;

	public void exit(View v) {
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				return NetWorkGetter.yueqiu_exit(User.getUidString(), yueqiu_id);
			}

			@Override
			public void suc(Object result) {
				NetWorkError error = (NetWorkError) result;
				mToast.show(YueQiuUserListActivity.this, error.message);
				// Closes after any reply, so this list is not shown again after leaving.
				finish();
			}
		}).client(this);
	}

	@Override
	public void finish(View view) {
		finish();
	}

	@Override
	public Object net() {
		if (User.user == null) {
			return NetWorkGetter.yueqiu_detail("0", yueqiu_id);
		} else {
			return NetWorkGetter.yueqiu_detail(User.getUidString(), yueqiu_id);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuqiu_user_list);
		yueqiu_id = getIntent().getStringExtra("yueqiu_id");
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	@Override
	public void suc(Object result) {
		YueQiu_Item yueqiu = (YueQiu_Item) result;
		ListView lv = (ListView) findViewById(R.id.listView1);
		YueQiuUserListAdapter adapter = new YueQiuUserListAdapter(
				yueqiu.yueqiu_detail_list);
		lv.setAdapter(adapter);
	}

}
