/*
 * Fetches a list of comments from the server and shows them in one list view. onCreate shows a
 * loading dialog and starts loadThread only when a connection is present. The thread stores the
 * result in list and reports to MHandler on the main thread, which closes the dialog and either
 * shows a toast or calls init to bind the adapter. Without a connection nothing is fetched and the
 * list never gets an adapter.
 */
package com.mivilia.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.vo.Blog_comment_me;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;

import app.loading.LoadingDialog;

/**
 * @extends Activity
 * @description 返回消息
 */
public class Blog_comment_meActivity extends Activity {
	List<Blog_comment_me> list;
	Blog_comment_meAdapter adapter;
	private Dialog loadingDialog;
	/**
	 * Built with the activity on the main thread, so messages sent from loadThread are handled on
	 * the main looper.
	 */
	MHandler mHandler = new MHandler(this);

	static class MHandler extends Handler {
		/**
		 * Holds the activity weakly so a pending message does not keep a finished activity in
		 * memory.
		 */
		WeakReference<Blog_comment_meActivity> mActivity;

		MHandler(Blog_comment_meActivity activity) {
			mActivity = new WeakReference<Blog_comment_meActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			Blog_comment_meActivity activity = mActivity.get();
			// Every message is dropped once the activity is destroyed, since its views and dialog
			// can no longer be used.
			if (activity != null && !activity.isDestroyed()) {
				super.handleMessage(msg);
				activity.dismissDialog();
				switch (msg.what) {
				case 0:
					mToast.error(activity);
					break;
				case 1:
					activity.init();
					break;
				case 2:
					mToast.show(activity, msg.obj.toString());
					break;
				case 3:
					activity.adapter.notifyDataSetChanged();
					break;
				case 4:
					mToast.OutOfMemoryError(activity);
					break;
				}
			}
		}

	}

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	public void finish(View v) {
		finish();
	}

	/**
	 * Runs after loadThread has set list. The adapter receives that same list object, so rows it
	 * removes also leave this field's list.
	 */
	void init() {
		ListView listView = (ListView) findViewById(R.id.jianghu_list);
		adapter = new Blog_comment_meAdapter(this, list);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jianghu);
		TextView title = (TextView) findViewById(R.id.title);
		Resources resource = this.getResources();
		title.setText(resource.getString(R.string.reply_comment));
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			loadThread.start();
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

	@Override
	protected void onDestroy() {
		// Closes the dialog before the window is torn down, so no dialog stays attached to a
		// destroyed window.
		dismissDialog();
		super.onDestroy();
	}

	/**
	 * Created with the activity and started at most once, from onCreate. A null result sends 0 for
	 * the error toast, a list sends 1 for init, and a NetWorkError sends 2 with its message.
	 */
	Thread loadThread = new Thread() {
		public void run() {
			try {
				list = NetWorkGetter.blog_comment_me();
				if (list == null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message msg = mHandler.obtainMessage();
				msg.what = 2;
				msg.obj = e.message;
				mHandler.sendMessage(msg);
			}
		}
	};

	/**
	 * Reuses one dialog instance. It returns early if the dialog is already visible and builds it
	 * on first use. The back key can cancel it, but a touch outside cannot.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

}
