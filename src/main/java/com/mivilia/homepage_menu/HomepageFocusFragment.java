/*
 * Home page fragment that, when the network is connected, shows a loading dialog and fetches a
 * Welcome list on a worker thread. The thread reports through mHandler, which closes the dialog
 * and, on success, fills listView1 with a banner header row and one item per entry that opens its
 * link when clicked. It also owns a LocalActivityManager that is created in onActivityCreated and
 * resumed in onResume, so onResume expects onActivityCreated to have run first.
 */
package com.mivilia.homepage_menu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TableRow;

import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.vo.Welcome;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import app.loading.LoadingDialog;

@SuppressLint("HandlerLeak")
public class HomepageFocusFragment extends ActivityFragment{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_focus, null);
		
		return view;
	}
	
	LocalActivityManager mlam;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mlam = new LocalActivityManager(getMyActivity().getParent(), true);
		if( getMyActivity().getParent() == null)
			mlam = new LocalActivityManager(getMyActivity(), true);
		mlam.dispatchCreate(savedInstanceState);
		AddMenuButton.add(getMyActivity());
		if( NetCheckReceiver.isConn(getMyActivity())){//联网情况下执行
			showDialog(getMyActivity());
			new ad_welcome().start();
		}
		header = new TableRow(getMyActivity());
		header.setBackgroundResource(R.drawable.homepage_banner_old);
		MobclickAgent.onEvent(getMyActivity(), "FirstPage");
	}
	List<Welcome> w;
	@Override
	public void onResume() {
		super.onResume();
		mlam.dispatchResume();
	}

	class ad_welcome extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				w = NetWorkGetter.ad_welcome(getMyActivity());
				// Message codes are 1 when the list arrived, 0 when the call returned null, and 2
				// for a NetWorkError whose message is passed as obj.
				if( w != null)
					mHandler.sendEmptyMessage(1);
				else
					mHandler.sendEmptyMessage(0);
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2,e.message));
			}
		}
	}
	
	TableRow header ;
	void init(){
		ListView lv = ((ListView) getMyActivity().findViewById(R.id.listView1));
		// This guard keeps the banner row from being added again if init runs more than once.
		if(lv.getHeaderViewsCount() == 0)
			lv.addHeaderView(header);
		adapter = new HomepageFocusAdapter(getMyActivity(), w);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the header row, so item n maps to w[n-1]; for example, position 3
				// uses w.get(2). An entry with an empty event_url opens its ad_action with
				// ad_action_id, and otherwise a "wap" link with event_url.
				if(position != 0)
					FocusLink.focus_link(getMyActivity(), tool.isStrEmpty(w.get(position-1).event_url) ? w.get(position-1).ad_action : "wap", 
						tool.isStrEmpty(w.get(position-1).event_url) ? w.get(position-1).ad_action_id : w.get(position-1).event_url,"");
			}
		});
	}
	
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			// Every message closes the loading dialog before its case is handled.
			dismissDialog();
			switch (msg.what) {
			case 0:// 网路请求失败
				mToast.error(getMyActivity());
				break;
			case 1://初始化
				init();
				break;
			case 2:// 请求异常
				mToast.show(getMyActivity(), msg.obj.toString());
				break;
			}
		};
	};
	private Dialog loadingDialog;
	
	private void dismissDialog()
	{
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	private void showDialog(Context mContext)
	{
		// One dialog is created lazily and reused, and a call made while it is showing does
		// nothing.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(mContext, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}
	HomepageFocusAdapter adapter;
}
