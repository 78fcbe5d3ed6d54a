/*
 * Shows one news article and the actions around it. On each resume, EventDetailLoader fetches the
 * article detail on a background thread into the static ebd and posts a result code to mHandler;
 * the handler hides the loading dialog and, on success, calls init to fill the header, the WebView
 * body, the ad banner, related items and action links. Links clicked inside the article HTML are
 * sent to in-app destinations through FocusLink, to an external viewer for listed file types, or
 * to an in-app web page. Image taps in the HTML come back through an injected JavaScript bridge
 * and open a full-screen gallery. Most public methods that take a View need ebd to have loaded,
 * and some raise ebd.replynum locally after a server call succeeds.
 */
package com.mivilia.news;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.video.VideoActivity;
import com.lornenex.view.NewsDetailScrollView;
import com.lornenex.view.mGridView;
import com.lornenex.view.mListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bobao.BoBaoBigPhotoActivity;
import com.mivilia.cover.article.News_delete;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.LoginActivity;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.Method;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.store.StorecenterActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.usercenter.usercenterGridView;
import com.mivilia.util.ShareUtils;
import com.mivilia.vo.Bloglist;
import com.mivilia.vo.EventBlogDetail;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logging.AppLogger;


import app.loading.LoadingDialog;

/**
 * JavaScript is turned on for the article WebView in init, and again in each page callback of
 * MyWebViewClient.
 */
@SuppressLint("SetJavaScriptEnabled")
public class NewsDetailActivity extends DefaultActivity {

    /**
     * 需要过滤的文件末尾
     */
    public static String[] extensionNames = {".doc", ".docx", ".DOC", ".DOCX",".jpg",".jpeg",".png", ".xml", ".XML", ".xls", ".XLS", ".pdf", ".PDF", ".wps", ".WPS"};
    /**
     * Static, so it is shared by every instance and by the loader, image and share threads.
     * onCreate resets it to null, EventDetailLoader overwrites it, and every null guard below
     * checks it to tell whether loading has finished.
     */
    public static EventBlogDetail ebd;
    private static final String TAG = "NewsDetailActivity";
    /**
     * The TAG value is reused by the inner listener classes in their log lines.
     */
    AlertDialog alertDialog;
    /**
     * 评论的输入框
     */
    EditText et;
    /**
     * The current watcher is kept so that comment() can remove it before adding a new one. Without
     * this, watchers would pile up on the same EditText after repeated taps.
     */
    private TextWatcher commentWatcher;
    mListView mListView;
    ImageView weibo_img;
    /**
     * 从前一个页面传来的blogid，详细内容要根据这个来
     */
    int blogid;
    String title;
    TextView reply;
    WebView wv;

    mGallery gallery;
    List<Bloglist> bloglist;
    List<Bitmap> list;
    String tempType;
    /**
     * 自媒体来的
     */
    boolean is_zimeiti = false;
    /**
     * 是否有投票
     */
    boolean show_vote;
    /**
     * 是否收藏
     */
    boolean iscollection = false;
    CheckBox checkBox;
    private Dialog loadingDialog;
    int num;
    NewsDetailScrollView sv;

    usercenterGridView mgridview;

    /**
     * 图片集合
     */
    List<String> pic_list;

    private RelativeLayout mRlAdTuiguang;
    private TextView mTvIfone;
    private TextView tvTitle;
    private mGridView mGvGridview;
    /**
     * 广告监测
     */
    class miaoZhen extends Thread {

        /**
         * The monitoring URL taken from an ad's jiance_code. One thread is started per ad.
         */
        private String url;

        public miaoZhen(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            // The request is fire-and-forget: its result is discarded and it runs off the main
            // thread.
            DownLoadData.get(url);
        }

    }

    /**
     * 根据widthPixels，设置一个具体的数字
     */
    class EventDetailLoader extends Thread {

        /**
         * Runs off the main thread and reports back only through mHandler codes: 0 means ebd
         * loaded, 1 means the getter returned null, and 2 carries a NetWorkError message.
         */
        @Override
        public void run() {
            try {
                //得到屏幕的宽度
                DisplayMetrics dm = new DisplayMetrics();
                // Reads the real display size so the picture width sent to the server depends on
                // the screen.
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                AppLogger.debug(TAG, "dm.widthPixels" + dm.widthPixels);
                AppLogger.debug(TAG, "dm.heightPixels" + dm.heightPixels);
                // Both bounds must hold. For example, a 1080x1920 screen asks for User.picWidth +
                // 19, while a 720x1280 or 1080x1800 screen asks for User.picWidth + 29.
                if (dm.widthPixels >= 1070 && dm.heightPixels >= 1810) {
                    // The static ebd is written from this worker thread. The handler reads it only
                    // after the message is delivered, which orders the write before init.
                    ebd = NetWorkGetter.event_blog_detail(blogid, NewsDetailActivity.this, User.picWidth + 19);
                } else {
                    ebd = NetWorkGetter.event_blog_detail(blogid, NewsDetailActivity.this, User.picWidth + 29);
                }
                AppLogger.debug(TAG, "==" + ebd);
                if (ebd != null) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            } catch (NetWorkError e) {
                Message msg = mHandler.obtainMessage();
                msg.what = 2;
                msg.obj = e.message;
                mHandler.sendMessage(msg);
            }
        }

    }

    /**
     * Returns true and opens the link in another app only if the path ends with one of
     * extensionNames. A null path, or a suffix outside the list, returns false with no side
     * effect.
     */
    public static boolean toOutView(final Context context, final String path) {
        boolean tag = false;
        // Matching is case sensitive, so "a.PDF" matches but "a.Pdf" does not. The loop stops at
        // the first match, so at most one activity is started.
        for (String ex : extensionNames) {
            //多个if用if else 带个return判断，不然没这个判断，也会运行下边的代码
            if (path != null && path.endsWith(ex)) {

                // FLAG_ACTIVITY_NEW_TASK is needed because the Context passed in may not be an
                // Activity.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                Uri u = Uri.parse(path);
                intent.setData(u);
                context.startActivity(intent);

                tag = true;
                break;
            }

        }
        return tag;

    }

    /**
     * Integer.valueOf throws NumberFormatException when blogid is not a decimal integer, so
     * callers must pass a numeric id. show_vote is always false from this entry point, which keeps
     * the vote button hidden.
     */
    public static void start(Context context, String blogid) {
        context.startActivity(new Intent(context, NewsDetailActivity.class).putExtra("blogid", Integer.valueOf(blogid)).putExtra("show_vote", false));
    }

    /**
     * 收藏
     */
    public void collection(View v) {
        // Without a logged-in user nothing is toggled, and the login screen opens instead.
        if (User.user == null) {
            this.startActivity(new Intent(this, LoginActivity.class));
        } else {
            // The flag and icon flip at once, before the server answers. A failed request still
            // leaves the new state shown, and the server's message is only displayed as a toast.
            if (iscollection == true) {
                iscollection = false;
                ((ImageView) findViewById(R.id.imageView_collection)).setBackgroundResource(R.drawable.news_detail_collection);
                // The first argument 0 is passed to the delete call as given. The result is cast
                // to NetWorkError so its message can be shown.
                new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

                    @Override
                    public Object net() {
                        return NetWorkGetter.del_user_collection(0, blogid);
                    }

                    @Override
                    public void suc(Object data) {
                        mToast.show(NewsDetailActivity.this, ((NetWorkError) data).message);
                    }
                }).client(this);
            } else {
                // This is the same optimistic flip in the other direction, adding the blog to the
                // user's collection.
                iscollection = true;
                ((ImageView) findViewById(R.id.imageView_collection)).setBackgroundResource(R.drawable.news_detail_collectioned);
                new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

                    @Override
                    public Object net() {
                        return NetWorkGetter.add_user_collection(blogid);
                    }

                    @Override
                    public void suc(Object data) {
                        mToast.show(NewsDetailActivity.this, ((NetWorkError) data).message);
                    }
                }).client(this);
            }

        }
    }

    /**
     * Opens the inline comment box. Each call replaces the previous watcher so the Send label
     * keeps exactly one listener.
     */
    public void comment(View v) {

        // The Send label turns grey while the text is empty and black once it has text. This is
        // colour only: send() does not check for empty text.
        findViewById(R.id.comment_input).setVisibility(View.VISIBLE);
        ((EditText) findViewById(R.id.et_comment)).removeTextChangedListener(commentWatcher);
        ((EditText) findViewById(R.id.et_comment)).addTextChangedListener(commentWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                AppLogger.debug(TAG, "before" + arg2);
                AppLogger.debug(TAG, "start" + arg1);
                AppLogger.debug(TAG, "count" + arg3);
                ((TextView) findViewById(R.id.send)).setTextColor(arg0.length() == 0 ? Color.parseColor("#999999") : Color.BLACK);
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        ((EditText) findViewById(R.id.et_comment)).requestFocus();
        // toggleSoftInput flips the keyboard state, so it opens the keyboard when it is hidden
        // after requestFocus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Needs ebd loaded: ebd.blogid is read with no null check. On the success callback the toast
     * shows and the screen closes.
     */
    public void delete(View v) {
        new News_delete(this, new News_delete.CallBack() {

            @Override
            public void suc(String mess, int status) {
                mToast.show(NewsDetailActivity.this, mess);
                finish();
            }
        }, ebd.blogid, 0);
    }

    @Override
    public void finish(View v) {
        finish();
    }

    /**
     * Uses only the first ad returned by news_top. bloglist is set only once that request in init
     * succeeds, so a tap before then has no list to read.
     */
    public void ad_onclick(View v) {
        FocusLink.focus_link(this, bloglist.get(0).ad_action, bloglist.get(0).ad_action_id, bloglist.get(0).ad_action_text);
    }


    /**
     * Runs on the main thread, where every view change from the loader threads must happen.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            AppLogger.debug(TAG, "test" + msg.what);
            // The dialog is dismissed for every code, including codes 3 and 4 that do not come
            // from the loader.
            dismissDialog();
            switch (msg.what) {
                case 0:

                    // init is called only here, so the page UI is built only after a successful
                    // fetch. Each resume that refetches builds it again.
                    init();
                    break;
                case 1:
                    mToast.error(NewsDetailActivity.this);
                    break;
                case 2:
                    mToast.show(NewsDetailActivity.this, msg.obj.toString());
                    break;
                // Code 3 raises the local reply count and makes the count view clickable again
                // after it was disabled at zero.
                case 3:
                    mToast.show(NewsDetailActivity.this, msg.obj.toString());
                    ebd.replynum++;
                    reply.setText("" + ebd.replynum);
                    reply.setClickable(true);
                    break;
                // Code 4 is posted by downImg when decoding the share picture runs out of memory.
                case 4:
                    mToast.OutOfMemoryError(NewsDetailActivity.this);
                    break;
            }
        }

    };

    /**
     * The bridge object exposed to page JavaScript under the name imagelistner. Its methods run on
     * a WebView thread, not the main thread.
     */
    public class JavascriptInterface1 {
        /**
         * Holds ebd.pic_list, set in init. When present it is forwarded to the gallery as "pics".
         */
        ArrayList<String> pic;

        private Context context;

        public JavascriptInterface1(Context context) {
            this.context = context;
        }

        /**
         * Called from the injected onclick with the clicked image's src.
         */
        @JavascriptInterface
        public void openImage(String img) {
            // Stays 0 if no entry in news_detail_pic_list matches the src. The gallery then opens
            // at the first picture.
            int img_current = 0;
            for (int i = 0; i < ebd.news_detail_pic_list.size(); i++) {
                AppLogger.debug(TAG, "for9999999999999fro");

                // Compares the URLs ignoring case. The loop does not break, so with duplicates the
                // last matching index wins.
                if (ebd.news_detail_pic_list.get(i).pic.equalsIgnoreCase(img)) {
                    AppLogger.debug(TAG, "11111111" + i);

                    img_current = i;
                }
            }


            Intent intent = new Intent();
            intent.putExtra("pic", img);
            AppLogger.debug(TAG, "img_current" + img_current);
            intent.putExtra("current", img_current);
            // Without a pic list, only the single clicked image and the index are passed.
            if (pic != null) {
                intent.putExtra("pics", pic);
            }
            AppLogger.debug(TAG, "哈哈哈JavascriptInterface" + img);
            intent.setClass(context, BoBaoBigPhotoActivity.class);
            context.startActivity(intent);

        }
    }

    /**
     * 给网页中的所有图片添加点击事件，点击时调用本地的openImage
     */
    private void addImageClickListner() {
        // The name window.imagelistner must match the name given to addJavascriptInterface in
        // init. It runs after page load so that the img elements already exist in the DOM.
        wv.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          "
                + "window.imagelistner.openImage(this.src);      }  }})()");
    }

    /**
     * Removes every slash, for example "12/" becomes "12". It is applied only to the third
     * star-separated part in urlFocus.
     */
    private String replaceAll(String old) {
        return old.replaceAll("/", "");
    }

    /**
     * Handles links that carry star-separated routing data. It returns false only for empty URLs
     * or URLs with no '*', so callers fall back to their own handling then.
     */
    private boolean urlFocus(String url) {

        String inter = "";
        String focus = "";
        String third = "";
        if (!TextUtils.isEmpty(url)) {
            // Any '*' sends the URL down this path, and true is returned from either branch.
            if (url.contains("*")) {
                //替换https
                if (url.startsWith("https")) {
                    inter = url.substring(8);
                    // The pattern is escaped because split takes a regex and '*' is a regex
                    // quantifier.
                    String[] arr = inter.split("\\*");
                    AppLogger.log("============获取https后的字符串:" + arr.length, inter);

                    if (arr.length >= 2) {
                        focus = arr[1];
                        if (arr[1].contains("http//")) {
                            focus = arr[1].replace("http//", "http://");
                        }
                        // When a part contains "https//", this later check decides the value of
                        // focus.
                        if (arr[1].contains("https//")) {
                            focus = arr[1].replace("https//", "https://");
                        }
                    }
                    if (arr.length >= 3) {
                        third = arr[2];
                        if (arr[2].contains("http//")) {
                            third = arr[2].replace("http//", "http://");
                        }
                        if (arr[2].contains("https//")) {
                            third = arr[2].replace("https//", "https://");
                        }
                    }

                    // Dispatch by part count. One part gives an action with no id, two give an
                    // action and id, and three add a slash-stripped text. For example, "x*12"
                    // becomes focus_link(this, "x", "12", "").
                    if (arr.length == 1) {
                        FocusLink.focus_link(this, arr[0], "", "");
                    } else if (arr.length == 2) {
                        FocusLink.focus_link(this, arr[0], focus, "");
                    } else if (arr.length == 3) {
                        FocusLink.focus_link(this, arr[0], focus, replaceAll(third));
                    }
                    // With four or more parts nothing is dispatched, but true is still returned.
                    return true;

                } else {
                    //含有http的
                    inter = url.substring(7);
                    String[] arr = inter.split("\\*");
                    AppLogger.log("============获取http后的字符串" + arr.length, inter);
                    if (arr.length >= 2) {
                        focus = arr[1];
                        if (arr[1].contains("http//")) {
                            focus = arr[1].replace("http//", "http://");
                        }
                        if (arr[1].contains("https//")) {
                            focus = arr[1].replace("https//", "https://");
                        }
                    }
                    if (arr.length >= 3) {
                        third = arr[2];
                        if (arr[2].contains("http//")) {
                            third = arr[2].replace("http//", "http://");
                        }
                        if (arr[2].contains("https//")) {
                            third = arr[2].replace("https//", "https://");
                        }
                    }

                    if (arr.length == 1) {
                        FocusLink.focus_link(this, arr[0], "", "");
                    } else if (arr.length == 2) {
                        FocusLink.focus_link(this, arr[0], focus, "");
                    } else if (arr.length == 3) {
                        FocusLink.focus_link(this, arr[0], focus, replaceAll(third));
                    }
                    // The return tells the caller the link was consumed, so it does not open it as
                    // a web page.
                    return true;
                }

            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @SuppressLint("JavascriptInterface1")
    void init() {
        AppLogger.debug(TAG, "ebd.replynum" + ebd.replynum);

        // Comment status "1" hides both the comment icon and the comment bar. INVISIBLE keeps
        // their space in the layout.
        if (TextUtils.equals("1", ebd.comment_status)) {
            findViewById(R.id.rlImgComment).setVisibility(View.INVISIBLE);
            findViewById(R.id.relative_comment).setVisibility(View.INVISIBLE);

        }
        if (ebd.replynum == 0) {
            findViewById(R.id.comment_num).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.comment_num).setVisibility(View.VISIBLE);
        }

        // The ad request runs without a loading dialog (client(this, false)). An empty list
        // removes the banner with GONE, and otherwise the first ad image is fitted to the width.
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

            @Override
            public Object net() {
                return NetWorkGetter.news_top("news_detail");
            }

            @Override
            public void suc(Object data) {
                bloglist = (List<Bloglist>) data;
                if (bloglist.size() == 0) {
                    mRlAdTuiguang.setVisibility(View.GONE);
                } else {
                    // Monitoring runs for every ad in the list, not just the shown first one.
                    miaoZhenMonitor();
                    xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.tuiguang), bloglist.get(0).ad_file, 0);
                }
            }
        }).client(this, false);
        // The local flag must mirror the server value, because collection() decides add or delete
        // from it.
        if (ebd.is_collection) {
            iscollection = true;
            ((ImageView) findViewById(R.id.imageView_collection)).setBackgroundResource(R.drawable.news_detail_collectioned);
        } else {
            iscollection = false;
            ((ImageView) findViewById(R.id.imageView_collection)).setBackgroundResource(R.drawable.news_detail_collection);
        }

        xutilsBitmap.downImg(weibo_img, ebd.picUrl, R.drawable.loads);
        sv = (NewsDetailScrollView) findViewById(R.id.scrollView1);

        TextView tvTitle = findViewById(R.id.mathcenter_3_1_title);
        tvTitle.setText(ebd.subject);
        if (tvTitle.getLineCount() == 1) {
            tvTitle.setGravity(Gravity.CENTER);
        } else {
            tvTitle.setGravity(Gravity.LEFT);
        }
        tvTitle.setGravity(Gravity.LEFT);
        ((TextView) findViewById(R.id.mathcenter_3_1_dateline)).setText(ebd.dateline);

        ((TextView) findViewById(R.id.look_num)).setText(getResources().getString(R.string.newsdetailactivity_yiyuedu) + ebd.arc_viewnum);
        ((TextView) findViewById(R.id.arc_viewnum)).setText(ebd.arc_viewnum);
        // The body is HTML from ebd.content, loaded with a null base URL. That is why relative
        // links have no origin, and why all navigation goes through shouldOverrideUrlLoading.
        wv = (WebView) findViewById(R.id.mathcenter_3_1_wv);
        wv.getSettings().setDefaultTextEncodingName("utf-8");
        wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        //对于webview中有图片的情况，就设置 不可缩放
        wv.getSettings().setSupportZoom(false);
        //设置是否支持webview加载大网页
        wv.getSettings().setLoadWithOverviewMode(true);
        //设置webview设置内置缩放功能
        wv.getSettings().setBuiltInZoomControls(true);
        //设置webview单列显示
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //JavascrīptInterface接口主要作用是用于支持JS调用本地APP的方法
        JavascriptInterface1 ji = new JavascriptInterface1(this);
        // The bridge must be added before the HTML is loaded. The image click script in
        // onPageFinished depends on it.
        ji.pic = ebd.pic_list;
        wv.addJavascriptInterface(ji, "imagelistner");
        wv.setWebViewClient(new MyWebViewClient());
        wv.loadDataWithBaseURL(null, ebd.content, "text/html", "UTF-8", null);
        // Pages that open a new window, such as target=_blank links, get a throwaway WebView that
        // never shows. Its client catches the first URL and routes it inside the app.
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
                WebView newWebView = new WebView(NewsDetailActivity.this);
                //特转多余链接
                newWebView.setWebViewClient(new WebViewClient() {
                    // On a certificate error the popup view cancels the load instead of
                    // proceeding.
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // 证书无效时不继续加载
                        handler.cancel();
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        String utf8 = "";
                        try {
                            // If decoding fails, utf8 stays "". urlFocus then returns false, and
                            // the raw URL is opened as a web page.
                            utf8 = URLDecoder.decode(url, "UTF-8");

                            AppLogger.log("============解码后url:", utf8);

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        if (!urlFocus(utf8)) {
                            FocusLink.focus_link(NewsDetailActivity.this, "wap", url, "");
                        }
                        // Always true, so the popup WebView itself never navigates.
                        return true;
                    }
                });
                // Hands the new WebView back to the requesting page. The message must be sent for
                // the popup request to complete.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();

                return true;
            }
        });
        AppLogger.debug(TAG, "内容" + ebd.content);
        // Uses the string form because setText with an int would be read as a resource id.
        reply.setText("" + ebd.replynum);
        if (ebd.replynum == 0) {
            reply.setClickable(false);
        }
        // Author-channel articles hide both the author panel and the bottom related-news area.
        // Clicks on "more news" are enabled only when the caller passed click_more.
        if (is_zimeiti) {
            findViewById(R.id.zimeiti).setVisibility(View.GONE);
            findViewById(R.id.math_bottom).setVisibility(View.GONE);
            boolean click_more = getIntent().getBooleanExtra("click_more", false);
            findViewById(R.id.zimeiti_more_news).setClickable(click_more);

        } else {
            // Normal articles list ebd.blog_list as related items, and each row opens its action
            // through FocusLink.
            findViewById(R.id.zimeiti).setVisibility(View.GONE);
            findViewById(R.id.math_bottom).setVisibility(View.VISIBLE);
            NewsDetailXiangguanAdapter adapter=new NewsDetailXiangguanAdapter(ebd.blog_list);
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FocusLink.focus_link(NewsDetailActivity.this, ebd.blog_list.get(position).action, ebd.blog_list.get(position).action_id, "");

                }
            });
        }
        xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.video_pic), ebd.arc_video_picUrl, 0);
        ((TextView)findViewById(R.id.share_num)).setText(""+ebd.arc_share_total);

        // Two or more action entries show a grid, exactly one shows a single text link, and a null
        // or empty list hides both.
        if (ebd.action_list != null && ebd.action_list.size() > 0) {
            AppLogger.debug(TAG, "" + ebd.action_list.size());
            if (ebd.action_list.size() > 1) {
                mGvGridview.setVisibility(View.VISIBLE);
                mTvIfone.setVisibility(View.GONE);
                NewsActionAdapter adapter = new NewsActionAdapter(ebd.action_list);
                mGvGridview.setAdapter(adapter);
                mGvGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        FocusLink.focus_link(NewsDetailActivity.this, ebd.action_list.get(position).action, ebd.action_list.get(position).action_id, ebd.action_list.get(position).action_text);
                    }
                });
            } else {
                mGvGridview.setVisibility(View.GONE);
                mTvIfone.setVisibility(View.VISIBLE);
                mTvIfone.setText(ebd.action_list.get(0).subject);
                AppLogger.debug(TAG, ebd.action_list.get(0).subject);
                mTvIfone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FocusLink.focus_link(NewsDetailActivity.this, ebd.action_list.get(0).action, ebd.action_list.get(0).action_id, ebd.action_list.get(0).action_text);
                    }
                });
            }
        } else {
            AppLogger.debug(TAG, "我是空的！！！！！！！！！！");
            mGvGridview.setVisibility(View.GONE);
            mTvIfone.setVisibility(View.GONE);
        }
        // Fetches the share picture into ebd.pic1 on a separate thread once the page is built.
        new downImg().start();

    }

    /**
     * 从html页面返回图片
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView arg0, String arg1) {

            // Turns JavaScript on again before the page runs, as in onPageStarted.
            arg0.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(arg0, arg1);
            //  html加载完成之后，添加监听图片的点击js函数
            addImageClickListner();
        }

        @Override
        public void onPageStarted(WebView arg0, String arg1, Bitmap arg2) {
            arg0.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(arg0, arg1, arg2);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        /**
         * Routing order: first the star-encoded in-app links, then the listed file types opened
         * externally, then any other URL as an in-app web page. It always returns true, so the
         * article WebView never leaves its HTML body.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            String utf8 = "";
            try {
                utf8 = URLDecoder.decode(s, "UTF-8");
                AppLogger.log("============解码后url:============", "(" + utf8);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (!urlFocus(utf8)) {
                // Uses the raw, undecoded URL for the extension check and for the web fallback.
                if (!NewsDetailActivity.toOutView(NewsDetailActivity.this, s)) {
                    FocusLink.focus_link(NewsDetailActivity.this, "wap", s, "");
                }
            }
            return true;
        }
    }

    /**
     * 评论
     *
     * @param v
     */
    public void mathcenter_3_1_1(View v) {

        // Until the detail has loaded, a loading toast is shown instead of opening the comment
        // list.
        if (ebd == null) {
            mToast.loading(this);
            return;
        }
        Intent i = new Intent();
        i.setClass(this, NewsDetailCommentActivity.class);
        i.putExtra("blogid", ebd.blogid);
        i.putExtra("blogtitle", ebd.subject);
        i.putExtra("blogusername", ebd.username);
        startActivity(i);
    }

    /**
     * 对带有监测代码的广告发起监测请求
     */
    protected void miaoZhenMonitor() {
        // Starts one background request per ad that has a non-empty jiance_code. Ads without one
        // are skipped.
        for (int i = 0; i < bloglist.size(); i++) {
            if (!tool.isStrEmpty(bloglist.get(i).jiance_code)) {
                new miaoZhen(bloglist.get(i).jiance_code).start();
            }
        }
    }

    /**
     * 显示进度条
     *
     * @param cx
     */
    private void showDialog(Context cx) {
        // Never shows two dialogs. The single instance is created lazily and reused on later
        // resumes.
        if (loadingDialog != null && loadingDialog.isShowing())
            return;
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(cx, "");
            // Back can cancel the dialog, but a touch outside it cannot.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    /**
     * 取消进度条
     */
    private void dismissDialog() {
        // Safe to call when no dialog was ever created. The handler calls it for every message.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mathcenter_3_1);
        AppLogger.debug(TAG, "com.mivilia.news.NewsDetailActivity");
        et = (EditText) findViewById(R.id.et_comment);
        mListView = (mListView) findViewById(R.id.mListView);
        weibo_img = (ImageView) findViewById(R.id.weibo_img);
        // Clears detail left over from a previously opened article, so null guards treat this
        // screen as still loading.
        ebd = null;
        // Defaults to 0 when the caller supplied no id, and 0 is then sent to the server as the
        // blog id.
        blogid = getIntent().getIntExtra("blogid", 0);
        title = getIntent().getStringExtra("title");
        is_zimeiti = getIntent().getBooleanExtra("is_zimeiti", false);
        show_vote = getIntent().getBooleanExtra("show_vote", false);
        // The vote button shows only when the caller asks for it.
        if (show_vote == true) {
            findViewById(R.id.button2).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.button2).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.title)).setText("示例新闻");
        reply = (TextView) findViewById(R.id.comment_num);
        gallery = (mGallery) findViewById(R.id.gallery);
        mRlAdTuiguang = (RelativeLayout) findViewById(R.id.rl_ad_tuiguang);
        mgridview = (usercenterGridView) findViewById(R.id.mgridview);
        mTvIfone = (TextView) findViewById(R.id.tv_ifone);
        mGvGridview = (mGridView) findViewById(R.id.gv_gridview);
        MobclickAgent.onEvent(this, "news_content");

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The connection check runs before the load, but the loader still starts.
        NetCheckReceiver.isConn(this);
        // Each resume shows the dialog and refetches the article. Returning from comments, for
        // example, refreshes the counts and runs init again.
        showDialog(this);

        new EventDetailLoader().start();

        MobclickAgent.onResume(this);
    }

    public void send(View v) {
        // Posting needs a logged-in user, and otherwise the login screen opens.
        if (User.user == null) {
            Intent i = new Intent();
            i.setClass(this, LoginActivity.class);
            startActivity(i);
        } else {
            new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

                @Override
                public Object net() {
                    // The comment text is encoded with tool.urlCode before being sent. The third
                    // argument "0" is passed as given.
                    return NetWorkGetter.news_detail_comment_add(User.getUidString(), ebd.blogid + "", "0", tool.urlCode(et.getText().toString()));
                }

                @Override
                public void suc(Object data) {
                    // The server message is shown as a toast. The input is then hidden and the
                    // keyboard toggled closed.
                    mToast.show(NewsDetailActivity.this, ((NetWorkError) data).message);
                    findViewById(R.id.comment_input).setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // The count is raised locally without refetching the detail.
                    ebd.replynum++;
                    ((TextView) findViewById(R.id.comment_num)).setText("" + ebd.replynum);
                }
            }).client(this);
        }
    }

    /**
     * Needs ebd. Title, text, image and links all come from the loaded detail.
     */
    public void share(View v) {
        if (ebd == null) {
            mToast.loading(this);
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，在印象笔记、邮箱、信息、微信（包括好友、朋友圈和收藏）、QQ和QQ空间使用，否则可以不提供
        oks.setTitle(ebd.subject);
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用，否则可以不提供
        oks.setTitleUrl(ebd.share_url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(ebd.intro);

        // Falls back to a fixed logo image when the article has no picture.
        oks.setImageUrl((!tool.isStrEmpty(ebd.picUrl)) ? ebd.picUrl : "https://www.newsapp.example/skin/images/logo_300X300.jpg");
        oks.setUrl(Method.getServerUrl().replace("a.", "wap.").replace("2013.", "wap.").replace("www.", "wap.") + "index.php?mod=news&do=details&id=" + ebd.blogid + "&uid=" + ebd.uid + "&field_uid=0");
        oks.setUrl(ebd.share_url);
        oks.setSite(getResources().getString(R.string.app_name));
        oks.setSiteUrl(ebd.share_url);
        // 重写分享回调函数
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
        oks.setCallback(new MPlatformActionListener());
        // The share is handed to ShareUtils together with the picture URL, which decides how the
        // share is launched.
        ShareUtils.checkNeedDown(this, oks, ebd.picUrl);
    }

    /**
     * Changes the content for the two named platforms only. Every other platform keeps the
     * parameters set in share().
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (Twitter.NAME.equals(platform.getName())
                    || SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setText(ebd.subject + " " + Method.getServerUrl().replace("a.", "wap.").replace("2013.", "wap.").replace("www.", "wap.") + "index.php?mod=news&do=details&id=" + ebd.blogid + "&uid=" + ebd.uid + "&field_uid=0");
                paramsToShare.setImageUrl((!tool.isStrEmpty(ebd.picUrl)) ? ebd.picUrl : "https://www.newsapp.example/skin/images/logo_300X300.jpg");
            }
            AppLogger.debug(TAG, "分享的平台======" + platform.getName() + "");
        }
    }

    /**
     * Hides the comment box and the keyboard without sending anything.
     */
    public void tv_cancel(View v) {
        findViewById(R.id.comment_input).setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // phoneTool.closeInput is called only when the window's decor view already exists.
        if (getWindow().peekDecorView() != null) {
            phoneTool.closeInput(this);
        }
    }

    /**
     * 投票
     *
     * @param v
     */
    public void vote(View v) {
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

            @Override
            public Object net() {
                // Needs ebd loaded, since the blog id is read from it on the worker thread.
                return NetWorkGetter.add_user_vote_blog(ebd.blogid);
            }

            @Override
            public void suc(Object data) {
                mToast.show(NewsDetailActivity.this, ((NetWorkError) data).message);

            }
        }).client(this);
    }

    /**
     * Opens the author's user center, with the uid passed as a string.
     */
    public void zimeiti_info(View v) {

        if (ebd == null) {
            mToast.loading(this);
            return;
        }
        int uid = ebd.uid;
        // 自媒体
        Intent i = new Intent();
        i.setClass(this, UserCenterActivity.class);
        i.putExtra("uid", ebd.uid + "");
        startActivity(i);
    }

    public void zimeiti_more_news(View v) {
        if (ebd == null) {
            mToast.loading(this);
            return;
        }
        // The "add" extra is a query fragment, "&uid=" followed by the author id, which the store
        // list page receives to limit the list.
        Intent i = new Intent(this, StorecenterActivity.class).putExtra("title", getResources().getString(R.string.zimeiti_list)).putExtra("realtitle", ebd.username + getResources().getString(R.string.newsdetail_zimeiti_more)).putExtra("add", "&uid=" + ebd.uid).putExtra("show_gallery", false);
        startActivity(i);
    }

    /**
     * 视频播放
     *
     * @param v
     */
    public void video_play(View v) {
        // The video URL comes from the loaded detail, so nothing plays before the load.
        if (ebd == null) {
            mToast.loading(this);
            return;
        }
        // Hands the video URL from the detail to the video screen.
        VideoActivity.launch(this, ebd.arc_video_url);
    }

    /**
     * Decodes the article picture off the main thread into ebd.pic1.
     */
    class downImg extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                // Reads the static field once, so this work targets the detail loaded when the
                // thread started.
                EventBlogDetail detail = NewsDetailActivity.ebd;
                detail.pic1 = tool.getBitmap(detail.picUrl);
            } catch (OutOfMemoryError e) {
                // Only OutOfMemoryError is caught. It is reported through handler code 4, which
                // shows a memory toast.
                mHandler.sendEmptyMessage(4);
            }
        }
    }

    /**
     * Receives the share SDK's result callbacks. Only a completed share reaches the server, and
     * errors and cancels are only logged.
     */
    class MPlatformActionListener implements PlatformActionListener {

        private final static String TAG2 = "MPlatformActionListener";

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
            Log.e(TAG2, "onComplete:" + TAG + "MPlatformActionListener");
            // After a completed share, the share is reported for the article on a background
            // request. The result is only logged.
            new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
                @Override
                public Object net() {
                    AppLogger.debug(TAG2,"开启评论数相加的线程走的是这个线程");
                    // The channel label "share_weixin" is passed as given, whatever platform
                    // completed.
                    return NetWorkGetter.share_count("arc", "share_weixin", ebd.blogid);
                }

                @Override
                public void suc(Object data) {
                    AppLogger.debug(TAG2,"分享成功后加没加成功了===================");
                }
            }).client(NewsDetailActivity.this);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.e(TAG2, "onError:" + TAG + "MPlatformActionListener");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.e(TAG2, "onCancel:" + TAG + "MPlatformActionListener");
        }
    }
}
