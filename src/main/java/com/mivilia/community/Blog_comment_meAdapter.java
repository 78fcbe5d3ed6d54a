/*
 * Binds a list of comment entries to row views and handles replying to them and deleting them.
 * Replying opens a dialog with a character counter and, once confirmed, starts ReplyThread.
 * Deleting asks for confirmation and then starts a delete thread. Both threads take their entry on
 * the main thread, call the server in the background and report through mHandler. The handler
 * closes the shared loading dialog and then shows a toast or removes the entry. A user who is not
 * logged in is sent to the login screen instead of replying or opening a profile.
 */
package com.mivilia.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.vo.Blog_comment_me;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.loading.LoadingDialog;

public class Blog_comment_meAdapter extends BaseAdapter {
	private Dialog loadingDialog;
	Activity activity;
	List<Blog_comment_me> list;
	LayoutInflater mInflater;

	/**
	 * Keeps the caller's list object itself, so removals made here change the activity's list too.
	 */
	public Blog_comment_meAdapter(Activity activity, List<Blog_comment_me> list2) {
		this.activity = activity;
		list = list2;
		// 渲染视图
		mInflater = LayoutInflater.from(activity);
	}

	/**
	 * i is the row position. The entry is read from list only when the publish button starts
	 * ReplyThread.
	 */
	public void comment(final int i) {
		if (User.user == null)// 未登录
		{
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			LinearLayout linear = new LinearLayout(activity);
			linear.setOrientation(LinearLayout.VERTICAL);
			// et, commentDialog and num are fields, so the text watcher, the publish button and
			// ReplyThread all work on the dialog opened most recently.
			et = new EditText(activity);
			et.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					// The title shows 140 minus the current text length as the remaining length.
					// Typing the fifth character leaves 140 - 5 = 135.
					num = 140 - s.length();
					commentDialog.setTitle(activity.getResources().getString(
							R.string.shengyu)
							+ num
							+ activity.getResources().getString(R.string.words));
				}

				@Override
				public void beforeTextChanged(CharSequence arg0, int arg1,
						int arg2, int arg3) {

				}

				@Override
				public void afterTextChanged(Editable arg0) {

				}
			});
			linear.addView(et);
			commentDialog = new AlertDialog.Builder(activity)
					.setTitle(activity.getResources().getString(R.string.shengyu140))//
					.setIcon(android.R.drawable.ic_dialog_info)//
					.setView(linear)
					.setPositiveButton(
							activity.getResources()
									.getString(R.string.publish),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface p1, int p2) {
									// num comes from the text watcher. A negative value means more
									// than 140 characters, and then only a toast is shown. With no
									// connection the press sends nothing and shows nothing.
									if (num < 0)// 用户输入字数超出限制
									{
										Toast.makeText(
												activity,
												activity.getResources()
														.getString(
																R.string.chaochu_restriction),
												Toast.LENGTH_LONG).show();
										Log.d("release", "超出字数限制");
									} else if (NetCheckReceiver
											.isConn(activity)) {
										showDialog(activity);
										ReplyThread replyThread = new ReplyThread(
												i);
										replyThread.start();
									}
								}
							})
					.setNegativeButton(
							activity.getResources().getString(R.string.cancle),
							null).create();
			commentDialog.show();
		}

	}

	AlertDialog commentDialog;
	EditText et;
	CheckBox checkBox;
	int num;

	class ReplyThread extends Thread {
		int i;
		Blog_comment_me item;

		public ReplyThread(int i) {
			this.i = i;
			this.item = list.get(i);
		}

		@Override
		public void run() {
			super.run();
			// The entry is resolved when the thread is created, so a later deletion does not
			// change which comment is replied to.
			Blog_comment_me blog_comment_me=item;
			// 在信息前面加上个人信息
			String mes = "<div class=\"quote\"><blockquote><b>"
					+ tool.urlCode(blog_comment_me.author)
					+ "</b>:"
					+ tool.urlCode(blog_comment_me.message)
					+ "</blockquote></div>"
					+ tool.urlCode(et.getText().toString());
			// mes quotes the replied-to comment's author and text in a blockquote and appends the
			// reply typed in et, each part passed through tool.urlCode. The entry's id is passed
			// both as the first argument and again after blog_title.
			String json = NetWorkGetter.event_blog_detail_comment_add(
					blog_comment_me.id,
					blog_comment_me.authorid,
					User.getUid(),
					tool.urlCode(User.getUserName()),
					mes, 1, blog_comment_me.blog_title, 
							blog_comment_me.id,
							blog_comment_me.blog_username,
							blog_comment_me.cid);
			// A null response sends 1, which is the generic error toast.
			if (json != null) {
				try {
					// If this throws NetWorkError, the catch below shows that error's message.
					// Otherwise the response is checked by its error field.
					JsonGet.general(json);
					// Error code "0" shows the success toast; any other code shows the server's
					// message.
					String status = new JSONObject(json).getString("error");
					if (status.equals("0")) {
						// 评论成功
						Message msg = mHandler.obtainMessage();
						msg.what = 2;
						msg.obj = activity.getResources().getString(
								R.string.send_success);
						mHandler.sendMessage(msg);

					} else {
						Message msg = mHandler.obtainMessage();
						msg.what = 2;
						msg.obj = JsonGet.general(json).message;
						mHandler.sendMessage(msg);
					}
				} catch (NetWorkError e) {
					e.printStackTrace();
					Message msg = mHandler.obtainMessage();
					msg.what = 2;
					msg.obj = e.message;
					mHandler.sendMessage(msg);
				} catch (JSONException e) {
					e.printStackTrace();
					Message msg = mHandler.obtainMessage();
					msg.what = 2;
					msg.obj = activity.getResources().getString(
							R.string.server_response_unusual);
					mHandler.sendMessage(msg);
				}
			} else {
				mHandler.sendEmptyMessage(1);
			}

		}

	}

	/**
	 * What codes are the codes mean in this handler differs from the activity's handler: 1 is an
	 * error, 2 shows msg.obj, and 3 removes the comment held in msg.obj and shows its message.
	 */
	static class MHandler extends Handler {
		WeakReference<Blog_comment_meAdapter> mActivity;

		MHandler(Blog_comment_meAdapter adapter) {
			mActivity = new WeakReference<Blog_comment_meAdapter>(adapter);
		}

		@Override
		public void handleMessage(Message msg) {
			// Handling stops only when the adapter has been collected. Otherwise every message
			// closes the loading dialog first.
			Blog_comment_meAdapter activity = mActivity.get();
			if (activity == null) {
				return;
			}
			activity.dismissDialog();
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				mToast.error(activity.activity);
				break;
			case 2:
				mToast.show(activity.activity, msg.obj.toString());
				break;
			case 3:
				Object[] removed = (Object[]) msg.obj;
				// The entry is looked up with indexOf in the current list instead of by the
				// position taken when deleting began, so rows that shifted in between do not
				// remove the wrong row. If the entry is gone, index is -1 and nothing is removed.
				int index = activity.list.indexOf(removed[0]);
				if (index >= 0)
					activity.delete(index, removed[1].toString());
				break;
			}
		}

	}

	/**
	 * Handler() binds to the looper of the thread that constructs it. The adapter is built in the
	 * activity's init, which runs from that activity's main-thread handler, so these messages are
	 * handled on the main thread.
	 */
	MHandler mHandler = new MHandler(this);
	/**
	 * Runs on the main thread through the handler, because it changes the list behind the ListView
	 * and notifies it right away.
	 */
	void delete(int i, String msg) {
		mToast.show(activity, msg);
		list.remove(i);
		notifyDataSetChanged();
	}

	/**
	 * Takes the entry at construction, on the main thread, then asks the server to delete it by
	 * cid and id.
	 */
	class delete extends Thread {
		int i;
		Blog_comment_me item;

		public delete(int i) {
			this.i = i;
			this.item = list.get(i);
		}

		@Override
		public void run() {
			super.run();
			// A thrown NetWorkError is treated the same as a returned one, so both go through the
			// same code checks below.
			NetWorkError error = null;
			try {
				error = NetWorkGetter.delete_comment(item.cid,
						item.id);
			} catch (NetWorkError e) {
				error = e;
			}
			Message msg = mHandler.obtainMessage();
			// A null result sends 1, the generic error toast. Code "1" sends 2 with the server
			// message. Code "0" sends 3 with the entry and message so the handler removes that
			// row. Any other code leaves what at 0, which the handler answers only by closing the
			// dialog.
			if (error == null) {
				msg.what = 1;
			} else if (error.error.equalsIgnoreCase("1")) {
				msg.what = 2;
				msg.obj = error.message;
			} else if (error.error.equalsIgnoreCase("0")) {
				msg.what = 3;
				msg.obj = new Object[] { item, error.message };
			}
			mHandler.sendMessage(msg);
		}
	}

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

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

	@Override
	public int getCount() {
		// list must not be null. The activity builds this adapter only after its fetch has
		// returned a list.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled. A view is inflated only when none is offered, and its ViewHolder is
		// kept as the tag so the child lookups run once per row view.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.mathcenter_3_1_1_line,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Blog_comment_me line = list.get(position);

		holder.author.setText(line.author);
		xutilsBitmap.downImg(holder.touxiang, line.touxiangUrl, R.drawable.loads);
		holder.dateline.setText(line.dateline);
		// The parent text is shown only when it is non-null, not the literal "null" and not empty.
		// Otherwise it is hidden, which also clears what a recycled row showed.
		if (line.message_parent != null
				&& !line.message_parent.equalsIgnoreCase("null")
				&& !line.message_parent.equalsIgnoreCase("")) {
			holder.partent_message.setVisibility(View.VISIBLE);
			holder.partent_message.setText(line.message_parent);
		} else {
			holder.partent_message.setVisibility(View.GONE);
		}
		holder.message.setText(line.message);
		// Listeners are set on every bind because a recycled view still holds the previous row's
		// position.
		holder.reply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				comment(position);
			}
		});
		// Shared by avatar and author name. A logged-out tap opens login. Tapping an entry whose
		// uid matches the current user does nothing. Any other tap opens the profile with the
		// entry's authorid as a string and its author name.
		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = null;
				if (User.user == null) {
					// 未登录
					intent = new Intent();
					intent.setClass(activity, LoginActivity.class);
				} else if (list == null) {
					mToast.loading(activity);
					return;
				} else if (User.getUid() == list.get(position).uid) {
					return;
				} else {
					intent = new Intent();
					intent.setClass(activity, UserCenterActivity.class);
					intent.putExtra("uid", "" + list.get(position).authorid);
					intent.putExtra("name", list.get(position).author);
				}
				activity.startActivity(intent);
			}
		};
		holder.touxiang.setOnClickListener(listener);
		holder.author.setOnClickListener(listener);
		// The delete icon is shown only to a logged-in user on rows whose authorid equals that
		// user's uid. It is hidden on every other row so a recycled view does not keep it.
		if (User.user != null && line.authorid == User.getUid()) {
			holder.x.setVisibility(View.VISIBLE);
			holder.x.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					new AlertDialog.Builder(activity)
					.setMessage(activity.getResources().getString(R.string.ok_delete))
					.setTitle(activity.getResources().getString(R.string.prompt))
					.setPositiveButton(activity.getResources().getString(R.string.confirm),
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							// The loading dialog stays up until mHandler handles the delete
							// thread's message.
							showDialog(activity);
							delete delete = new delete(position);
							delete.start();
						}

					}).setNegativeButton(activity.getResources().getString(R.string.cancle), null).create()
					.show();
				}

			});
		} else {
			holder.x.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Caches a row's child views, looked up once from the inflated layout.
	 */
	class ViewHolder {
		ImageView x;
		ImageView touxiang;
		TextView author;
		TextView dateline;
		TextView partent_message;
		TextView message;
		Button reply;

		public ViewHolder(View convertView) {
			x = (ImageView) convertView.findViewById(R.id.x);
			touxiang = (ImageView) convertView
					.findViewById(R.id.mathcenter_3_1_1_line_touxiang);
			author = (TextView) convertView
					.findViewById(R.id.mathcenter_3_1_1_line_author);
			dateline = (TextView) convertView
					.findViewById(R.id.mathcenter_3_1_1_line_dateline);
			message = (TextView) convertView
					.findViewById(R.id.mathcenter_3_1_1_line_message);
			partent_message = (TextView) convertView
					.findViewById(R.id.mathcenter_3_1_1_line_messageparent);
			reply = (Button) convertView
					.findViewById(R.id.mathcenter_3_1_1_line_reply);
		}

	}

}
