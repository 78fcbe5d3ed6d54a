/*
 * Lists the viewer's private conversations and reloads them on each onResume. A tap opens
 * CoverMessagePrivateDetailActivity with the viewer's uid, the other person's uid and their
 * realname as the title.
 */
package com.mivilia.cover.message.Private;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.cover.message.Message_status_list;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.R;

public class CoverMessagePrivateListActivity extends XListViewActivity {

	String uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.a_default_xlist);
		((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.sixin));
		((RelativeLayout) findViewById(R.id.relative1)).setBackgroundResource(R.drawable.cover_person_setting_bigbg);
		// The divider is cleared before super.onCreate, which uses lv.
		lv = (XListView) findViewById(R.id.xListView1);
		lv.setDivider(null);
		super.onCreate(savedInstanceState);
		uid = getIntent().getStringExtra("uid");
		Message_status_list.setNew_messageTime(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		client();
	}

	@Override
	public Object net(int page) {
		return NetWorkGetter.message_list(uid, page, "0");
	}

	@Override
	public void init() {
		adapter = new CoverMessagePrivateListAdapter(list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is not a list entry, so clicks there are ignored and the other
				// positions are shifted down by one to index the data.
				if (position != 0) {
					Private temp = (Private) getItem(position - 1);
					String uid_s;
					// The other party is whichever of uid and to_uid is not the viewer, so the
					// detail screen always gets the partner's id as to_uid.
					if (temp.uid.equalsIgnoreCase(uid)) {
						uid_s = temp.to_uid;
					} else {
						uid_s = temp.uid;
					}
					startActivity(new Intent(CoverMessagePrivateListActivity.this,
							CoverMessagePrivateDetailActivity.class).putExtra("uid", uid).putExtra("title", temp.realname)
							.putExtra("to_uid", uid_s));
				}
			}
		});
	}
}
