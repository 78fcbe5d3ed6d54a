/*
 * Adapter for tester rows: each row shows an avatar and a name, plus a cancel button on the row
 * whose uid matches the logged-in user. Tapping it shows a shared loading dialog and runs
 * tester_cancel on a background thread. The result, whether returned or thrown, goes to mHandler
 * on the main thread. The fields context, current_view and position carry state from getView and
 * the worker thread to that handler, which shows the message and drops the row on error "0".
 */
package com.mivilia.waika2015;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Tester;

import java.util.List;

import app.dialog.LoadingDialogManager;
import app.loading.LoadingDialog;

public class TesterListAdapter extends ListBaseAdapter {
	private Context context = null;
	private View current_view;
	private Dialog loadingDialog;
	private int position;

	public TesterListAdapter(List<Tester> list) {
		super(list);

	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// context is refreshed from the parent on every bind and is later used by the handler's
		// Toast and by the dialog.
		context = parent.getContext();
		// 数据
		final Tester item = (Tester) getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.tester_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Odd rows are tinted. Recycled views are reset, so a tint does not carry over to even
		// rows.
		if (position % 2 != 0) {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.viewColor));
		} else {
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}
		// The comparison is on strings, so item.uid must be the decimal form of User.getUid(); uid
		// 0 (not logged in) never shows the button.
		if (User.getUid()!=0&&String.valueOf(User.getUid()).equals(item.uid)) {
			holder.mIvCancel.setVisibility(View.VISIBLE);
			// Stored at bind time; the handler hides whatever button this field holds when a
			// cancel succeeds.
			this.current_view=holder.mIvCancel;
			holder.mIvCancel.setOnClickListener(v -> {
				if (NetCheckReceiver.isConn(context)) {
					showDialog(context);
					new Thread(){
						public void run() {
							NetWorkError error;
							// The handler receives a NetWorkError either as the call's result or
							// as the caught exception, so it can show the message text in both
							// cases.
							try {
								error=NetWorkGetter.tester_cancel(item.yanzheng_id);
							} catch (NetWorkError e) {
								error=e;
							}
							// The position is stored before the message is sent, so the handler
							// always sees it set.
							TesterListAdapter.this.position=position;
							Message m = Message.obtain();
							m.obj = error;
							mHandler.sendMessage(m);
						};
					}.start();
				}
			});
		} else {
			holder.mIvCancel.setVisibility(View.GONE);
			// Clearing the listener matters for recycled views, which may still hold the cancel
			// action of an earlier row.
			holder.mIvCancel.setOnClickListener(null);
		}

		xutilsBitmap.downImg(holder.mIvIcon, item.touxiang, R.drawable.loads);
		holder.mTvName.setText(item.realname);

		return convertView;
	}

	/**
	 * Caches the three child views so findViewById runs only when a row is first inflated; the
	 * constructor parameter is the inflated row.
	 */
	class ViewHolder {
		ImageView mIvIcon;
		Button mIvCancel;
		TextView mTvName;

		public ViewHolder(View tvTime) {
			mIvIcon = (ImageView) tvTime.findViewById(R.id.icon);
			mIvCancel = (Button) tvTime.findViewById(R.id.cancel);
			mTvName = (TextView) tvTime.findViewById(R.id.name);
		}
		
	}
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			dismissDialog();
			NetWorkError state = (NetWorkError) msg.obj;
			if (null != state) {
				Toast.makeText(context, state.message,
						Toast.LENGTH_SHORT).show();
			}
			// The row is removed only when the server reports the cancel done (error "0").
			if (null != state && "0".equals(state.error)) {
				current_view.setVisibility(View.GONE);
				// Removes the entry at the stored position from the adapter's list and redraws;
				// position must still be a valid index into that list.
				getList().remove(position);
				notifyDataSetChanged();
			}
		}
	};
	/**
	 * 隐藏加载提示框
	 */
	private void dismissDialog() {
		if (null != loadingDialog && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * 显示加载提示框
	 */
	private void showDialog(Context context) {
		// Only one dialog is ever created and reused; a call while it is showing returns early, so
		// quick repeated taps do not stack dialogs.
		if (null != loadingDialog && loadingDialog.isShowing()) {
			return;
		}
		if (null == loadingDialog) {
			loadingDialog = LoadingDialog.create(context, "");
			// 是否点击Dialog外部边界时，Dialog消失掉
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);

		}
		LoadingDialogManager.getInstance().show(context, loadingDialog);
	}
}
