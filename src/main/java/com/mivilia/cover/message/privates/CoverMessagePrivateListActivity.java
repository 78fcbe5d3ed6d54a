package com.mivilia.cover.message.privates;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

/**
 * Conversation list; tapping a row opens that chat with the other party.
 */
public class CoverMessagePrivateListActivity extends XListViewActivity {
	private static final String TAG = "CoverMessagePrivateList";
	String uid;

	@Override
	public void init() {
		adapter = new CoverMessagePrivateListAdapter(list);
		lv.setAdapter(adapter);

		lv.setOnItemClickListener((parent, view, position, id) -> {
			// Position 0 is the list header, so items are shifted by one.
			if(position ==0){
				return;
			}
			Private mPrivate = (Private) getItem(position-1);
			String to_uid;
			// The other party is to_uid when the current user sent the last message and uid
			// otherwise.
			if (mPrivate.uid.equalsIgnoreCase(uid)) {
				to_uid = mPrivate.to_uid;
			} else {
				to_uid = mPrivate.uid;
			}
			startActivity(new Intent(this, CoverMessagePrivateDetailActivity.class).putExtra("uid", uid).putExtra("title", mPrivate.realname).putExtra("to_uid", to_uid));
		});
	}

	@Override
	public Object net(int page) {
		return NetWorkGetter.message_list(uid, page, "0");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate: " + getClass().getName());
		setContentView(R.layout.a_default_xlist);
		((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.sixin));
		lv = (XListView) findViewById(R.id.xListView1);
		lv.setDivider(null);
		super.onCreate(savedInstanceState);
		uid = this.getIntent().getStringExtra("uid");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads page 1 on every resume so the unread counts reflect messages read in the detail screen.
		local_page = 1;
		client();
	}

}
