/*
 * Shows the shopping cart as an expandable list of StoreItem groups, each holding StoreSub lines
 * with a checked flag and a quantity. loadCart clears items and fetches the cart on a thread.
 * Handler codes then drive the screen: 0 builds the list and starts the picture thread, 3 redraws,
 * and 4 shows a delete error and reloads. The View click handlers read group and child positions
 * from the clicked view's tags and edit items in place. getCheckedItems turns the checked lines
 * into the list used both for deletion and for the new order screen.
 */
package com.lornenex.mobilestore;

import app.shop.ExpandableItemAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.dialog.LoadingDialogManager;
import app.loading.LoadingDialog;

/**
 * 购物车页面
 */
public class Mobilestore_item_cart extends Activity {

	ExpandableItemAdapter adapter;

	List<StoreItem> items;

	/**
	 * Posts 0 when the cart came back, 1 when the fetch returned null, and 2 with the error's
	 * message when it threw.
	 */
	class CartLoadThread extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				items = NetWorkGetter.item_cart();
				if (items != null) {
					handler.sendEmptyMessage(0);
				} else {
					handler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				handler.sendMessage(handler.obtainMessage(2, e.message));
			}
		}
	}

	/**
	 * This field shadows the activity's items, so exactly the list handed in is sent for deletion.
	 * A returned error posts code 4, and a thrown one posts code 2.
	 */
	class CartDeleteThread extends Thread {
		List<StoreItem> items;

		public CartDeleteThread(List<StoreItem> items) {
			this.items = items;
		}

		@Override
		public void run() {
			super.run();
			try {
				NetWorkError error = NetWorkGetter.item_cart_delete(items);
				if (error != null) {
					handler.sendMessage(handler.obtainMessage(4, error.message));
				} else {
					handler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				handler.sendMessage(handler.obtainMessage(2, e.message));
			}
		}
	}

	class CartImagesLoadThread extends Thread {
		/**
		 * Takes items when the thread is built in setupList. A later loadCart that nulls items
		 * therefore does not reach this loop.
		 */
		final List<StoreItem> list = items;

		@Override
		public void run() {
			super.run();
			try {
				for (int i = 0; i < list.size(); i++) {
					// Each line posts code 3 so its row redraws. An OutOfMemoryError ends the loop
					// and posts code 5.
					list.get(i).item_pic_small = tool
							.getBitmap(list.get(i).item_pic_smallUrl);
					handler.sendEmptyMessage(3);
				}
			} catch (OutOfMemoryError e) {
				handler.sendEmptyMessage(5);
			}
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 0:
				setupList();
				break;

			case 1:
				mToast.error(Mobilestore_item_cart.this);
				break;

			case 2:
				mToast.show(Mobilestore_item_cart.this, msg.obj.toString());
				break;

			case 3:
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;

			case 4:
				mToast.show(Mobilestore_item_cart.this, msg.obj.toString());
				// After a failed delete, the cart is fetched again so the list matches the server.
				loadCart();
				break;

			case 5:
				mToast.OutOfMemoryError(Mobilestore_item_cart.this);
				break;
			}
		}
	};
	private Dialog progressDialog;

	private void dismissDialog() {
		if (progressDialog == null)
			return;
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	private void onDeleteConfirmed(List deleteList, DialogInterface dialog,
			int which) {
		if (NetCheckReceiver.isConn(this)) {
			showLoading(this);
			new CartDeleteThread(deleteList).start();
		}
	}

	private void showLoading(Context context) {
		if (progressDialog != null && progressDialog.isShowing())
			return;
		if (progressDialog == null) {
			progressDialog = LoadingDialog.create(context, "");
			progressDialog.setCancelable(true);// 点击返回键取消
			progressDialog.setCanceledOnTouchOutside(false);// 触摸边界不取消对话框
		}

		LoadingDialogManager.getInstance().show(context, progressDialog);
	}

	public static boolean loggedIn = true;

	/**
	 * Toggles one line, then marks the group checked only if every line in it is checked. For
	 * example, a group of 3 lines with 2 checked becomes checked once the third is toggled on.
	 * Tags that do not parse as numbers make the click do nothing.
	 */
	public void checkChild(View v) {
		if (items == null) {
			mToast.loading(this);
			return;
		}
		try {
			int group = Integer.parseInt(v.getTag(R.id.group_key).toString());
			int child = Integer.parseInt(v.getTag(R.id.child_key).toString());

			StoreSub it = items.get(group).list.get(child);
			it.checked = !it.checked;

			boolean group_checked = true;

			int sz = items.get(group).list.size();
			for (int i = 0; i < sz; i++) {
				if (true != items.get(group).list.get(i).checked) {
					group_checked = false;
				}
			}
			if (group_checked) {
				items.get(group).checked = true;
			} else {
				items.get(group).checked = false;
			}
			adapter.notifyDataSetChanged();
		} catch (NumberFormatException e) {
		}
	}

	/**
	 * Flips the group and copies its new state onto every line in it.
	 */
	public void checkGroup(View v) {

		if (items == null) {
			mToast.loading(this);
			return;
		}
		try {
			int group = Integer.parseInt(v.getTag(R.id.group_key).toString());

			StoreItem in = items.get(group);
			in.checked = !in.checked;
			for (int i = 0; i < in.list.size(); i++) {
				in.list.get(i).checked = in.checked;
			}		
			adapter.notifyDataSetChanged();
		} catch (NumberFormatException e) {
		}
	}

	/**
	 * Returns null, after a toast, only while the cart is not loaded. It returns an empty list
	 * when nothing is checked. Otherwise it returns one copy per group that has checked lines,
	 * with each copy's lines cut down to the checked ones.
	 */
	List<StoreItem> getCheckedItems() {
		List<StoreItem> checkedList = new ArrayList<StoreItem>();
		if (items == null) {
			mToast.loading(this);
			return null;
		}
		for (int i = 0; i < items.size(); i++) {
			checkedList.add(items.get(i).copy());
		}
		// Walks backward so that remove(i) never shifts a group that hasn't been visited yet.
		for (int i = checkedList.size() - 1; i >= 0; i--) {
			List<StoreSub> sub = new ArrayList<StoreSub>();
			if (checkedList.get(i).list != null) {
				sub.addAll(checkedList.get(i).list);
				checkedList.get(i).list.clear();
				for (int i2 = 0; i2 < sub.size(); i2++) {
					if (sub.get(i2).checked) {
						checkedList.get(i).list.add(sub.get(i2));
					}
				}
			} else {
				// A group without a list gets an empty one, so the size check below drops it.
				checkedList.get(i).list = sub;
			}

			// Groups with no checked lines are dropped. Kept groups have their small picture
			// cleared.
			if (checkedList.get(i).list.size() == 0) {
				checkedList.remove(i);
			} else {
				checkedList.get(i).item_pic_small = null;
			}
		}

		return checkedList;
	}

	public void item_cart_delete(View v) {
		// A null result means the cart is not loaded yet, and the toast has already been shown.
		final List deleteList = getCheckedItems();
		if (deleteList == null) {
			return;
		}
		if (deleteList.size() == 0) {
			mToast.show(this, getResources().getString(R.string.no_item_error));
			return;
		}
		AlertDialog dlg = new AlertDialog.Builder(this)
				.setTitle(
						getResources().getString(R.string.prompt))
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(
						getResources().getString(
								R.string.ok_delete))
				.setPositiveButton(
						getResources().getString(R.string.ok),
						(dialog, which) ->onDeleteConfirmed(deleteList, dialog,
								which))
				.setNegativeButton(
						getResources().getString(R.string.cancle),
						null).create();
		// Deletion only starts from the confirm button, through onDeleteConfirmed.
		LoadingDialogManager.getInstance().show(this, dlg);
	}

	public void jia(View v) {
		if (items == null) {
			mToast.loading(this);
			return;
		}
		try {
			int group = Integer.parseInt(v.getTag(R.id.group_key).toString());
			int child = Integer.parseInt(v.getTag(R.id.child_key).toString());

			StoreSub in = items.get(group).list.get(child);
			// The quantity stops at getMax(); for example, num 3 with a max of 3 stays 3. jian
			// below keeps it at 1 or more.
			if (in.num < in.getMax()) {
				in.num++;
			}
			adapter.notifyDataSetChanged();
		} catch (NumberFormatException e) {
		}
	}

	public void jian(View v) {
		if (items == null) {
			mToast.loading(this);
			return;
		}
		try {
			int group = Integer.parseInt(v.getTag(R.id.group_key).toString());
			int child = Integer.parseInt(v.getTag(R.id.child_key).toString());

			StoreSub in = items.get(group).list.get(child);
			if (in.num > 1) {
				in.num--;
			}
			adapter.notifyDataSetChanged();
		} catch (NumberFormatException e) {
		}
	}

	public void loadCart() {
		if (NetCheckReceiver.isConn(this)) {
			showLoading(this);
			// Clearing items makes the click handlers show the loading toast instead of acting on
			// stale data until code 0 arrives.
			items = null;
			new CartLoadThread().start();
		}
	}

	public void new_order(View v) {
		List<StoreItem> checkedList = getCheckedItems();
		if (checkedList == null) {
			return;
		}
		if (checkedList.size() == 0) {
			mToast.show(this, getResources().getString(R.string.no_item_error));
			return;
		}
		Intent intent = new Intent(this, Mobilestore_new_order.class);
		// The receiver gets the group count under "num" and each group under its index as a
		// string. For example, two groups give num 2 and the keys "0" and "1".
		intent.putExtra("num", checkedList.size());
		for (int i = 0; i < checkedList.size(); i++) {
			intent.putExtra("" + i, checkedList.get(i));
		}
		startActivity(intent);
	}

	void setupList() {
		ExpandableListView listView = (ExpandableListView) findViewById(R.id.listView1);
		listView.setGroupIndicator(null);
		listView.setAdapter(adapter = new ExpandableItemAdapter(this, items,
				true, getResources().getColor(
						R.color.mobilestore_item_cart_color)));

		// Only the first group is expanded, and only when the cart has at least one group.
		if (items.size() > 0) {
			listView.expandGroup(0);
		}

		new CartImagesLoadThread().start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mobilestore_item_cart);
		Log.e("Mobilestore_item_cart", "onCreate: " + this.getClass().getName());
		loadCart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		loggedIn = User.user == null ? false : true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
