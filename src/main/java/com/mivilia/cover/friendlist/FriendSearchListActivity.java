/*
 * Paged search of people by typed text, with a follow action on each row and row taps opening the
 * person's space. search() copies the box text into the search field, goes back to page 1 and
 * reloads. net() sends that text URL-encoded along with the uid extra. guanzhu() reads the friend
 * uid the adapter put on the button tag and sends a follow request for the logged-in user.
 */
package com.mivilia.cover.friendlist;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import navigation.SpaceActionHelper;

public class FriendSearchListActivity extends XListViewActivity {
	private static final String TAG = "FriendSearchListActivit";
	String uid;
	String search = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate: " + this.getClass().getName());
		setContentView(R.layout.friend_search_list);
		lv = (XListView) findViewById(R.id.xListView1);
		uid = getIntent().getStringExtra("uid");
		super.onCreate(savedInstanceState);
	}

	public void search(View view) {
		search = ((EditText)findViewById(R.id.edit_search)).getText().toString();
		local_page = 1;
		client();
	}

	public void guanzhu(View view){
		final String friend_uid = view.getTag().toString();
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public void suc(Object obj) {
				// On reply only the message is shown; the row and its button are left unchanged.
				mToast.show(FriendSearchListActivity.this, ((NetWorkError)obj).message);
			}
			@Override
			public Object net() {
				Log.e("friend_uid",friend_uid);
				return NetWorkGetter.friend_add_new(User.getUidString(), friend_uid);
			}
		}).client(this);
	}

	@Override
	public void init() {
		adapter = new FriendSearchListAdapter(list);
		lv.setAdapter(adapter);
		// A load that returns no rows shows a "nothing more found" toast.
		if (list.isEmpty()){
			ToastUtils.toast(this,"没有找到更多");
		}
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The click position is one ahead of the adapter index, so position 1 reads item
				// 0.
				Friend friend = (Friend) adapter.getItem(position-1);
				// The row's space action fields decide what SpaceActionHelper opens.
				SpaceActionHelper.open(FriendSearchListActivity.this, friend.space_action, friend.space_action_id, friend.space_action_text, friend.uid);
			}
		});
	}

	@Override
	public Object net(int pager) {
		return NetWorkGetter.friend_search_new(uid, tool.urlCode(search),pager);
	}
}
