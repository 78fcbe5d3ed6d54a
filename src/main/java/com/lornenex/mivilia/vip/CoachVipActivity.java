/*
 * Shows a web page in a com.tencent.smtt WebView and exposes this activity to page JavaScript as
 * "android", so the page can start login or order payment and can upload an image from the album
 * or the camera. The page URL comes from the "url" extra, and an empty "&uid=" parameter gets the
 * current uid filled in. A file request from the page stores its ValueCallback, and selectImage
 * asks for photo permissions. The chooser popup then leads to chosePic, openCamera or cancel, and
 * onActivityResult turns the picked or captured file into a Uri for the stored callback. Both
 * delivery and cancel clear that callback, so the page can ask again.
 */
package com.lornenex.mivilia.vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.baselib.BaseApplication;
import com.lornenex.baselib.mvp.activitys.PermissionCallback;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.LoginActivity;
import com.mivilia.util.MiPictureHelper;
import com.mivilia.util.PhotoOrCameraUtil;
import com.mivilia.util.TakePhotoUtil;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

import logging.AppLogger;

/**
 * 教练vip页面
 *
 */
public class CoachVipActivity extends DefaultActivity {

	private static final String TAG = "CoachVipActivity";

	//登录完成的回调
	private static final int REQUEST_LOGIN = 10002;

	/**
	 * Closes the activity; the View argument is ignored.
	 */
	@Override
	public void finish(View view) {
		finish();
	}

	/**
	 * Called from page JavaScript; the login result comes back to onActivityResult under
	 * REQUEST_LOGIN, where RESULT_OK reloads the page with the uid appended.
	 */
	@JavascriptInterface
	public void gotoLORNENEXLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivityForResult(intent, REQUEST_LOGIN);
		AppLogger.log(TAG, "gotoLORNENEXLogingotoLORNENEXLogin ");
	}

	/**
	 * Opens the payment screen for the given order number and shows any launch exception as a
	 * toast. This activity then finishes whether or not the launch worked.
	 */
	@JavascriptInterface
	public void getOrderToPay(String orderNumber) {
		try {
			Intent intent = new Intent(this, OrderPayDetailActivity.class);
			intent.putExtra("order_number", orderNumber);
			startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(CoachVipActivity.this,e.toString(),Toast.LENGTH_SHORT).show();
		}

		AppLogger.log(TAG, "青少年注册  拿到订单号去支付调用方法！！" + orderNumber);
		finish();
	}

	//网页标题
	private TextView title;
	//页面加载的进度条
	private ProgressBar progressBar;

	private WebView mWebView;
	private String url;
	/**
	 * Chooser popup; showTakePicturePop builds a new one each time, and the click listener uses it
	 * to dismiss it.
	 */
	private TakePicturePop pop;

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		url = getIntent().getStringExtra("url");
		AppLogger.log(TAG, "initView()-- url --->" + url);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		title = (TextView) findViewById(R.id.title);

		mWebView = (WebView) findViewById(R.id.webView);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		// JavaScript is needed for the page's calls into the "android" interface; the app cache is
		// capped at 8 MB (8 * 1024 * 1024 bytes) and lives in the app cache directory.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
		webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		//自适应屏幕
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		mWebView.addJavascriptInterface(this, "android");
		// The anonymous subclass keeps MyWebChromeClient's progress and file-chooser handling and
		// also copies each page title into the title view.
		mWebView.setWebChromeClient(new MyWebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				AppLogger.log(TAG, "标题昂" + title);
				CoachVipActivity.this.title.setText(title);
			}
		});
		mWebView.setWebViewClient(new MyWebViewClient());
		//判断是不是已有uid
		if (url.contains("&uid=")) {
			if (User.user != null) {
				AppLogger.log(TAG, "访问的URL======" + url.replace("&uid=", "&uid=" + User.getUidString()));
				mWebView.loadUrl(url.replace("&uid=", "&uid=" + User.getUidString()));
			} else {
				AppLogger.log(TAG, "11111111111122222222222222222222222");
				mWebView.loadUrl(url);
				AppLogger.log(TAG, "加载URL：  " + url);
			}
		} else {
			AppLogger.log(TAG, "11111111111122222222222222222222222");
			mWebView.loadUrl(url);
			AppLogger.log(TAG, "不含uid加载URL加载URL：  " + url);
		}
	}

	//下面是有关上传文件的代码。====================================

	public static final int FILECHOOSER_RESULTCODE = 1;
	/**
	 * Pending upload callbacks, one for each WebView file-chooser API; a non-null value means a
	 * request is waiting for onActivityResult or cancel.
	 */
	private ValueCallback<Uri> mUploadMessage;
	private ValueCallback<Uri[]> mUploadCallbackAboveL;

	private class MyWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}
	}

	private class MyWebChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			progressBar.setProgress(newProgress);
			// The bar is hidden once progress reaches 100, and nothing in this class shows it
			// again.
			if (newProgress == 100) progressBar.setVisibility(View.GONE);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			// Android < 3.0
			AppLogger.log(TAG, "openFileChooserFor Android < 3.0");
			// A second request while one is pending is ignored, so the first callback is kept.
			if (mUploadMessage != null) return;
			mUploadMessage = uploadMsg;
			selectImage();
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
			// Android 3.0+
			AppLogger.log(TAG, "openFileChooserFor Android 3.0+");
			if (mUploadMessage != null) return;
			mUploadMessage = uploadMsg;
			selectImage();
		}

		@Override
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			// Android 4.1
			AppLogger.log(TAG, "openFileChooserFor Android  > 4.1.1");
			if (mUploadMessage != null) return;
			mUploadMessage = uploadMsg;
			selectImage();
		}

		// For Android > 5.0
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
			AppLogger.log(TAG, "openFileChooserFor Android  5.0 + ");
			// Returning false while a request is pending tells the WebView this chooser was not
			// handled; returning true commits to calling the callback later.
			if (mUploadCallbackAboveL != null) return false;
			mUploadCallbackAboveL = callback;
			selectImage();
			return true;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppLogger.log(TAG, "onActivityResult返回" + requestCode);
		// Reset so that the popup's next dismissal counts as a plain close unless a button sets it
		// again.
		isDismiss = 0;

		// A result that is neither a login nor tied to a waiting upload is ignored.
		if (requestCode != REQUEST_LOGIN && mUploadMessage == null && mUploadCallbackAboveL == null) {
			AppLogger.log(TAG, "mUploadMessage : mUploadMessage空了");
			return;
		}
		Uri result = null;

		// The camera writes to imagePaths; a non-empty file means the shot was saved, while length
		// 0 (empty or missing) cancels instead.
		if (requestCode == REQ_CAMERA) {
			File file = new File(imagePaths);
			AppLogger.log(TAG,"File Length()"+file.length());
		    if (file.length() > 0) {
		        //拍照成功
		    	result=inputUri;
		    } else {
		        cancel();//拍照保存失败
		        result=null;
		    }
		    imagePaths="";
		} else if (requestCode == REQ_CHOOSE) {
			//相册选择
		    if (data == null) {
		        AppLogger.log(TAG,"data : data空了");
				cancel();
		        return;
		    } else {
				Uri uri= data.getData();
				AppLogger.log(TAG,"相册选择的uri:"+uri);
		    	// Resolves the picked content Uri to a file path through the MediaStore DATA
		    	// column, falling back to MiPictureHelper when the query returns no cursor.
		    	// TakePhotoUtil.getFileUriV7 then builds the Uri from that file.
		    	String[] proj = {MediaStore.Images.Media.DATA};
		    	Cursor actualimagecursor = this.getContentResolver().query(uri, proj, null, null, null);
		    	String img_path = null;
		    	if (actualimagecursor != null) {
		    	    actualimagecursor.moveToFirst();
		    	    img_path = actualimagecursor.getString(actualimagecursor.getColumnIndex(proj[0]));
		    	    actualimagecursor.close();
		    	} else {
		    		//查询不到时改用MiPictureHelper解析路径
		    		img_path=MiPictureHelper.getPath(this, uri);
		    	}
		    	File file=new File(img_path);
				result=TakePhotoUtil.getFileUriV7(this,file);
		    }
		} else if (requestCode == REQUEST_LOGIN) {
			if (resultCode == RESULT_OK) {
				// Appends the uid straight to the end of the original extra URL.
				mWebView.loadUrl(url + User.getUidString());
			}
		}
		if (result == null) {
			AppLogger.log(TAG, "onActivityResult: uri空");
		}
		// The array callback is used when both are set. Each callback is called once and then
		// cleared, and a null result is passed on as is, wrapped in the array for the newer API.
		if (mUploadCallbackAboveL != null) {
			AppLogger.log(TAG, "回调：1"+result);
			mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
			mUploadCallbackAboveL = null;
		} else if (mUploadMessage != null) {
			AppLogger.log(TAG, "回调：2"+result);
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		}
	}
	//下面是有关上传文件的代码。================================分割线======================================
	//相册上传图片。====================================
	private int isDismiss = 0;
	private static final int REQ_CAMERA = 2;
	private static final int REQ_CHOOSE = 3;
	private Uri inputUri;
	private File inputFile;
	String imagePaths;
	private File outputFile;

	public static void runSelectImage(CoachVipActivity context) {
		context.showTakePicturePop();
	}

	private void showTakePicturePop(){
		pop=new TakePicturePop(this, click);
	    pop.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if(isDismiss==0) {
					cancel();
				}
			}
		});
	}


	View.OnClickListener click=new View.OnClickListener(){
	    @Override
	    public void onClick(View v) {
	        switch (v.getId()) {
	            case R.id.album:
	            	// Set before dismiss() so that the dismiss listener sees the choice and does
	            	// not cancel.
	            	isDismiss = 1;
	            	pop.dismiss();
	            	chosePic();
	                break;
	            case R.id.camera:
					isDismiss = 2;
					pop.dismiss();
	                openCamera();
					break;
				case R.id.cancle:
					// The dismiss listener also sees 0 and cancels; the explicit cancel() after it
					// then finds the callbacks already cleared.
					isDismiss = 0;
					pop.dismiss();
					cancel();//web传return null
					break;
	        }
	    }
	};

	private void chosePic(){
	    // When PhotoOrCameraUtil.checkSelfPermission reports false, the page gets a null result at
	    // once and no picker opens.
	    if (!PhotoOrCameraUtil.checkSelfPermission(this, 1)) {
	    	cancel();//web传return null
	        return;
	    }
	    // The chosen item from the external images collection comes back to onActivityResult under
	    // REQ_CHOOSE.
	    Intent intent=new Intent("android.intent.action.PICK", null);
	    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
	    startActivityForResult(intent,REQ_CHOOSE);
	}

	/**
	 * Answers each waiting callback with null and clears it; with nothing waiting, a call has no
	 * effect.
	 */
	private void cancel(){
		if(mUploadMessage!=null){
			mUploadMessage.onReceiveValue(null);
			mUploadMessage = null;
		}
		if(mUploadCallbackAboveL!=null){
			mUploadCallbackAboveL.onReceiveValue(null);
			mUploadCallbackAboveL = null;
		}
	}

	private void openCamera() {
		if (!PhotoOrCameraUtil.checkSelfPermission(this, 1)) {
			cancel();//web传return null
			return;
		}
		// Names the file in the app cache directory after the current time in milliseconds plus
		// ".jpg". The parent directory is created when needed, and any file already at that path
		// is deleted, so the length check in onActivityResult reflects this shot.
		imagePaths = BaseApplication.getContext().getCacheDir().getPath() + '/' + System.currentTimeMillis() + ".jpg";
        inputFile = new File(imagePaths);
        if (!inputFile.exists()) {
            inputFile.getParentFile().mkdirs();
        } else {
            if (inputFile.exists()) {
                inputFile.delete();
            }
        }
        AppLogger.log(TAG, "cameraUri : " + inputUri);
        Intent cmIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The Uri from TakePhotoUtil.getFileUriV7 goes out as EXTRA_OUTPUT, and the read/write
        // flags plus TakePhotoUtil.grantPermissions let the camera app write to it.
        // onActivityResult reports inputUri for REQ_CAMERA.
        cmIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        inputUri = TakePhotoUtil.getFileUriV7(this, inputFile);
        cmIntent.putExtra(MediaStore.EXTRA_OUTPUT, inputUri);
        TakePhotoUtil.grantPermissions(this, cmIntent, inputUri, true);
        startActivityForResult(cmIntent, REQ_CAMERA);
    }

	/**
	 * Shows a toast and returns false unless external storage is mounted.
	 */
	public final boolean checkSDcard() {
		boolean flag=Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	    if(!flag)Toast.makeText(this, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
	    return flag;
	}
	protected final void selectImage() {
		// Starts the permission request with a CoachVipListener for this activity; both
		// PermissionCallback outcomes call cancel, which answers any waiting callback with null.
		requestPhotoPermissions(new CoachVipListener(this),new PermissionCallback(){
		       @Override
		       public void onGet() {
		    	   cancel();
		       }
		       @Override
		       public void notGet() {
		    	   cancel();
		       }
		});
	}
	public void delFile(String pathString) {
		// A null or empty path is ignored, and a file that does not exist is left alone.
		if(TextUtils.isEmpty(pathString))return;
		File file=new File(pathString);
		if(file.exists())file.delete();
	}
	//================================================相册上传图片相关，分割线===============================================================================

	/**
	 * onCreate生命周期方法
	 *
	 * @param savedInstanceState 保存 故障恢复状态
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_vip);
		AppLogger.log(TAG, "走的页面==========CoachVipActivity");
		// initView runs after setContentView because it looks up views by id.
		initView();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the WebView history first; with no history left, it finishes the
		// activity and still passes the key to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();

			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
