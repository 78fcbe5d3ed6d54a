/*
 * Activity that loads the "url" extra in a com.tencent.smtt WebView, shows a share button only
 * when a "share_url" extra is present, and exposes a JSAndroidInterface to the page under the name
 * "android". File requests from the page are parked in one of two callback fields, a
 * TakePicturePop lets the user choose album, camera or cancel, and the chosen path starts an
 * activity for result. onActivityResult hands the resulting Uri to whichever callback is pending
 * and clears it, while cancel() answers null on every failure or dismissal path, so each request
 * is answered once. Links to the user-center and club-vote pages open native activities instead of
 * loading in the WebView.
 */
package com.mivilia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.mivilia.vip.TakePicturePop;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.qingshaovote.ClubVoteActivity;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.util.PhotoOrCameraUtil;
import com.mivilia.util.TakePhotoUtil;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

import logging.AppLogger;

public class WebUidShareActivity extends DefaultActivity {

    private static final String TAG = "WebUidShareActivity";
    private Button back;
    private WebView mWebView;
    private String url;
    private String text_title;
    /**
     * Visible only when share_url is non-empty, as set in onCreate.
     */
    private View share;
    private ImageView weixin_img;
    private String share_logo = "";
    private String share_url = "";
    public static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Pending single-Uri callback from the openFileChooser variants; non-null means a request is
     * still waiting for its answer.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending Uri-array callback from onShowFileChooser; the two fields are answered and cleared
     * by the same code paths.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * 照相机拍照得到的图片临时路径
     */
    String imagePaths;
    /**
     * Camera target file at imagePaths; its length is checked in onActivityResult to tell a taken
     * photo from a cancelled one.
     */
    private File inputFile;
    private Uri inputUri;//正在上传的照片
    private File outputFile;
    private TakePicturePop pop;
    /**
     * The dismiss listener runs on every dismissal, so this value is set before pop.dismiss() and
     * reset to 0 in onActivityResult for the next request.
     */
    private int isDismiss = 0;//表示pop 对话框的状态 0 表示直接取消，1表示点击本地相册，2表示点击拍照 用来区分usercancel
    /**
     * Request codes checked in onActivityResult; REQUEST_LOGIN results append the user's uid
     * string to url and reload it.
     */
    private static final int REQUEST_LOGIN = 10002;
    private static final int REQ_CAMERA = 2;
    private static final int REQ_CHOOSE = 3;

    /***
     * 弹出选择对话框
     */
    protected final void selectImage() {
        // Without mounted storage the pending callback is answered with null at once instead of
        // showing the pop.
        if (!checkSDcard()) {
            cancel();
            return;
        }
        pop = new TakePicturePop(WebUidShareActivity.this, click);
        pop.showAtLocation((View) findViewById(R.id.cover_banner), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // A dismissal with isDismiss still 0, such as tapping outside the pop, counts as a cancel
        // and answers the page with null.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (isDismiss == 0) {
                    cancel();
                }
            }
        });
    }

    /***
     * 判断sdCard是否存在
     *
     * @return
     */
    public final boolean checkSDcard() {
        boolean flag = false;
        // Any state other than MEDIA_MOUNTED, for example unmounted or mounted read-only, returns
        // false and shows the toast.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            flag = true;
        } else {
            Toast.makeText(this, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    View.OnClickListener click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Creates the cache subdirectory fuiou_wmp/temp, the same path chosePic later passes
            // to delFile.
            String path = getCacheDir().getPath() + "/fuiou_wmp/temp";
            File destDir = new File(path);
            destDir.mkdirs();
            String fileName = File.separator;
            switch (v.getId()) {
                case R.id.album:
                    // Set before dismiss so the dismiss listener sees a choice and does not cancel
                    // the request that chosePic or openCamera still has to answer.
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
                    // Here the listener and the explicit cancel() both run; the second call finds
                    // both fields null and does nothing.
                    isDismiss = 0;
                    pop.dismiss();
                    cancel();
                    break;
            }
        }
    };

    /**
     * 无论是取消还是其他情况都必须设置2个mUploadMessage为空
     */
    private void cancel() {
        // Each pending callback receives null once and is then cleared, so repeated calls are
        // harmless.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    private void openCamera() {
        // When the permission check returns false the request is answered with null rather than
        // left pending.
        if (!PhotoOrCameraUtil.checkSelfPermission(this, 1)) {
            //没权限则都返回cancle
            cancel();
            return;
        }
        // A name from the current time in milliseconds gives each capture a new path inside the
        // cache directory.
        imagePaths = getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
        inputFile = new File(imagePaths);
        // A leftover file is deleted so an old non-empty file cannot pass the length check in
        // onActivityResult as a new photo.
        if (!inputFile.exists()) {
            inputFile.getParentFile().mkdirs();
        } else {
            if (inputFile.exists()) {
                inputFile.delete();
            }
        }

        AppLogger.log(TAG, "cameraUri : " + inputUri);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // This Uri is both the camera's output target and the value later handed to the page when
        // the photo file is non-empty.
        inputUri = TakePhotoUtil.getFileUriV7(this, inputFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, inputUri);

        TakePhotoUtil.grantPermissions(this, intent, inputUri, true);
        // The result comes back to onActivityResult under REQ_CAMERA.
        startActivityForResult(intent, REQ_CAMERA);
    }

    private void chosePic() {
        if (!PhotoOrCameraUtil.checkSelfPermission(this, 1)) {
            //没权限则都返回cancle
            cancel();
            return;
        }
        // File.delete removes a directory only when it is empty, so a non-empty temp directory
        // stays in place.
        String appPath = getCacheDir().getPath() + File.separator + "fuiou_wmp" + File.separator + "temp";//不适合更换的路径
        delFile(appPath);

        // The picked image's Uri comes back as the result intent's data under REQ_CHOOSE.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQ_CHOOSE);
    }

    /**
     * 删除指定路径下的文件
     *
     * @param appPath
     */
    public void delFile(String appPath) {
        // A null or empty path, or one that does not exist, does nothing.
        if (!TextUtils.isEmpty(appPath)) {
            File file = new File(appPath);
            if (file.exists())
                file.delete();
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: " + this.getClass().getName());
        setContentView(R.layout.activity_web_uid_share);
        weixin_img = (ImageView) findViewById(R.id.weixin_img);
        share = findViewById(R.id.share);
        // Missing extras come back as null; TextUtils.isEmpty below treats null as empty, so the
        // share view is hidden.
        url = getIntent().getStringExtra("url");
        share_url = getIntent().getStringExtra("share_url");
        share_logo = getIntent().getStringExtra("share_logo");
        if (!tool.isStrEmpty(share_logo)) {
            Log.e(TAG, "share_logo_action_text=" + share_logo);
        }
        if (TextUtils.isEmpty(share_url)) {
            if (share != null) share.setVisibility(View.GONE);
        } else {
            if (share != null) share.setVisibility(View.VISIBLE);
        }
        xutilsBitmap.downImg(weixin_img, share_logo, 0);
        if (!tool.isStrEmpty(url)) {
            Log.e(TAG, "url=" + url);
        }
        // Same view id as mWebView, so both references configure one WebView.
        WebView web = (WebView) findViewById(R.id.webView1);
        web.getSettings().setDefaultTextEncodingName("utf-8");
        back = (Button) findViewById(R.id.back);
        // 开启硬件加速
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        mWebView = (WebView) findViewById(R.id.webView1);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setJavaScriptEnabled(true);//js支持
		mWebView.getSettings().setDomStorageEnabled(true);//本地存储支持很重要
		//下面支持HTML5应用缓存
		mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
		mWebView.getSettings().setAppCachePath(appCachePath);
		mWebView.getSettings().setAllowFileAccess(true);//应用缓存文件必须
		mWebView.getSettings().setAppCacheEnabled(true);

        //初始化webview设置
        WebSettings webSettings = mWebView.getSettings();
        //所有网站适配屏幕宽度
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        final WebChromeClient chromeClient = new WebChromeClient() {

            // 显示网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!tool.isStrEmpty(title)) {
                    Log.d("ANDROID_LAB", "TITLE=" + title);
                }
                ((TextView) findViewById(R.id.title)).setText(title);
                text_title = title;
            }

            // For Android 5.0
            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                //已有回调则直接返回，只记录第一个回调
                AppLogger.log(TAG, "openFileChooserFor Android  5.0 + ");
                // Only the first request is kept; while one is pending, later ones return false
                // and the app makes no promise to answer them.
                if (mUploadCallbackAboveL != null) {
                    return false;
                }
                mUploadCallbackAboveL = filePathCallback;
                selectImage();
                // Returning true commits the app to calling filePathCallback, which
                // onActivityResult or cancel() later does.
                return true;
            }

            // For Android  > 4.1.1
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                AppLogger.log(TAG, "openFileChooserFor Android  > 4.1.1");
                // A request arriving while another is pending is ignored and its callback is never
                // answered here.
                if (mUploadMessage != null) {
                    return;
                }

                mUploadMessage = uploadMsg;
                selectImage();
            }

            // 3.0 + 调用这个方法
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                AppLogger.log(TAG, "openFileChooserFor Android 3.0+");
                if (mUploadMessage != null) {
                    return;
                }

                mUploadMessage = uploadMsg;
                selectImage();
            }

            // Android < 3.0
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                AppLogger.log(TAG, "openFileChooserFor Android < 3.0");
                if (mUploadMessage != null) {
                    return;
                }

                mUploadMessage = uploadMsg;
                selectImage();
            }
        };
        // Page scripts reach the JSAndroidInterface methods through the global name "android".
        mWebView.addJavascriptInterface(new JSAndroidInterface(this), "android");
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(new WebViewClient() {

            /**
             * 用户中心和俱乐部投票链接打开原生页面，其余链接在本webview中加载
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {

                Log.e("link", link);

                // The uid is everything after the first "uid" plus four characters;
                // "...user_center&uid=123" gives "123", since the offset skips "uid=".
                if (link.contains("g=m&m=user_center&a=user_center&uid=")) {
                    Log.e("qingshaovote_uid", link.substring(link.indexOf("uid") + 4, link.length()));
                    startActivity(new Intent(WebUidShareActivity.this, UserCenterActivity.class)
                            .putExtra("uid", (link.substring(link.indexOf("uid") + 4, link.length()))));
                } else if (link.contains("g=m&m=toupiao&a=canxuan_club&uid=")) {
                    Log.e("uid----", link.substring(link.indexOf("uid") + 4, link.length()));
                    // The uid ends before "&toupiao_id" when present, so
                    // "...canxuan_club&uid=45&toupiao_id=9" gives "45", otherwise it runs to the
                    // end of the link.
                    int end = link.indexOf("&toupiao_id");
                    if (end < 0) end = link.length();
                    startActivity(new Intent(WebUidShareActivity.this, ClubVoteActivity.class)
                            .putExtra("uid", (link.substring(link.indexOf("uid=") + 4, end))));
                    Log.e("球场id", link.substring(link.indexOf("uid=") + 4, end));
                } else {
                    Log.e("网页跳转", link);
                    view.loadUrl(link);
                }
                // Always true, so the WebView never navigates on its own; links that open no
                // native page are loaded explicitly just above.
                return true;
            }
        });
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        mWebView.loadUrl(url);
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            // Downloads are not saved here; the URL is handed to whatever app handles ACTION_VIEW
            // for it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    //当前的子网页的 内部网页跳转
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 makes a held back key step back only once; with no history the
        // superclass handles the key.
        if (mWebView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /***
     * 返回按钮：网页可后退则后退，否则关闭页面
     */
    @Override
    public void finish(View v) {
        Log.e("finish", "oncli_finish");
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            mWebView.loadUrl("");
            finish();
        }
    }

    public void close(View V) {
        finish();
    }

    /**
     * No share happens without share_url; text_title is the last page title received and stays
     * null until one arrives.
     */
    public void share(View v) {
        if (tool.isStrEmpty(share_url)) {
            return;
        }
        JSAndroidInterface.share(share_url, text_title, share_logo, WebUidShareActivity.this);
    }

    @Override
    public void onPause() {
        // The WebView is paused before the activity and resumed after it, mirroring the lifecycle
        // order.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        AppLogger.log(TAG, "onActivityResult返回" + requestCode);
        // Resets the pop state so the next pop dismissed without a choice cancels again.
        isDismiss = 0;
        // Both fields null means cancel() already answered, so nothing is delivered.
        if (mUploadMessage == null && mUploadCallbackAboveL == null) {
            //这里已经取消掉了
            AppLogger.log(TAG, "mUploadMessage : mUploadMessage空了");
            return;
        }
        Uri uri = null;

        switch (requestCode) {
            case REQ_CAMERA:
                // File.length() returns 0 for a missing file, so a cancelled capture and an empty
                // file both lead to cancel().
                File file = new File(imagePaths);
                AppLogger.log(TAG, "File Length()" + file.length());
                if (file.length() > 0) {
                    //表示照片寄存在
                    uri = inputUri;
                } else {
                    //防止回调取消
                    cancel();
                }
                // After cancel() uri stays null and both fields are null, so the delivery block
                // below sends nothing more.
                imagePaths = "";
                break;
            case REQ_CHOOSE:
                // A null result intent, as when the picker is backed out of, is answered with null
                // and returns early.
                if (intent == null) {
                    //防止回调取消
                    AppLogger.log(TAG, "data : data空了");
                    cancel();
                    return;
                }
                uri = intent.getData();
                break;
            case REQUEST_LOGIN:
                // A pending file callback, if any, then receives null below because uri stays
                // null.
                url += User.getUidString();
                mWebView.loadUrl(url);
                break;
        }
        if (uri == null) {
            AppLogger.log(TAG, "onActivityResult: uri空");
        }
        // Only one callback is answered, the array one first; a null uri is passed as null, not as
        // an empty array.
        if (mUploadCallbackAboveL != null) {
            //5.0及以上的回调
            AppLogger.log(TAG, "回调：1" + uri);
            mUploadCallbackAboveL.onReceiveValue(uri == null ? null : new Uri[]{uri});
            mUploadCallbackAboveL = null;
        } else if (mUploadMessage != null) {
            //5.0以下的回调
            AppLogger.log(TAG, "回调：2" + uri);
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }
    }

}
