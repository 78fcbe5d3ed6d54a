/*
 * Shows the detail screen for one app. onCreate reads the "field_uid" extra and, when connected,
 * shows a loading dialog and starts a background thread that fetches the detail into the detail
 * field. The thread reports through the main-thread handler, which dismisses the dialog and then
 * either fills the views with showDetail or shows a toast. showDetail adds one image per picture,
 * places an installView in the install row and gives it a callback that raises the displayed
 * download count. onPause and onResume forward to that installView once it exists.
 */
package com.lornenex.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lornenex.app.install.installView;
import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.mapTool;
import com.mivilia.tool.xutilsBitmap;

import app.loading.LoadingDialog;
import app.dialog.LoadingDialogManager;
import app.data.AppDetailInfo;

public class AppDetailActivity extends Activity {
	/**
	 * Taken from the "field_uid" extra, or 0 when the extra is absent, and passed to
	 * NetWorkGetter.app_detail.
	 */
	int appUid;

	/**
	 * Written by AppDetailThread and read on the main thread only after message 0; it stays null
	 * until a fetch succeeds, which map() checks.
	 */
	AppDetailInfo detail;

	installView installer;
	LinearLayout imageContainer;
	/**
	 * Every message first dismisses the loading dialog, then dispatches on what: 0 success, 1 null
	 * result, 2 error text in obj, 3 picture bitmap at index arg1, 5 out-of-memory toast.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (loadingDialog != null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
			switch (msg.what) {
			case 0:
				showDetail();
				break;
			case 1:
				mToast.error(AppDetailActivity.this);
				break;
			case 2:
				mToast.show(AppDetailActivity.this, msg.obj.toString());
				break;
			case 3:
				// The child at arg1 is assumed to be an ImageView built by createImageView, so
				// arg1 must index both the container and detail.pics.
				ImageView img=(ImageView) imageContainer.getChildAt(msg.arg1);
				img.setImageBitmap(detail.pics.get(msg.arg1));
				break;
			case 5:
				mToast.OutOfMemoryError(AppDetailActivity.this);
				break;


			}
		}
	};
	private Dialog loadingDialog;
	void showDetail(){
		// The download label is the localized prefix followed directly by the count;
		// incrementDownloadTime depends on exactly this format.
		Resources r=getResources();
		((TextView)findViewById(R.id.app_download_time)).setText(r.getString(R.string.app_download_time) + detail.downloadCount);
		((TextView)findViewById(R.id.event_blog_subject)).setText(detail.name);
		((TextView)findViewById(R.id.app_name1)).setText(detail.name);
		((TextView)findViewById(R.id.app_name2)).setText(detail.name);
		((TextView)findViewById(R.id.app_language)).setText(r.getString(R.string.app_language) + detail.versionLanguage);
		((TextView)findViewById(R.id.app_addtime)).setText(r.getString(R.string.app_addtime) + detail.versionAddTime);
		((TextView)findViewById(R.id.app_version_name)).setText(r.getString(R.string.app_version_name) + detail.versionName);
		((TextView)findViewById(R.id.app_size)).setText(r.getString(R.string.app_size) + detail.versionSize + "MB");
		((TextView)findViewById(R.id.content)).setText(detail.content);
		imageContainer=(LinearLayout) findViewById(R.id.ll);
		// One view per entry of detail.pics; createImageView reads detail.picUrls with the
		// same index, so imageUrls must be at least as long as images.
		for(int i=0;i<detail.pics.size();i++){
			View view=createImageView(i);
			imageContainer.addView(view);
		}
		// 安装控制器，下载次数更新时回调
		installer = new installView(AppDetailActivity.this, detail,
				() -> incrementDownloadTime());
		// The installView is added programmatically, so the install row has no such view until the
		// detail has loaded.
		TableRow installRow = (TableRow) findViewById(R.id.install);
		installRow.addView(installer);

		// The icon loads asynchronously with R.drawable.loads as placeholder.
		xutilsBitmap.downImg((ImageView)findViewById(R.id.icon), detail.picUrl, R.drawable.loads);
	}

	/**
	 * 下载次数更新
	 */
	private void incrementDownloadTime() {
		Resources r = getResources();
		TextView downloadTime = (TextView) findViewById(R.id.app_download_time);
		String current = downloadTime.getText().toString().replace(
				r.getString(R.string.app_download_time), "");
		int timeInt = Integer.parseInt(current);
		downloadTime.setText(r.getString(R.string.app_download_time) + (timeInt + 1));
	}

	/**
	 * Weight 1.0 with WRAP_CONTENT lets the images share the container width; the 10-pixel side
	 * margins space them apart, and each URL loads asynchronously over the placeholder.
	 */
	View createImageView(int i  ){

		ImageView imv= new ImageView(this);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);

		params.setMargins( 10, 0, 10,  0);
		imv.setLayoutParams(params);

		xutilsBitmap.downImg(imv, detail.picUrls.get(i), R.drawable.loads);
		return imv;
	}
	/**
	 * Runs the blocking fetch off the main thread; its result reaches the UI only through handler
	 * messages.
	 */
	class AppDetailThread extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				detail=NetWorkGetter.app_detail(appUid);
				if(detail!=null){
					handler.sendEmptyMessage(0);
				}else {
					handler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				// The error text travels in obj and is shown as a toast by case 2.
				handler.sendMessage(handler.obtainMessage(2, e.message));
			}

		}
	}
	/**
	 * Takes a View so it can serve as a click handler; it simply closes the activity.
	 */
	public void finish(View view){
	    finish();
	}
	/**
	 * Before the detail arrives this shows a loading toast; afterwards it passes the app name to
	 * mapTool.baidu.
	 */
	public void map(View view) {
		if (detail == null) {
			mToast.loading(this);
		} else {
			mapTool.baidu(this,detail.name);
		}
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		Log.e("AppDetailActivity", "onCreate: "+getClass().getName());

        setContentView(R.layout.app_detail);
        appUid=getIntent().getIntExtra("field_uid",0);
        // Without a connection nothing is fetched, no dialog appears and the views stay empty.
        if(NetCheckReceiver.isConn(AppDetailActivity.this)){
            if(loadingDialog!=null&&loadingDialog.isShowing()){
                return;
            }
            // The dialog closes on back but not on an outside touch; cancelling it does not stop
            // the thread.
            if(loadingDialog==null){
                loadingDialog= LoadingDialog.create(this, "");
                loadingDialog.setCancelable(true);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            LoadingDialogManager.getInstance().show(this,loadingDialog);
            new AppDetailThread().start();
        }
    }
	@Override
	protected void onPause() {
		super.onPause();
		// 停止轮询
		if (installer != null) {
			// installer is null until showDetail has run, so pauses and resumes before the data
			// arrives do nothing.
			installer.stopPolling();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 刷新安装状态
		if (installer != null) {
			installer.refreshState();
		}
	}

}
