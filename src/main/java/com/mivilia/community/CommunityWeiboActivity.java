/*
 * Shows one topic passed in the intent extra "topic" as a one-row header with its author's name
 * and avatar, then loads the topic's replies into a bottom list. When the network is up, onCreate
 * shows a loading dialog and starts topicThread, which fetches the full topic by the passed tid
 * and stores it in the topic field. The thread then posts a message code to MHandler. On the main
 * thread, MHandler dismisses the dialog and either calls init to build the reply list or shows a
 * toast. init reads topic.reply_list, so it must only run after the thread has stored a non-null
 * topic, which is what message 0 signals.
 */
package com.mivilia.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lornenex.view.mListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.vo.Topic;
import com.mivilia.weibo.TopicAdapter;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.loading.LoadingDialog;

/** 打开微博界面 **/
public class CommunityWeiboActivity extends Activity {

	List<Topic> list = new ArrayList<Topic>();
	TopicAdapter adapter1;//返回列表展示，此处需要
	CommunityWeiboAdapter adapter;//底部评论列表
	
	Topic sourceTopic;//上个页面传过来的数据
	Topic topic;//返回的精确的topic
	
	/**
	 * Runs off the main thread. topic is assigned before message 0 is sent, so the handler sees it
	 * set. A Thread can be started only once, and onCreate is its only caller.
	 */
	Thread topicThread=new Thread(){
		public void run() {
			try {
				topic=NetWorkGetter.topic_detail(sourceTopic.tid);
				if(topic!=null){
					mHandler.sendEmptyMessage(0);
				}else{
					mHandler.sendEmptyMessage(1);
				}
				
			}catch (NetWorkError e) {
				// Code 4 carries the error's message text as obj, and the handler turns it into a
				// toast.
				mHandler.sendMessage(mHandler.obtainMessage(4, e.message));
			}
		};
	};
	
	/**
	 * Built during field initialisation on the main thread, so the Handler binds to the main
	 * looper and handleMessage runs on the UI thread.
	 */
	MHandler mHandler=new MHandler(this);
	static class MHandler extends Handler{

		WeakReference<CommunityWeiboActivity> mActivity;
		
		MHandler(CommunityWeiboActivity activity){mActivity=new WeakReference<CommunityWeiboActivity>(activity);}
		@Override
		public void handleMessage(Message msg) {
			CommunityWeiboActivity activity=mActivity.get();
			super.handleMessage(msg);
			// If the activity has been collected or destroyed, the result is dropped before any
			// view or dialog is touched.
			if(activity==null||activity.isDestroyed()){return;}
			// Every message code dismisses the loading dialog first, so the dialog closes on
			// success and on each failure path alike.
			activity.dismissDialog();
			switch (msg.what) {
			case 1:
				mToast.error(activity);
				break;
			case 0:
				activity.init();
				break;
			case 2:
				activity.adapter.notifyDataSetChanged();
				break;
			case 3:
				activity.adapter1.notifyDataSetChanged();
				break;
			case 4:
				mToast.show(activity,msg.obj.toString());
			default:
				break;
			}
		}
		
	}
	
	 /** 有提示框的打开  **/
	private Dialog loadingDialog;  
    /**
     * A single dialog is created lazily and reused, and a second call while it is showing does
     * nothing.
     */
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
	
	/** 个人头像  **/
	public void communityOthercenter(View view){
		Intent intent;
		// A user who is not logged in goes to LoginActivity, with this class passed as "cls". A
		// logged-in user tapping their own avatar returns early and nothing opens.
		if(User.user==null){
			intent=new Intent();
			intent.setClass(this, LoginActivity.class);
			intent.putExtra("cls", getClass());
		}else{
			if(sourceTopic.uid==User.getUid())return;
			intent=new Intent();
			intent.setClass(this, UserCenterActivity.class);
			intent.putExtra("uid", sourceTopic.uid+"");
			intent.putExtra("name", sourceTopic.username);
		}
		startActivity(intent);
	}
	
	/**结束
	 */
	public void finish(View view){
		finish();
	}
	
 	
/** 初始化数据（初始化底部listview中的每一项数据）  **/
	void init() {
		mListView listView=(mListView) findViewById(R.id.communitycenter_weibo_list);
		// The adapter wraps topic.reply_list itself, and it is attached to the list view only
		// here, once the fetched topic exists.
		adapter = new CommunityWeiboAdapter(this, topic.reply_list);
		
		listView.setAdapter(adapter);//此处进行适配器的初始化
	}
	
	/** 主程序的oncreat **/
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.communitycenter_weibo);
        // The extra must be present: the two log lines right after it dereference sourceTopic and
        // its pic_list.
        sourceTopic=(Topic) getIntent().getSerializableExtra("topic");//这里传递的是 topic参数
        Log.d("tid", sourceTopic.tid + "");
        Log.e("test", sourceTopic.pic_list.size()+"");
        // With no connection, no dialog is shown and no fetch starts, so the reply list stays
        // empty while the header still renders from sourceTopic.
        if(NetCheckReceiver.isConn(this)){
        	showDialog(this);
    		topicThread.start();
        }
        
        ListView listView=(mListView) findViewById(R.id.topic_info);
        // The header reuses TopicAdapter over a one-element list holding the passed topic.
        list.add(sourceTopic);
        adapter1=new TopicAdapter(CommunityWeiboActivity.this, list, false);
        listView.setAdapter(adapter1);//此处进行适配器的初始化
        
        TextView username=(TextView) findViewById(R.id.event_blog_content);//第一列显示的username
        username.setText(sourceTopic.username);//显示username
      
  		xutilsBitmap.downImg((ImageView) findViewById(R.id.event_blog_pic),sourceTopic.touxiangUrl,R.drawable.loads);
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		// The MobclickAgent onResume and onPause calls are paired with the lifecycle so each
		// visible period is tracked.
		MobclickAgent.onResume(this);		
	}
	@Override
	protected void onPause()
	{		
		super.onPause();
		MobclickAgent.onPause(this);		
	}
}
