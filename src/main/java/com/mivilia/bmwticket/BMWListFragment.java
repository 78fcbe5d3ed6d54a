/*
 * Fragment version of the ticket event list, hosted by the activity returned from getMyActivity.
 * Once the host activity exists, onActivityCreated looks up the list view, shows a loading dialog
 * and starts a background fetch if a connection is reported. The thread writes the shared list
 * field and posts a code to mHandler, which dismisses the dialog and, on success, runs init to
 * bind the adapter. Taps open the ticket form or login screen, a web page, or the detail screen,
 * depending on the event's ticket status.
 */
package com.mivilia.bmwticket;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.usercenter.UsercenterAddActivity;
import com.mivilia.homepage_menu.ActivityFragment;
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

public class BMWListFragment extends ActivityFragment{
	List<Event> list;
	ListView lv;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means the layout's root parameters are not resolved against
		// the container.
		return inflater.inflate(R.layout.bmw_list, null);
		}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AddMenuButton.add(getMyActivity());
		// The list view is found through the activity's view tree, which works only after this
		// fragment's view has been attached. The call returns the first view in the activity with
		// that id.
		lv = (ListView)getMyActivity().findViewById(R.id.listView1);
		if (NetCheckReceiver.isConn(getMyActivity())) {
			showDialog(getMyActivity());
			new FragmentEventListThread().start();
		}
		MobclickAgent.onEvent(getMyActivity(), "ticket_list");
		MenuTool.setTime(getMyActivity(), MenuTool.Key.last_time_ticket);	
	}
	/**
	 * Result codes from the fetch thread are 0 for a parsed list, 1 for null and 2 for a
	 * NetWorkError whose text is in msg.obj. Each message first dismisses the loading dialog.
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
				mToast.error(getMyActivity());
				break;
			case 2:
				mToast.show(getMyActivity(), msg.obj.toString());
				break;
			case 3:
				adapter.notifyDataSetChanged();
				break;
			case 4:
				mToast.OutOfMemoryError(getMyActivity());
				break;
			default:
				break;
			}
		}
	};
    BMWListAdapter adapter;
    /**
     * Depends on list being set by the fetch thread before message 0 is handled. Tap positions
     * index that same list.
     */
    void init(){
    	adapter = new BMWListAdapter(getMyActivity(),list);
    	lv.setAdapter(adapter);
   	lv.setOnItemClickListener (new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
			// A missing status is parsed as 1, so such events lead to the ticket form or the login
			// screen.
			switch (list.get(position).event_ticket_status) {
			case 1:
				if(User.user!=null){
					Intent intent = new Intent();
					intent.setClass(getMyActivity(), IAmHereApplyActivity.class);
					intent.putExtra("title", "索取门票");
					Method method = new Method();
					intent.putExtra("form_url", method.ticket_apply_add+list.get(position).event_id);
					// The form and save URLs are Method base URLs with the event id appended, e.g.
					// id 7 yields ticket_apply_add followed by "7".
					intent.putExtra("save_url", method.ticket_apply_add_action+list.get(position).event_id);
					getMyActivity().startActivity(intent);
				}else{
					getMyActivity().startActivity(new Intent(getMyActivity(),LoginActivity.class));
				}
				break;
			case 2:
				// Appends the screen width divided by density to the event's wap URL as the width
				// query parameter.
				getMyActivity().startActivity(new Intent(getMyActivity(),UsercenterAddActivity.class).putExtra("url", list.get(position).event_url+"?width="+User.screenWidth/User.density));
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
       * Starts the detail screen through the fragment's own startActivity, with no event data
       * attached.
       */
      public void detail(View v){
    	startActivity(new Intent(getMyActivity(),BMWDetailActivity.class));
    }
	/**
	 * Runs the network fetch off the main thread and reports back only by posting to mHandler.
	 */
	class FragmentEventListThread extends Thread {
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
				Message msg = mHandler.obtainMessage(2,e.message);
				mHandler.sendMessage(msg);
			}
		}
	}
	private Dialog loadingDialog;

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Reuses a single dialog that is created on first use with the given context. It can be
	 * dismissed with back but not by an outside touch, and a call made while it is showing does
	 * nothing.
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
