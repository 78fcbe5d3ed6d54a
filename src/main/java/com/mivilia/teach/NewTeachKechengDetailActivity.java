/*
 * Shows a course detail web page in an X5 WebView, loads the course's share data, lets the user
 * share it through OnekeyShare, and lets the page's script open order payment. onCreate first
 * reads the "Flag" extra into isFromRank, then initView loads the page and getShareData fetches a
 * CourseDetailInfo into info. Share reads info.data in rank mode and info.list_data otherwise, and
 * shows a loading toast until info has arrived. The back key steps through the web history before
 * it closes the screen.
 */
package com.mivilia.teach;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import app.dialog.LoadingDialogManager;
import app.loading.LoadingDialog;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.info.CourseDetailInfo;
import com.mivilia.network.Method;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.util.ShareUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLDecoder;

public class NewTeachKechengDetailActivity extends DefaultActivity {

    private static final String TAG = "NewTeachKechengDetailAc";
    private WebView mWebView;
    private ProgressBar progressBar;
    private TextView title;



    /**
     * Stays null until getShareData's suc callback runs, so Share must check it before reading any
     * share fields.
     */
    private CourseDetailInfo info;
    /**
     * Taken from the "url" extra in initView. In normal mode the user id is appended to it when
     * loading.
     */
    private String url;

    //入口标识，值为Rank时表示从排行榜入口进入

    private String strFlag = "";

    /**
     * Set once in onCreate, before initView and getShareData run. It picks the rank endpoint,
     * loading the URL without the uid, and reading info.data instead of info.list_data.
     */
    private boolean isFromRank = false;

    //统一收一个dialog
    private Dialog loadingDialog;

    /**
     * Does nothing if the dialog was never created or is already hidden, so it can be called at
     * any time.
     */
    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Creates one dialog lazily and reuses it, and returns early while it is showing so it is
     * never shown twice. The back key can cancel it, but a touch outside cannot.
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

        LoadingDialogManager.getInstance().show(NewTeachKechengDetailActivity.this, loadingDialog);
    }



    /**
     * Puts only "url" and "kecheng_id" into the intent. With no "Flag" extra, a screen started
     * this way always runs in normal mode.
     */
    public static void start(Context context, String url, String kecheng_id) {
        context.startActivity(
                new Intent(context, NewTeachKechengDetailActivity.class)
                        .putExtra("url", url)
                        .putExtra("kecheng_id", kecheng_id)
        );
    }

    //获取分享信息
    private void getShareData() {
        // net() picks the request: in rank mode it passes both the "uid" and "kecheng_id" extras,
        // otherwise only "kecheng_id". suc keeps the result for Share.
        new DataLoader()
                .setDefaultThreadListener(new DataLoader.DataCallback() {
                    @Override
                    public Object net() {
                        dismissDialog();
                        if (isFromRank) {
                            return NetWorkGetter.kecheng_detail_rank(getIntent().getStringExtra("uid"), getIntent().getStringExtra("kecheng_id"));
                        }
                        return NetWorkGetter.kecheng_detail_new(getIntent().getStringExtra("kecheng_id"));
                    }

                    @Override
                    public void suc(Object data) {
                        // The cast assumes both endpoints return a CourseDetailInfo.
                        info = (CourseDetailInfo) data;
                    }
                })
                .client(NewTeachKechengDetailActivity.this);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        if (isFromRank == true) {
            new Method();
        }
        //获取web链接
        url = getIntent().getStringExtra("url");

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        title = (TextView) findViewById(R.id.title);

        mWebView = (WebView) findViewById(R.id.webView);
        // 支持javascript
        mWebView.getSettings().setJavaScriptEnabled(true);

        // Lets page script call this activity's @JavascriptInterface methods, such as
        // getOrderToPay, through the name "android".
        mWebView.addJavascriptInterface(this, "android");
        // Subclasses MyWebChromeClient so the progress bar handling is kept, and also copies each
        // page title into the title bar.
        mWebView.setWebChromeClient(new MyWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                NewTeachKechengDetailActivity.this.title.setText(s);
            }
        });
        mWebView.setWebViewClient(new MyWebViewClient());


        // The uid is joined directly onto the URL, so the URL must end with its parameter name.
        // For example, "...?uid=" with uid 123 becomes "...?uid=123". In rank mode, or when no
        // user is logged in, the URL is loaded unchanged.
        if (isFromRank == true || User.user == null) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadUrl(url + User.getUid());
        }
        Log.e(TAG, "加载URL： " + url);
    }

    /**
     * Progress runs from 0 to 100. At 100 the bar is set to GONE, and nothing here makes it
     * visible again for later page loads.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            //这里控制着进度条的消失
            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both overrides only call super. Setting a client at all keeps links opening inside this
     * WebView.
     */
    private class MyWebViewClient extends WebViewClient {

        public MyWebViewClient() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * Click handler that closes the screen.
     */
    @Override
    public void finish(View v) {
        finish();
    }

    /**
     * Both branches build the same share, differing only in whether they read info.data or
     * info.list_data. A decode error or an empty decoded URL ends the share silently. An empty
     * logo falls back to the fixed logo image.
     */
    public void Share(View V) {
        if (isFromRank == true) {
            if (info == null || tool.isStrEmpty(info.data.share_url)) {
                mToast.loading(NewTeachKechengDetailActivity.this);
                return;
            }

            String shareUrl = "";
            String share_logo = "";
            String share_title = "";
            try {
                // URLDecoder decodes percent escapes and also turns "+" into a space. For example,
                // "a%2Fb+c" becomes "a/b c".
                shareUrl = URLDecoder.decode(info.data.share_url, "UTF-8");
                share_logo = URLDecoder.decode(info.data.share_logo, "UTF-8");
                share_title = URLDecoder.decode(info.data.share_title, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }


            if (tool.isStrEmpty(shareUrl)) {
                return;
            }

            OnekeyShare oks = new OnekeyShare();
            // 关闭sso授权
            oks.disableSSOWhenAuthorize();
            oks.setTitle(share_title);
            oks.setTitleUrl(shareUrl);
            oks.setText("");

            if (tool.isStrEmpty(share_logo)) {
                oks.setImageUrl("https://www.appsite.example/skin/images/logo_300X300.jpg");
            } else {
                oks.setImageUrl(share_logo);
            }

            oks.setUrl(shareUrl);

            oks.setComment("");
            oks.setSite(getString(R.string.my_app_name));
            oks.setSiteUrl(shareUrl);

            // The callback gets the decoded values so it can rewrite the share for specific
            // platforms.
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo(shareUrl, share_logo, share_title));
            ShareUtils.checkNeedDown(NewTeachKechengDetailActivity.this,oks,share_logo);

        } else {
            if (info == null || tool.isStrEmpty(info.list_data.share_url)) {
                mToast.loading(NewTeachKechengDetailActivity.this);
                return;
            }

            String shareUrl = "";
            String share_logo = "";
            String share_title = "";
            try {
                shareUrl = URLDecoder.decode(info.list_data.share_url, "UTF-8");
                share_logo = URLDecoder.decode(info.list_data.share_logo, "UTF-8");
                share_title = URLDecoder.decode(info.list_data.share_title, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            if (tool.isStrEmpty(shareUrl)) {
                return;
            }
            OnekeyShare oks = new OnekeyShare();
            // 关闭sso授权
            oks.disableSSOWhenAuthorize();
            oks.setTitle(share_title);
            oks.setTitleUrl(shareUrl);
            oks.setText("");

            if (tool.isStrEmpty(share_logo)) {
                oks.setImageUrl("https://www.appsite.example/skin/images/logo_300X300.jpg");
            } else {

                oks.setImageUrl(share_logo);
            }

            oks.setUrl(shareUrl);

            oks.setComment("");
            oks.setSite(getString(R.string.my_app_name));
            oks.setSiteUrl(shareUrl);
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo(shareUrl, share_logo, share_title));
            ShareUtils.checkNeedDown(NewTeachKechengDetailActivity.this,oks,share_logo);
        }


    }

    /**
     * Adjusts the share parameters just before they are sent to a platform. Only Twitter and Sina
     * Weibo are changed; every other platform keeps the values set on the OnekeyShare.
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
        private String shareUrl;
        private String share_logo;
        private String share_title;

        ShareContentCustomizeDemo(String share_url, String share_logo, String share_title) {
            this.shareUrl = share_url;
            this.share_logo = share_logo;
            this.share_title = share_title;
        }

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            // With no URL there is nothing to change, so the platform keeps the defaults.
            if (tool.isStrEmpty(shareUrl)) {
                return;
            }

            if (Twitter.NAME.equals(platform.getName())
                    || SinaWeibo.NAME.equals(platform.getName())) {


                if (isFromRank == true) {
                    // These platforms get the title and link as the text. For example, title
                    // "Yoga" and url "u" give "Yoga u".
                    paramsToShare.setText(share_title + " " + shareUrl);
                    if (tool.isStrEmpty(share_logo)) {
                        paramsToShare.setImageUrl("https://www.appsite.example/skin/images/logo_300X300.jpg");
                    } else {

                        paramsToShare.setImageUrl(share_logo);
                    }

                } else {
                    paramsToShare.setText(share_title + " " + shareUrl);
                    if (tool.isStrEmpty(share_logo)) {
                        paramsToShare.setImageUrl("https://www.appsite.example/skin/images/logo_300X300.jpg");
                    } else {

                        paramsToShare.setImageUrl(share_logo);
                    }
                }


            }
        }

    }

    /**
     * 网页调用：拿到订单号后跳转到订单支付详情页
     *
     */
    @JavascriptInterface
    public void getOrderToPay(String order_number) {
        // Called from the page's script. It opens OrderPayDetailActivity with the order number and
        // shows a toast with the exception if starting fails. Either way, this screen then
        // finishes.
        try {
            Intent intent = new Intent(NewTeachKechengDetailActivity.this, OrderPayDetailActivity.class);
            intent.putExtra("order_number", order_number);
            User.getUid();
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
        Log.e("课程支付  拿到订单号去支付", "调用方法！！" + order_number);
        finish();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_course_webview);

        // TextUtils.isEmpty also treats a missing extra (null) as empty. Because of
        // equalsIgnoreCase, "rank" or "RANK" also selects rank mode. This must run before initView
        // and getShareData, since both read isFromRank.
        strFlag = getIntent().getStringExtra("Flag");
        if (!TextUtils.isEmpty(strFlag) && "Rank".equalsIgnoreCase(strFlag)) {
            isFromRank = true;
        }

        initView();

        getShareData();

    }

    /**
     * 覆盖系统返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history. On the first page it finishes the activity
        // and still passes the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
