/*
 * Lists recommended people grouped under letter sections and lets the user follow them. Choosing a
 * role in the spinner stores it in role and starts a load whose net() calls
 * NetWorkGetter.friend_recommend with that role. suc() then rebuilds the adapter and the
 * letter-to-row map that the quick-positioning bar uses to jump. role, map and adapter are fields
 * shared by these callbacks, so each load uses the latest spinner choice.
 */
package com.mivilia.cover.friendlist;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

import java.util.HashMap;
import java.util.Map;

public class FriendListAddFocusRecommendActivity extends DefaultActivity implements DataLoader.DataCallback {
	String role;
	String uid;
	DataLoader dt;
	ListView lv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover_friendlist_addfocus_recommend);
		uid =  getIntent().getStringExtra("uid");
		dt = new DataLoader().setDefaultThreadListener(this);
		lv = (ListView) this.findViewById(R.id.listView1);
		qpv = (QuickPositioningView) findViewById(R.id.quickPositioningView1);
		qpv.setQuickPosition(new QuickPositioningView.QuickPosition() {
			@Override
			public void position(String key) {
				if (map != null) lv.setSelection(map.get(key));
				
			}
		});
		Spinner sp = (Spinner)this. findViewById(R.id.spinner1);
		sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 becomes "all"; position 2 becomes "2".
				role = (position+"").replace("0", "all");
				dt.client(FriendListAddFocusRecommendActivity.this);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		// Selecting the first entry fires the listener, which makes the first load.
		sp.setSelection(0);
	}
	Map<String,Integer> map = new HashMap<String, Integer>();
	QuickPositioningView qpv;
	@Override
	public void suc(Object obj) {
		adapter = new FirendListSuperAdapter(obj,FirendListSuperActivity.Type.concern_my,this, uid);
		lv.setAdapter(adapter);
		// Section rows are the disabled ones, and their names minus the "@section" prefix become
		// the keys: sections A and C at rows 0 and 4 give map {A=0, C=4} and bar text "AC".
		map.clear();
		String key = "";
		for (int i = 0; i < adapter.getCount(); i++) {
			if (!adapter.isEnabled(i)) {
				String c = ((Friend)adapter.getItem(i)).friend_realname.replace("@section", "");
				map.put(c, i);
				key += c;//只要当前的A，B，C这些字段
			}
		}
		qpv.setText(key);
	}
	FirendListSuperAdapter adapter ;
	@Override
	public Object net() {
		return NetWorkGetter.friend_recommend(uid, role, "");
	}
	public void cancel(View view) {
		if (view.getTag() != null) {
			try {
				// The clicked view's tag holds the row position as text; a tag that is not a
				// number is ignored.
				final int pos = Integer.parseInt(view.getTag().toString());
				final Friend friend = (Friend) adapter.getItem(pos);
				new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
					@Override
					public void suc(Object obj) {
						mToast.show(FriendListAddFocusRecommendActivity.this, ((NetWorkError)obj).message);
						// Once the server replies, the row is marked as followed and redrawn, and
						// the toast shows the message from the reply.
						friend.hasFocus = true;
						adapter.notifyDataSetChanged();
					}
					@Override
					public Object net() {
						return NetWorkGetter.friend_add(uid, friend.uid);
					}
				}).client(this);
			} catch (NumberFormatException e) {
			}
		}
	}
}
