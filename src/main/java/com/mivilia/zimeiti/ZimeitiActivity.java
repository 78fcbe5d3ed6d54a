/*
 * Lets the user compose an article from ordered text and image blocks, post it, then upload the
 * images. Each block is a child of itemContainer with a pic9 at the same index in list, where an
 * empty path marks text. add_text, add_img, delete and clear keep the two aligned along with the
 * per-type counters. save builds one content string and posts it on a thread, and on success
 * finishRelease uploads the images in block order against the new article id.
 */
package com.mivilia.zimeiti;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornenex.baselib.mvp.activitys.ActivityHelper;
import com.lornenex.baselib.mvp.activitys.PermissionCallback;
import com.lornenex.supers.ImageSelectActivity;
import com.mivilia.R;
import com.mivilia.community.weiborelease.pic9;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;

import app.loading.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ZimeitiActivity extends ImageSelectActivity implements
		ImageSelectActivity.ImageSelectListener {

	/**
	 * Registers this activity as the receiver of picked images, which arrive through
	 * OnImageSelectOut.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zimeiti);

		icon = (Button) findViewById(R.id.button1);

		setImageSelectListener(this);
		mInflater = LayoutInflater.from(this);
		itemContainer = (LinearLayout) findViewById(R.id.ll);

	}

	@Override
	public void OnImageSelectOut(String path, Bitmap bitmap) {
		pic9 weibo = new pic9();
		weibo.path = path;
		weibo.img = bitmap;
		add_img(weibo);

	}

	LayoutInflater mInflater;
	LinearLayout itemContainer;

	final String edit_key = "edit";
	final String pic_key = "pic";

	void addView(View view) {
		itemContainer.addView(view);
	}

	/**
	 * Caps of twelve image blocks and twelve text blocks; the current counts rise on add and fall
	 * on delete.
	 */
	int max_pic = 12;
	int current_pic = 0;
	int max_text = 12;
	int current_text = 0;

	List<pic9> list = new ArrayList<pic9>();

	public void add_img(pic9 weibo) {
		View view = mInflater.inflate(R.layout.zimeiti_img, null);
		ImageView icon = ((ImageView) view.findViewById(R.id.icon));
		icon.setImageBitmap(weibo.img);

		list.add(weibo);

		addView(view);
		current_pic++;

	}

	public void add_pic(final View v) {
		// Checks the limit before asking for permission. On grant the view is handed to the
		// inherited onClick, and on refusal the callback goes to ActivityHelper.discard.
		if (current_pic == max_pic) {
			mToast.show(this, "已达到最大限制");
			return;
		}
		requestPhotoPermissions(new PermissionCallback() {
			@Override
			public void onGet() {
				ZimeitiActivity.this.onClick(v);
			}

			@Override
			public void notGet() {
				ActivityHelper.discard(this);
			}
		});
	}

	public void add_text(View v) {
		if (current_text == max_text) {
			mToast.show(this, "已达到最大限制");
			return;
		}

		findViewById(R.id.info).setVisibility(View.VISIBLE);

		// A pic9 with no path stands for this text block, so list indexes keep matching
		// itemContainer children.
		pic9 weibo = new pic9();
		list.add(weibo);

		View view = mInflater.inflate(R.layout.zimeiti_edit, null);
		addView(view);

		current_text++;

	}

	public void clear(View v) {
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.prompt))
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(getResources().getString(R.string.ok_delete))
				.setPositiveButton(
						getResources().getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The reset runs only when NetCheckReceiver reports a connection;
								// otherwise confirming does nothing.
								if (NetCheckReceiver.isConn(ZimeitiActivity.this)) {

									current_pic = 0;
									current_text = 0;
									itemContainer.removeAllViews();
									list.clear();

								}

							}
						})
				.setNegativeButton(getResources().getString(R.string.cancle),
						null).show();
	}

	public void delete(View v) {
		// The button sits inside the block's view, so its parent's index in itemContainer is also
		// the block's index in list.
		final int i = itemContainer.indexOfChild((View) v.getParent());

		Log.e("i++++++", "" + i);
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.prompt))
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(getResources().getString(R.string.ok_delete))
				.setPositiveButton(
						getResources().getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Decrements the counter for the block's type, then removes the
								// view and the entry at the same index to keep them aligned.
								if (!tool.isStrEmpty(list.get(i).path)) {
									current_pic--;
								} else {
									current_text--;
								}
								itemContainer.removeViewAt(i);
								list.remove(i);
								itemContainer.invalidate();
							}
						})
				.setNegativeButton(getResources().getString(R.string.cancle),
						null).show();

	}

	@Override
	public void finish(View v) {
		phoneTool.closeInput(this);
		finish();
	}

	public void save(View v) {

		String title = tool.urlCode(((TextView) findViewById(R.id.news_title))
				.getText().toString());
		if (tool.isStrEmpty(title)) {
			mToast.show(this, R.string.must_notnull);
			return;
		}

		String content = "";
		int j = 1;
		// Text blocks become paragraphs and images become numbered placeholders in block order.
		// For example, a text block holding a, a newline and b, followed by two images, yields the
		// encoded <p>a</p><p>b</p> and then {img1}{img2}.
		for (int i = 0; i < list.size(); i++) {

			if (tool.isStrEmpty(list.get(i).path)) {
				String s = "<p>"
						+ ((EditText) itemContainer.getChildAt(i).findViewById(
								R.id.editText1)).getText().toString() + "</p>";// 内容

				content += tool.urlCode(s.replace("\n", "</p><p>"));
			} else {
				content += "{img" + j + "}";// 内容
				j++;
			}
		}

		// Posts only when connected; the loading dialog stays up until mHandler dismisses it.
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			new save(title, content).start();
		}

	}

	class save extends Thread {
		String title;
		String content;

		public save(String title, String content) {
			this.title = title;
			this.content = content;

		}

		@Override
		public void run() {
			super.run();
			try {
				// Runs off the UI thread and stores newsResult before sending the message, so the
				// handler can read it. A null result sends 1, and a NetWorkError sends 2 with its
				// message.
				newsResult = NetWorkGetter.news_add(title, content);
				if (newsResult != null)
					mHandler.sendEmptyMessage(0);
				else
					mHandler.sendEmptyMessage(1);
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}

		}

	}

	private Dialog loadingDialog;

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Builds the dialog once and reuses it, doing nothing if it is already showing.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}

		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");

			// 设置是否可以用back键关闭
			loadingDialog.setCancelable(true);
			// 设置是否可以点击外部关闭
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	/**
	 * Created on the UI thread, so handleMessage runs there and always dismisses the loading
	 * dialog first. Message 0 finishes the release, 1 shows a generic error and 2 shows the
	 * error's message.
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 0:
				finishRelease();
				break;
			case 1:
				mToast.error(ZimeitiActivity.this);
				break;
			case 2:
				mToast.show(ZimeitiActivity.this, msg.obj.toString());
				break;
			}
		}
	};

	Zimeiti newsResult;

	void finishRelease() {

		mToast.show(this, newsResult.msg);

		// Collects only the image blocks, in order, so upload numbering matches the {imgN}
		// placeholders built in save.
		List<pic9> pos = new ArrayList<pic9>();
		for (int i = 0; i < list.size(); i++) {
			if (!tool.isStrEmpty(list.get(i).path)) {
				pos.add(list.get(i));
			}
		}
		// The upload thread holds its own list and article id, so it does not depend on this
		// screen after finish.
		new uploadImg(newsResult.new_arc_id, pos).start();

		phoneTool.closeInput(this);
		finish();

	}

	class uploadImg extends Thread {
		int arc_id;
		List<pic9> list;

		public uploadImg(int arc_id, List<pic9> list) {
			this.arc_id = arc_id;
			this.list = list;
		}

		@Override
		public void run() {
			super.run();
			for (int i = 0; i < list.size(); i++) {
				// Image numbers start at 1 to match {img1} in the posted content.
				NetWorkGetter.news_add_pic(arc_id, i + 1, list.get(i).path);
			}
		}

	}
}
