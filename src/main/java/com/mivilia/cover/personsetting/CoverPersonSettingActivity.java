/*
 * Personal settings home screen: it opens account, password, info, cover and ticket screens, logs
 * out, and replaces the avatar. camera() offers two ways to get a picture. An album pick returns
 * under request code 1; a camera shot returns under code 2, which starts a crop that returns under
 * code 3. Both paths end in setPicToView, which displays and saves the image, sets bitmapFilePath,
 * and starts UploadPicThread when the device is connected. The thread reports to mHandler. On
 * success, the handler stores the new avatar URL on User, clears cached copies and closes the
 * screen. inputFile and outputFile carry file locations across the camera, crop and result calls.
 */
package com.mivilia.cover.personsetting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import com.lornenex.myticket.MyTicketListActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.CoverHistoryActivity;
import com.mivilia.cover.CoverSettingActivity;
import com.mivilia.cover.RoundImageView;
import com.mivilia.cover.PersonAccount.CoverPersonAccountActivity;
import com.mivilia.cover.personsetting.info.CoverPersonSettingInfoActivity;
import com.mivilia.homepage_new.Homepage2015Activity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.setting.ChangepwdActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.MiPictureHelper;
import com.mivilia.util.TakePhotoUtil;
import com.module.home_page.ui.activity.HomeMainActivity;

import java.io.File;
import java.io.IOException;

import logging.AppLogger;

import app.loading.LoadingDialog;

/**
 * 个人设置 首页
 */
public class CoverPersonSettingActivity extends Activity {
	private static final String TAG = "CoverPersonSettingActiv";
Bitmap bitmap = null;
/**
 * Set by fengmianshow; dismiss() hides it and resets it to null, so the cover dialog is shown only
 * while this field is non-null.
 */
Dialog coverDialog;
	private Dialog loadingDialog;

	private void dismissDialog() {
		if(loadingDialog!=null&&loadingDialog.isShowing())
			loadingDialog.dismiss();
	}



	/**
	 * Crop destination; startPhotoZoom writes here and request code 3 reads it back.
	 */
	private File outputFile;
	/**
	 * Camera target file; camera_make creates it, and onActivityResult rebuilds it if it is null.
	 */
	private File inputFile;
	private Uri inputUri;



	@SuppressLint("HandlerLeak")
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
				case 0:
					User.setTouxiangUrl(msg.obj.toString());
					// Drops any bitmap cached under the new URL, so later loads fetch the fresh
					// image instead of an old copy.
					xutilsBitmap.getBitmapUtils(CoverPersonSettingActivity.this).clearCache(User.getTouxiangUrl());
					finish();
					AppLogger.log(TAG,"test"+User.getTouxiangUrl());
					xutilsBitmap.delUerTouxiangCache(CoverPersonSettingActivity.this,User.getTouxiangUrl());
					finish();
					break;
				case 1:
					mToast.error(CoverPersonSettingActivity.this);
					break;
				case 2:
					mToast.show(CoverPersonSettingActivity.this, msg.obj.toString());
					break;
			}
		}
	};

	private void showDialog(Context context) {
		if(loadingDialog!=null&&loadingDialog.isShowing())
			return ;
		if(loadingDialog==null){
			loadingDialog= LoadingDialog.create(context,"");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	/**
	 * 上传头像
	 */
	class UploadPicThread extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				// Uploads the file at bitmapFilePath, which setPicToView fills in before starting
				// this thread.
				String pic= NetWorkGetter.set_user_pic(bitmapFilePath,CoverPersonSettingActivity.this);
				if (pic!=null) {
					mHandler.sendMessage(mHandler.obtainMessage(0,pic));
				}else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2,e.message));
			}
		}
	}

	public void account(View view) {
		startActivity(new Intent(this,CoverPersonAccountActivity.class));
	}
	public void camera(View view) {//个人设置 绑定的 头像点击事件
		// The array order defines the index passed as which: 0 take a photo, 1 pick from the
		// album, 2 cancel.
		String[] items=new String[]{
				getResources().getString(R.string.photograph),
				getResources().getString(R.string.choose_from_phonealbum),
				getResources().getString(R.string.cancle)
		};
		new AlertDialog.Builder(this)
			.setItems(items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
						case 0:
							camera_make();
							break;
						case 1:
							camera_get();
							break;
						case 2:
							dialog.dismiss();
							break;

					default:
						break;
					}
				}
			})
			.show();
	}
	String bitmapFilePath;
	/**
	 *	从本地相册选
	 */
	void camera_get() {
		try {
			// Cleared so an earlier saved path is not left in place until a new image has been
			// saved.
			bitmapFilePath="";
			Intent i = new Intent(Intent.ACTION_PICK,null);
			i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/jpeg");
			// The result arrives in onActivityResult under request code 1.
			startActivityForResult(i, 1);
		} catch (ActivityNotFoundException e) {
			mToast.show(CoverPersonSettingActivity.this,R.string.activity_not_found);
		}
	}

	/**
	 * 拍照获取相片
	 */
	void camera_make() {
		bitmapFilePath = "";
		// Makes sure the storage root exists and the target file is present before the camera is
		// asked to write to it.
		tool.creatRootFile();
		String path = tool.getSDPath() + "/lornenex";
		inputFile = new File(path, "touxiang.jpg");
		File parentFile = inputFile.getParentFile();
		parentFile.mkdirs();
		if (!inputFile.exists()) {
			try {
				inputFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		// The Uri comes from TakePhotoUtil, and the grant flags and grantPermissions let the
		// camera app write through it; the result comes back under request code 2.
		inputUri = TakePhotoUtil.getFileUriV7(this, inputFile);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, inputUri);
		TakePhotoUtil.grantPermissions(this, intent, inputUri, true);
		startActivityForResult(intent, 2);
	}

	public void changepwd(View view) {
		startActivity(new Intent(this,ChangepwdActivity.class).putExtra("changeType", "password"));
	}
	public void dismiss(View view) {
		if (coverDialog!=null&&coverDialog.isShowing()) {
			coverDialog.dismiss();
			coverDialog=null;
		}
	}
	public void fengmian_history(View view) {
		startActivity(new Intent(this,CoverHistoryActivity.class).putExtra("uid", User.getUidString()));
		dismiss(view);
	}
	public void fengmiansetting(View view) {
		startActivityForResult(new Intent(this,CoverSettingActivity.class).putExtra("username", User.user.realname),0);
		dismiss(view);
	}
	public void fengmianshow(View view) {//封面显示
			coverDialog=new Dialog(this, R.style.dialog);
			coverDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.cover_personcenter_dialog, null));
			coverDialog.show();
	}
	public void finish(View view) {
		finish();
	}
	public void info(View view) {
		startActivity(new Intent(this,CoverPersonSettingInfoActivity.class));
	}
	public void logout(View view) {//退出登录
		// Clears the in-memory user and the saved name and password; commit writes them
		// synchronously before the home screen opens.
		User.user=null;
		SharedPreferences.Editor edit = getSharedPreferences("user", MODE_PRIVATE).edit();
		edit.remove("name");
		edit.remove("pwd");
		edit.commit();
		Homepage2015Activity.isZhuXiao=false;
		finish();
		startActivity(new Intent(this, HomeMainActivity.class));
	}
		public void my_ticket(View view) {
		startActivity(new Intent(this, MyTicketListActivity.class));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1: {//相册选择
			// Null when the picker is cancelled; the avatar is left unchanged.
			if (data==null) {
				return;
			}
			Uri uri = data.getData();
			AppLogger.log(TAG, "相册选择的uri:"+uri);
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor actualimagecursor = getContentResolver().query(uri, proj, null, null, null);
			String img_path = null;
			// If the provider returns no cursor or no path, MiPictureHelper resolves the path instead.
			if (actualimagecursor != null) {
				// getColumnIndex returns -1 when the provider lacks the DATA column, so the read
				// is skipped in that case.
				if (actualimagecursor.moveToFirst() && actualimagecursor.getColumnIndex(proj[0]) >= 0) {
					img_path = actualimagecursor.getString(actualimagecursor.getColumnIndex(proj[0]));
				}
				actualimagecursor.close();
			}
			if (img_path == null) {
				img_path=MiPictureHelper.getPath(this,uri);
			}
			// If no path can be resolved, the pick is ignored silently.
			if (img_path == null) {
				return;
			}
			File f = new File(img_path);
			setPicToView(f);
		}
			break;

		case 2:{    // 拍照后调用系统裁剪
			// A cancelled capture leaves the avatar untouched and starts no crop.
			if (resultCode != RESULT_OK) {
				break;
			}
			// inputFile can be null if the activity was recreated while the camera ran, so it is
			// rebuilt with the same path camera_make uses.
			if (inputFile == null) {
				inputFile = new File(tool.getSDPath() + "/lornenex", "touxiang.jpg");
			}
			// Writes to a separate file so the crop does not overwrite its own input.
			outputFile=new File(tool.getSDPath()+"/lornenex","touxiang_output.jpg");
			startPhotoZoom(inputFile,outputFile);
		}
			break;
		case 3:{//调用系统裁剪后 处理图片
			// Only a non-null data intent counts as a finished crop; the image itself is read from
			// outputFile.
			if (data != null) {
				setPicToView(outputFile);//拿到图片设置
			}
		}
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover_person_setting);
		// Must be set here, because setPicToView draws into it.
		icon =(RoundImageView) findViewById(R.id.icon);
		// Shows the placeholder drawable until the current avatar URL has loaded.
		xutilsBitmap.downImg(icon,User.getTouxiangUrl(),R.drawable.round_icon_load);
	}
	RoundImageView icon;
	/**
	 * Decodes the file, shows it at once, then re-saves it to /lornenex/touxiang.jpg. This is the
	 * same file the camera writes, so a later capture replaces it. The upload starts only if the
	 * device is connected; otherwise the new avatar is shown locally only.
	 */
	private void setPicToView(File f) {
		if(f!=null){
			// Shown immediately, before the save and the upload, so the user sees the new avatar
			// without waiting for the server.
			Bitmap bm = BitmapFactory.decodeFile(f.getAbsolutePath());
			//替换头像
			bitmap = bm;
			icon.setImageBitmap(bm);
			try {
				tool.creatRootFile();
				bitmapFilePath=tool.getSDPath() + "/lornenex/touxiang.jpg";
				tool.saveFile(bitmap, bitmapFilePath);
			} catch (IOException e) {
				e.printStackTrace();
				// A failed save clears the path and returns before any upload starts.
				bitmapFilePath = "";
				return;
			}
			if(NetCheckReceiver.isConn(CoverPersonSettingActivity.this)){
				showDialog(CoverPersonSettingActivity.this);
				new UploadPicThread().start();
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// If the user was logged out elsewhere, this screen closes when it returns to the
		// foreground.
		if (User.user==null) {
			finish();
		}
	}
	/**
	 * 裁剪图片方法实现
	 * @param output
	 */
        public void startPhotoZoom(File inputFile,File output) {
        	// Requests a square crop (aspect 1:1) scaled to 150 by 150 pixels. The JPEG is written
        	// to the output file instead of being returned in the result intent; the result comes
        	// back under request code 3.
        	Intent intent = new Intent("com.android.camera.action.CROP");
			Uri imageContentUri = TakePhotoUtil.getImageContentUri(this, inputFile);
			intent.setDataAndType(imageContentUri, "image/*");
			AppLogger.log(TAG, "裁剪:" + imageContentUri);
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 150);
			intent.putExtra("outputY", 150);
			intent.putExtra("scale", true);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			intent.putExtra("return-data", false);
			intent.putExtra("noFaceDetection", true);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
			startActivityForResult(intent, 3);
		}
}
