/*
 * Shows one level of the store's category tree and lets the user step down it. onCreate reads a
 * parent id from the intent and starts a thread that fetches that level's categories; the thread
 * reports back through handler message codes. Code 0 builds the list and starts a second thread
 * that fetches each row's picture, posting code 3 after each one so the list redraws. Tapping a
 * row opens either another level of this screen or the item list for that category.
 */
package com.lornenex.mobilestore;

import app.shop.CategoryAdapter;
import app.shop.ItemInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import app.dialog.LoadingDialogManager;
import app.loading.LoadingDialog;

/**
 * 商城分类
 */
public class Mobilestore_cats_list extends Activity {

	int parentId = 0;// 0为顶级类别

	CategoryAdapter adapter;

	List<ItemInfo> cats;

	/**
	 * Posts 0 when a list came back, 1 when the fetch returned null, and 2 with the error's
	 * message when it threw.
	 */
	class CatsLoadThread extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				cats = NetWorkGetter.cats_list(parentId);
				if (cats != null) {
					handler.sendEmptyMessage(0);
				} else {
					handler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				handler.sendMessage(handler.obtainMessage(2, e.message));
			}
		}
	}

	class CatImagesLoadThread extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				for (int i = 0; i < cats.size(); i++) {
					// The picture is fetched from the row's intro field. Each row posts its own
					// code 3, so with five categories the list redraws five times as pictures
					// arrive. An OutOfMemoryError ends the loop, and the rows after it keep no
					// picture.
					cats.get(i).picture = tool.getBitmap(cats.get(i).intro);
					handler.sendEmptyMessage(3);
				}
			} catch (OutOfMemoryError e) {
				handler.sendEmptyMessage(4);
			}
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs for every code, so the loading dialog closes on the first message of any kind.
			dismissDialog();
			switch (msg.what) {
			case 0:
				setupList();
				break;

			case 1:
				mToast.error(Mobilestore_cats_list.this);
				break;

			case 2:
				mToast.show(Mobilestore_cats_list.this, msg.obj.toString());
				break;

			case 3:
				// setupList assigns the adapter before it starts the image thread that sends this
				// code.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;

			case 4:
				mToast.OutOfMemoryError(Mobilestore_cats_list.this);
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

	private void onCatItemClick(AdapterView<?> parent, View itemView, int position,
			long id) {
		ItemInfo item = adapter.getItem(position);

		Intent intent = null;
		// A row with count 1 opens this screen again with the row's id as the new parent, for
		// example id 7 gives parent_id 7. Any other count opens the item list filtered by that id.
		if (item.count == 1) {
			intent = new Intent(this, Mobilestore_cats_list.class).putExtra(
					"parent_id", item.itemId);
		} else {
			intent = new Intent(this, Mobilestore_item_list.class).putExtra(
					"item_cats_id", item.itemId);
		}
		startActivity(intent.putExtra("title", item.title));
	}

	/**
	 * Creates one dialog and reuses it. It returns early while the dialog is showing, so repeated
	 * calls don't stack dialogs.
	 */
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

	public void back(View v) {
		finish();
	}

	void setupList() {
		ListView listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(adapter = new CategoryAdapter(this, cats));
		listView.setOnItemClickListener((parent, itemView, position, id) ->onCatItemClick(parent, itemView, position, id));

		new CatImagesLoadThread().start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mobilestore_cats_list);

		// A missing extra gives 0, the top level. Any other value shows the top bar with the title
		// passed in by the row that opened this screen.
		parentId = getIntent().getIntExtra("parent_id", 0);
		if (parentId != 0) {
			findViewById(R.id.top).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.title)).setText(getIntent()
					.getStringExtra("title"));
		}
		// With no connection nothing is fetched and no message is posted, so the list stays empty.
		if (NetCheckReceiver.isConn(this)) {
			showLoading(this);
			new CatsLoadThread().start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
