/*
 * Loads the web page whose address arrives in the "url" intent extra into an X5 WebView, and fills
 * in the signed-in user's id where the address has a "&uid=" parameter. The page calls back
 * through the JavaScript object "android". gotoLORNENEXLogin starts the login screen for a result,
 * after which onActivityResult reloads the page. getOrderToPay hands an order number to the
 * payment screen and closes this one. When the page asks for a file, the chrome client parks the
 * WebView's callback in one of two fields and selectImage requests photo permissions; onGetToImage
 * later delivers the picked file, while takePicturePopDismiss and onActivityResult answer any
 * callback still pending with null.
 */
package com.lornenex.mivilia.vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
 * 青少年注册
 */
public class PlayerVipActivity extends AbstractReadImageActivity {
    private static final String TAG = "PlayerVipActivity";
    public final static int FILECHOOSER_RESULTCODE = 1;
    private static final int REQ_CAMERA = 2;
    private ProgressBar progressBar;

    /**
     * Pending callback from onShowFileChooser (array form); it is non-null only while the page
     * waits for a file and is reset to null once answered.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Pending callback from the single-Uri openFileChooser path; it is set and cleared the same
     * way as mUploadCallbackAboveL.
     */
    private ValueCallback<Uri> mUploadMessage;
    private TextView title;
    private WebView mWebView;
    /**
     * Address from the intent, kept so the page can be reloaded after login; it must not be null,
     * because initView and onActivityResult call contains on it.
     */
    private String url;

    /**
     * Static entry point that lets code holding only the activity open its private picture popup.
     */
    public static void openPicturePop(PlayerVipActivity ac) {
        ac.showPicturePop();
    }

    private void showPicturePop() {
        //从哪里启动动作
        showFromWhere(0);//调用图片等
        // A non-focusable popup leaves key events with the activity, so onKeyDown sees the back
        // key and closes the popup itself; TakePicturePop's override applies the change at once
        // through update().
        takePicturePop.setFocusable(false);//设置为不可点击
        takePicturePop.setOutsideTouchable(false);
    }

    /**
     * Static counterpart of openPicturePop; it only answers the pending file callback with null
     * and does not hide the popup window.
     */
    public static void dismissPicturePop(PlayerVipActivity ac) {
        ac.closePicturePop();
    }

    private void closePicturePop() {
        takePicturePopDismiss();
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // Throws in the contains check below if the starting intent carries no "url" extra.
        url = getIntent().getStringExtra("url");
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        title = (TextView) findViewById(R.id.title) ;

        mWebView = (WebView)findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);//支持js
        WebSettings mWebSettings = mWebView.getSettings();

        mWebSettings.setDefaultTextEncodingName("utf-8");//设置字符编码
        mWebSettings.setSupportZoom(true);//支持缩放
        mWebSettings.setBuiltInZoomControls(true);//显示放大缩小
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);//开启本地DOM存储
        // App cache is capped at 8 MB (1024*1024*8 bytes) and stored in the app's cache directory.
        mWebSettings.setAppCacheMaxSize(1024*1024*8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebSettings.setAppCachePath(appCachePath); //设置缓存
        mWebSettings.setAllowFileAccess(true);//允许访问文件
        mWebSettings.setAppCacheEnabled(true);//开启应用程序缓存

        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setUseWideViewPort(true);//将图片调整到适应webview的大小
        mWebSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        //注意添加的对象是this 下面方法有   @JavascriptInterface注解
        mWebView.addJavascriptInterface(PlayerVipActivity.this, "android");

        // The chrome client drives the progress bar and the title, and routes the page's
        // file-input requests into selectImage.
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());
        // With a signed-in user, each "&uid=" gets the id appended, e.g. "?a=1&uid=" with id 42
        // becomes "?a=1&uid=42"; without a user, or without that parameter, the address loads
        // unchanged.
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
            AppLogger.debug(TAG, "不含uid加载URL加载URL："+"  "+url);
        }

    }

    /**
     * View-taking form of finish so it can serve as a click handler; it just closes the activity.
     */
    public void finish(View v){
        finish();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_coach_vip;
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress runs from 0 to 100, and the bar is hidden once the page reports 100.
            progressBar.setProgress(newProgress);
            if (newProgress == 100){
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            AppLogger.debug(TAG, "标题昂"+title);
            // Copies the page's document title into the activity's title view.
            PlayerVipActivity.this.title.setText(title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            AppLogger.debug(TAG, "openFileChooserFor Android  5.0 + ");
            // An earlier callback is dropped without being answered, and the new one replaces it.
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL = null;
            }
            mUploadCallbackAboveL = valueCallback;
            selectImage();
            // Returning true tells the WebView the app will deliver the result through the stored
            // callback later.
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooser(valueCallback, "*/*");
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            openFileChooser(valueCallback, acceptType, null);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType,
                                    String capture) {// 4.1+版本
            AppLogger.debug(TAG, "openFileChooserFor Android  > 4.1.1");
            if (mUploadMessage != null) {
                mUploadMessage = null;
            }
            // Stored so that onGetToImage, takePicturePopDismiss or onActivityResult can answer
            // it.
            mUploadMessage = valueCallback;
            selectImage();
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Called from page script as android.gotoLORNENEXLogin(); REQUEST_LOGIN lets onActivityResult
     * recognise the return and reload the page.
     */
    @JavascriptInterface
    public void gotoLORNENEXLogin(){
        Intent intent = new Intent(PlayerVipActivity.this, LoginActivity.class);
        startActivityForResult(intent,REQUEST_LOGIN);
        AppLogger.debug(TAG, "gotoLORNENEXLogingotoLORNENEXLogin "+"");
    }
    private static final int REQUEST_LOGIN = 10002;

    /**
     * Called from page script with an order number, which goes to the payment screen as the
     * "order_number" extra. The activity finishes whether or not the launch worked, and a toast
     * shows the exception text if it failed.
     */
    @JavascriptInterface
    public void getOrderToPay(String order) {
        try {
            Intent intent = new Intent(PlayerVipActivity.this,OrderPayDetailActivity.class);
            intent.putExtra("order_number", order);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this,e.toString(),Toast.LENGTH_SHORT).show();
        }
        AppLogger.debug(TAG, "青少年注册  拿到订单号去支付调用方法！！"+order);
        finish();
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        initView();
        // Request code 0 is the same code passed to showFromWhere and the only one onGetToImage
        // handles.
        setNeedCrop(0, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first; any chooser callback still pending afterwards
        // is answered with null so the page stops waiting.
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.debug(TAG, "onActivityResult"+"返回"+requestCode);
    if (mUploadCallbackAboveL == null) {
        AppLogger.debug(TAG, "mUploadCallbackAboveL : mUploadCallbackAboveL空了");
    }else {
        mUploadCallbackAboveL.onReceiveValue(null);
        mUploadCallbackAboveL = null;
    }
    if (mUploadMessage == null) {
        AppLogger.debug(TAG, "mUploadMessage : mUploadMessage空了");
    }else {
        mUploadMessage.onReceiveValue(null);
        mUploadMessage = null;
    }
    //从登录页面返回刷新请求
    if (requestCode == REQUEST_LOGIN){
        // After login this reuses initView's rule: the uid is filled in when the address has the
        // parameter and a user is now set, and otherwise the address loads as is.
        if (url.contains("&uid=") && User.user!=null){
            mWebView.loadUrl(url.replace("&uid=",  "&uid="+User.getUidString()));// 载入网页
        }else {
            mWebView.loadUrl(url);// 载入网页
        }
    }
    }

    @Override
    public void onGetToImage(int requestCode, File files, Uri imageUri) {
        if (requestCode == 0) {
            Uri uri = Uri.fromFile(files);
            if (mUploadCallbackAboveL != null) {
                AppLogger.debug(TAG, "回调：1" + uri);
                mUploadCallbackAboveL.onReceiveValue(new Uri[] {uri});
                mUploadCallbackAboveL = null;
            } else if (mUploadMessage != null) {
                AppLogger.debug(TAG, "回调：2" + uri);
                mUploadMessage.onReceiveValue(uri);
                mUploadMessage = null;
            }
        }
    }

    //监听虚拟按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in order: close an open picture popup and release its callback, then
        // step back in web history, then finish.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK :  //返回键
                if (takePicturePop != null && takePicturePop.isShowing()) {
                    takePicturePop.dismiss();
                    takePicturePopDismiss();
                    AppLogger.debug(TAG, "正在选择图片");
                    return true;
                }else  if (mWebView.canGoBack()){  //返回上一个页面
                    mWebView.goBack();
                    return true;
                }else {
                    // With no popup and no history the activity finishes, and the event still
                    // falls through to super.onKeyDown.
                    finish();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 权限判断和申请
     */
    protected final void selectImage(){
        // Both permission listeners receive this activity, and the result of the request is
        // handled by them, not here.
        requestPhotoPermissions(new PlayerVipSecondListener(this),new PlayerVipListener(this));
    }


    @Override
    protected void takePicturePopDismiss() {
        // Answers at most one pending callback with null, the array form first, so the page stops
        // waiting for a file; any exception from the callback is swallowed.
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
