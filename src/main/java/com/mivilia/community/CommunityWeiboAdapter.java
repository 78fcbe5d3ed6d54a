/*
 * Binds a list of Reply objects to rows showing the username, content and dateline, plus a reply
 * button per row. Tapping the button builds a dialog with an EditText and a checkbox. A text
 * watcher keeps the field num at 1000 minus the text length and shows that count in the dialog
 * title. Publishing with num at zero or above shows a loading dialog and starts a reply thread,
 * which posts the text to the add_topic endpoint and sends the outcome to MHandler. MHandler
 * dismisses the dialog and toasts the returned message. replyDialog, replyEditText and num are
 * fields shared by the watcher, the publish button and the thread.
 */
package com.mivilia.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.Method;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.mToast;
import com.mivilia.vo.Reply;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import app.loading.LoadingDialog;

/** 文章详细页面底部的listview的每一列  **/
public class CommunityWeiboAdapter extends BaseAdapter {

	/**
	 * The Handler binds to the looper of the thread that constructs the adapter. The activity's
	 * init builds it on the main thread, so the toast runs on the UI thread.
	 */
	MHandler mHandler=new MHandler(this);
	static class MHandler extends Handler{

		WeakReference<CommunityWeiboAdapter> mActivity;
		
		MHandler(CommunityWeiboAdapter activity){mActivity=new WeakReference<CommunityWeiboAdapter>(activity);}
		@Override
		public void handleMessage(Message msg) {
			CommunityWeiboAdapter activity=mActivity.get();
			super.handleMessage(msg);
			// Only a collected adapter is checked; there is no lifecycle check on the hosting
			// activity.
			if(activity==null){return;}
			activity.dismissDialog();
			// msg.what is ignored and obj must be non-null, because toString is called on it. The
			// reply thread always sets obj to the error's message.
			mToast.show(activity.activity, msg.obj.toString());
		}
		
	}
	
	  /** 有提示框的打开  **/
	private Dialog loadingDialog;  
    private void showDialog(Context context){  
            if ((loadingDialog != null) && (loadingDialog.isShowing()))  
                return;  
            if (loadingDialog == null) {  
                    loadingDialog = LoadingDialog.create(context, "");  
                    loadingDialog.setCancelable(true);  
                    loadingDialog.setCanceledOnTouchOutside(false);  
            }  
            loadingDialog.show();  
    } 
    private void dismissDialog(){  
      	if ((loadingDialog != null) && (loadingDialog.isShowing()))  
      		loadingDialog.dismiss();  		    		
    } 
	
	Activity activity;
	List<Reply>  list;//底部列表中链接数据库的返回值
	   
	LayoutInflater mInflater;
	
	/**
	 * The list is kept by reference, and getCount reads its current size on every call.
	 */
	public CommunityWeiboAdapter(Activity context,List<Reply> list) {
		activity=context;
		this.list=list;
		mInflater=LayoutInflater.from(context);
	}
	
	/** 适配器 的行数  **/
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

	class ViewHolder{
		  /** 底部listview的一行中的各个参数  **/
		TextView username;
		TextView content;
		TextView dateline;
		Button reply;
		
		public ViewHolder(View view) {
			username=(TextView) view.findViewById(R.id.event_blog_subject);
			content=(TextView) view.findViewById(R.id.event_blog_content);
			dateline=(TextView) view.findViewById(R.id.event_blog_dateline);
			
			reply=(Button) view.findViewById(R.id.communitycenter_reply);
		}
		
	}
	
	/** 更新底部listview的每一行数据  **/
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when there is no recycled view. Its ViewHolder rides in the
		// view's tag, so findViewById runs once per inflated row.
		if (convertView == null) {
			convertView=mInflater.inflate(R.layout.communitycenter_weibo_comment, null);
			holder = new ViewHolder(convertView);//这里是把每一列进行初始化
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A colon is appended to the name, so "name" shows as "name:".
		holder.username.setText(list.get(position).username+":");
		holder.content.setText(list.get(position).content);
		holder.dateline.setText(list.get(position).dateline);
		
		// The listener is replaced on every bind, so a recycled row replies to its current
		// position rather than the one it was first built for.
		holder.reply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			    // The reply's own tid is the target, and the thread sends it as both totid and
			    // roottid.
			    reply(list.get(position).tid);
			}
		});
		
		return convertView;
	}

	AlertDialog replyDialog;
	EditText replyEditText;
	CheckBox syncCheckBox;
	
	/**
	 * num is not reset when a new dialog opens. It holds the count from the last text change, and
	 * a fresh adapter starts it at 0.
	 */
	int num;
	/** 发布评论  **/
	void reply(final int tid){
		LinearLayout linearLayout=new LinearLayout(activity);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		
		syncCheckBox=new CheckBox(activity);
		syncCheckBox.setTextColor(activity.getResources().getColor(R.color.white));
		syncCheckBox.setText(activity.getResources().getString(R.string.synch_transmit_mydynamic));
		
		replyEditText=new EditText(activity);
		replyEditText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Uses the full text length, wherever the edit happened.
				num=1000-s.length();
				// For example, 12 characters give 1000 − 12 = 988 in the title, and 1005
				// characters give −5. replyDialog is already assigned by then, because the watcher
				// only fires after the dialog is created and shown.
				replyDialog.setTitle(activity.getResources().getString(R.string.shengyu)+num+activity.getResources().getString(R.string.words));
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		linearLayout.addView(replyEditText);
		
		linearLayout.addView(syncCheckBox);
		
		// The title starts from the fixed shengyu1000 string until the first edit replaces it with
		// the computed count.
		replyDialog=new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.shengyu1000)
		).setIcon(android.R.drawable.ic_dialog_info).setView(
			    	linearLayout
				).setPositiveButton(activity.getResources().getString(R.string.publish), new DialogInterface.OnClickListener() {
			    	public void onClick(DialogInterface dialog, int whichButton) {
			    		// A negative count means more than 1000 characters. The request is not
			    		// sent and only a toast and a log entry appear, and the AlertDialog still
			    		// closes after the click.
			    		if(num<0)
			    		{
			    			Toast.makeText(activity, activity.getResources().getString(R.string.chaochu_restriction), Toast.LENGTH_LONG).show();
			    			Log.d("release",activity.getResources().getString(R.string.chaochu_restriction));
			    		}
			    		else {
			    			showDialog(activity);
				    		// Each publish starts a new thread. The loading dialog stays up until
				    		// the handler receives that thread's result.
				    		new reply(tid).start();
						}
				    }
			    }
				).setNegativeButton(activity.getResources().getString(R.string.cancle), null).create();
		replyDialog.show();		
	}
	
	class reply extends Thread{
		int  tid;
		public reply(int tid) {
			super();
			this.tid = tid;
		}

		public void run() {
			super.run();
			List<NameValuePair> params=new ArrayList<NameValuePair>();
			
			params.add(new BasicNameValuePair("totid", tid+""));
			params.add(new BasicNameValuePair("roottid", tid+""));
			params.add(new BasicNameValuePair("type", "reply"));
			// The text is read from the replyEditText field when the thread runs, not captured
			// when the button is pressed.
			params.add(new BasicNameValuePair("text", replyEditText.getText().toString()));
			params.add(new BasicNameValuePair("uid", User.getUidString()));
			params.add(new BasicNameValuePair("from", "android"));
			
			NetWorkError error;
			try {
				// A parsed response and a thrown NetWorkError both end up in error, so the handler
				// gets a message on either path.
				error=JsonGet.general(DownLoadData.post(new Method().add_topic, params));
			} catch (NetWorkError e) {
				error=e;
			}
			Message message=mHandler.obtainMessage();
			// error.error must be a decimal string, since Integer.parseInt throws on anything
			// else.
			message.what=Integer.parseInt(error.error);
			message.obj=error.message;
			
			mHandler.sendMessage(message);
		}
	}
}
