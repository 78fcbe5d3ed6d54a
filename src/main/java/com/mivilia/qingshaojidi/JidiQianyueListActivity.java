/*
 * Shows a grid of the people signed to a base. The base id and a type come from the intent, and
 * DataLoader calls net to fetch the list. suc then binds the list to the grid and starts a thread
 * that downloads each member's avatar into its item. That thread posts to mHandler after each
 * download, and the handler refreshes the grid on the main thread.
 */
package com.mivilia.qingshaojidi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.usercenter.usercenterGridView;

import app.loading.LoadingDialog;

/**
 * 青少年基地--签约列表
 */
public class JidiQianyueListActivity extends DefaultActivity implements DataLoader.DataCallback {

	usercenterGridView gridview1;

	JidiGridViewListAdapter  adapter_grideView;

	String jidi_id;

	String type;

	Jidi jidi;
	
	/**
	 * Created lazily on first use and then reused for later shows.
	 */
	private Dialog  loadingDialog;
	
	
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	/**
	 * Returns early while the dialog is already visible, so repeated calls never stack dialogs;
	 * back can cancel it but touching outside cannot.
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

	@SuppressLint("HandlerLeak") Handler mHandler=new Handler()
	{
		public void handleMessage(android.os.Message msg) {
			// Every message dismisses the loading dialog before the grid is considered for
			// refresh.
			dismissDialog();
			// what == 0 and the download thread's 3 both refresh the grid.
			if (msg.what == 0 || msg.what == 3) {
				adapter_grideView.notifyDataSetChanged();
			}
		};
	};
	@Override
	public Object net() {
		return NetWorkGetter.qianyue_list(jidi_id, type);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jidi_qianyuelist);
		jidi_id = getIntent().getStringExtra("jidi_id");
		type = getIntent().getStringExtra("type");
		gridview1 = (usercenterGridView) findViewById(R.id.gridview1);
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	@Override
	public void suc(Object user) {
		jidi = (Jidi) user;
		// The download thread writes bitmaps straight into the items held by jidi.qianyue_list,
		// the same list the grid adapter reads.
		new downImg().start();
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(jidi.title);

		adapter_grideView = new JidiGridViewListAdapter(jidi.qianyue_list);
		Log.e("jidi.qianyue_list",""+jidi.qianyue_list.size());
		gridview1.setAdapter(adapter_grideView);

	}

	/**
	 * The clicked view's tag must hold the user id; toString is called on it, so a view with no
	 * tag throws.
	 */
	public void usercenter(View v) {
		startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", v.getTag().toString()));
	}
	class downImg extends Thread{
		public void run() {
			super.run();
			// Downloads run one after another, and a refresh is posted after each one, so three
			// members give three refreshes as their avatars arrive.
			for(int i=0;i<jidi.qianyue_list.size();i++)
			{
				Log.e("111111111111", "2222222");
				jidi.qianyue_list.get(i).qianyue_bitmap = tool.getBitmap(jidi.qianyue_list.get(i).touxiang);
			
			mHandler.sendEmptyMessage(3);
			}
		};
	};

}
