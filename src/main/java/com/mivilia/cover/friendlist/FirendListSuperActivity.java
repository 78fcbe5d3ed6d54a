/*
 * Shows a page-loaded follow list from NetWorkGetter.friend_list_new, where header rows are marked
 * by an @section prefix in friend_realname. init() builds the adapter and a map from each header
 * letter to its row index, and the QuickPositioningView uses that map to jump the list. The row
 * buttons call cancel(view), which reads a follow code and a row index from the button tag. It
 * then runs an unfollow, follow or follow-request call on a DataLoader. Every resume reloads page
 * 1.
 */
package com.mivilia.cover.friendlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.activityTool;
import com.mivilia.tool.mToast;

import java.util.HashMap;
import java.util.Map;

import navigation.SpaceActionHelper;

public class FirendListSuperActivity extends XListViewActivity {
	/**
	 * These strings go out as the type extra and to the server. my_concern also makes a row tap
	 * open friend_uid instead of uid.
	 */
	public static class Type {
		public static String my_concern = "my_concern";
		public static String concern_my = "concern_my";

	}

	FirendListSuperAdapterNew adapter;
    private static final String TAG = "FirendListSuperActivity";
	DataLoader dt;
	String type;
	String uid;
	EditText key;
	QuickPositioningView qpv;

	/**
	 * The tag is a one-character follow code followed by the row index, as
	 * FirendListSuperAdapterNew sets it. For example, "35" gives code 3 and row 5. If nothing
	 * numeric follows the first character, parseInt throws and the catch below ignores the tap.
	 */
	public void cancel(final View view) {
		Log.e(TAG, "cancelcancelcancel");
		Log.e("v.getTag()1111", view.getTag() + "");
		if (view.getTag() == null)
			return;
		try {
			final int pos = Integer.parseInt(view.getTag().toString().substring(1, view.getTag().toString().length()));
		
		final String is_guanzhu=view.getTag().toString().substring(0, 1);
		// The Friend object is captured now, so each callback acts on this object even if the list
		// changes before the reply arrives.
		final Friend friend = (Friend) adapter.getItem(pos);
		Log.e("pos3333333333333", pos+"");   
		Log.e("is_guanzhu44444444", is_guanzhu);
		// Code 3 deletes using friend_uid, and codes 1 and 2 add or request using uid. Any other
		// code does nothing.
		if (is_guanzhu.equalsIgnoreCase("3")){
			
			new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

				@Override
				public Object net() {
					return NetWorkGetter.friend_del(uid, friend.friend_uid);
				}

				@Override
				public void suc(Object netWorkResultObject) {
					mToast.show(FirendListSuperActivity.this,
							((NetWorkError) netWorkResultObject).message);
					// The list may have been reloaded or shortened meanwhile: remove this friend's row, if still there.
					int row = list.indexOf(friend);
					if (row < 0)
						return;
					adapter.remove(row);
					// A removal shifts every header row after it, so the letter-to-row map is
					// rebuilt from the header rows that remain.
					map.clear();
					for (int i = 0; i < adapter.getCount(); i++) {
						if (!adapter.isEnabled(i)) {
							map.put(((Friend) adapter.getItem(i)).friend_realname.replace("@section", ""), i);
						}
					}
				}

			}).client(this);

		}else if (is_guanzhu.equalsIgnoreCase("1")){
			new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

				@Override
				public Object net() {
					return NetWorkGetter.friend_add(uid, friend.uid);
				}

				@Override
				public void suc(Object netWorkResultObject) {
					mToast.show(FirendListSuperActivity.this,
							((NetWorkError) netWorkResultObject).message);
					// Setting hasFocus makes the adapter show this row as followed and make its
					// button unclickable.
					friend.hasFocus = true;
					adapter.notifyDataSetChanged();
				}
			}).client(this);
		}else if (is_guanzhu.equalsIgnoreCase("2")){
			new DataLoader()
					.setDefaultThreadListener(new DataLoader.DataCallback() {

						@Override
						public Object net() {
							return NetWorkGetter.friend_apply(uid, friend.uid);
						}

						@Override
						public void suc(Object netWorkResultObject) {
							mToast.show(FirendListSuperActivity.this,
									((NetWorkError) netWorkResultObject).message);
							friend.hasFocus = true;
							adapter.notifyDataSetChanged();
						}
					}).client(this);
		}
		} catch (NumberFormatException e) {
			
			
		}
	}

	@Override
	public void init() {
		adapter = new FirendListSuperAdapterNew(list, type,FirendListSuperActivity.this,uid);
		super.adapter = adapter;
		lv.setAdapter(adapter);
		// map is shared with the quick-position callback and with cancel(), so it is rebuilt to
		// match the reloaded list. Header letters are joined in list order: rows @sectionA and
		// @sectionB give the index string AB.
		map.clear();
		String string = "";
		for (int i = 0; i < adapter.getCount(); i++) {
			if (!adapter.isEnabled(i)) {
				String zimu = ((Friend) adapter.getItem(i))
						.friend_realname.replace("@section", "");
				map.put(zimu, i);
				string += zimu;

			}
		}
		qpv.setText(string);

		lv.setOnItemClickListener(new OnItemClickListener() {// 列表项的监听
					@Override
					public void onItemClick(AdapterView<?> arg0, View view,
							int position, long arg3) {
						
						// The position is shifted down by one. For my_concern the opened target is
						// friend_uid, otherwise it is uid.
						String targetUid=type.equalsIgnoreCase(FirendListSuperActivity.Type.my_concern)?((Friend)adapter.getItem(position - 1)).friend_uid:((Friend)adapter.getItem(position - 1)).uid;
						Friend item=((Friend)adapter.getItem(position - 1));
						SpaceActionHelper.open(FirendListSuperActivity.this, item.space_action, item.space_action_id, item.space_action_text, targetUid);
					}
				});

	}

	@Override
	public Object net(int page) {
		// Sends the app's version name along with uid, type and the requested page.
		return NetWorkGetter.friend_list_new(uid, type,
				activityTool.getVersionName(this), page);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cover_friendlistsuper);
		lv = (XListView) findViewById(R.id.xListView1);
		type = getIntent().getStringExtra("type");
		uid = getIntent().getStringExtra("uid");
		key = ((EditText) findViewById(R.id.editText1));
		qpv = (QuickPositioningView) findViewById(R.id.quickPositioningView1);
		// Jumps the list to the row index recorded in map for the tapped letter.
		qpv.setQuickPosition(new QuickPositioningView.QuickPosition() {
			@Override
			public void position(String key) {
				if (map != null)
					lv.setSelection(map.get(key));
			}
		});
		// lv, type, uid and qpv are set before super.onCreate and client(), because init() and
		// net(page) use them.
		super.onCreate(savedInstanceState);
		client();
	}

	Map<String, Integer> map = new HashMap<String, Integer>();

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads page 1 on every resume so follow changes made in other screens appear; with onCreate
		// this loads twice on first show.
		local_page = 1;
		client();
	}

	/**
	 * Reads the search box when tapped and opens the results for uid, with that text as key.
	 */
	public void search(View view) {
		startActivity(new Intent(this,
				FriendListAddFocusSearchResultActivity.class).putExtra("uid", uid).putExtra("key",
				((EditText) findViewById(R.id.editText1)).getText().toString()));
	}
}
