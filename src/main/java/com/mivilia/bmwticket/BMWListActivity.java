/*
 * Shows a list of ticket events and sends each tap to a screen chosen by that event's ticket
 * status. onCreate shows a loading dialog and starts EventListThread, but only when a connection
 * is reported. The thread stores the fetched events in the shared list field and posts a result
 * code to mHandler. The handler runs on the activity's looper, dismisses the dialog and, on
 * success, calls init to bind the adapter and the click listener.
 */
package com.mivilia.bmwticket;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.usercenter.UsercenterAddActivity;
import com.mivilia.homepage_menu.AddMenuButton;
import com.mivilia.homepage_menu.MenuTool;
import com.mivilia.iamhere.IAmHereApplyActivity;
import com.mivilia.LoginActivity;
import com.mivilia.network.Method;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.vo.Event;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import app.loading.LoadingDialog;

public class BMWListActivity extends DefaultActivity{
	List<Event> list;
	ListView lv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bmw_list);
		AddMenuButton.add(this);
		lv = (ListView)findViewById(R.id.listView1);
		// With no connection, nothing is fetched and no message is posted, so the list view is
		// left with no adapter.
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			new EventListThread().start();
		}
		MobclickAgent.onEvent(this, "ticket_list");
		MenuTool.setTime(this, MenuTool.Key.last_time_ticket);	
	}
	/**
	 * Codes posted by EventListThread are 0 for a parsed list, 1 for a null list and 2 for a
	 * NetWorkError whose text is in msg.obj. The dialog is dismissed before every branch, so any
	 * outcome clears the spinner.
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(BMWListActivity.this);
				break;
			case 2:
				mToast.show(BMWListActivity.this, msg.obj.toString());
				break;
			case 3:
				adapter.notifyDataSetChanged();
				break;
			case 4:
				mToast.OutOfMemoryError(BMWListActivity.this);
				break;
			default:
				break;
			}
		}
	};
    BMWListAdapter adapter;
    /**
     * Must run only after the thread has set list, because both the adapter and the click handler
     * read it. A tap position indexes the same list the adapter was built from.
     */
    void init(){
    	adapter = new BMWListAdapter(this,list);
    	lv.setAdapter(adapter);
   	lv.setOnItemClickListener (new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
			// The parser sets the status to 1 when the server omits it, so such events take the
			// apply-for-ticket branch.
			switch (list.get(position).event_ticket_status) {
			case 1:
				if(User.user!=null){
					Intent intent = new Intent();
					intent.setClass(BMWListActivity.this, IAmHereApplyActivity.class);
					intent.putExtra("title", "索取门票");
					Method method = new Method();
					// Both URLs are a base from Method with the numeric event id appended as text,
					// e.g. id 42 gives ticket_apply_add followed by "42".
					intent.putExtra("form_url", method.ticket_apply_add+list.get(position).event_id);
					intent.putExtra("save_url", method.ticket_apply_add_action+list.get(position).event_id);
					startActivity(intent);
				}else{
					startActivity(new Intent(BMWListActivity.this,LoginActivity.class));
				}
				break;
			case 2:
				// The page width sent to the web view is screenWidth divided by density, appended
				// to event_url as a query string.
				startActivity(new Intent(BMWListActivity.this,UsercenterAddActivity.class).putExtra("url", list.get(position).event_url+"?width="+User.screenWidth/User.density));
				break;
			case 3:
				detail(view);
				break;
			default:
				break;
			}
      }
    });
    }
      /**
       * Opens the detail screen without passing the tapped event or the view.
       */
      public void detail(View v){
    	startActivity(new Intent(this,BMWDetailActivity.class));
    }
	/**
	 * Performs the network call off the main thread; the result reaches the UI only through
	 * mHandler messages, which run in the order they were posted.
	 */
	class EventListThread extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				list = NetWorkGetter.dz_ticket_event_list();
				if (list != null) {
					mHandler.sendEmptyMessage(0);
				}else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				// Carries the error text as the message object, so case 2 can show it in a toast.
				Message msg = mHandler.obtainMessage(2,e.message);
				mHandler.sendMessage(msg);
			}
		}
	}
	@Override
	protected void onDestroy() {
		// Drops queued result messages so that init or a toast cannot run against a destroyed
		// activity, and closes the dialog so its window is not left attached.
		mHandler.removeCallbacksAndMessages(null);
		dismissDialog();
		super.onDestroy();
	}
	private Dialog loadingDialog;

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Keeps one dialog per activity, created on first use, and does nothing if it is already
	 * showing. It can be closed with back but not by touching outside it.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			
		} else {
			if (loadingDialog == null) {
				loadingDialog = LoadingDialog.create(context, "");
				loadingDialog.setCancelable(true);
				loadingDialog.setCanceledOnTouchOutside(false);
			}
			loadingDialog.show();
		}
	}
}
