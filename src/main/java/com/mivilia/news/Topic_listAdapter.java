/*
 * Shows a blog's comments as rows with author, avatar, date and text, and lets the user reply to
 * or delete one. Reply opens a dialog that posts through DataLoader; tapping the avatar or name
 * opens login or the author's user center. Rows of the logged-in user's own comments show an x
 * that, after confirmation, shows the loading dialog and starts a delete thread. Worker threads
 * report through MHandler, which, while the adapter is still reachable, dismisses the loading
 * dialog before showing a toast or removing the deleted comment from list. CommentAddThread posts
 * a quoted reply and signals originHandler with 4 on success.
 */
package com.mivilia.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.network.support.JsonGet;
import com.mivilia.skill.SkillRoundImageView;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.vo.EventBlogDetailComment;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.loading.LoadingDialog;
import app.dialog.LoadingDialogManager;

public class Topic_listAdapter extends BaseAdapter{
	LayoutInflater mInflater;
	List<EventBlogDetailComment> list;
	Activity activity;
	CheckBox checkBox;
	int num;
	/**
	 * Receives message 4 from CommentAddThread once a reply is accepted.
	 */
	Handler originHandler;
	public Topic_listAdapter(Activity activity, List<EventBlogDetailComment> list,int blogid,String blogtitle,String blogusername) {
		this.activity=activity;
		this.list=list;
		mInflater = LayoutInflater.from(activity);
		this.blogid=blogid;
		this.blogtitle=blogtitle;
		this.blogusername=blogusername;
	}

	/**
	 * Built on the thread that creates the adapter, so worker threads can hand their results back
	 * to it.
	 */
	MHandler mHandler=new MHandler(this);
	static class MHandler extends Handler{
		/**
		 * Holds the adapter weakly, so a pending message doesn't keep it and its activity alive;
		 * messages arriving after it is collected are dropped.
		 */
		WeakReference<Topic_listAdapter> mActivity;
		MHandler(Topic_listAdapter activity) {
			mActivity = new WeakReference<Topic_listAdapter>(activity);
		}
		@Override
		public void handleMessage(final Message msg) {
			final Topic_listAdapter act = mActivity.get();
			if (act == null) {
				return;
			}
			// Every handled message ends the loading started by showDialog, whatever the outcome.
			act.dismissDialog();
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				mToast.error(act.activity);
				break;
			case 2:
				mToast.show(act.activity,msg.obj.toString());
				break;
			case 3:
				// obj carries the server message and the comment captured when the delete started;
				// its current index is looked up here.
				Object[] r=(Object[])msg.obj;
				int idx=act.list.indexOf(r[1]);
				if(idx>=0) act.delete(idx,r[0].toString());
			default:
				break;
			}
		}
	}; 
	/**
	 * Shows the server message, removes the comment at index i and refreshes the rows.
	 */
	void delete(int i,String obj){
		mToast.show(activity,obj);
		list.remove(i);
		notifyDataSetChanged();
	}
	/**
	 * Runs the delete request off the main thread and reports back through mHandler: 1 for no
	 * result, 2 with the server message when error is "1", 3 with the message and the comment when
	 * error is "0".
	 */
	class delete extends Thread{
		EventBlogDetailComment item;
		public delete(int i) {
			// The comment is taken when the thread is built, so the request and the later lookup
			// in MHandler use that object even if list shifts before run.
			this.item=list.get(i);
		}
		@Override
		public void run() {
			super.run();
				NetWorkError netWorkError=null;
				try {
					netWorkError = NetWorkGetter.delete_comment(
							item.cid, item.id);
				} catch (NetWorkError e) {
					netWorkError = e;
				}
				Message msg = mHandler.obtainMessage();
			    // An error code other than "1" or "0" leaves what at 0, which MHandler handles
			    // only by dismissing the loading dialog.
			    if (netWorkError == null) {
					msg.what = 1;
				}else if(netWorkError.error.equalsIgnoreCase("1")){
					msg.what = 2;
					msg.obj=netWorkError.message;
				}else if(netWorkError.error.equalsIgnoreCase("0")){
					msg.what = 3;
					msg.obj=new Object[]{netWorkError.message, item};
			    }
			   mHandler.sendMessage(msg);
		}
	}
	int blogid;
	String blogtitle,blogusername;
	
	EditText et;
	/**
	 * Opens a reply dialog for comment i; send needs a logged-in user and otherwise opens
	 * LoginActivity.
	 */
	public void comment(final int i) {
		commentDialog = new Dialog(activity, R.style.dialog);  
        commentDialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.news_detail_comment_dialog, null));
        Window window = commentDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentDialog.setCanceledOnTouchOutside(false);
        commentDialog.show();
        commentDialog.findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// Dismissed before the login check, so both paths close the dialog.
				commentDialog.dismiss();
				if ( User.user==null ) {
					Intent intent = new Intent();
					intent.setClass(activity,LoginActivity.class);
					activity.startActivity(intent);				
				}else{
					new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
						
						@Override
						public Object net() {
							// Sends the user id, blog id, the replied comment's cid and the
							// URL-encoded dialog text; suc expects the result to be a NetWorkError
							// and shows its message.
							return NetWorkGetter.news_detail_comment_add(User.getUidString(), blogid+"", list.get(i).cid+"",
									tool.urlCode(((EditText)commentDialog.findViewById(R.id.et_comment)).getText().toString()));
						}
						
						@Override
						public void suc(Object obj) {
							NetWorkError e=(NetWorkError) obj;
							mToast.show(activity, e.message);
						}
					}).client(activity);
				}
				
			}
		});
        commentDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				commentDialog.dismiss();
			}
		});
		EditText et_comment=(EditText)commentDialog.findViewById(R.id.et_comment);
		et_comment.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				TextView tv= (TextView)commentDialog.findViewById(R.id.send);
				// send is greyed out only while the comment text is empty.
				tv.setTextColor(s.length()==0?Color.parseColor("#999999"):Color.BLACK);
			}
		});
	}

	@Override
	public int getCount() {
		// The row count follows list directly, so a removal must happen in list before
		// notifyDataSetChanged.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	class ViewHolder
	{
		ImageView x;
		SkillRoundImageView touxiang;
		TextView author,dateline,message,partent_message;
		Button reply;
		public ViewHolder(View view)
		{
			x = (ImageView) view.findViewById(R.id.x);
			touxiang = (SkillRoundImageView) view.findViewById(R.id.mathcenter_3_1_1_line_touxiang);
			author = (TextView) view.findViewById(R.id.mathcenter_3_1_1_line_author);
			dateline = (TextView) view.findViewById(R.id.mathcenter_3_1_1_line_dateline);
			message = (TextView) view.findViewById(R.id.mathcenter_3_1_1_line_message);
			partent_message = (TextView) view.findViewById(R.id.mathcenter_3_1_1_line_messageparent);
			reply = (Button) view.findViewById(R.id.mathcenter_3_1_1_line_reply);
		}
	}
	

	Dialog commentDialog;
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			// Recycled rows keep their holder in the view tag, so findViewById runs only once per
			// inflated row.
			view = mInflater.inflate(R.layout.mathcenter_3_1_1_line, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		EventBlogDetailComment po=list.get(position);
		
		holder.author.setText(po.author);
		xutilsBitmap.downImg(holder. touxiang, po.touxiangUrl,R.drawable.loads);
		holder.dateline.setText(po.dateline);
		holder.message.setText(po.message);
		// Listeners are replaced on every bind, so a recycled row acts on its new position.
		holder.reply.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				comment(position);
			}
		});
		View.OnClickListener o=new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent;
				if(User.user==null){
					intent=new Intent();
					intent.setClass(activity, LoginActivity.class);
				}
				else
				{
					// Tapping one's own comment does nothing; the check compares uid, while the
					// opened user center gets authorid.
					if(User.getUid()==(list.get(position).uid)){
						return;
					}
					intent=new Intent();
					intent.setClass(activity, UserCenterActivity.class);
					intent.putExtra("uid", list.get(position).authorid+"");
					intent.putExtra("name",  list.get(position).author);
				}
				activity.startActivity(intent);
			}
		};
		holder.touxiang.setOnClickListener(o);
		holder.author.setOnClickListener(o);
		// Visibility is set in both branches because a recycled row may come from another author's
		// comment.
		if(User.user!=null&&list.get(position).authorid==User.getUid()) {
			holder.x.setVisibility(View.VISIBLE);
			holder.x.setOnClickListener(v->{
				// Confirming shows the loading dialog and starts the delete thread; MHandler
				// dismisses it when the result arrives.
				LoadingDialogManager.getInstance().show(activity, new AlertDialog.Builder(activity).setMessage(activity.getResources().getString(R.string.ok_delete)).setTitle(activity.getResources().getString(R.string.prompt))
				.setPositiveButton(activity.getResources().getString(R.string.confirm),(dialog, which)->{ showDialog(activity);new delete(position).start(); } )
				.setNegativeButton(activity.getResources().getString(R.string.cancle), null)
				.create());
			});
		}
		else
			holder.x.setVisibility(View.GONE);
		return view;
	}

	private Dialog loadingDialog;


	class CommentAddThread extends Thread{
		int i;
		public CommentAddThread(int i) {
			this.i=i;
		}
		@Override
		public void run() {
			super.run();
			// The reply quotes the original author and message in a blockquote, URL-encoding each
			// part and the typed text read from et.
			String message="<div class=\"quote\"><blockquote><b>"+tool.urlCode(list.get(i).author)+"</b>:"+tool.urlCode(list.get(i).message)+"</blockquote></div>"+ 
					tool.urlCode(et.getText().toString());
				String returnString = NetWorkGetter
						.event_blog_detail_comment_add(blogid, list.get(i).authorid,
								User
										.getUid(), tool
										.urlCode(User
												.getUserName()),
								message, 1, blogtitle, blogid,
								blogusername, list.get(i).cid);
				// A null response sends 1; JsonGet.general may throw a NetWorkError, whose message
				// is shown; an error field of "0" shows the success text and sends 4 to
				// originHandler; any other value shows the server message; unparsable JSON shows
				// the unusual-response text.
				if (returnString != null) {
						try {
							JsonGet.general(returnString);// 错误处理
							JSONObject j = new JSONObject(returnString);
							if (j.getString("error").equals("0")) {
								Message msg=mHandler.obtainMessage();
								msg.what=2;
								msg.obj=activity.getResources().getString(R.string.send_success);
								mHandler.sendMessage(msg);
								originHandler.sendEmptyMessage(4);
							}else{
								Message msg=mHandler.obtainMessage();
								msg.what=2;
								msg.obj=j.getString("message");
								mHandler.sendMessage(msg);
							}
						} catch (NetWorkError e) {
							e.printStackTrace();
							Message msg=mHandler.obtainMessage();
							msg.what=2;
							msg.obj=e.message;
							mHandler.sendMessage(msg);
						} catch (JSONException e) {
							e.printStackTrace();
							Message msg=mHandler.obtainMessage();
							msg.what=2;
							msg.obj=activity.getResources().getString(R.string.server_response_unusual);
							mHandler.sendMessage(msg);
						}
				}else mHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * Keeps one loading dialog per adapter, created on first use; a call while it is showing does
	 * nothing, so repeated deletes don't stack dialogs.
	 */
	private void showDialog(Context con) {
		if (loadingDialog != null && loadingDialog.isShowing())
			return;
		if(loadingDialog==null){
			loadingDialog = LoadingDialog.create(con, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	/**
	 * Does nothing when no dialog was created or it is already hidden, so MHandler can call it for
	 * every message.
	 */
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
	}
	AlertDialog alertDialog;
}
