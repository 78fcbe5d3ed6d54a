/*
 * Shows two swipeable pages in a ViewFlipper: a topic list under a rule header and a user list,
 * each a pull-to-refresh XListView with its own page counter. onResume loads page 1 of topics, and
 * the user list loads the first time a fling brings page index 1 on screen. TopicLoader and
 * UserLoader threads fetch data, write the shared fields jianghu, list_info, page and page2, and
 * send numbered messages to MHandler. MHandler runs on the main thread, dismisses the loading
 * dialog and updates the lists, toasts or spinners. A later page that fails or comes back empty
 * rolls its counter back, so the next pull asks for the same page again.
 */
package com.mivilia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.loading.LoadingDialog;

import com.lornenex.view.xlistview.XListView;
import com.lornenex.view.xlistview.XListView.XListViewListener;
import com.mivilia.community.CommunityReleaseActivity;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.vo.Jianghu;
import com.mivilia.vo.User_info;
import com.mivilia.weibo.TopicAdapter;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

public class JianghuActivity extends Activity implements GestureDetector.OnGestureListener {

	/**
	 * Holds view1 (topics) as child 0 and view2 (users) as child 1.
	 */
	ViewFlipper flipper;  
    GestureDetector detector;  
    private static final String TAG = "JianghuActivity";
	View view1,view2;
	
	Jianghu jianghu;
	List<User_info> list_info;
	XListView topicListView,userListView;
	TopicAdapter adapter1;
	UserlistAdapter adapter2;
	/**
	 * Next page numbers for topics (page) and users (page2); both start at 1, go up on load-more
	 * and step back when a later page fails or comes back empty.
	 */
	int page=1,page2=1;
	/**
	 * Refresh resets to page 1, and load-more increments first and leaves the loader to undo it.
	 * Without a connection only the spinner stops, so the counter stays as it was.
	 */
	XListViewListener topicListListener=new XListViewListener() {
		
		@Override  
		public void onRefresh() {
			if (NetCheckReceiver.isConn(JianghuActivity.this)) {
				page=1;
				new TopicLoader(page).start();				
			}else {
				topicListView.stopRefresh();
			}
		
		}

		@Override
		public void onLoadMore() {
			if (NetCheckReceiver.isConn(JianghuActivity.this)) {
				page++;
				new TopicLoader(page).start();				
			}else {
				topicListView.stopLoadMore();
			}
		}
	};	
	/**
	 * Same scheme as topicListListener, applied to the user list and page2.
	 */
	XListViewListener userListListener=new XListViewListener() {
		
		@Override  
		public void onRefresh() {
			if (NetCheckReceiver.isConn(JianghuActivity.this)) {
				page2=1;
				new UserLoader(page2).start();				
			}else {
				userListView.stopRefresh();
			}
		
		}

		@Override
		public void onLoadMore() {
			if (NetCheckReceiver.isConn(JianghuActivity.this)) {
				page2++;
				new UserLoader(page2).start();				
			}else {
				userListView.stopLoadMore(); 
			}
		}
	};	
	
	
	boolean running=false;
	/**
	 * Index of the flipper child on screen, kept in step by onFling: 0 for topics, 1 for users.
	 */
	int which=0;
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
		   Log.e(TAG, "onCreate: "+JianghuActivity.this.getClass().getName() );
		   flipper=new ViewFlipper(this);
		   // The activity is its own listener; onTouchEvent forwards touches here so that flings
		   // switch pages.
		   detector=new GestureDetector(this);
		   setContentView(flipper);
		   // Both layouts are inflated without a parent and added to the flipper, so the
		   // findViewById calls below reach views in either one.
		   view1 = LayoutInflater.from(this).inflate(R.layout.mathcenter_4_1, null);
		   view2 = LayoutInflater.from(this).inflate(R.layout.communitycenter_myfocus, null);	
		   flipper.addView(view1);
		   flipper.addView(view2);
		   ((RelativeLayout)findViewById(R.id.math_bottom)).setVisibility(View.GONE);
		   ((TableRow)findViewById(R.id.bottom)).setVisibility(View.GONE);
		   ((TextView)findViewById(R.id.event_blog_subject)).setText(getResources().getString(R.string.jianghuactivity_rule));
		   
		   RelativeLayout relativeLayout3=(RelativeLayout)findViewById(R.id.relativeLayout3);
		   ViewGroup.LayoutParams lp=relativeLayout3.getLayoutParams();
		   // A height of 0 hides this block but keeps it in the layout.
		   lp.height=0;
		   relativeLayout3.setLayoutParams(lp);
		   
		   topicListView=(XListView) findViewById(R.id.mathcenter_4_1_list);
		   topicListView.setPullLoadEnable(true);
		   topicListView.setXListViewListener(topicListListener);
		   // The compose button goes to reply, which sends users who are not logged in to
		   // LoginActivity.
		   findViewById(R.id.reply).setOnClickListener(this::reply);
		   
		   userListView=(XListView) findViewById(R.id.communitycenter_myfocus_list);
		   userListView.setPullLoadEnable(true);
		   userListView.setXListViewListener(userListListener);
		
    }  
	

	
    public boolean onTouchEvent(MotionEvent me) {  
        return detector.onTouchEvent(me);  
    }  

	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

        // A horizontal drag of more than 120 pixels counts as a swipe: right-to-left shows the
        // next child and left-to-right the previous one, both wrapping. With 2 children, which
        // goes 0->1->0 forwards and 0->1->0 backwards.
        if (e1.getX() - e2.getX() > 120) {  
            this.flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.left_in));  
            this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));  
            this.flipper.showNext();  
            which=which<flipper.getChildCount()-1?which+1:0;
            changeTo();
            Log.d("which", which+"");
            return true;  
        } else if (e1.getX() - e2.getX() < -120) {  
            this.flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));  
            this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.right_out));  
            this.flipper.showPrevious();  
            which=(which>0?which:flipper.getChildCount())-1;
            changeTo();
            Log.d("which", which+"");
            return true;  
        }  

		// Shorter flings are still reported as handled.
		return true;
	}




	void changeTo() {
		// Users load only when page 1 is on screen, list_info is still null and a connection
		// exists; a successful load sets list_info, while a failed one leaves it null so the next
		// swipe tries again.
		if (which==1&&list_info==null&&NetCheckReceiver.isConn(JianghuActivity.this)) {
			showDialog(JianghuActivity.this);
			page2=1;
			new UserLoader(page2).start();	
		}
	}
	public void onLongPress(MotionEvent e) {}
	
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}
	
	public void onShowPress(MotionEvent e) {}

	public boolean onSingleTapUp(MotionEvent e) {return false;}
	
	

	
	
	
	@Override  
    protected void onResume () {
		super.onResume();
		// Every resume reloads topics from page 1, and message 1 rebuilds the header and topic
		// adapter from the result.
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			page=1;
			new TopicLoader(page).start();		
		}
		running=true;
		MobclickAgent.onResume(this);
	}
	@Override  
    protected void onPause () {
		super.onPause();
		running=false;
		MobclickAgent.onPause(this);
	}
	
	public void finish(View v) {
		this.finish();
	}
	
	public void reply(View v) {
		Intent intent=new Intent();
		// A null User.user means no login; the compose screen gets a title and the jianghu flag.
		if (User.user==null) {
			intent.setClass(JianghuActivity.this, LoginActivity.class);
		}else {
			intent.setClass(JianghuActivity.this, CommunityReleaseActivity.class);
			intent.putExtra("title", getResources().getString(R.string.publish_comment));
			intent.putExtra("jianghu", true);
		}
		startActivity(intent);
	}
	
	/**
	 * Created along with the activity on the main thread, so its messages are handled there.
	 */
	MHandler mHandler=new MHandler(this);
	/**
	 * Case 0 fills the header and a new topic adapter from jianghu; case 1 builds a new user
	 * adapter from list_info. Each call replaces the adapter, so only page-1 loads use it.
	 */
	void init(int i) {
		switch (i) {
		case 0:
			((TextView)findViewById(R.id.event_name)).setText(jianghu.rule_tag_name);
			((TextView)findViewById(R.id.event_content)).setText(jianghu.rule_tag_content);
			adapter1=new TopicAdapter(JianghuActivity.this, jianghu.topic_list);
			topicListView.setAdapter(adapter1);
			xutilsBitmap.downImg((ImageView) findViewById(R.id.event_pic), jianghu.rule_tag_logoUrl, R.drawable.loads) ;
			break;
		case 1:
			adapter2=new UserlistAdapter(this, list_info);
			userListView.setAdapter(adapter2);
			userListView.setOnItemClickListener((parent, view, position, id) -> {
				Intent intent =new Intent();
				intent.setClass(JianghuActivity.this, UserCenterActivity.class);
				// The offset of one skips the list's header row: tapping position 1 opens
				// list_info.get(0).
				intent.putExtra("uid", list_info.get(position-1).uid+"");
				intent.putExtra("name", list_info.get(position-1).username);
				startActivity(intent);
			});
			break;
		default:
			break;
		}
	}
	/**
	 * Appends a later topic page to the current list; a page-1 load must have succeeded first so
	 * that jianghu and adapter1 exist.
	 */
	void lv1shangla(Jianghu j) {
		jianghu.topic_list.addAll(j.topic_list);
		adapter1.notifyDataSetChanged();
		onLoad1();
	}
	/**
	 * Holds the activity weakly so queued messages do not keep it alive, and drops them once it is
	 * gone or destroyed. Every message first dismisses the loading dialog. Codes: 0 error toast,
	 * 1/2 init topics/users, 4/5 notify adapters, 6 toast msg.obj, 7/8 stop the topic/user
	 * spinners, 9 append a topic page, 10 out-of-memory toast.
	 */
	static class MHandler extends Handler{
		
		WeakReference<JianghuActivity> mActivity;
		MHandler(JianghuActivity activity){
			mActivity=new WeakReference<JianghuActivity>(activity);	
			
		}
		@Override
		public void handleMessage(Message msg) {
			JianghuActivity activity=mActivity.get();
			if (activity==null||activity.isDestroyed()) {
				return;
			}

			activity.dismissDialog();
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				mToast.error(activity);
				break;
			case 1:
				activity.init(0);
				break;
			case 2:
				activity.init(1);
				break;
			case 4:
				if (activity.adapter1!=null) activity.adapter1.notifyDataSetChanged();
				break;
			case 5:
				if (activity.adapter2!=null) activity.adapter2.notifyDataSetChanged();
				break;
			case 6:
				mToast.show(activity, msg.obj.toString());
				break;
			case 7:
				activity.onLoad1();
				break;
			case 8:
				activity.onLoad2();
				break;
			case 9:
				activity.lv1shangla((Jianghu) msg.obj);
				break;
			case 10:
				mToast.OutOfMemoryError(activity);
				break;
			default:
				break;
			}
		}
		
	}
	
	
	
	private Dialog loadingDialog;
	 /**
	  * Reuses one dialog: one already showing is left alone, and the dialog is created only on
	  * first use; Back can cancel it but a tap outside cannot.
	  */
	 private void showDialog(Context context){
			if (loadingDialog!=null&&loadingDialog.isShowing()) {
				return;
			}
		 if (loadingDialog==null) {
			 loadingDialog = LoadingDialog.create(context,"");
			 loadingDialog.setCancelable(true);
			 loadingDialog.setCanceledOnTouchOutside(false);
		}
	        loadingDialog.show();
	    }
	    
	    private void dismissDialog(){
	        if(null != loadingDialog && loadingDialog.isShowing()){
	            loadingDialog.dismiss();
	        }
	    }
	/**
	 * Fetches one topic page off the main thread. Page 1 stores the result in jianghu and sends 1
	 * then 7; a later page sends 9, and its handler also stops the spinners. A null result or
	 * NetWorkError sends a toast and 7, and for page > 1 steps the shared counter back. Example:
	 * load-more from page 3 asks for 4; if page 4 fails, page drops back to 3 so the next pull
	 * asks for 4 again.
	 */
	class TopicLoader extends Thread{
		int page;
		public TopicLoader(int page) {
			this.page=page;
		}
		@Override
		public void run() {
			try {
				Jianghu j=NetWorkGetter.rule(page);
				if (j==null) {
					mHandler.sendEmptyMessage(0);
					mHandler.sendEmptyMessage(7);
					if (page!=1) {
						JianghuActivity.this.page--;
					}
				}else {
					if (page==1) {
						jianghu=j;
						mHandler.sendEmptyMessage(1);
						mHandler.sendEmptyMessage(7);
					}else {
						Message msg=mHandler.obtainMessage();
						msg.what=9;
						msg.obj=j;
						mHandler.sendMessage(msg);
					}
					// An empty later page is still sent with message 9, where it adds nothing,
					// before the counter steps back.
					if (page!=1&&j.topic_list.size()==0) {
						JianghuActivity.this.page--;
					}
				}
			} catch (NetWorkError e) {
				Message msg=mHandler.obtainMessage();
				msg.what=6;
				msg.obj=e.message;
				mHandler.sendMessage(msg);
				mHandler.sendEmptyMessage(7);
				if (page!=1) {
					JianghuActivity.this.page--;
				}
			}
		}
		
	}
	
	/**
	 * Same flow as TopicLoader for users and page2. A later page is appended by a Runnable posted
	 * ahead of messages 5 and 8, so the list grows before the adapter is notified.
	 */
	class UserLoader extends Thread{
		int page;
		public UserLoader(int page) {
			this.page=page;
		}
		@Override
		public void run() {
			try {
				List<User_info> list=NetWorkGetter.rule_user(page);
				if (list==null) {
					mHandler.sendEmptyMessage(0);
					mHandler.sendEmptyMessage(8);
					if (page!=1) {
						JianghuActivity.this.page2--;
					}
				}else {
					if (page==1) {
						list_info=list;
						mHandler.sendEmptyMessage(2);
						mHandler.sendEmptyMessage(8);
					}else {
						mHandler.post(() -> list_info.addAll(list));
						mHandler.sendEmptyMessage(5);
						mHandler.sendEmptyMessage(8);
					}
					if (page!=1&&list.size()==0) {
						JianghuActivity.this.page2--;
					}
				}
			} catch (NetWorkError e) {
				Message msg=mHandler.obtainMessage();
				msg.what=6;
				msg.obj=e.message;
				mHandler.sendMessage(msg);
				mHandler.sendEmptyMessage(8);
				if (page!=1) {
					JianghuActivity.this.page2--;
				}

			}
		}
		
	}
	
	 /**
	  * Stops both spinners and sets the refresh label to the clock time without zero padding, e.g.
	  * 9:5:7 for 09:05:07.
	  */
	 private void onLoad1() {
		 topicListView.stopRefresh();
		 topicListView.stopLoadMore();
	        Calendar calendar = Calendar.getInstance();
	        topicListView.setRefreshTime(calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE)+":"+calendar.get(Calendar.SECOND));
	    }	
	 /**
	  * Same as onLoad1, applied to the user list.
	  */
	 private void onLoad2() {
		 userListView.stopRefresh();
		 userListView.stopLoadMore();
	        Calendar calendar = Calendar.getInstance();
	        userListView.setRefreshTime(calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE)+":"+calendar.get(Calendar.SECOND));
	    }
	
}
