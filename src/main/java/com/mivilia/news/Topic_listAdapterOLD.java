/*
 * Lists the comments of one blog post, binding a row layout per comment and offering reply,
 * profile and delete actions. Tapping the avatar or author opens the login screen when no user is
 * signed in, or else the author's user center unless the viewer's uid equals the comment's uid.
 * Reply opens a dialog whose title counts down from 140, and publishing runs AddCommentThread,
 * which posts the text with a quote of the replied-to comment. Deleting one's own comment is
 * confirmed, then run by the delete thread. Both threads report only through MHandler with codes 1
 * (generic error), 2 (show text) and 3 (remove a row), and every message first dismisses the
 * progress dialog shown before the thread started.
 */
package com.mivilia.news;

import android.app.Activity;
import android.app.AlertDialog;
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

import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.network.support.JsonGet;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.skill.SkillRoundImageView;
import com.mivilia.tool.mDialog;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.vo.EventBlogDetailComment;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Topic_listAdapterOLD extends BaseAdapter {
	/**
	 * A Handler built with no Looper argument uses the constructing thread's Looper, so the worker
	 * threads' messages are handled there, on the UI thread when the adapter is built on it.
	 */
	MHandler mHandler = new MHandler(this);
	Activity activity;
	List<EventBlogDetailComment> list;
	LayoutInflater mInflater;
	/**
	 * blogid, blogtitle and blogusername are only passed through to the add-comment request.
	 */
	int blogid;
	String blogtitle,blogusername;
	Handler originHandler;
	public Topic_listAdapterOLD(Activity activity,List<EventBlogDetailComment> list,int blogid,String blogtitle,String blogusername) {
		super();
		this.activity = activity;
		// Kept as the caller's own list object, not a copy, so rows removed by delete are also
		// gone from the caller's list.
		this.list = list;
		mInflater = LayoutInflater.from(activity);
		this.blogid = blogid;
		this.blogtitle = blogtitle;
		this.blogusername = blogusername;
	}
	
	@Override
	public int getCount() {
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
		ViewHolder mViewHolder;
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.mathcenter_3_1_1_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		// Rows are bound from temp, while the listeners below capture position and look the
		// comment up again in list when tapped.
		final EventBlogDetailComment temp = list.get(position);
		mViewHolder.author.setText(temp.author);
		xutilsBitmap.downImg(mViewHolder.touxiang, temp.touxiangUrl, R.drawable.loads);
		mViewHolder.dateline.setText(temp.dateline);
		// Treats null, an empty string and the literal text null in any letter case alike: the
		// parent line is hidden.
		if(temp.message_parent==null||temp.message_parent.equalsIgnoreCase("null")||temp.message_parent.equalsIgnoreCase("")){
			mViewHolder.partent_message.setVisibility(View.GONE);
		}else{
			mViewHolder.partent_message.setVisibility(View.VISIBLE);
			mViewHolder.partent_message.setText(temp.message_parent);
		}
		mViewHolder.message.setText(temp.message);
		// A new listener is set on every bind, so a recycled row's button uses the position of the
		// comment it now shows.
		mViewHolder.reply.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				comment(position);
			}
		});
		View.OnClickListener clickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (User.user == null) {
					Intent it = new Intent();
					it.setClass(activity, LoginActivity.class);
					activity.startActivity(it);
				}else{
					// The check compares the viewer with the comment's uid, but the profile is
					// opened with the comment's authorid; when the uids match, the tap does
					// nothing.
					if (User.user.uid != list.get(position).uid) {
						Intent it = new Intent();
						it.setClass(activity, UserCenterActivity.class);
						it.putExtra("uid", list.get(position).authorid+"");
						it.putExtra("name", list.get(position).author);
						activity.startActivity(it);
					}
				}
			}
		};
		mViewHolder.touxiang.setOnClickListener(clickListener);
		mViewHolder.author.setOnClickListener(clickListener);
		
		// Only comments written by the logged-in user get a delete handler; for everyone else x is
		// GONE. For the author it is set VISIBLE, so it is shown and can be tapped.
		if (User.user != null&&temp.authorid==User.user.uid) {
			mViewHolder.x.setVisibility(View.VISIBLE);
			mViewHolder.x.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(final View v) {
					new AlertDialog.Builder(activity)
					.setMessage(activity.getResources().getString(R.string.ok_delete))
					.setTitle(activity.getResources().getString(R.string.prompt))
					.setPositiveButton(activity.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The progress dialog is shown before the thread starts, and
									// MHandler dismisses it whatever message the thread sends.
									mDialog.show(activity);
									new delete(position).start();
								}
							})
							.setNegativeButton(activity.getResources().getString(R.string.cancle), null)
							.create()
							.show();
				}
			});
		}else{
			mViewHolder.x.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	
	
	class ViewHolder{
		ImageView x;
		SkillRoundImageView touxiang;
		TextView author,dateline,message,partent_message;
		Button reply;
		public ViewHolder(View convertView){
			x =(ImageView) convertView.findViewById(R.id.x);
			touxiang = (SkillRoundImageView) convertView.findViewById(R.id.mathcenter_3_1_1_line_touxiang);
			author = (TextView) convertView.findViewById(R.id.mathcenter_3_1_1_line_author);
			dateline = (TextView) convertView.findViewById(R.id.mathcenter_3_1_1_line_dateline);
			message = (TextView) convertView.findViewById(R.id.mathcenter_3_1_1_line_message);
			partent_message = (TextView) convertView.findViewById(R.id.mathcenter_3_1_1_line_messageparent);
			reply = (Button) convertView.findViewById(R.id.mathcenter_3_1_1_line_reply);
		}
	}
	
	
	
	/**
	 * These fields are shared across calls: each comment() call replaces dialog and editText, and
	 * the text watcher and AddCommentThread read them later. num starts at 0 as an int field
	 * default.
	 */
	AlertDialog dialog;CheckBox checkBox;EditText editText;int num;
	/**
	 * 评论事件
	 */
	public void comment(final int position) {
		
		if (User.user == null) {
			Intent it = new Intent();
			it.setClass(activity, LoginActivity.class);
			activity.startActivity(it);
		}else{
			LinearLayout layout = new LinearLayout(activity);
			layout.setOrientation(LinearLayout.VERTICAL);
			editText = new EditText(activity);
			editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The remaining count is worked out from the full text length, wherever the edit
				// happened: ten characters give 140 - 10 = 130.
				num = 140 - s.length();
				// The watcher reads the dialog field, which is assigned below before the dialog is
				// shown, so by the time the user types it refers to this dialog.
				dialog.setTitle(activity.getResources().getString(R.string.shengyu) + num +activity.getResources().getString(R.string.words));
			}
		
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
		
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		layout.addView(editText);
		dialog = new AlertDialog.Builder(activity)
			.setTitle(activity.getResources().getString(R.string.shengyu140))
			.setIcon(android.R.drawable.ic_dialog_info)
			.setView(layout)
			.setPositiveButton(activity.getResources().getString(R.string.publish), new DialogInterface.OnClickListener() {
			
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// A negative remaining count blocks publishing. Otherwise the reply is posted,
					// under the progress dialog, only when a network connection is present.
					if (num < 0) {
						Toast.makeText(activity, activity.getResources().getString(R.string.chaochu_restriction), Toast.LENGTH_LONG).show();
						Log.d("release", "超出字数限制");
					}else{
						// With no connection the click just closes the dialog and nothing is sent.
						if(NetCheckReceiver.isConn(activity)){
							mDialog.show(activity);
							new AddCommentThread(position).start();
						}
					}
				}
			})
			.setNegativeButton(activity.getResources().getString(R.string.cancle),null)
			.create();

			dialog.show();
		}
	}
	
	/**
	 * Runs the network request off the UI thread and reports only through mHandler messages, never
	 * touching views directly.
	 */
	class AddCommentThread extends Thread{
		int position;
		public AddCommentThread(int position) {
			super();
			this.position = position;
		}
		
		@Override
		public void run() {
			super.run();
			String result;
			int is_weibo = 1;
			// The body is a quote block with the replied-to author in bold and their message,
			// followed by the new text. Each of the three pieces goes through tool.urlCode on its
			// own, while the HTML tags are left as they are.
			String quotedComment = "<div class=\"quote\"><blockquote><b>" +tool.urlCode(list.get(position).author)+"</b>:"+tool.urlCode(list.get(position).message)+"</blockquote></div>"+tool.urlCode(editText.getText().toString());
			// blogid fills two argument slots. The replied-to comment's authorid and cid identify
			// the target, and the viewer's uid and encoded username identify the poster.
			result = NetWorkGetter.event_blog_detail_comment_add(blogid, list.get(position).authorid, User.user.uid, tool.urlCode(User.user.username), quotedComment, is_weibo, blogtitle, blogid, blogusername,list.get(position).cid);
			// A null result means the request produced no response, and it becomes code 1, the
			// generic error toast.
			if(result!=null){
				try {
					JsonGet.general(result);
					JSONObject jsonObject = new JSONObject(result);
					Message msg;
					// Only an error value of "0" counts as success; any other value shows the
					// server's own message text.
					if (jsonObject.getString("error").equals("0")) {
						msg = mHandler.obtainMessage();
						msg.what = 2;
						msg.obj =activity.getResources().getString(R.string.send_success);
						mHandler.sendMessage(msg);
						originHandler.sendEmptyMessage(4);
					} else {
						msg = mHandler.obtainMessage();
						msg.what = 2;
						msg.obj = jsonObject.getString("message");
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
					msg.obj = activity.getResources().getString(R.string.server_response_unusual);
					mHandler.sendMessage(msg);
				}
			}else{
				mHandler.sendEmptyMessage(1);
			}
			
			
		}
	}
	
	
	/**
	 * Takes the comment object when constructed, on the calling thread, so later shifts in list
	 * positions do not change which comment is deleted.
	 */
	class delete extends Thread{
		EventBlogDetailComment item;
		public delete(int position) {
			super();
			this.item = list.get(position);
		}
		
		@Override
		public void run() {
			super.run();
			NetWorkError e = null;
			try {
				// delete_comment may either return or throw its NetWorkError, and both end up in
				// e; a null e is code 1, the generic error toast.
				e = NetWorkGetter.delete_comment(item.cid, item.id);
			} catch (NetWorkError e1) {
				e = e1;
			}
			Message msg = mHandler.obtainMessage();
			if (e==null) {
				msg.what = 1;
			}else{
				// Error "1" only shows the message. Error "0" also carries the comment, and the
				// handler then removes that comment's row wherever it now is. Any other code sends
				// a message with what 0, which the handler ignores apart from dismissing the dialog.
				if (e.error.equalsIgnoreCase("1")) {
					msg.what = 2;
					msg.obj = e.message;
				}else if(e.error.equalsIgnoreCase("0")){
					msg.what = 3;
					msg.obj = new Object[]{e.message, item};
				}
				
			}
			mHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Shows msg, then removes by index and refreshes; callers must pass the comment's current
	 * index.
	 */
	void delete(int position,String msg) {
		mToast.show(activity, msg);
		list.remove(position);
		notifyDataSetChanged();
	}
	
	/**
	 * Static and holding the adapter only weakly, so a pending message does not keep it alive;
	 * once it is collected, messages are dropped, including the dialog dismissal.
	 */
	static class MHandler extends Handler {
		
		 
	    WeakReference<Topic_listAdapterOLD> mActivity;
	 
	         MHandler(Topic_listAdapterOLD activity) {
	           mActivity = new WeakReference<Topic_listAdapterOLD>(activity);
	        }
	 
	         @Override
	         public void handleMessage(Message msg) {
	 
	 
	 
	            Topic_listAdapterOLD activity = mActivity.get();
	            if (activity == null) {
	            	return;
	            }
	 
	            // Every message dismisses the progress dialog before the switch, so neither thread
	            // needs a separate dismiss step.
	            mDialog.dismiss(activity.activity);
	            super.handleMessage(msg);
	            switch (msg.what) {case 1:
	            	mToast.error(activity.activity);
	                break;
	            case 2:
	            	mToast.show(activity.activity, msg.obj.toString());
	                break;
	            case 3:
	            	Object[] r = (Object[]) msg.obj;
	            	// When the comment is no longer in the list, idx is -1, and neither the toast
	            	// nor the removal happens.
	            	int idx = activity.list.indexOf(r[1]);
	            	if (idx >= 0) activity.delete(idx, r[0].toString());
	                break;
				}
	 
	        }
	 
	    }
}
