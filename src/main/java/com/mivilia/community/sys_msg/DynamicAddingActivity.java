/*
 * Shows a user's list of pending add requests and reloads it whenever the row adapter reports a
 * handled request. getData fetches the list for uid through DataLoader. On a reply with error 0,
 * initData builds a fresh DynamicAddingAdapter and passes it the handler; the adapter sends what =
 * 1 to that handler to run getData again.
 */
package com.mivilia.community.sys_msg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bean.DynamicAddBean;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;

public class DynamicAddingActivity extends Activity {

	private static final String TAG = "DynamicAddingActivity";
	private String uid;
	private DynamicAddBean addBean;
	private ListView mListView;
	private DynamicAddingAdapter adapter;
	
	public DataLoader thread = new DataLoader();
	
	public void finish(View v) {
		finish();
	}

	/**
	 * Created on the main thread while the activity is constructed, so handleMessage runs there.
	 * Only what = 1 is acted on.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if(msg.what == 1){
				getData();
			}
			
		}
	};
	
	public void getData() {
		thread.
		setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.dongtai_add_list(uid);
			}
			@Override
			public void suc(Object object) {
				addBean = (DynamicAddBean) object;
				// A non-zero error leaves the current list on screen.
				if(addBean.error == 0)
				initData();
			}
		}).client(this);;
		
	}
	

	protected void initData() {
		adapter = new DynamicAddingAdapter(this,handler,addBean.list_data);
		mListView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: " + this.getClass().getName());
		setContentView(R.layout.communitycenter_message_sysmsg);
		mListView = (ListView) findViewById(R.id.mListView);
		
		uid = getIntent().getStringExtra("uid");
		// With no uid extra, this falls back to the logged-in user's uid, or "0" when nobody is
		// logged in.
		if(tool.isStrEmpty(uid)){
		if(User.user != null && User.getUid() != 0){
			uid = User.getUidString();
		}else{
			uid = "0";
		}
		}
		
		getData();
	}

	
}
