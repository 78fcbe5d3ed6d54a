/*
 * Shows a bundled HTML map page in a WebView and hands back the place the user picks. onCreate
 * reads the intent extras, sets the title, configures the WebView and then loads the page once
 * location permission is checked or the permission request is answered. When the page finishes
 * loading, callMapScript either centers the map on a passed-in address or opens select mode. The
 * page reports a choice through the AndroidBridge object. In the space flow the choice is saved
 * through the presenter; otherwise it is returned to the caller as a LocationInfo result and the
 * activity finishes.
 */
package com.lornenex.gdmap.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lornenex.baselib.mvp.activitys.RootActivity;
import com.lornenex.gdmap.R;
import com.lornenex.gdmap.bean.LocationInfo;
import com.lornenex.gdmap.bean.OrganizeAddressBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.location.presenter.LocationPresenter;
import logging.AppLogger;
import session.SessionUtil;

import app.location.view.MapView;

public class MapActivity extends RootActivity<MapView, LocationPresenter> implements MapView {

    private WebView webView;
    private View loadingBar;
    /**
     * Set from the intent; it picks the title and decides whether a selection is saved through the
     * presenter or returned as an activity result.
     */
    private boolean isFromSpace = false;
    /**
     * Read only when isFromSpace is true, and used only to choose the title.
     */
    private boolean isMaster = false;
    /**
     * When it has non-empty lat and lng, the map opens centered on it; otherwise the page opens
     * select mode.
     */
    private OrganizeAddressBean addressData;
    private String title;
    /**
     * Set in onPageFinished so that scripts run only after the page has defined its window
     * functions.
     */
    private boolean pageLoaded = false;
    /**
     * User id read at start-up and passed to saveLocation in the space flow.
     */
    private String sessionId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_map_web;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected LocationPresenter createPresenter() {
        return new LocationPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initTitle depends on the flags readIntent sets, and requestLocation
        // may call loadMapPage, which does nothing until setupWebView has assigned webView.
        readIntent();
        initTitle();
        setupWebView();
        requestLocation();
    }

    private void initTitle() {
        initGoBack();
        setTitleBackgroundColor(R.color.white);
        // From space, the first string is used unless the user is master with no address. For
        // example, isMaster true with addressData null gives the choose-address title.
        setTitle(getString(isFromSpace && (!isMaster || addressData != null) ?
                R.string.map_title_lool_kaodian_address :
                R.string.map_title_choose_address));
        // A non-empty title extra overrides both built-in titles.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    private void readIntent() {
        // The user id is read even when there is no intent.
        sessionId = SessionUtil.getUid();
        Intent intent = getIntent();
        if (intent == null) return;
        isFromSpace = intent.getBooleanExtra("isFromSpace", false);
        // Outside the space flow isMaster stays false and addressData stays null, so the map
        // always opens select mode.
        if (isFromSpace) {
            isMaster = intent.getBooleanExtra("isMaster", false);
            addressData = (OrganizeAddressBean) intent.getSerializableExtra("addressData");
        }
        title = intent.getStringExtra("title");
    }

    private boolean hasLocationPermission() {
        int fine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Either fine or coarse permission is enough to load the page at once.
        return fine == PackageManager.PERMISSION_GRANTED || coarse == PackageManager.PERMISSION_GRANTED;
    }

    private void callMapScript() {
        // Before the page has loaded this does nothing; onPageFinished calls it again.
        if (!pageLoaded) return;
        // Lat and lng are inserted unquoted as numeric JS literals, so they must be numeric
        // strings. For example, "30.5" and "114.3" produce window.setMapLocation(30.5, 114.3,
        // {address: "..."}). A null address becomes the text "null".
        if (addressData != null && !TextUtils.isEmpty(addressData.getLat()) && !TextUtils.isEmpty(addressData.getLng())) {
            // 地址转为 JS 字符串字面量后再拼入脚本
            String js = String.format("window.setMapLocation(%s, %s, {address: %s})",
                    addressData.getLat(), addressData.getLng(),
                    JSONObject.quote(String.valueOf(addressData.getAddress())));
            webView.evaluateJavascript(js, null);
        } else {
            webView.evaluateJavascript("window.openSelectMode()", null);
        }
    }

    private void requestLocation() {
        if (hasLocationPermission()) {
            loadMapPage();
        } else {
            String[] permissions;
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            // Request code 1 is the only case that onRequestPermissionsResult handles.
            ActivityCompat.requestPermissions(MapActivity.this, permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                boolean permissionGranted = false;
                // One granted entry is enough. An empty grantResults array, as when the request is
                // interrupted, counts as denied.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = true;
                        break;
                    }
                }
                if (!permissionGranted) {
                    toast(R.string.no_location_permission);
                }
                // The page is loaded whether or not permission was granted; a denial only adds a
                // toast.
                loadMapPage();
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView = findViewById(R.id.web_view);
        loadingBar = findViewById(R.id.loading_bar);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // File access is needed for the asset page, but scripts running from file URLs may not
        // reach other file URLs or other origins.
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);

        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // setMixedContentMode(2) 即 MIXED_CONTENT_COMPATIBILITY_MODE
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(2);
        }

        // The page's script calls onLocationSelected through the global name AndroidBridge.
        webView.addJavascriptInterface(new LocationBridge(), "AndroidBridge");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The flag must be set before callMapScript, which returns early while it is
                // false.
                pageLoaded = true;
                if (loadingBar != null) {
                    loadingBar.setVisibility(View.GONE);
                }
                callMapScript();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to the requesting origin and asks WebView to retain that
                // decision, so the page gets no prompt.
                callback.invoke(origin, true, true);
            }
        });
    }

    private void loadMapPage() {
        if (webView != null) {
            // Called from requestLocation or the permission callback, both of which run after
            // setupWebView.
            webView.loadUrl("file:///android_asset/map.html");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            // Forwards the activity lifecycle so the WebView pauses and resumes with it.
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loads a blank page before destroying the WebView. Setting the field to null makes
            // the later lifecycle checks skip it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public class LocationBridge {
        @JavascriptInterface
        public void onLocationSelected(String jsonData) {
            // JS 回调不在主线程，切换到主线程处理
            AppLogger.debug("MapActivity", "onLocationSelected: " + jsonData);
            try {
                JSONObject json = new JSONObject(jsonData);
                // optDouble returns NaN when lat or lng is missing or not numeric, and that NaN is
                // passed on unchanged.
                final double lat = json.optDouble("lat");
                final double lng = json.optDouble("lng");
                // A missing address becomes an empty string, and a missing addressComponent
                // becomes null.
                final String address = json.optString("address");
                final JSONObject addressComponent = json.optJSONObject("addressComponent");
                runOnUiThread(() -> returnLocation(lat, lng, address, addressComponent));
            } catch (JSONException e) {
                // Malformed JSON is only logged; no result is set and the activity stays open.
                e.printStackTrace();
            }
        }

        private void returnLocation(double lat, double lng, String address, JSONObject addressComponent) {
            if (isFromSpace) {
                LocationPresenter locationPresenter = (LocationPresenter) presenter;
                // The address is passed twice and the last argument is empty. This branch neither
                // sets a result nor finishes the activity.
                locationPresenter.saveLocation(sessionId, lat, lng, address, address, "");
            } else {
                // 兼容 addressComponent 被包了一层的情况
                JSONObject realAcc = addressComponent;
                // Only one level of nesting is unwrapped. The outer object is kept as a fallback
                // for poi below.
                if (realAcc != null && realAcc.has("addressComponent") && realAcc.optJSONObject("addressComponent") != null) {
                    realAcc = realAcc.optJSONObject("addressComponent");
                }
                String province = optStringSafe(realAcc, "province");
                String city = optStringSafe(realAcc, "city");
                if (TextUtils.isEmpty(city)) {
                    // An empty city falls back to the province. For example, {province:"X",
                    // city:""} gives city "X".
                    city = province;
                }
                String district = optStringSafe(realAcc, "district");
                if (TextUtils.isEmpty(district)) {
                    // An empty district falls back to county, and an empty street falls back to
                    // road below.
                    district = optStringSafe(realAcc, "county");
                }

                // 从 addressComponent 中获取街道和 POI 信息
                String street = optStringSafe(realAcc, "street");
                if (TextUtils.isEmpty(street)) {
                    street = optStringSafe(realAcc, "road");
                }
                String poi = optStringSafe(realAcc, "poi");
                // If the unwrapped object has no poi, the outer addressComponent is tried.
                if (TextUtils.isEmpty(poi) && addressComponent != null) {
                    poi = optStringSafe(addressComponent, "poi");
                }

                // 名称显示优先级：POI > 街道 > 完整地址
                String name;
                // For example, poi "" with street "Main Rd" gives the name "Main Rd"; if both are
                // empty, the full address is used.
                if (!TextUtils.isEmpty(poi)) {
                    name = poi;
                } else if (!TextUtils.isEmpty(street)) {
                    name = street;
                } else {
                    name = address;
                }

                LocationInfo locationInfo = new LocationInfo(name, address, lat, lng, province, city, district, poi);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("locationInfo", locationInfo);
                // The caller reads the selection from the "locationInfo" extra of an OK result.
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    // 安全读取 JSONObject 字符串字段
    private String optStringSafe(JSONObject json, String key) {
        // Returns "" for a null object, a missing key or a JSON null, since isNull is true for
        // both of the last two. Because of this, the callers never receive null.
        if (json == null || json.isNull(key)) {
            return "";
        }
        String value = json.optString(key, "");
        // The literal text "null", in any case, is also turned into "".
        return "null".equalsIgnoreCase(value) ? "" : value;
    }
}
