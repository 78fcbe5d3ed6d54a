/*
 * A RelativeLayout that fetches the app list as soon as it is constructed: every constructor
 * chains to the three-argument one, which shows a loading dialog and starts a fetch thread. On
 * success the handler calls populateList, which inflates one of two layouts and fills its
 * LinearLayout with one row per app from AppListAdapter. Message 3 rebuilds the single row at
 * index arg1 in place.
 */
package com.lornenex.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivilia.R;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

import app.data.AppListInfo;
import app.data.AppListAdapter;
import app.loading.LoadingDialog;
import app.dialog.LoadingDialogManager;

public class AppListView extends RelativeLayout {
LinearLayout container;

/**
 * Written by AppListViewThread and read by populateList only after message 0.
 */
AppListInfo list;
	AppListAdapter adapter;
	/**
	 * Each message dismisses the loading dialog; codes are 0 populate, 1 null result, 2 error
	 * text, 3 rebuild one row, 4 out-of-memory toast.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (loadingDialog != null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
			switch (msg.what) {
			case 0:
				populateList();
				break;
			case 1:
				mToast.error(getContext());
				break;
			case 2:
				mToast.show(getContext(), msg.obj.toString());
				break;
			case 3:
				if (adapter != null) {
					adapter.notifyDataSetChanged();
					// Case 3 needs populateList to have run and arg1 within the row count; the old
					// row is passed as convertView, and removal plus reinsertion at the same index
					// keeps row order.
					View child = container.getChildAt(msg.arg1);
					View view = adapter.getView(msg.arg1,child,container);
					container.removeViewAt(msg.arg1);
					container.addView(view, msg.arg1);
				}
				break;
            case 4:
                mToast.OutOfMemoryError(getContext());
                break;

			}
		}
	};
	/**
	 * list.search picks the layout with or without the search bar; rows are built eagerly with
	 * no recycling, one per item.
	 */
	protected void populateList() {
		// 加载内容页
		View home;
		if (list.search) {
			home = LayoutInflater.from(getContext()).inflate(R.layout.app_list, null);
		} else {
			home = LayoutInflater.from(getContext()).inflate(R.layout.app_list_nosearch, null);
		}
		container = (LinearLayout) home.findViewById(R.id.ll);
		adapter = new AppListAdapter(getContext(),list.apps);
		// Clears any children the freshly inflated layout declared before rows are added.
		container.removeAllViews();
		for(int i=0;i<list.apps.size();i++){
			// Null convertView and parent make the adapter build every row from scratch.
			View view=adapter.getView(i, null, null);
			container.addView(view);
		}
		// The inflated layout is attached each time populateList runs.
		addView(home);
	}
	private Dialog loadingDialog;
	public AppListView(Context context) {
		this(context, null);
	}

	public AppListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AppListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Log.e("AppListView", "AppListView: "+getClass().getName());
		if (loadingDialog != null && loadingDialog.isShowing()){
			return;
		}
		if(loadingDialog==null){
			loadingDialog=LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		// No connection check precedes this fetch, unlike the activities.
		LoadingDialogManager.getInstance().show(context,loadingDialog);
		new AppListViewThread().start();
	}
	class AppListViewThread extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				list=NetWorkGetter.app_list();
				if(list!=null){
					handler.sendEmptyMessage(0);
				}else {
					handler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				handler.sendMessage(handler.obtainMessage(2, e.message));
			}
			
		}

	}
	
}
