/*
 * Runs the app's main screen: a content area with a sliding menu on each side, where menu views
 * pick by their numeric tag which fragment fills the content. onCreate builds both menus, records
 * the connection type for the update check, and opens the tag-1 home fragment. Opening either menu
 * starts a DefaultThread with this activity as its listener; the net and suc callbacks ask for
 * per-section timestamps and show or hide the "new" markers. suc then asks on a worker thread
 * whether the task row should show and posts the answer to mHandler. menu_click and onBackPressed
 * share current and fragment, and onActivityResult also forwards to fragment.
 */
package com.mivilia.homepage_menu;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.lornenex.Super.DefaultThread;
import com.lornenex.app.AppListFragment;
import com.lornenex.update.Update;
import com.lornenex.view.focusview.CallBack;
import com.mivilia.bmwticket.BMWListFragment;
import com.mivilia.cover.CoverFragment;
import com.mivilia.cover.personcenter.CoverArticleListFragment;
import com.mivilia.cover.systemsetting.CoverSystemSettingAbout_FeedbackFragment;
import com.mivilia.LoginActivity;
import com.mivilia.network.Method;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.homepage_menu.MenuTool.Key;
import com.mivilia.iamhere.IAmHereApplyFragment;
import com.mivilia.math.Math_FenzhanlistFragment;
import com.mivilia.math.Mathcenter_1Fragment;
import com.mivilia.math.Mathcenter_2Fragment;
import com.mivilia.math.Mathcenter_4Fragment;
import com.mivilia.qingshaonian.QingshaonianFormerFragment;
import com.mivilia.qingshaonian.RankFragment;
import com.mivilia.task.ActivityBaomingFragment;
import com.mivilia.task.TaskFragment;
import com.mivilia.tool.changeServer;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenListener;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

public class AttachExample extends SlidingFragmentActivity implements DefaultThread.DefaultThreadListener {

	/**
	 * Holds "wifi", "gprs" or null; it is set once in onCreate and passed to Update.
	 */
	public String netType = "";
	/**
	 * Static event id, sent as the "sid" extra to the tag-9 fragment.
	 */
	public static int crown_event_id = 65;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// set the Behind View
		setBehindContentView(R.layout.menu_frame);
		sm = getSlidingMenu();
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		// Scales a 250-pixel offset on a 720-wide reference screen, e.g. screenWidth 1080 gives
		// 250 * 1080 / 720 = 375.
		sm.setBehindOffset((int) (250f * User.screenWidth / 720f));
		sm.setFadeDegree(0.35f);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		// customize the SlidingMenu
		getSlidingMenu().setMode(SlidingMenu.LEFT_RIGHT);//设置菜单是两边的
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		setContentView(R.layout.content_frame);
		getSlidingMenu().setMenu(R.layout.menu_frame);
		getSlidingMenu().setShadowDrawable(R.drawable.shadow);
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.menu_frame, new LeftFragment())
				.commit();
		// customize the SlidingMenu
		getSlidingMenu().setSecondaryMenu(R.layout.menu_frame_two);
		getSlidingMenu().setSecondaryShadowDrawable(R.drawable.shadowright);
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame_two, new RightFragment()).commit();
		
				changeServer.c(this);
		
				ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo gprs = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				// Wi-Fi is checked first, so netType is "wifi" when both networks are connected.
				// It is null when neither is connected.
				if(wifi != null && wifi.getState()==State.CONNECTED)
				{
					netType = "wifi";
				}
				else if(gprs != null && gprs.getState()==State.CONNECTED)
				{
					netType = "gprs";
				}
				else
				{
					netType = null;
				}
		new Update(this,netType);
		
		// A throwaway View tagged 1 reuses menu_click to open the home fragment; onBackPressed
		// uses the same trick.
		View v = new View(this);
		v.setTag(1);
		menu_click(v);

		getSlidingMenu().setOnOpenListener(new OnOpenListener() {
			
			@Override
			public void onOpen() {
				// Each opening creates a new DefaultThread, so every menu opening starts a fresh
				// request.
				new DefaultThread().setDefaultThreadListener(AttachExample.this).client(AttachExample.this,false);
			}
		});
		
		getSlidingMenu().setSecondaryOnOpenListner(new OnOpenListener() {
			
			@Override
			public void onOpen() {
				new DefaultThread().setDefaultThreadListener(AttachExample.this).client(AttachExample.this,false);
			}
		});
	}
	
	/**
	 * The Handler is created during activity construction, so it handles messages on the main
	 * thread. what 3 carries the task flag string and what 4 means the lookup returned null. The
	 * what-2 message posted on NetWorkError matches no case and is ignored.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3:
				taskSucess(msg.obj.toString());
				break;
			case 4:
				taskSucess("N");
				break;
			}
		}
	};
	
	@Override
	public Object net() {
		// Passes the nine stored section timestamps in this fixed order, which must match the
		// parameter order of NetWorkGetter.menu.
		return NetWorkGetter.menu(MenuTool.getTime(this, Key.last_time_news),
										MenuTool.getTime(this, Key.last_time_field_space),
										MenuTool.getTime(this, Key.last_time_user_center),
										MenuTool.getTime(this, Key.last_time_ticket),
										MenuTool.getTime(this, Key.last_time_task),
										MenuTool.getTime(this, Key.last_time_activity),
										MenuTool.getTime(this, Key.last_time_event),
										MenuTool.getTime(this, Key.last_time_rank),
										MenuTool.getTime(this, Key.last_time_baoming));
	}
	
	/**
	 * Written by the worker thread started in suc.
	 */
	protected Object result;
	public String getHasTask(){
		return NetWorkGetter.$task_is_show();
	}
	
	public void taskSucess(String result){
		// Only the exact string "N" hides the task row; any other value shows it.
		if ("N".equals(result)) {
			findViewById(R.id.tableRowtask).setVisibility(View.GONE);
		}else {
			findViewById(R.id.tableRowtask).setVisibility(View.VISIBLE);
		}
	}
	

	
	@Override
	public void suc(Object o) {
		Menu temp = (Menu) o;
		MenuTool.view(temp.news,findViewById(R.id.news_new));
		MenuTool.view(temp.field_space,findViewById(R.id.qpplist_new));
		MenuTool.view(temp.user_center,findViewById(R.id.cover_new));
		MenuTool.view(temp.ticket,findViewById(R.id.ticket_new));
		MenuTool.view(temp.task,findViewById(R.id.task_new));
		MenuTool.view(temp.activity,findViewById(R.id.activity_new));
		MenuTool.view(temp.rank,findViewById(R.id.rank_new));
		MenuTool.view(temp.event,findViewById(R.id.event_new));
		// The activity flag drives both the activity marker and the game-apply marker.
		MenuTool.view(temp.activity,findViewById(R.id.gameapply_new));
		
		// getHasTask can throw NetWorkError, so it runs off the UI thread and hands its result
		// back through mHandler.
		new Thread(){
			public void run() {
				try {
					result = getHasTask();
					if (result != null) {
						mHandler.sendMessage(mHandler.obtainMessage(3, result));
					}else {
						mHandler.sendEmptyMessage(4);
					}
				} catch (NetWorkError e) {
					mHandler.sendMessage(mHandler.obtainMessage(2, e));
				}
			};
		}.start();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	public void click_left_menu(View v){
		if (!getSlidingMenu().isMenuShowing()) {
			getSlidingMenu().showMenu();
		}
	}
	
	public void click_right_menu(View v){
		if (!getSlidingMenu().isSecondaryMenuShowing()) {
			getSlidingMenu().showSecondaryMenu();
		}
	}
	public void menu_click(View v){
		System.gc();
		Runtime.getRuntime().gc();
		int tag=0;
		try {
			// A non-numeric tag leaves tag at 0, which matches no case. A view with no tag throws
			// a NullPointerException here, because only NumberFormatException is caught.
			tag = Integer.parseInt(v.getTag().toString());
		} catch (NumberFormatException e) {}
		switch (tag) {
		case 1:
			fragment = new HomepageFocusFragment();
			break;
		case 2:
			// While a touch is in the news fragment's focus area, sliding is disabled so that
			// swipes reach the content instead of opening a menu.
			fragment = new HomepageNewsFragment().init(AttachExample.this, new CallBack() {
				
				@Override
				public void isFocus(boolean is_focus) {
					Log.e("isFocus", "touch in focus:" + is_focus);
					if (is_focus) {
						sm.setSlidingEnabled(false);
					}else {
						sm.setSlidingEnabled(true);
					}
				}
			});
			
			break;
		case 3:
			{
				Intent it = new Intent();
				it.putExtra("title", "第一线申请");
				Method m= new Method();
				it.putExtra("form_url", m.iamhere_apply);
				it.putExtra("save_url", m.iamhere_apply_save);
				fragment = new IAmHereApplyFragment().setArguments(it);
			}
			break;
		case 4:
			fragment = new AppListFragment();
			break;
		case 5:
			// Tags 5 and 14 need a logged-in user. Without one, LoginActivity starts and the
			// return leaves current and fragment unchanged.
			if (User.user == null) {
				startActivity(new Intent(this,LoginActivity.class));
				return;
			}
			fragment = new CoverFragment().putExtra("uid", User.user.uid + "");
			break;
		case 6:
			fragment = new Mathcenter_4Fragment();
			break;
		case 7:
			fragment = new BMWListFragment();
			break;
		case 9:
			fragment = new Math_FenzhanlistFragment().setArguments(new Intent().putExtra("sid", crown_event_id));
			break;
			
		case 10:
			{
				Intent it = new Intent();
				it.putExtra("title", getResources().getString(R.string.sliding_menu_right_younthregister));
				Method m= new Method();
				it.putExtra("form_url", m.qingshaonian_add);
				it.putExtra("save_url", m.qingshaonian_save);
				fragment = new IAmHereApplyFragment().setArguments(it);
			}
			break;
		case 11:
			fragment = new RankFragment();
			break;
		case 12:
			fragment = new Mathcenter_2Fragment();
			break;
		case 13:
			fragment = new Mathcenter_1Fragment();
			break;
		case 14:
			if (User.user == null) {
				startActivity(new Intent(this,LoginActivity.class));
				return;
			}
			fragment = new QingshaonianFormerFragment();
			break;
		case 15:
			fragment = new TaskFragment();
			break;
		case 16:
			fragment = new ActivityBaomingFragment();
			break;
		case 17:
			fragment = new CoverSystemSettingAbout_FeedbackFragment();
			break;
		case 18:
			fragment = new CoverArticleListFragment();
			break;
		}
		// For tags no case matches (0, 8, or above 18), current still takes the tag. fragment
		// keeps its previous instance, which is then replaced into the content frame again.
		current = tag;
		if (fragment != null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
			getSlidingMenu().showContent();
		}
	}

	int current=1;
	Fragment fragment = null;
	SlidingMenu sm;
	@Override
	public void onBackPressed(){
		
		// Back first closes whichever menu is open, then returns to the home fragment, and only
		// leaves the activity from home.
		if (getSlidingMenu().isMenuShowing()) {
			getSlidingMenu().showContent();
		}else if(getSlidingMenu().isSecondaryMenuShowing()){
			getSlidingMenu().showContent();
		}else if(current != 1){
			View v = new View(this);
			v.setTag(1);
			menu_click(v);
		}else{
			super.onBackPressed();
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results to the current content fragment. fragment is non-null after onCreate
		// because tag 1 always sets it.
		fragment.onActivityResult(requestCode, resultCode, data);
	}
	
}
