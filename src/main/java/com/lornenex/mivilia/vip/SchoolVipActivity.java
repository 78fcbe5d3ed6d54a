/*
 * Shows the web page named by the "url" intent extra in an X5 WebView and adds the signed-in
 * user's id to a "&uid=" parameter. Page script reaches the activity as "android":
 * gotoLORNENEXLogin opens login for a result, and getOrderToPay passes an order number to the
 * payment screen and closes this one. File-input requests from the page are stored as one of two
 * pending callbacks, and selectImage asks for photo permissions. onGetToImage answers the pending
 * callback with the chosen file, while takePicturePopDismiss and onActivityResult answer it with
 * null. After login, the reload appends the uid string to the end of the stored address instead of
 * replacing the parameter as initView does.
 */
package com.lornenex.mivilia.vip;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.baselib.mvp.activitys.PermissionCallback;
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;
import com.mivilia.AbstractReadImageActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.LoginActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

import logging.AppLogger;

/**
 * 青少年和其他学校注册
 */
public class SchoolVipActivity extends AbstractReadImageActivity{
    private static final String TAG = "SchoolVipActivity";
    public final static int FILECHOOSER_RESULTCODE = 1;
    private static final int REQ_CAMERA = 2;
    private static final int REQ_CHOOSE = 3;


    /**
     * Pending single-Uri chooser callback; it is non-null only while the page waits for a file.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending array-form chooser callback from onShowFileChooser; it takes priority over
     * mUploadMessage when results are delivered.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    private ProgressBar progressBar;
    private WebView mWebView;
    /**
     * Address from the intent; it must be present, because initView calls contains on it and
     * onActivityResult concatenates to it.
     */
    private String url;
    private TextView title;

    private TakePicturePop pop;


    /**
     * Static entry point that lets code holding only the activity open the private picture popup.
     */
    public static void showTakePicturePop(SchoolVipActivity s){
        s.showTakePicture();
    }

    private void initView() {
        // A missing "url" extra makes the contains check below throw.
        url = getIntent().getStringExtra("url");
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        title = (TextView) findViewById(R.id.title) ;

        mWebView = (WebView)findViewById(R.id.webView);
        WebSettings mWebSettings = mWebView.getSettings();

        mWebSettings.setDefaultTextEncodingName("utf-8");//设置字符编码
        mWebSettings.setSupportZoom(true);//支持缩放
        mWebSettings.setBuiltInZoomControls(true);//显示放大缩小
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);//开启本地DOM存储
        // App cache is capped at 8 MB (1024*1024*8 bytes) in the app's cache directory.
        mWebSettings.setAppCacheMaxSize(1024*1024*8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebSettings.setAppCachePath(appCachePath); //设置缓存
        mWebSettings.setAllowFileAccess(true);//允许访问文件
        mWebSettings.setAppCacheEnabled(true);//开启应用程序缓存

        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        mWebSettings.setUseWideViewPort(true);//将图片调整到适应webview的大小
        mWebSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        //注意添加的对象是this 下面方法有   @JavascriptInterface注解
        mWebView.addJavascriptInterface(SchoolVipActivity.this, "android");

        // The chrome client owns progress, title and the file-chooser hooks; the view client only
        // passes events to its superclass.
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());

        // With a user set, each "&uid=" becomes "&uid=" plus the id, so "?a=1&uid=" with id 42
        // loads "?a=1&uid=42"; otherwise the address is loaded as given.
        if (url.contains("&uid=")){
            if (User.user!=null){
                AppLogger.debug(TAG, "访问的URL======"+url.replace("&uid=",  "&uid="+User.getUidString()));
                mWebView.loadUrl(url.replace("&uid=",  "&uid="+User.getUidString()));// 载入网页
            }else {
                AppLogger.debug(TAG, "11111111111122222222222222222222222");
                mWebView.loadUrl(url);
                AppLogger.debug(TAG, "加载URL：  "+url);
            }
        }else {
            AppLogger.debug(TAG, "11111111111122222222222222222222222");
            mWebView.loadUrl(url);
            AppLogger.debug(TAG, "不含uid加载URL：  "+url);
        }

    }



    private void showTakePicture() {
        // Code 0 matches the one registered with setNeedCrop in initViews.
        showFromWhere(0);//调用图片等
        // Keeping the popup non-focusable sends the back key to onKeyDown, which closes it and
        // releases the pending callback; TakePicturePop applies the change through update().
        takePicturePop.setFocusable(false);//设置为不可点击
        takePicturePop.setOutsideTouchable(false);
    }

    /**
     * View-taking form of finish for use as a click handler.
     */
    public void finish(View v){
        finish();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_coach_vip;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private class MyWebChromeClient extends WebChromeClient {
        /**
         * Shadows the activity's TAG so this client's log lines carry their own tag.
         */
        private static final String TAG = "MyWebChromeClient";
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            AppLogger.debug(TAG, "onProgressChanged"+":newProgress: "+newProgress);
            // Progress runs from 0 to 100, and the bar is hidden when it reaches 100.
            progressBar.setProgress(newProgress);
            if (newProgress == 100){
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            AppLogger.debug(TAG, "onReceivedTitle"+":标题昂"+title);
            // Copies the page's title into the activity's title view.
            SchoolVipActivity.this.title.setText(title);
        }


        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "*/*");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, acceptType, null);
        }

        //for Android 4.1+
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            AppLogger.debug(TAG, "openFileChooserFor Android  > 4.1.1");
            // Any earlier callback is replaced without being answered.
            if (mUploadMessage != null) {
                mUploadMessage = null;
            }
            mUploadMessage = valueCallback;
            selectImage();
        }

        /**
         * TargetApi(21) tells lint that this override belongs to the array-based chooser added in
         * API 21; the WebView calls it for file inputs.
         */
        @TargetApi(21)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallbacks, FileChooserParams fileChooserParams) {
            AppLogger.debug(TAG, "onShowFileChooserFor Android  5.0 + ");
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL = null;
            }
            mUploadCallbackAboveL = valueCallbacks;
            selectImage();
            // Returning true means the result arrives later through the stored callback.
            return true;
        }
    }


    private class MyWebViewClient extends WebViewClient {
        /**
         * Own tag for this client's logs.
         */
        private static final String TAG = "MyWebViewClient";

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }
    }


    /**
     * Called from page script with an order number, which goes to the payment screen as
     * "order_number". The activity finishes even when the launch throws, after a toast with the
     * exception text.
     */
    @JavascriptInterface
    public void getOrderToPay(String order) {
        try {
            Intent intent = new Intent(SchoolVipActivity.this,OrderPayDetailActivity.class);
            intent.putExtra("order_number", order);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this,e.toString(),Toast.LENGTH_SHORT).show();
        }
        AppLogger.debug(TAG, "青少年注册  拿到订单号去支付调用方法！！"+order);
        finish();
    }


    /**
     * Called from page script; it starts login for REQUEST_LOGIN so onActivityResult can reload
     * the page, and shows a short toast.
     */
    @JavascriptInterface
    public void gotoLORNENEXLogin(){
        Intent intent = new Intent(SchoolVipActivity.this, LoginActivity.class);
        startActivityForResult(intent,REQUEST_LOGIN);
        AppLogger.debug(TAG, "gotoLORNENEXLogingotoLORNENEXLogin "+"");
        Toast.makeText(SchoolVipActivity.this,"调用方法！！",Toast.LENGTH_SHORT).show();
    }
    //加判断 请求码
    private static final int REQUEST_LOGIN = 10002;



    @Override
    protected void initViews() {
        initView();
        // Registers request code 0, the same code showTakePicture passes to showFromWhere.
        setNeedCrop(0, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class processes the result first; afterwards any callback still pending is
        // answered with null, the single-Uri one first here.
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.debug(TAG, "onActivityResult"+"返回"+requestCode);

        if (mUploadMessage == null) {
            AppLogger.debug(TAG, "mUploadMessage : mUploadMessage空了");
        }else {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }

        if (mUploadCallbackAboveL == null) {
            AppLogger.debug(TAG, "mUploadCallbackAboveL : mUploadCallbackAboveL空了");
        }else {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
        //从登录页面返回刷新请求
        if (requestCode == REQUEST_LOGIN){
            // The uid string is appended to the stored address, e.g. "...&uid=" with id 42 becomes
            // "...&uid=42"; nothing reloads when no user is set.
            if (User.user != null) {
                mWebView.loadUrl(url+User.getUidString());// 载入网页
            }
        }
    }

    @Override
    public void onGetToImage(int requestCode, File files, Uri imageUri) {
        Uri uri = Uri.fromFile(files);
        if (uri == null) {
            AppLogger.debug(TAG, "onActivityResult: uri空");
        }
        // The array-form callback is served first, and only the callback that receives the file is
        // cleared.
        if (mUploadCallbackAboveL != null) {
            AppLogger.debug(TAG, "mUploadCallbackAboveL回调："+uri);
            mUploadCallbackAboveL.onReceiveValue(new Uri[] {uri});
            mUploadCallbackAboveL = null;
        } else if (mUploadMessage != null) {
            AppLogger.debug(TAG, "mUploadMessage回调："+uri);
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }
    }


    //监听虚拟按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppLogger.debug(TAG, "onKeyDown");
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //返回键
                AppLogger.debug(TAG, "onKey正在选择图片");
                // Back is handled in order: close an open picture popup and release its callback,
                // then go back in web history, then finish.
                if (takePicturePop != null && takePicturePop.isShowing()) {
                    takePicturePop.dismiss();
                    takePicturePopDismiss();
                    AppLogger.debug(TAG, "正在选择图片");
                    return true;
                } else if (mWebView.canGoBack()) {  //返回上一个页面
                    AppLogger.debug(TAG, "goBack");
                    mWebView.goBack();
                    return true;
                } else {
                    AppLogger.debug(TAG, "finish");
                    // With no popup and no history the activity finishes, then the event still
                    // reaches super.onKeyDown.
                    finish();
                }
                break;
            default:
                AppLogger.debug(TAG, "default");
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    protected void selectImage(){
            // The first listener receives this activity. The inline second callback calls
            // takePicturePopDismiss whether onGet or notGet fires, so any pending file callback is
            // answered with null.
            requestPhotoPermissions(new SchoolVipListener(SchoolVipActivity.this), new PermissionCallback() {
                @Override
                public void onGet() {
                    takePicturePopDismiss();
                }
                @Override
                public void notGet() {
                    takePicturePopDismiss();
                }
            });
    }

    @Override
    protected void takePicturePopDismiss() {
        // Answers at most one pending callback with null, the array form first; exceptions thrown
        // by the callback are swallowed.
        try {
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        } catch (Exception e) {
        }
    }
}
