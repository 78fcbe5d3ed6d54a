/*
 * Hosts a Tencent smtt WebView that loads a URL given in the launching Intent, either unchanged or
 * with the current user's uid forced into the query, and can show a share button. initViews reads
 * the extras and strips go_action_desc from the URL to form homeUrl. It then calls initView to
 * wire the back and share buttons, and showWeb to configure settings, clients and the JavaScript
 * bridge before the first load. The WebViewClient moves curUrl along with ordinary navigations,
 * and share and the login result build on it while homeUrl stays fixed. File-chooser callbacks
 * from the page wait in two fields until onGetToImage or onGetToImageFail answers them.
 */
package com.lornenex.mivilia.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;
import com.mivilia.AbstractReadImageActivity;
import com.mivilia.ExpandKt;
import com.mivilia.JSAndroidInterface;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bean.ShareBean;
import com.mivilia.qingshaovote.ClubVoteActivity;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.util.ShareUtils;
import com.mivilia.util.UrlUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;

import logging.AppLogger;
import com.mivilia.tool.tool;
import app.util2.ListUtils;

public class WebWithUidAndShareActivity extends AbstractReadImageActivity {
    private static final String TAG = "WebWithUidAndShareActiv";
    private static final String KEY_URL = "KEY_URL";
    private static final String KEY_UID_TYPE = "KEY_UID_TYPE";
    private static final String KEY_SHARE_TYPE = "KEY_SHARE_TYPE";
    private static final String KEY_EVENT_BANNER = "KEY_EVENT_BANNER";
    private static final String KEY_ACTION = "KEY_ACTION";
    private static final String KEY_ACTION_DESC = "go_action_desc";
    public static final String TYPE_UID_NO = "TYPE_UID_NO";
    public static final String TYPE_UID_JUST_SHOW = "TYPE_UID_JUST_SHOW";
    public static final String TYPE_UID_USE_SHARE = "TYPE_UID_USE_SHARE";
    public static final String TYPE_SHARE_NO = "TYPE_SHARE_NO";
    public static final String TYPE_SHARE_CURRENT_PAGE = "TYPE_SHARE_CURRENT_PAGE";
    public static final String TYPE_SHARE_HOME_PAGE = "TYPE_SHARE_HOME_PAGE";
    /**
     * Launch URL without its go_action_desc parameter. It is set once in initViews and used as the
     * share target for TYPE_SHARE_HOME_PAGE and as the source of the ctr_status click-tracking
     * parameters.
     */
    private String homeUrl = "";
    /**
     * URL of the page last reached through an ordinary navigation. It starts equal to homeUrl, and
     * showWeb may strip its uid before the first load.
     */
    private String curUrl = "";
    private String uid;
    /**
     * Holds one of the TYPE_UID_* values; initViews overwrites this default with the intent extra,
     * which can be null.
     */
    private String uidType = TYPE_UID_NO;
    private String shareType = TYPE_SHARE_NO;
    private String sharelogo, sharetitle;
    private String action = "";
    private String desc = null;
    /**
     * Request code checked in onActivityResult: a RESULT_OK for it reloads curUrl with the newly
     * logged-in uid, while any other request code goes to the superclass.
     */
    public static final int REQUEST_LOGIN = 10002;
    /**
     * Bridge that page scripts reach as window.android; share uses its h5Share payload, when the
     * page has set one, ahead of URL sharing.
     */
    JSAndroidInterface jsAndroidInterface;
    public WebView mWebView;

    /**
     * Binds the WebView and title bar, and the back arrow walks page history before it closes the
     * screen. This must run before showWeb, which dereferences mWebView.
     */
    private void initView() {
        mWebView = (WebView) findViewById(R.id.webView1);

        setTitleBackgroundColor(R.color.status_bar_color);
        initGoBack(v -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
        ImageView share = (ImageView) findViewById(R.id.share);
        // The share icon appears only for the two sharing modes; TYPE_SHARE_NO or any other value
        // hides it.
        if (ListUtils.containsAny(shareType, TYPE_SHARE_CURRENT_PAGE, TYPE_SHARE_HOME_PAGE)) {
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(v -> {
                share(v);
            });
        } else {
            share.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the raw, undecoded value after the first "&param=", up to the next '&' or the end,
     * or null when that text is absent. A parameter placed right after '?' is not matched.
     * Example: "a?x=1&title=Hi&y=2" with "title" finds "&title=" at index 5, so u = 12, c = 14 and
     * the result is "Hi".
     */
    protected String getUrlParams(String url, String param) {

        int u = -1;
        String kv = "&" + param + "=";
        if (url.contains(kv)) {
            u = url.indexOf(kv);
            u += kv.length();
            int c = url.indexOf("&", u);
            if (c > -1) {
                return url.substring(u, c);
            } else {
                return url.substring(u, url.length());
            }
        } else {
            return null;
        }
    }


    /**
     * Configures the WebView, installs the bridge, the download listener and the page and chrome
     * clients, then loads the start URL. It relies on initViews having set curUrl, uidType and
     * uid.
     */
    private void showWeb() {
        WebSettings settings = mWebView.getSettings();
        settings .setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        // Database and geolocation storage go into app-private directories created by getDir.
        settings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // This later call replaces the NARROW_COLUMNS layout set above.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 混合内容兼容模式
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDisplayZoomControls(true);
        settings.setAppCachePath(getFilesDir().getAbsolutePath() + "cache/");
        // App cache limit: 1024 * 1024 * 20 = 20,971,520 bytes.
        settings.setAppCacheMaxSize(1024 * 1024 * 20);
        AppLogger.log(TAG, "=======拿到的url是=======" + curUrl);
        // js接口
        if (jsAndroidInterface == null) {
            jsAndroidInterface = new JSAndroidInterface(this);
        }
        mWebView.addJavascriptInterface(jsAndroidInterface, "android");
        // Downloads are not handled in-app: the URL goes to whatever activity answers ACTION_VIEW
        // for it.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                String homepage = UrlUtil.getKeyValue(url, "homepage");
                // 首页参数
                if ("Y".toUpperCase().equals(homepage)) {
                    Log.i(TAG, "shouldOverrideUrlLoading:首页清除历史记录 ");
                    view.clearHistory();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // isFullView is set in initViews only after showWeb has started the load, and it
                // is read here when the page finishes. Example: a 72-pixel status bar on a decor
                // view 1080 pixels wide sends javascript:JAMSsuccess('72px','1080px').
                if (isFullView) {//全面屏视图通知h5状态栏高度
                    //通知H5状态栏的高度
                    int statusBarHeight = getStatusBarHeight();
                    int w = getWindow().getDecorView().getWidth();

                    StringBuilder builder = new StringBuilder();
                    builder.append("javascript:");
                    builder.append("JAMSsuccess('");
                    builder.append(statusBarHeight).append("px");
                    builder.append("','");
                    builder.append(w).append("px");
                    builder.append("')");
                    mWebView.loadUrl(builder.toString());

                }
//通知H5版本号信息
                StringBuilder builder1 = new StringBuilder();
                // The app version name is sent on every page finish, whether or not full-screen
                // mode is on.
                builder1.append("javascript:");
                builder1.append("takeVersions('");
                builder1.append(tool.getVersionName(WebWithUidAndShareActivity.this));
                builder1.append("')");
                mWebView.loadUrl(builder1.toString());
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("mailto")) {
                    return true;
                } else if (url.contains("g=m&m=user_center&a=user_center&uid=")) {
                    // The uid is everything from four characters past the first "uid" to the end
                    // of the URL, so any parameters after it stay attached. Example:
                    // "...&a=user_center&uid=42" gives "42".
                    Log.e("qingshaovote_uid", url.substring(url.indexOf("uid") + 4, url.length()));
                    startActivity(new Intent(WebWithUidAndShareActivity.this, UserCenterActivity.class)
                            .putExtra("uid", url.substring(url.indexOf("uid") + 4, url.length())));
                    return true;
                } else if (url.contains("g=m&m=toupiao&a=canxuan_club&uid=")) {
                    Log.e("uid----", url.substring(url.indexOf("uid") + 4, url.length()));
                    // Here the uid ends at "&toupiao_id" when that is present. Example:
                    // "...&uid=7&toupiao_id=3" gives "7"; without that marker the rest of the URL
                    // is used.
                    int uidStart = url.indexOf("uid=") + 4;
                    int uidEnd = url.indexOf("&toupiao_id", uidStart);
                    if (uidEnd < 0) {
                        uidEnd = url.length();
                    }
                    String clubUid = url.substring(uidStart, uidEnd);
                    startActivity(new Intent(WebWithUidAndShareActivity.this, ClubVoteActivity.class)
                            .putExtra("uid", clubUid));
                    Log.e("球场id", clubUid);
                    return true;
                }
                // Only ordinary navigations update curUrl, which TYPE_SHARE_CURRENT_PAGE sharing
                // and the login reload then use.
                curUrl = url;
                Log.i(TAG, "shouldOverrideUrlLoading: 跳转的url=" + curUrl);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                if (view.canGoBack()) {
                    view.goBack();
                }

                AppLogger.showMessage(WebWithUidAndShareActivity.this, "弹窗关闭============");
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                if (view.canGoBack()) {
                    view.goBack();
                } else {
                    finish();
                }

                AppLogger.showMessage(WebWithUidAndShareActivity.this, "弹窗关闭========2====");
                result.cancel();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                TextView t;
                // The page title replaces sharetitle when sharetitle is null, empty or contains
                // ".com", so a later page's title then no longer matches these cases. Example:
                // with no title in the URL, the first page "Home" sets sharetitle, and a later
                // page "Detail" still shows "Home".
                if (sharetitle == null || sharetitle.isEmpty() || sharetitle.contains(".com")) {

                    sharetitle = title;
                    t = (TextView) findViewById(R.id.title);
                    t.setText(title);
                } else {

                    t = (TextView) findViewById(R.id.title);
                    t.setText(sharetitle);
                }

            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                showFromWhere(1);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                showFromWhere(0);
                return true;
            }
        });
        String webUrl;
        // TYPE_UID_NO loads the URL unchanged, and any other uidType value gets the logged-in uid.
        if (ListUtils.containsAny(uidType, TYPE_UID_NO)) {

            webUrl = curUrl;
        } else {
            // Any existing uid is removed before makeTrueOneUid adds the current one, and curUrl
            // itself keeps the stripped form.
            if (UrlUtil.hasKey(curUrl, "uid")) {// 先去掉已有的uid
                curUrl = UrlUtil.removeKey(curUrl, "uid");
            }
            webUrl = UrlUtil.makeTrueOneUid(curUrl, "uid", uid);
        }
        Log.i(TAG, "showWeb: 最终访问的url=" + webUrl);
        mWebView.loadUrl(webUrl);
    }

    /**
     * Cuts the first "&uid=..." segment up to the next '&' or the end; a uid placed right after
     * '?' is left in place. Example: "p?a=1&uid=9&b=2" gives i = 5 and end = 11, so "&uid=6" wait
     */
    protected String removeUid(String url) {
        if (url.contains("&uid=")) {
            int i = url.indexOf("&uid=");
            int end = url.indexOf("&", i + 5);
            if (end <= -1) {
                end = url.length();
            }
            CharSequence cs = url.substring(i, end);
            url = url.replace(cs, "");
        }
        return url;
    }

    /**
     * True when the launch URL contains "is_app_nav"; onPageFinished reads it to send the status
     * bar height and window width to the page.
     */
    private boolean isFullView = false;

    @Override
    protected void initViews() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Intent i = getIntent();
        String url = i.getStringExtra(KEY_URL);
        if (url == null) {
            return;
        }
        // desc is read from the raw URL before go_action_desc is stripped below; null means the
        // parameter was absent.
        desc = getUrlParams(url, KEY_ACTION_DESC);
        uidType = i.getStringExtra(KEY_UID_TYPE);
        shareType = i.getStringExtra(KEY_SHARE_TYPE);
        sharelogo = i.getStringExtra(KEY_EVENT_BANNER);
        action = i.getStringExtra(KEY_ACTION);
        // A title given in the URL becomes sharetitle, which onReceivedTitle keeps unless it is
        // empty or contains ".com". The "&title" check also matches names such as "&titles", and
        // then getUrlParams can return null.
        if (url.contains("&title")) {
            sharetitle = getUrlParams(url, "title");
        }
        Log.i(TAG, "onCreate: url=" + url);
        Log.i(TAG, "onCreate: uidType=" + uidType + " shareType=" + shareType + " action=" + action + " sharelogo=" + sharelogo + " desc=" + desc);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // One-shot listener: on the first layout it removes itself, then hides the first view
        // whose text contains the fixed label string.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                getWindow().getDecorView().removeOnLayoutChangeListener(this);
                ArrayList<View> vvs = new ArrayList<>();
                getWindow().getDecorView().findViewsWithText(vvs, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                if (vvs.size() > 0) {
                    vvs.get(0).setVisibility(View.GONE);
                }
            }
        });

        uid = User.getUidString();

        homeUrl = url;
        // Example: "p?x=1&go_action_desc=abc&y=2" becomes "p?x=1&y=2".
        homeUrl = removeParam(homeUrl, KEY_ACTION_DESC);
        curUrl = homeUrl;

        initView();
        showWeb();
        // Full-screen mode is decided after the load has started, and it hides the cover banner.
        // The second argument to noStatusImmersionBar is false when "app_top_nav_color" is present
        // and true otherwise.
        if (url.contains("is_app_nav")) {//全面屏
            isFullView = true;
            if (url.contains("app_top_nav_color")) {
                noStatusImmersionBar(false, false);
            } else {
                noStatusImmersionBar(false, true);
            }

            findViewById(R.id.cover_banner).setVisibility(View.GONE);
        }
    }

    /**
     * 移除参数
     */
    protected String removeParam(String url, String param) {

        int u = -1;
        String kv = "&" + param + "=";
        if (url.contains(kv)) {
            u = url.indexOf(kv);
            u += kv.length();
            int c = url.indexOf("&", u);
            if (c > -1) {
                url = url.replace(url.substring(u - kv.length(), c), "");
            } else {
                url = url.replace(url.substring(u - kv.length(), url.length()), "");
            }
        }
        return url;
    }


    /**
     * Packs the launch extras. The url is required for the screen to set up, uidType and shareType
     * take the TYPE_UID_* and TYPE_SHARE_* constants, and eventBanner becomes the share logo.
     */
    public static void startActivity(Context context, String url, String uidType, String shareType, String eventBanner, String action) {
        Intent i = new Intent(context, WebWithUidAndShareActivity.class);
        i.putExtra(KEY_URL, url);
        i.putExtra(KEY_UID_TYPE, uidType);
        i.putExtra(KEY_SHARE_TYPE, shareType);
        i.putExtra(KEY_EVENT_BANNER, eventBanner);
        i.putExtra(KEY_ACTION, action);
        context.startActivity(i);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_web_uid_share;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Goes back in page history when it can; otherwise it loads an empty URL into the page and
     * closes the screen.
     */
    public void finish(View v) {
        Log.e("finish", "oncli_finish");
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            mWebView.loadUrl("");
            finish();
        }

    }

    /**
     * Closes the screen without regard to page history.
     */
    public void close(View v) {

        finish();

    }

    /**
     * The steps run in order. Tracking events fire first, then a share payload set by the page
     * through the bridge wins. Otherwise the URL is chosen by shareType, the uid is added or
     * stripped according to uidType, and show_tb=Y is forced in.
     */
    public void share(View v) {
        // Tracking reads equipment_type and ctr_url from homeUrl, not from the current page, and
        // the click event is posted only when ctr_url is not empty.
        if (homeUrl.contains("ctr_status")) {
            String event = getUrlParams(homeUrl, "equipment_type");
            ExpandKt.postEventToServer(event);
            String ctr_url = getUrlParams(homeUrl, "ctr_url");
            if (!TextUtils.isEmpty(ctr_url)) {
                ExpandKt.postClickEventToServer(event, ctr_url);
            }
        }

        if (jsAndroidInterface != null) {
            ShareBean h5Share = jsAndroidInterface.h5Share;
            if (h5Share != null) {
                ShareUtils.share(this, h5Share);
                return;
            }
        }
        String shareUrl;
        if (ListUtils.containsAny(shareType, TYPE_SHARE_HOME_PAGE)) {
            // 分享首页，使用启动时传入的首页URL
            shareUrl = homeUrl;
        } else if (ListUtils.containsAny(shareType, TYPE_SHARE_CURRENT_PAGE)) {
            // 分享当前页面
            shareUrl = curUrl;
            if (!curUrl.equals(homeUrl)) {
                getUrlParams(curUrl, KEY_ACTION_DESC);
            }
        } else {
            return;
        }
        // A blank share URL ends the share without any message.
        if (!ListUtils.allNotBlank(shareUrl)) {
            return;
        }
        if (ListUtils.containsAny(uidType, TYPE_UID_USE_SHARE)) {
            shareUrl = UrlUtil.makeTrueOneUid(shareUrl, "uid", uid);
        } else {
            shareUrl = removeUid(shareUrl);
        }
        shareUrl = UrlUtil.makeTrueOneUid(shareUrl, "show_tb", "Y");
        Log.i(TAG, "share: 分享的url=" + shareUrl);
        JSAndroidInterface.share(shareUrl, sharetitle, sharelogo, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful login reloads the current page with the new uid in place of any old one;
        // other result codes for this request do nothing.
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                String loginUrl = curUrl;
                if (UrlUtil.hasKey(loginUrl, "uid")) {
                    loginUrl = UrlUtil.removeKey(loginUrl, "uid");
                }
                loginUrl = UrlUtil.makeTrueOneUid(loginUrl, "uid", User.getUidString());
                mWebView.loadUrl(loginUrl);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Pending file-input callbacks from the page. Each is set null once answered so that it is not
     * answered twice.
     */
    private ValueCallback<Uri> mUploadMessage;// 表单的数据信息
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    @Override
    public void onGetToImage(int type, File path, Uri uri) {
        if (type == 0) {
            Uri[] u = new Uri[]{
                    uri
            };
            mUploadCallbackAboveL.onReceiveValue(u);
            mUploadCallbackAboveL = null;
        } else if (type == 1) {
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }
    }

    @Override
    public void onGetToImageFail(int type) {
        if (type == 0) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        } else if (type == 1) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean needFastPermission() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
