/*
 * Shows a list of event rooms. When the activity is created it sets up a LocalActivityManager and
 * adds the menu button. If a network connection exists, it also shows a loading dialog and starts
 * a background thread that fetches the rooms. The thread stores the result in the shared list
 * field and posts a code to mHandler. On the main thread, mHandler dismisses the dialog and then
 * either binds list to an Event_roomAdapter or shows a toast. Tapping a row opens
 * EventRoomActivity with that room's event_id.
 */
package com.mivilia.math;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mivilia.R;
import com.mivilia.homepage_menu.ActivityFragment;
import com.mivilia.homepage_menu.AddMenuButton;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.vo.EventRoom;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import app.loading.LoadingDialog;

public class Mathcenter_4Fragment extends ActivityFragment {
	private static final String TAG = "Mathcenter_4Fragment";
	LocalActivityManager mlam;
	List<EventRoom> list;
	Event_roomAdapter adapter;
	private Dialog loadingDialog;
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	/**
	 * The dialog is made once and then reused; the early return keeps repeated calls from showing
	 * it twice.
	 */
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
	/**
	 * A Thread can be started only once, so this fetch runs at most once per fragment instance.
	 */
	Thread fetchThread = new Thread() {
		@Override
		public void run() {
			try {
				// list is written on this thread and read by init on the main thread, but only
				// after code 0 has been posted.
				list = NetWorkGetter.event_room();
				if (list != null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				// Code 3 carries the error text as the message obj, which the handler shows in a
				// toast.
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
			}
		}
	};

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The dialog is dismissed for every code, whether the fetch succeeded or failed.
			dismissDialog();
			switch (msg.what) {
			case 0:// 查询成功
				init();
				break;
			case 1:// 查询失败
				mToast.error(getMyActivity());
				break;
			// Only codes 0, 1 and 3 are posted by fetchThread.
			case 2:
				adapter.notifyDataSetChanged();
				break;

			case 3:
				  mToast.show(getMyActivity(),msg.obj.toString());
					break;
			case 4:
				mToast.OutOfMemoryError(getMyActivity());
				break;
			}
		}
	};

	void init() {
		ListView listView = (ListView) getMyActivity().findViewById(
				R.id.mathcenter_4_list);
		adapter = new Event_roomAdapter(getMyActivity(), list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("event_id", list.get(position).event_id);
				intent.setClass(getMyActivity(), EventRoomActivity.class);
				getMyActivity().startActivity(intent);
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The parent activity is used when one exists; with no parent the manager is rebuilt
		// around this fragment's own activity.
		mlam = new LocalActivityManager(getMyActivity().getParent(), true);
		if (getMyActivity().getParent() == null) {
			mlam = new LocalActivityManager(getMyActivity(), true);
		}

		// dispatchCreate has to run here before onResume calls dispatchResume on the same manager.
		mlam.dispatchCreate(savedInstanceState);

		AddMenuButton.add(getMyActivity());
		// When offline, nothing is fetched and no dialog is shown, so the list stays without an
		// adapter.
		if (NetCheckReceiver.isConn(getMyActivity())) {
			showDialog(getMyActivity());
			fetchThread.start();
		}
		MobclickAgent.onEvent(getMyActivity(), "golf_list");//运营数据采集
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.e(TAG, "onCreateView: " +this.getClass().getName());
		return inflater.inflate(R.layout.mathcenter_4, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		mlam.dispatchResume();
	}

}
