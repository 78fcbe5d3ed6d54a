/*
 * Shows a certificate detail page in a Tencent SDK WebView, with an apply button that opens
 * BuyZhengshuActivity. It reads the page URL, level id, user id and button settings from the
 * launching Intent, and each page title the WebView reports becomes the bar title. onCreate must
 * read is_allow_click_btn and zs_apply_btn_name before initView, because initView styles and
 * labels the button from those fields. initView must also run before initWeb, which uses the
 * webView and url that initView sets. The back icon finishes the screen.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.tool;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ZhengshuDetailActivity extends Activity implements View.OnClickListener {

    private String TAG="ZhengshuDetailActivity";
    private ImageView barBack;
    private TextView barTitle;
    private ImageView barShare;
    private WebView webView;
    private String url;
    private String dengjiId;
    private String uid;
    private Button shenqingZhengshu;
    /**
     * These flags are raw Intent strings compared against "Y" or "N"; any other value, including
     * null, falls to the default branch of each check.
     */
    private String is_show_apply_btn;
    private String is_allow_click_btn;
    private String zs_apply_btn_name;

    private void initView() {

        is_show_apply_btn = getIntent().getStringExtra("is_show_apply_btn");
        Log.e("TAG","===拿到值了：is_show_apply_btn:"+is_show_apply_btn+"");
        url = getIntent().getStringExtra("url");
        dengjiId = getIntent().getStringExtra("dengjiId");
        uid = getIntent().getStringExtra("uid");

        barBack = (ImageView) findViewById(R.id.bar_back);
        barTitle = (TextView) findViewById(R.id.bar_title);
        barShare = (ImageView) findViewById(R.id.bar_share);

        webView = (WebView) findViewById(R.id.webView);
        shenqingZhengshu = (Button) findViewById(R.id.shenqing_zhengshu);

        barShare.setVisibility(View.GONE);
        // The button starts visible, so a missing or unrecognised is_show_apply_btn (neither "N"
        // nor "Y" in any case) leaves it shown.
        shenqingZhengshu.setVisibility(View.VISIBLE);
        barBack.setOnClickListener(this);
        shenqingZhengshu.setOnClickListener(this);

        //是否显示申请证书按钮
        if ("N".equalsIgnoreCase(is_show_apply_btn)) {
            shenqingZhengshu.setVisibility(View.GONE);
        } else if ("Y".equalsIgnoreCase(is_show_apply_btn)) {
            shenqingZhengshu.setVisibility(View.VISIBLE);
        }

        //按钮是否可以点击的状态
        if (TextUtils.equals(is_allow_click_btn, "Y")) {
            // The match is case-sensitive: only exactly "Y" gives the clickable blue style, while
            // null, "N" or "y" give the gray, unclickable style.
            shenqingZhengshu.setClickable(true);
            shenqingZhengshu.setBackgroundResource(R.drawable.button_blue_bg_shape);
        } else {
            shenqingZhengshu.setClickable(false);
            shenqingZhengshu.setBackgroundResource(R.drawable.button_gray_bg_shape);
        }

        //按钮 名字
        shenqingZhengshu.setText(zs_apply_btn_name);
    }

    private void initWeb() {

        webView.loadUrl(url);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true); //设置出现放大缩小控件
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(1024 * 1024 * 8);//设置缓冲大小为8M
        // The app cache goes in the app's private cache directory returned by getCacheDir.
        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();

        settings.setAppCachePath(appCacheDir);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        WebViewClient client = new WebViewClient() {

            // Loads every requested link in this same WebView and returns true, so navigation is
            // not handed to an outside browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        };

        webView.setWebViewClient(client);
        webView.setWebChromeClient(new WebChromeClient() {
            // Each page title replaces the bar title, so the bar follows the page currently
            // loaded.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                barTitle.setText(title);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_back:
                finish();
                break;
            // The click repeats the same case-sensitive "Y" test used for styling, so taps are
            // ignored unless the flag is exactly "Y". After that, both dengjiId and uid must be
            // non-empty or a toast is shown instead of opening the purchase screen.
            case R.id.shenqing_zhengshu:
                //按钮不可点击，直接返回
                if (!TextUtils.equals(is_allow_click_btn, "Y")) {
                    return;
                }
                //按钮可点击才会走这一步
                if (tool.isStrEmpty(dengjiId) || tool.isStrEmpty(uid)) {
                    ToastUtils.toast(this, "无法购买！");
                    return;
                }

                // The level id is passed under the key "id", not "dengjiId".
                Intent intent = new Intent(this, BuyZhengshuActivity.class);
                intent.putExtra("id", dengjiId);
                intent.putExtra("uid", uid);
                startActivity(intent);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhengshu_detail);
        Log.e(TAG, "---onCreate()--- " + " = " + TAG);

        // These two values are read here, before initView, because initView uses them to set the
        // button's state and label.
        zs_apply_btn_name = getIntent().getStringExtra("zs_apply_btn_name");
        is_allow_click_btn = getIntent().getStringExtra("is_allow_click_btn");

        initView();
        initWeb();

    }

}
