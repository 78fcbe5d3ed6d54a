/*
 * Shows a paged list of a user's past covers, fetched through net for the uid passed in the
 * intent. Tapping a cover opens CoverHistoryDetailActivity with request code 0; when that screen
 * returns RESULT_OK, the list reloads from page one. A long press offers deletion only when uid
 * belongs to the current user, and a finished delete also reloads from page one.
 */
package com.mivilia.cover;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

public class CoverHistoryActivity extends XListViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout, uid and list view are all set before super.onCreate, and client starts the
		// first load after setup.
		setContentView(R.layout.cover_history);
		uid = this.getIntent().getStringExtra("uid");
		lv = (XListView) findViewById(R.id.xListView1);
		super.onCreate(savedInstanceState);
		client();
	}

	@Override
	public void init() {
		// The adapter shares list with this activity and receives both listeners. The listeners
		// find their cover from the index the adapter stores in each image's tag.
		adapter = new CoverHistoryAdapter(list, clickListener, longClickListener);
		lv.setAdapter(adapter);
	}

	int page = 1;
	String uid;
	XListView lv;

	@Override
	public Object net(int page) {
		// Fetches the requested page of the cover log for uid.
		return NetWorkGetter.get_user_fengmian_log_list(uid, page);
	}

	OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View arg0) {
			// The tag holds the cover's index in list. For example, 3 is the right-hand cover of
			// the second row.
			int index = Integer.parseInt(arg0.getTag().toString());
			startActivityForResult(new Intent(CoverHistoryActivity.this, CoverHistoryDetailActivity.class)
					.putExtra("fengmian_img", ((Fengmian) getItem(index)).fengmian_img)
					.putExtra("log_id", ((Fengmian) getItem(index)).log_id)
					.putExtra("uid", uid)
					, 0);
		}
	};
	OnLongClickListener longClickListener = new OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			// For any other user, the long press is consumed and nothing happens.
			if (!User.isMe(uid))
				return true;
			final int index = Integer.parseInt(v.getTag().toString());
			final Fengmian item = (Fengmian) getItem(index);
			DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					new DataLoader().setDefaultThreadListener(new DataCallback() {
						@Override
						public Object net() {
							return NetWorkGetter.del_user_fengmian_log(item.log_id);
						}

						@Override
						public void suc(Object result) {
							// The server's reply message is shown whether or not the delete
							// succeeded, and the list is reloaded either way.
							NetWorkError nwe = (NetWorkError) result;
							mToast.show(CoverHistoryActivity.this, nwe.message);
							// Refetched from the first page so the list matches the server.
							local_page = 1;
							client();
						}

					}).client(CoverHistoryActivity.this);
				}
			};
			new AlertDialog.Builder(CoverHistoryActivity.this)
					.setTitle(getResources().getString(R.string.prompt))
					.setIcon(android.R.drawable.ic_dialog_info)
					.setMessage(getResources().getString(R.string.ok_delete))
					.setPositiveButton(getResources().getString(R.string.ok), okListener)
					.setNegativeButton(getResources().getString(R.string.cancle), null)
					.show();
			// Returning true consumes the long press so the click listener does not fire.
			return true;
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK comes back from the detail screen after it deletes a cover.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			local_page = 1;
			client();
		}
	};
}
