/*
 * Shows the member's profile header and a pull-to-refresh list of their topics, with click
 * handlers that open related screens. onCreate starts a DetailLoadThread for page 1, onRefresh
 * starts one for page 1 again, and onLoadMore starts one for the next page. Each thread fetches
 * off the main thread, then posts to mHandler, where md is replaced or extended. Numbered messages
 * then tell MHandler to fill the header, refresh the list, show a toast or stop the list's
 * indicators. onResume separately redraws the header from User.user. The page field is shared by
 * these paths to detect replies that a newer request has replaced.
 */
package com.mivilia;

import android.app.Activity;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.myticket.MyTicketListActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.card.HistoryActivity;
import com.mivilia.community.CommunityActivity;
import com.mivilia.community.CommunityMessageActivity;
import com.mivilia.community.CommunityReleaseActivity;
import com.mivilia.community.draft.CommunityDraft;
import com.mivilia.iamhere.IAmHere;
import com.mivilia.LoginActivity;
import com.mivilia.math.Mathcenter_1Activity;
import com.mivilia.math.Mathcenter_2Activity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.cover.systemsetting.CoverSystemSetting;
import com.mivilia.store.StorecenterActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.MemberDetail;
import com.mivilia.weibo.TopicAdapter;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import app.loading.LoadingDialog;

public class PersoncenterActivity extends Activity implements XListView.IXListViewListener{
	private static final String TAG = "PersoncenterActivity";
	/**
	 * Built in init from md.topic_list. Later pages append to md.topic_list and then notify it.
	 */
	TopicAdapter adapter;
	private Dialog loadingDialog;
	XListView lv;
	MemberDetail md;
	LocalActivityManager mlam;
	ImageView touxiang;
	/**
	 * Page most recently requested. It is set to 1 by onCreate and onRefresh, raised by onLoadMore
	 * before its thread starts, and stepped back when a later page fails or comes back empty.
	 */
	int page=1;
	boolean running=false;
	/**
	 * Indexed by User.user.level in onResume, so the level must be 0 to 3.
	 */
	int zimeitiBackground[]={R.drawable.personcenter_my_speaking_no,
							 R.drawable.personcenter_my_speaking_gray,
							 R.drawable.personcenter_my_speaking_blue,
							 R.drawable.personcenter_my_speaking};
	/**
	 * MHandler calls this for every message it handles, so any reply ends the loading spinner.
	 */
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	/**
	 * Stops both list indicators and stamps the time without zero padding, so 9:05:03 shows as
	 * 9:5:3.
	 */
	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		Calendar cd = Calendar.getInstance();
		lv.setRefreshTime(cd.get(Calendar.HOUR_OF_DAY)+":"+cd.get(Calendar.MINUTE)+":"+cd.get(Calendar.SECOND));
	}
	/**
	 * Creates the dialog on first use and reuses it afterwards. A dialog that is already showing
	 * is left alone.
	 */
	private void showDialog(Context context) {
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			if (loadingDialog == null) {
				loadingDialog = LoadingDialog.create(context, "");
				loadingDialog.setCancelable(true);
				loadingDialog.setCanceledOnTouchOutside(false);
			}
			loadingDialog.show();
		}
	}
	public void MonResume(){
		onResume();	
	}
	public void card(View view) {
		Intent intent = new Intent();
		intent.setClass(PersoncenterActivity.this,HistoryActivity.class);
		intent.putExtra("uid", User.getUidString());
		startActivity(intent);
	}
	public void communitycenter(View view) {
		Intent intent = new Intent();
		intent.setClass(this,CommunityActivity.class);
		startActivity(intent);
	}
	public void communitymessage(View view) {
		Intent intent = new Intent();
		intent.setClass(this,CommunityMessageActivity.class);
		startActivity(intent);
	}
	public void draft(View view) {
		Intent intent = new Intent();
		intent.setClass(this,CommunityDraft.class);
		startActivity(intent);
	}
	public void fans(View view) {
		Intent intent = new Intent();
		String title = getResources().getString(R.string.fans_quan);
		intent.setClass(PersoncenterActivity.this, UserlistActivity.class);
		intent.putExtra("title", title);					
		intent.putExtra("uid", User.getUidString());
		intent.putExtra("kind", "fensi");
		startActivity(intent);
	}
	public void finish(View view) {
		finish();
	}
	public void focus(View view) {
		Intent intent = new Intent();
		intent.setClass(PersoncenterActivity.this, MyTicketListActivity.class);
		startActivity(intent);
	}
	public void golf_news(View view) {
		Intent intent = new Intent();
		String title = getResources().getString(R.string.golf_news_title);
		intent.putExtra("title", title);
		intent.putExtra("show_gallery", false);
		intent.setClass(PersoncenterActivity.this, StorecenterActivity.class);					
		startActivity(intent);
	}
	public void iamhere_invite(View view) {
		IAmHere.GoToInvite(this);
	}
	/**
	 * Runs on the main thread, through message 0, after a page-1 load left md non-null. It
	 * installs a new adapter, so the list restarts from md.topic_list.
	 */
	void init(){
		((TextView)findViewById(R.id.event_blog_content)).setText(md.info.username);
		((TextView)findViewById(R.id.communitycenter_chadian)).setText(getResources().getString(R.string.chadian)+md.info.chadian);
		((Button)findViewById(R.id.tab1)).setText(getResources().getString(R.string.find_fans)+md.info.guanzhu_num);
		((TextView)findViewById(R.id.event_blog_content)).setText(md.info.username);
		((TextView)findViewById(R.id.communitycenter_chadian)).setText(getResources().getString(R.string.chadian)+md.info.chadian);
		TextView tv = (TextView)findViewById(R.id.personcenter_newmessage);
		if (md.info.msg_num>0){
			// setHeight(0) in the other branch pins both min and max height to 0, so both are
			// reset before the banner can show again.
			tv.setMinHeight(0);
			tv.setMaxHeight(Integer.MAX_VALUE);
			tv.setText(getResources().getString(R.string.personcenteractivity_new_message)+md.info.msg_num
					+"                                                   ");
			tv.setOnClickListener(v->{
				Intent intent = new Intent();
				intent.setClass(this,CommunityMessageActivity.class);
				startActivity(intent);
			});
		}else {
			tv.setHeight(0);
		}
		adapter=new TopicAdapter(this, md.topic_list);
		lv.setAdapter(adapter);
		xutilsBitmap.downImg(touxiang, md.info.touxiangUrl, R.drawable.loads);
	}
	public void jianghu(View view) {
		Intent intent = new Intent();intent.setClass(PersoncenterActivity.this, JianghuActivity.class);intent.putExtra("title",getResources().getString(R.string.personcenteractivity_jianghu_title));startActivity(intent);
	}
	/**
	 * Clears the in-memory user and the saved name and pwd. commit writes the change synchronously
	 * before the screen closes.
	 */
	public void logout(View view) {
		User.user=null;
		SharedPreferences.Editor edit = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
		edit.remove("name");
		edit.remove("pwd");
		edit.commit();
		finish();
	}
	public void mathcenter(View view) {
		Intent intent = new Intent();intent.setClass(this, Mathcenter_2Activity.class);startActivity(intent);
	}
	public void mathcenter_1(View view) {
		Intent intent = new Intent();intent.setClass(this, Mathcenter_1Activity.class);startActivity(intent);
	}
	public void msg(View view) {
		Intent intent = new Intent();
		// Without a signed-in user this opens login, passing this class as "cls". Either way the
		// screen finishes afterwards.
		if(User.user==null) {
			intent.setClass(this,LoginActivity.class);
			intent.putExtra("cls", getClass());
		}else {
			intent.setClass(this,CommunityMessageActivity.class);
		}
		startActivity(intent);
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: "+getClass().getName());
        // The manager is tied to the parent activity when there is one, otherwise to this
        // activity. onPause and onResume forward lifecycle events to it.
        mlam = new LocalActivityManager(getParent(), true);
        if(getParent() ==null)
        {
            //判断 不属于 TabActivity的语句。
        	mlam = new LocalActivityManager(this, true);
        }
		mlam.dispatchCreate(savedInstanceState);
		setContentView(R.layout.personcenter);
		// When hosted inside a parent activity, the cover banner is hidden.
		if(getParent() != null){
			findViewById(R.id.cover_banner).setVisibility(View.GONE);
		}
		lv = (XListView) findViewById(R.id.personcenter_list);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
		touxiang = (ImageView) findViewById(R.id.event_blog_pic);
		// Without a connection, nothing loads and no dialog shows, so the list stays empty until a
		// refresh succeeds.
		if(NetCheckReceiver.isConn(this)){
			showDialog(this);
			page=1;
			new DetailLoadThread(page).start();
		}
	}
	@Override
	public void onLoadMore() {
		if(NetCheckReceiver.isConn(this)){
			// The page is raised before the thread starts. The thread keeps its own copy, and a
			// failed or empty result lowers the page again.
			page++;
	        new DetailLoadThread(page).start();
		}else {
			lv.stopLoadMore();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		running=false;
		MobclickAgent.onPause(this);
		mlam.dispatchPause(isFinishing());
	}
	@Override
	public void onRefresh() {
		if(NetCheckReceiver.isConn(this)){
			// Resetting to page 1 makes any load-more reply still in flight stale, because its
			// page no longer matches.
			page=1;
			new DetailLoadThread(page).start();
		}else {
			lv.stopRefresh();
		}
	}
	@Override
	protected void onResume() {
		Log.e("personcenter", "onresume");
		// Without a user, the media and info sections are hidden. Otherwise the header is filled
		// from User.user, and the level picks the media background.
		if (User.user == null) {
			findViewById(R.id.zimeiti).setVisibility(View.GONE);
			findViewById(R.id.communitycenter_info).setVisibility(View.GONE);
		}else {
			findViewById(R.id.communitycenter_info).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.event_blog_content)).setText(User.getUserName());
			((TextView)findViewById(R.id.communitycenter_chadian)).setText(getResources().getString(R.string.chadian)+User.getChaDian());
			findViewById(R.id.zimeiti).setVisibility(View.VISIBLE);
			findViewById(R.id.zimeiti).setBackgroundResource(zimeitiBackground[User.user.level]);
			if (User.user.is_zimeiti) {
				// Only a media account at level 2 or 3 gets the invite button, and the qiuyouquan
				// button then takes the center background.
				if(User.user.level==2||User.user.level==3) {
					findViewById(R.id.iamhere_invite).setVisibility(View.VISIBLE);
					findViewById(R.id.qiuyouquan).setBackgroundResource(R.drawable.personcenter_center_btn);
				}else {
					findViewById(R.id.iamhere_invite).setVisibility(View.GONE);
					findViewById(R.id.qiuyouquan).setBackgroundResource(R.drawable.personcenter_left_btn);
				}
			}else {
				findViewById(R.id.iamhere_invite).setVisibility(View.GONE);
				findViewById(R.id.qiuyouquan).setBackgroundResource(R.drawable.personcenter_left_btn);
			}
		}
		super.onResume();
		running=true;
		MobclickAgent.onResume(this);
		mlam.dispatchResume();
	}
	public void setting(View view) {
		startActivity(new Intent(PersoncenterActivity.this, CoverSystemSetting.class));
	}
	public void storecenter(View view) {
		Intent intent = new Intent();
		String title = getResources().getString(R.string.storecenter_title);
		intent.putExtra("title", title);
		intent.putExtra("show_gallery", false);
		intent.setClass(PersoncenterActivity.this, StorecenterActivity.class);					
		startActivity(intent);
	}
	public void weibo(View view) {
		Intent intent = new Intent();
		if(User.user==null) {
			intent.setClass(this,LoginActivity.class);
			intent.putExtra("cls", getClass());
		}else {
			intent.setClass(this,CommunityReleaseActivity.class);
			intent.putExtra("cls", PersoncenterActivity.class);
			String title = getResources().getString(R.string.publish_weibo);
			intent.putExtra("title", title);
		}
		startActivity(intent);
		finish();
	}
	public void zimeiti(View view) {
		// User.user must be non-null here; onResume hides this section when it is null. Media
		// accounts open their own posts list with delete enabled, and others go to the apply
		// screen.
		if (User.user.is_zimeiti) {
			String title = getResources().getString(R.string.zimeiti_list);
			String realTitle = getResources().getString(R.string.personcenter_my_speaking);
			startActivity(new Intent(this, StorecenterActivity.class)
					.putExtra("title", title)
					.putExtra("realtitle", realTitle )
					.putExtra("add", "&uid="+User.getUidString())
					.putExtra("delete", true)
					.putExtra("show_gallery", false));
		}else {
			IAmHere.GoToApply(this);
		}
	}
	/**
	 * Holds the activity weakly so queued messages don't keep it alive, and drops messages once it
	 * is gone or destroyed. Codes: 0 fills the header and list, 1 shows an error toast, 2
	 * refreshes the list, 4 shows msg.obj as a toast, 5 stops the indicators, 6 shows an
	 * out-of-memory toast.
	 */
	static class MHandler extends Handler {
		WeakReference<PersoncenterActivity> mActivity;
		MHandler(PersoncenterActivity activity) {
			mActivity = new WeakReference<PersoncenterActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			PersoncenterActivity activity = mActivity.get();
			if(activity==null || activity.isDestroyed())return;
			super.handleMessage(msg);
			activity.dismissDialog();
			switch (msg.what) {
			case 0:
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				if (activity.adapter !=null) {
					activity.adapter.notifyDataSetChanged();
				}
				break;
			case 4:
				mToast.show(activity, msg.obj.toString());
				break;
			case 5:
				activity.onLoad();
				break;
			case 6:
				mToast.OutOfMemoryError(activity);
				break;
			}
		}
	}
	/**
	 * Created while the activity is constructed on the main thread, so its messages and posted
	 * runnables run there.
	 */
	MHandler mHandler = new MHandler(this);
    /**
     * Loads one page of member detail off the main thread; the result is applied to the activity's
     * fields on the main thread.
     */
    class DetailLoadThread extends Thread{
    	/**
    	 * The page this thread asked for. It is compared with the activity's page to tell whether
    	 * a newer request has replaced it.
    	 */
    	int page=1;
		public DetailLoadThread(int page) {
			this.page=page;
		}
		public void run() {
			try {
                // Uid 1 is sent when nobody is signed in.
                MemberDetail response = NetWorkGetter.my_detail(User.user!=null?User.getUid():1,page);
                // The result is applied on the main thread, where the list reads md.
                mHandler.post(() -> {
                // Page 1 replaces md outright, even when the response is null.
                if(page==1)
                {
                	 md = response ;
                }
                else if(md!=null && response!=null && PersoncenterActivity.this.page==page)
                {
                	// Appends only if this page is still current. For example, a refresh during a
                	// page-4 load-more sets page to 1, so the page-4 reply falls into the else
                	// branch and is dropped.
                	md.topic_list.addAll( response.topic_list);
                	if (adapter !=null) {
                		adapter.notifyDataSetChanged();
                	}
                }
                else
                {
                	// Nothing to append to, no response, or a refresh started since.
                	if(PersoncenterActivity.this.page==page)
                		PersoncenterActivity.this.page--;
                	// Stops the indicators without touching the list.
                	mHandler.sendEmptyMessage(5);
                	return;
                }
                // Only a page-1 response can leave md null here.
                if(md==null){
                	// A null page-1 result shows the error toast and then stops the indicators.
                	mHandler.sendEmptyMessage(1);
                	mHandler.sendEmptyMessage(5);
                	return;
                }
                if(page==1){
                	mHandler.sendEmptyMessage(0);
                }else {
                	mHandler.sendEmptyMessage(2);
                }
				// Example: page 3 is loaded and load-more asks for page 4, which comes back empty.
				// The page drops back to 3, so the next load-more asks for page 4 again.
				mHandler.sendEmptyMessage(5);
				// 没有更多数据时回退页码
				if(page!=1 && response.topic_list.size()==0)
				    PersoncenterActivity.this.page--;
                });
			} catch (NetWorkError e) {
				// The page is stepped back before the indicators stop, so that the next load-more
				// asks for the failed page again.
				mHandler.post(() -> {
					if(page!=1 && PersoncenterActivity.this.page==page)
						PersoncenterActivity.this.page--;
				});
				// Code 4 shows the error's message as a toast, then code 5 stops the indicators.
				Message msg = mHandler.obtainMessage();
		        msg.what = 4;
				msg.obj = e.message;
                mHandler.sendMessage(msg);
				mHandler.sendEmptyMessage(5);
			}
			}
		};
}
