/*
 * Search results for people to follow, paged by the XListViewActivity parent. onCreate fills the
 * edit box with the "key" extra and loads at once. search() goes back to page 1 and reloads, and
 * net() reads the box on every request, so later edits drive the next search. Each row's follow
 * button calls focus(), which sends a follow request and flips that row's state.
 */
package com.mivilia.cover.friendlist;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

public class FriendListAddFocusSearchResultActivity extends XListViewActivity {
	String uid;
	String key;
	
	@Override
	public void init() {
		adapter = new FriendListAddFocusSearchResultAdapter(list, this);
		lv.setAdapter(adapter);
	}
	EditText et;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cover_friendlist_addfocus_searchresult);
		lv = (XListView) findViewById(R.id.xListView1);
		super.onCreate(savedInstanceState);
		uid = getIntent().getStringExtra("uid");
		key = getIntent().getStringExtra("key");
		et = (EditText) findViewById(R.id.key);
		et.setText(key);
		client();
	}
	public void search(View view) {
		local_page = 1;
		client();
	}
	@Override
	public Object net(int pager) {
		String uid = "";
		String key = this.et.getText().toString();
		try {
			// Numeric input is sent as the uid parameter with an empty key; other text is sent
			// URL-encoded as the key. The numeric text is sent as typed, trimmed.
			Double.parseDouble(key);
			uid = key.trim();
			key = "";
		} catch (NumberFormatException e) {
		}
		// The first argument is the searching user's uid from the intent field, because the local
		// uid hides that field only inside this method.
		return NetWorkGetter.friend_mobile_search(this.uid,uid,pager,tool.urlCode(key));
	}
	public void focus(View view) {
		if (view.getTag() != null) {
			// The tag is the UserInfo the adapter put on the button, so the flag set on success
			// belongs to the row's own item.
			UserInfo temp = (UserInfo) view.getTag();
			try {
				final UserInfo tempUserInfo = temp;
				new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
					@Override
					public void suc(Object obj) {
						mToast.show(FriendListAddFocusSearchResultActivity.this, ((NetWorkError)obj).message);
						tempUserInfo.hasFoucs = true;
						adapter.notifyDataSetChanged();
					}
					@Override
					public Object net() {
						return NetWorkGetter.friend_add(uid, tempUserInfo.uid);
					}
				}).client(this);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}
}
