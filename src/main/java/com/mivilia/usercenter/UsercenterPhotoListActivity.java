/*
 * Shows a user's photos in a grid and, when User.isMe says uid is the current user, lets them add
 * photos and delete a chosen set. The photo list is loaded through DataLoader with net and suc,
 * both in onCreate and on each onResume. suc keeps the result in list, starts downImg to fetch the
 * bitmaps, and installs a new adapter. manage, cancel and select_all switch modes by building a
 * new UsercenterPhotoListAdapter over the same list and action_list. lijing and select_all record
 * chosen photo ids in action_list, which del sends to the server.
 */
package com.mivilia.usercenter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TableRow;
import android.widget.TextView;

import app.loading.LoadingDialog;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bean.UserCenterPhotoBean;
import com.mivilia.bobao.BoBaoBigPhotoActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

public class UsercenterPhotoListActivity  extends DefaultActivity implements DataLoader.DataCallback {
	private static final String TAG = "UsercenterPhotoListActi";
	private String uid;
	private Button mAddPhoto, mManage;
	private GridView mGridView;
	private TableRow mTableRow;
	private TextView mCancel;
	private Dialog loadingDialog;
	private boolean isGuanli = false;
	/**
	 * While is_select_all is true, the next select_all tap selects every photo; is_frist lets
	 * lijing add its first id without scanning for a duplicate.
	 */
	boolean is_select_all = true, is_frist = true;
	UsercenterPhotoListAdapter adapter;
	List<UserCenterPhoto> list;
	List<String> action_list = new ArrayList<String>(); // 存进要对接口操作的集合

	@Override
	public Object net() {
		return NetWorkGetter.photo_list(uid);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: " + getClass().getName());
		setContentView(R.layout.usercenter_photo_list);

		uid = getIntent().getStringExtra("uid");
		initView();
		mAddPhoto.setVisibility(User.isMe(uid)?View.VISIBLE:View.GONE);
		mManage.setVisibility(User.isMe(uid)?View.VISIBLE:View.GONE);
		// onResume loads the list again, so photos uploaded from UsercenterPhotoAddActivity appear
		// after returning from it.
		new DataLoader().setDefaultThreadListener(this).client(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	private void initView() {
		mManage = (Button) findViewById(R.id.manage);
		mCancel = (TextView) findViewById(R.id.cancel);
		mAddPhoto = (Button) findViewById(R.id.add_photo);
		mGridView = (GridView) findViewById(R.id.mGridView);
		mTableRow = (TableRow) findViewById(R.id.tableRow);
	}

	@Override
	public void suc(Object result) {
		// downImg takes list when it is constructed, here just before the adapter is built; each
		// bitmap it fetches posts message 0 so the grid redraws.
		list =  (List<UserCenterPhoto>) result; 
		new downImg().start();
		adapter = new UsercenterPhotoListAdapter(list , false ,"ekse" ,action_list);
		mGridView.setAdapter(adapter);
		// arg2 is the tapped position; that photo's photo_url is passed to the full-size viewer
		// under the key pic.
		mGridView.setOnItemClickListener((arg0, arg1, arg2, arg3) -> startActivity(new Intent(this, BoBaoBigPhotoActivity.class).putExtra("pic", list.get(arg2).photo_url)));

	}

	/**
	 * No uid extra is passed to the add screen.
	 */
	public void add_photo(View v) {
		startActivity(new Intent(this, UsercenterPhotoAddActivity.class));
	}
	public void del(View v) {
		// For a list, toString gives bracketed text such as "[12, 15]". Cutting off the first and
		// last characters leaves "12, 15", while an empty list leaves "", which shows the toast.
		// The same text, URL-encoded, is the id list sent by photo_delete.
		if(tool.isStrEmpty(action_list.toString().substring(1 , action_list.toString().length()-1))){
			mToast.show(UsercenterPhotoListActivity.this, "您还未选中任何照片");
			return ;
		}
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.photo_delete(User.getUidString() ,tool.urlCode(action_list.toString().substring(1,action_list.toString().length()-1)));
			}
			@Override
			public void suc(Object result) {
				// The result is cast to NetWorkError, and its message is shown as the outcome.
				mToast.show(UsercenterPhotoListActivity.this, ((NetWorkError)result).message);
				action_list.clear();
				adapter.notifyDataSetChanged(); 
				new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
					@Override
					public Object net() {
						// After a delete the list is loaded again into the list field and its
						// adapter, so cancel, manage and select_all use the photos left.
						return NetWorkGetter.photo_list(uid);
					}
					@Override
					public void suc(Object result) {
						// Reusing the activity's suc installs a new non-management adapter, and
						// the buttons are then set back to the normal view.
						UsercenterPhotoListActivity.this.suc(result);
						mManage.setVisibility(View.VISIBLE);
						mCancel.setVisibility(View.GONE);
						mTableRow.setVisibility(View.GONE);
					}
				}).client(UsercenterPhotoListActivity.this);
			}
		}).client(this);

	}


	/**
	 * getChildCount is zero until the grid has drawn a cell, so a tap does nothing before then.
	 * action_list is not cleared here, so earlier choices stay recorded.
	 */
	public void cancel(View v) {
		// 此处是判断数据是否已存在，如果存在就取消
		if (mGridView.getChildCount() > 0) {
			mManage.setVisibility(View.VISIBLE);
			mCancel.setVisibility(View.GONE);
			mTableRow.setVisibility(View.GONE);
			BaseAdapter adapter = new UsercenterPhotoListAdapter(list , false ,"else",action_list);
			mGridView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	// 进入管理模式
	public void manage(View v) {
		// 此处是判断数据是否已存在，如果存在了就显示 取消
		if (mGridView.getChildCount() > 0) {
			mManage.setVisibility(View.GONE);
			mCancel.setVisibility(View.VISIBLE);
			mTableRow.setVisibility(View.VISIBLE);
			UsercenterPhotoListAdapter adapter = new UsercenterPhotoListAdapter(list , true ,"else",action_list);
			mGridView.setAdapter(adapter);
		}
	}

	/**
	 * Each tap flips between selecting and clearing. Example with three photos: the first tap sets
	 * every flag and fills action_list with the three photo_ids, and the second clears both. Each
	 * case passes a different mode string to the adapter.
	 */
	public void select_all(View view) {
		Log.e("select_all","select_all");
		UsercenterPhotoListAdapter adapter;
		if(is_select_all){
			is_select_all=false;
			for (int i = 0; i < list.size(); i++) list.get(i).setFlag(true);
			action_list.clear();
			for(int i = 0 ; i<list.size() ; i++){action_list.add(list.get(i).photo_id);}
			Log.e("action_list----------",""+action_list.size());
			adapter = new UsercenterPhotoListAdapter(list , true,"quanxuan",action_list);
		}else{
			is_select_all = true ; 
			action_list.clear();
			for (int i = 0; i < list.size(); i++) list.get(i).setFlag(false);
			adapter = new UsercenterPhotoListAdapter(list, true,"noquanxuan",action_list);
		}
		mGridView.setAdapter(adapter);
	}

	/**
	 * Checkbox handler whose tag holds a photo id. Checking adds the id unless an equal one,
	 * ignoring case, is already there; unchecking removes every matching entry.
	 */
	public void lijing(View view) {
		if (((CheckBox) view).isChecked()) {
			Log.e("000000000", "0000000");
			if (is_frist || action_list.isEmpty()) {
				is_frist = false;
				action_list.add(view.getTag().toString());
			} else {
				Log.e("isCHecked", view.getTag().toString());
				for (int i = 0; i < action_list.size(); i++) {
					Log.e("11111111", "11111111---" + i);
					if (action_list.get(i).equalsIgnoreCase(view.getTag().toString())) {
						Log.e("2222222222", "22222222222");
						return;
					}
				}
				action_list.add(view.getTag().toString());
				Log.e("action_list.size(", "" + action_list.size());
			}
		} else {
			// remove(i) moves the next entry down to index i, so the index steps back to check it
			// as well.
			for (int i = 0; i < action_list.size(); i++) {
				Log.e("33333333", "33333333");
				if (action_list.get(i).equalsIgnoreCase(view.getTag().toString())) {
					Log.e("444444444", "4444444444");
					action_list.remove(i);
					i--;
				}
			}
		}
	}



	/**
	 * Creates the loading dialog once and reuses it afterwards; a call while it is showing does
	 * nothing.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing())	return;
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
	}
	
	
	/**
	 * Built on the thread that creates the activity, so handleMessage runs there. Every message
	 * closes the loading dialog, and each message 0 from downImg refreshes the grid with the
	 * bitmaps fetched so far.
	 */
	@SuppressLint("HandlerLeak")
	Handler  mHandler =new Handler(){
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 0:
				adapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		};
	};
	


	
	/**
	 * photos is fixed when the thread object is created, so a later reload that replaces list does
	 * not change what this thread fills. The bitmaps are stored on the same UserCenterPhoto
	 * objects that were handed to the adapter.
	 */
	class downImg extends Thread{
		private final List<UserCenterPhoto> photos = list;
		public void run(){
			super.run();
			for (int i = 0; i < photos.size(); i++) {
				Log.e("111111111111", "2222222");
				photos.get(i).photo_bitmap = tool.getBitmap(photos.get(i).photo_url) ; 
				mHandler.sendEmptyMessage(0);
			}
		}
	}

}
