/*
 * Bridges JavaScript in a WebView page to native actions: the @JavascriptInterface methods take
 * JSON strings or plain arguments from the page, parse them with GsonUtils or JSONObject, and then
 * open activities, start shares, or run script back in the page. Results go back to the page by
 * loading "javascript:" URLs into the host WebWithUidAndShareActivity's mWebView, which calls page
 * functions such as setLocation and JAMSsuccess. All methods share the activity passed to the
 * constructor, and h5Share keeps the latest share data parsed from the page. The static share
 * method builds a OnekeyShare and hands it to ShareUtils.checkNeedDown.
 */
package com.mivilia;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.mivilia.vip.WebWithUidAndShareActivity;
import com.lornenex.gdmap.activitys.MapActivity;
import com.lornenex.gdmap.bean.OrganizeAddressBean;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.bean.ShareBean;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.LoginActivity;
import com.mivilia.tool.GsonUtils;
import com.mivilia.tool.tool;
import com.mivilia.util.GetLocationUtils;
import com.mivilia.util.ShareUtils;
import com.mivilia.util.UrlUtil;

import org.json.JSONObject;

public class JSAndroidInterface {
    private static final String TAG = "JSAndroidInterface";
    /**
     * Host activity used for intents, resource lookups, UI-thread posts and finish calls;
     * startLocation casts it without checking, while getStatusBarHeight and getLocation test it
     * with instanceof first.
     */
    private Activity activity;

    public JSAndroidInterface(Activity activity) {
        this.activity = activity;
    }

    /**
     * Location helper used by startLocation; one is created per bridge instance.
     */
    GetLocationUtils utils=new GetLocationUtils();

    /**
     * 获取定位信息并通过 setLocation 回传给页面
     */
    public static void startLocation(JSAndroidInterface context) {
        // A null address bean ends the callback without calling the page; otherwise the bean is
        // serialized to JSON and passed to the page's setLocation function.
        context.utils.getLocationPoiName(context.activity, organizeAddressBean -> {

            if(organizeAddressBean==null)return null;
            String json = GsonUtils.getGson().toJson(organizeAddressBean);

            String locationMsg="javascript:setLocation('"+json+"')";
            // This cast makes a WebWithUidAndShareActivity host a precondition; any other host
            // activity throws ClassCastException here.
            WebWithUidAndShareActivity activity=(WebWithUidAndShareActivity) context.activity;
            activity.mWebView.loadUrl(locationMsg);
            return null;
        });

    }

    /**
     * H5调取安卓获取分享相关数据
     */
    @JavascriptInterface
    public void share_wechatPath(String shareBeanJson) {

        // Only overwrites h5Share with the parsed bean; no share starts from this call.
        h5Share= GsonUtils.json2Bean(shareBeanJson,ShareBean.class);


    }
    /**
     * Latest share payload from the page, written by share_wechatPath and webShareClick on the
     * JavaScript bridge thread.
     */
    public ShareBean h5Share;


    /**
     * 解析 H5 传来的 action 数据并跳转对应页面
     */
    @JavascriptInterface
    public void gotoLORNENEXJump(String str) {
        // Bridge calls arrive off the UI thread, so parsing and FocusLink navigation are posted to
        // it. The keys action, action_id and action_text are all required: getString throws if one
        // is missing, the exception is only printed, and nothing opens. Example:
        // {"action":"x","action_id":"1","action_text":"t"} leads to focus_link(activity, "x", "1",
        // "t").
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String action = jsonObject.getString("action");
                    String action_id = jsonObject.getString("action_id");
                    String action_text = jsonObject.getString("action_text");
                    FocusLink.focus_link(activity, action, action_id, action_text);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 解析 H5 传来的 action 数据并跳转对应页面
     */
    @JavascriptInterface
    public void gotoUnivsportJump(String str) {
        // Same parsing and navigation as gotoLORNENEXJump under a second name the page can call.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String action = jsonObject.getString("action");
                    String action_id = jsonObject.getString("action_id");
                    String action_text = jsonObject.getString("action_text");
                    FocusLink.focus_link(activity, action, action_id, action_text);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * 地图
     */
    @JavascriptInterface
    public void gotoMap(String addressJson) {

        OrganizeAddressBean addressData = GsonUtils.json2Bean(addressJson, OrganizeAddressBean.class);
        // Input that does not parse into a bean stops here, so no map screen opens.
        if(addressData==null)return;

        Intent intent = new Intent(activity, MapActivity.class);

        intent.putExtra("addressData", addressData);
        // The boolean extra isFromSpace is always true on this path.
        intent.putExtra("isFromSpace", true);

        activity.startActivity(intent);


    }

    /**
     * H5分享调用安卓分享方法
     */
    @JavascriptInterface
    public void webShareClick(String shareBeanJson) {
        h5Share= GsonUtils.json2Bean(shareBeanJson,ShareBean.class);
        // A null parse result stops before sharing; the activity null check guards only the
        // ShareUtils call.
        if(h5Share==null)return;
        if(activity!=null)ShareUtils.share(activity,h5Share);

    }

    /**
     * H5分享调用安卓分享方法
     */
    @JavascriptInterface
    public void webShare(String url, String JSLogo) {
        Log.e("js掉Android", "走了==========" + url + "====" + JSLogo);
        Log.e("js掉Android分享", "走了==========");
        // JSLogo becomes the share title and the image argument is null, so share falls back to
        // its default logo.
        JSAndroidInterface.share(url, JSLogo, null, activity);
    }

    /**
     * H5调用安卓获取状态栏高度
     */
    @JavascriptInterface
    public void getStatusBarHeight() {
        if (activity == null) return;
        //状态栏高度
        Resources resources = activity.getResources();
        // Looks up the platform's status_bar_height dimension by name; if the name is not found
        // the id is 0 and getDimensionPixelSize throws.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        int height = resources.getDimensionPixelSize(resourceId);
        //屏幕宽
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // The decor view reports a width of 0 until the window has been laid out, so an early call
        // sends 0px.
        int width = decorView.getWidth();
        // For example, a 63-pixel bar on a 1080-pixel-wide window builds
        // javascript:JAMSsuccess('63px','1080px').
        String setStatus2 = "javascript:" +
                "JAMSsuccess('" + height + "px','" + width + "px')";
        // WebView calls must happen on the UI thread; the script loads only when the host is a
        // WebWithUidAndShareActivity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (activity instanceof WebWithUidAndShareActivity) {
                            ((WebWithUidAndShareActivity) activity).mWebView.loadUrl(setStatus2);
                        }
                    }
                });
            }
        });
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void webFinish(){
        Log.e(TAG, "=====结束当前页面=====");
        activity.finish();
    }

    /**
     * 跳转登录
     */
    @JavascriptInterface
    public void gotoLORNENEXLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);

        // Request code 10002 lets the host's onActivityResult tell this login result apart from
        // its other requests.
        activity.startActivityForResult(intent, 10002);

    }

    /**
     * 调用分享
     */
    public static void share(String url,String title,String bLogo,Activity activity) {

        Log.e("shareSDK一键分享=====", "shareSDK一键分享4444444444");

        // An empty URL ends the share before any share object is built.
        if (tool.isStrEmpty(url)) return;
        // The result of makeTrueOneUid with show_tb and Y serves as both the shared link and the
        // site URL.
        String share_url = UrlUtil.makeTrueOneUid(url, "show_tb", "Y");


        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);


        oks.setText("");
        // A non-empty bLogo becomes the image; otherwise a fixed default logo URL is used, and
        // onShare applies the same fallback for Twitter and Sina Weibo.
        if (!tool.isStrEmpty(bLogo)) {
            oks.setImageUrl(bLogo);
        } else {
            Log.i(TAG, "share: 使用默认logo");
            oks.setImageUrl("https://www.sample-site.example/skin/images/logo_300X300.jpg");
        }
        oks.setUrl(share_url);
        oks.setComment("");
        oks.setSite(activity.getString(R.string.my_app_name));
        oks.setSiteUrl(share_url);


        // The callback adjusts parameters for each platform at share time; checkNeedDown receives
        // bLogo along with the configured share.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo(title, share_url, bLogo));
        ShareUtils.checkNeedDown(activity, oks, bLogo);
    }

    /**
     * For Twitter and Sina Weibo only, the text becomes the title, a space and the URL (title
     * "News" with url "u" gives "News u"); other platforms keep the empty text set in share.
     */
    private static class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        private String title;
        private String url;
        private String logo;

        private ShareContentCustomizeDemo(String title, String url, String logo) {
            this.title = title;
            this.url = url;
            this.logo = logo;
        }

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (Twitter.NAME.equals(platform.getName())    // Twitter分享
                    || SinaWeibo.NAME.equals(platform.getName())) {   // 新浪微博分享
                paramsToShare.setText(title + " " + url);
                paramsToShare.setImageUrl(!tool.isStrEmpty(logo) ? logo : "https://www.sample-site.example/skin/images/logo_300X300.jpg");
            }
        }

    }

    /**
     * 获取经纬度
     */
    @JavascriptInterface
    public void getLocation() {
        // Only a WebWithUidAndShareActivity can request location permission, and for any other
        // host the call does nothing; the request runs on the UI thread with a
        // JSAndroidInterfaceCallback that wraps this bridge.
        if (activity instanceof WebWithUidAndShareActivity) {
            activity.runOnUiThread(() ->
                    ((WebWithUidAndShareActivity) activity).requestLocationPermissions(new JSAndroidInterfaceCallback(this)));
        }
    }

    /**
     * 跳转订单支付页面
     */
    @JavascriptInterface
    public void getOrderToPay(String number) {

        // Any exception from building or starting the intent appears as a toast, and the host
        // activity is finished afterwards in either case.
        try{
            Intent intent = new Intent(activity, OrderPayDetailActivity.class);
            intent.putExtra("order_number",number);
            activity.startActivity(intent);
        }catch (Exception e){
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
        activity.finish();
    }
}
