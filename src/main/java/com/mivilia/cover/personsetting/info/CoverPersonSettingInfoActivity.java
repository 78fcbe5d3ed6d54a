/*
 * Shows the user's profile fields in a RecyclerView and sends each tap to the right editor. On
 * every onResume, if the network is up, LoadFieldInfoThread fetches the fields, adds a footer row
 * and stores them in list; mHandlerlj then hands that list to the adapter on the main thread.
 * edit() turns a tapped row's tag back into an index and opens an editor chosen by field_key;
 * edited values come back through onActivityResult and are written into list at the returned pos.
 * For the avatar, settingPhoto leads to onGetToImage, which compresses the image; ChangeTXThread
 * uploads it, and mHandler stores the new URL in the row at currentPosition. Both the UI thread
 * and the worker threads read and write list, currentPosition and changeImgToUid.
 */
package com.mivilia.cover.personsetting.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;
import com.mivilia.AbstractReadImageActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.homepage_new.Homepage2015Activity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.setting.ChangepwdActivity;
import com.mivilia.tool.SharedPreferencesUtils;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.NewSponsorActivity;
import com.mivilia.usercenter.PersonalOrOrgSummaryActivity;
import com.mivilia.util.ImageUtils;
import com.mivilia.util.PhotoOrCameraUtil;
import com.module.home_page.ui.activity.HomeMainActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import logging.AppLogger;

import session.SessionUtil;

import app.loading.LoadingDialog;

public class CoverPersonSettingInfoActivity extends AbstractReadImageActivity
 {
	private static final String TAG = "CoverPersonSettingInfoA";
	private Button mLogout;
	private RecyclerView recyclerView;
	CoverPersonSettingInfoAdapter adapter;
	List<CoverPersonSettingInfo> list;


	// 退出登陆
	public void logout(View view) {
		// Clears the in-memory user, the stored name and pwd and Login_id, and resets the
		// home-page flags before the home screen is restarted.
		User.user = null;
		SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
		editor.remove("name");
		editor.remove("pwd");
		editor.apply();
		editor.commit();
		SharedPreferencesUtils.removeParam(this,"Login_id");
		Homepage2015Activity.isZhuXiao = false;
		Homepage2015Activity.isFrist = 1;
		this.finish();
		startActivity(new Intent(this, HomeMainActivity.class));
	}

	/**
	 * Index of the last tapped row. The avatar upload result is written into this index, so it
	 * must still point at the pic row when mHandler gets message 0.
	 */
	private int currentPosition;
	private String usertype = "";
	@SuppressLint("HandlerLeak")
	Handler mHandlerlj = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			switch ( msg.what ) {
				case 0 :
					init();
					break;
				case 1:
					mToast.error(CoverPersonSettingInfoActivity.this);
					break;
				case 2:
					mToast.show( CoverPersonSettingInfoActivity.this, msg.obj.toString() );
					break;
			}
		}};
		/**
		 * Runs only from mHandlerlj, so the adapter receives the new list on the main thread.
		 */
		void init () {
			adapter.setData(list);
			adapter.notifyDataSetChanged();
		}
		/**
		 * The check for null is needed because showDialog creates the dialog lazily, so it may not
		 * exist yet.
		 */
		private void dismissDialog() {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
		@Override
		protected BasePresenter createPresenter() {
			return null;
		}
		@Override
		protected int attachLayoutRes() {
			return R.layout.cover_person_setting_info;
		}
		// 初始化比如findviewbyid之类
		@Override
		protected void initViews() {
			Log.e(TAG, "initViews: "+getClass().getName());
			// 设置裁剪头像
			setAspectWH_and_outWH(0, 1, 1, 220, 220);
			MobclickAgent.onEvent(this, "per_set");
			// Read once here; edit() compares it with "机构" to decide how user_show rows are
			// handled.
			usertype = SessionUtil.getUserType();
			AppLogger.debug(TAG,"-->CoverPersonSettingInfoA");
			recyclerView = findViewById(R.id.recycler_view);
			// The adapter starts with no data; getItemCount reports 0 until init() supplies list.
			adapter = new CoverPersonSettingInfoAdapter();
			recyclerView.setAdapter(adapter);
		}

		@Override
		protected void onResume() {
			super.onResume();
			// 友盟
			MobclickAgent.onResume(this);
			// The fields are reloaded each time the screen comes back, including on return from an
			// editor. onActivityResult runs before onResume, so a value patched there is then
			// replaced by fresh server data. When offline nothing loads and list keeps its old
			// value, which is null on the first open.
			if(NetCheckReceiver.isConn(CoverPersonSettingInfoActivity.this)){
				showDialog(this);
				new LoadFieldInfoThread().start();
			}
		}

		@Override
		protected void onPause() {
			super.onPause();
			// 友盟
			MobclickAgent.onPause(this);
		}
		@Override
		public void onGetToImage(int from, File imagefile, Uri imageUri) {
			// Only images from source 0 are processed; other sources are ignored.
			if (from == 0) {
				// Compresses the picked image into a new file in the same directory and uploads
				// that file, not the original.
				File temp = new File(imagefile.getParentFile(),
						PhotoOrCameraUtil.makeTempFileNme("final_image", ".jpg", 0));
				ImageUtils.compressImage(this, imagefile.getAbsolutePath(), temp.getParent(), temp.getName());
				setPicToView(temp);
			}
		}
		private void setPicToView(File temp) {
			// When offline the picture is dropped without a message.
			if(NetCheckReceiver.isConn(CoverPersonSettingInfoActivity.this)){
				showDialog(this);
				new ChangeTXThread(temp.getAbsolutePath(), mHandler).start();
			}
		}
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Request codes 0 (generic edit) and 1 (select) share this handling; codes 2 to 4 are
			// not handled here and rely on the reload in onResume.
			switch (requestCode) {
			case 0:
			case 1:// 修改
				if (resultCode == Activity.RESULT_OK) {
					int pos = -1;
					String key = data.getStringExtra("key");
					String value = data.getStringExtra("value");
					pos = data.getIntExtra("pos", -1);
					// A pos of -1, the default when the extra is missing, means there is no row to
					// patch.
					if (pos != -1) {
						list.get(pos).field_value = value;
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
		public void finish(View v) {
			finish();
		}
		private Dialog loadingDialog;
		/**
		 * Reuses one dialog for the whole activity and returns early if it is already showing, so
		 * overlapping loads do not stack dialogs.
		 */
		private void showDialog(Context context) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				return;
			}
			if (loadingDialog == null) {
				loadingDialog = LoadingDialog.create(context, "");
				loadingDialog.setCancelable(true); // 刷新可以取消
				loadingDialog.setCanceledOnTouchOutside(false); //不能触摸
			}
			loadingDialog.show();
		}
		/**
		 * 点击资料列表
		 */
		public void edit(View v) {
			// The adapter sets the row position as the tag on tableRow1. For example, tag 3 gives
			// list.get(3); a tag that is not a number ends in the NumberFormatException handler.
			if ( v == null ) {
				return;
			}
			if (v.getTag() == null) {
				return;
			}
			try {
				currentPosition =Integer.parseInt( v.getTag().toString());

				CoverPersonSettingInfo info_temp = list.get(currentPosition);
				AppLogger.debug(TAG,"key-->" + info_temp.field_key);
				// Request codes used: 1 for the sex picker, 2 for equipment, 0 for sponsor and the
				// generic editor, 3 for the phone number and 4 for the password. A uid row does
				// nothing.
				if ("user_sex".equalsIgnoreCase(info_temp.field_key)) {
					startActivityForResult(
							new Intent(this, CoverPersonSettingInfoSelectActivity.class)
									.putExtra("CoverPersonSettingInfo", info_temp)
									.putExtra("select", new String[] { getResources().getString(R.string.man), getResources().getString(R.string.woman) }).putExtra("pos", currentPosition),
							1);
				} else if (info_temp.field_key.equalsIgnoreCase("user_equip")) {
					startActivityForResult(
							new Intent(this, CoverPersonSettingInfoZhuangbei.class).putExtra("uid", User.getUidString()), 2);
				} else if (info_temp.field_key.equalsIgnoreCase("uid")) {
				} else if (info_temp.field_key.equalsIgnoreCase("pic")) {
					// Saved for ChangeTXThread, which reads this value on its worker thread and
					// resets it to "" when done.
					changeImgToUid = info_temp.field_to_uid;
					settingPhoto();
				} else if (info_temp.field_key.equalsIgnoreCase("user_sponsor")) {
					startActivityForResult(new Intent(this, NewSponsorActivity.class).putExtra("uid", User.getUidString()), 0);
				}else if(info_temp.field_key.equalsIgnoreCase("user_mobile")){
					startActivityForResult(new Intent(CoverPersonSettingInfoActivity.this, ChangepwdActivity.class).putExtra("changeType", "phoneNumber"),3);
				}else if(info_temp.field_key.equalsIgnoreCase("user_password")){
					startActivityForResult(new Intent(CoverPersonSettingInfoActivity.this, ChangepwdActivity.class).putExtra("changeType", "password"),4);
				}else if("机构".equals(usertype) && "user_show".equals(info_temp.field_key)){
					PersonalOrOrgSummaryActivity.startPersonalOrOrgSummaryActivity(this, User.getUidString(),
							"4", info_temp.field_value, "");
				}else {
					// The whole row and its position go to the editor so that its RESULT_OK data
					// can be written back into list[pos].
					Intent intent = new Intent(this, CoverPersonSettingInfoEditActivity.class);
					intent.putExtra("CoverPersonSettingInfo", info_temp);
					intent.putExtra("pos", currentPosition);
					startActivityForResult(intent,0);
				}
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			}
		}
		String changeImgToUid = "";
		@SuppressLint("HandlerLeak")
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				dismissDialog();
				switch ( msg.what ) {
					case 0 :
						xutilsBitmap.getBitmapUtils(CoverPersonSettingInfoActivity.this).clearCache(User.getTouxiangUrl());
						xutilsBitmap.delUerTouxiangCache(CoverPersonSettingInfoActivity.this, User.getTouxiangUrl());
						String path = msg.obj.toString();
						User.setTouxiangUrl( path);
						AppLogger.debug(TAG,"test+User.getTouxiangUrl()+User.getTouxiangUrl()" + path);
						list.get(currentPosition).field_value= path;
						adapter.notifyDataSetChanged();
						break;
					case 1:
						mToast.error(CoverPersonSettingInfoActivity.this);
						break;
					case 2:
						mToast.show( CoverPersonSettingInfoActivity.this, msg.obj.toString() );
						break;
				}
			}};

			private void settingPhoto() {
				// Asks for an image with source 0, the only source that onGetToImage acts on.
				showFromWhere(0);
			}	/**
			 * 修改头像异步任务
			 */
			private class ChangeTXThread extends Thread {
				private String path;
				/**
				 * If the handler has been collected, run() returns before any upload is done.
				 */
				private WeakReference<Handler> handlerWeakReference;

				public ChangeTXThread(String path, Handler handler) {
					this.path = path;
					this.handlerWeakReference = new WeakReference<>(handler);
				}

				@Override
				public void run() {
					Handler mHandler = handlerWeakReference.get();
					if (mHandler == null) {
						return;
					}
					try {
						// A URL string means success (message 0) and null gives message 1; a
						// thrown NetWorkError gives message 2 with its text.
						String str = NetWorkGetter.set_user_pic_touid(path, CoverPersonSettingInfoActivity.this, changeImgToUid);
						if (str != null) {
							mHandler.sendMessage(mHandler.obtainMessage(0, str));
						} else {
							Message msg = new Message();
							msg.what = 1;
							mHandler.sendMessage(msg);
						}
					} catch (NetWorkError e) {
						Message msg = new Message();
						msg.obj = e.message;
						msg.what = 2;
						mHandler.sendMessage(msg);
					} finally {
						// Resets the target uid whatever the outcome, so the next upload starts
						// from "".
						changeImgToUid = "";
					}
				}
			}
			/**
			 * 获取资料项异步任务
			 */
			class LoadFieldInfoThread extends Thread {
				@Override
				public void run() {
					super.run();
					try {
						// On success an empty item with viewType 1 is added so the adapter draws
						// the logout footer last. list is replaced only on success, so the
						// previous list survives a failed load.
						List<CoverPersonSettingInfo> result = NetWorkGetter.get_user_field_info();
						if (result != null) {
							CoverPersonSettingInfo info=new CoverPersonSettingInfo();
							info.viewType = 1;
							result.add(info);
							list = result;
							mHandlerlj.sendEmptyMessage(0);
						} else {
							mHandlerlj.sendEmptyMessage(1);
						}
					} catch (NetWorkError e) {
						mHandlerlj.sendMessage(mHandlerlj.obtainMessage(2, e.message));
					}
				}
			}
		}
