/*
 * Fetches the City entries for upid with NetWorkGetter.select_city in FetchCityThread and shows
 * them in a ListView; tapping one returns RESULT_OK with that city's id placed in the result
 * intent's flags. The thread stores the list in the shared field and sends its messageWhat to
 * MHandler. MHandler closes the loading dialog and binds the list through init for 0 or init1 for
 * 4, while 1 and 3 show error toasts.
 */
package com.mivilia.card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.vo.City;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;

import app.loading.LoadingDialog;

public class CityActivity extends Activity{
	/**
	 * Parent id passed to select_city; it is 0 for the fetch started in onCreate.
	 */
	int upid=0;
	List<City> list;
	CityAdapter adapter;
	public void finish(View v) {
		finish();
	}
	/**
	 * Same binding as init, plus it sets the header text in textView2.
	 */
	void init1(){
		TextView tv =(TextView)this.findViewById(R.id.textView2);
		tv.setText("区/市");
		ListView listView=(ListView) this.findViewById(R.id.listView1);
		adapter= new CityAdapter(this, list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// The id travels as the intent's flags rather than as an extra, so it is read back
				// with getFlags().
				intent.addFlags(list.get(position).id);
				CityActivity.this.setResult(RESULT_OK, intent);
				CityActivity.this.finish();
			}
		});
	}
	void init(){
		ListView listView=(ListView) this.findViewById(R.id.listView1);
		adapter= new CityAdapter(this, list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.addFlags(list.get(position).id);
				CityActivity.this.setResult(RESULT_OK, intent);
				CityActivity.this.finish();
			}
		});
	}
	private Dialog loadingDialog ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.v2city);
		if(NetCheckReceiver.isConn(this)){
			showDialog(this);
			new FetchCityThread(0).start();
		}
	}
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	class FetchCityThread extends Thread{
		int messageWhat;
		public FetchCityThread(int messageWhat) {
			this.messageWhat = messageWhat;
		}
		public void run() {
			try {
				// The shared list is replaced from this thread before the message is sent, so init
				// binds the new data; a null reply leaves list null and sends what 1.
				list=NetWorkGetter.select_city(upid);
				if(list!=null){
					mHandler.sendEmptyMessage(messageWhat);
				}else{
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message message=mHandler.obtainMessage();
				message.what=3;
				message.obj=e.message;
				mHandler.sendMessage(message);
			}
		}
	}
	MHandler mHandler=new MHandler(this);
	static class MHandler extends Handler{
        WeakReference<CityActivity> mActivity;
        MHandler(CityActivity activity) {
           mActivity=new WeakReference<CityActivity>(activity);
        }
        
        @Override
		public void handleMessage(Message msg) {
        	CityActivity theActivity = mActivity.get();
			// Messages that arrive after the activity is destroyed are ignored, so init never runs
			// on a dead activity.
			if(theActivity == null || theActivity.isDestroyed())
				return ;
			super.handleMessage(msg);
			theActivity.dismissDialog();
			switch (msg.what) {
			case 0:
				theActivity.init();
				break;
			case 1:
				mToast.error(theActivity);
				break;
			case 2:
				theActivity.adapter.notifyDataSetChanged();
				break;
			case 3:
				mToast.show(theActivity, msg.obj.toString());
				break;
			case 4:
				theActivity.init1();
				break;
			}
		}
    };
    
    private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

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
}
