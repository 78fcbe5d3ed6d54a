/*
 * Runs the main home screen, which is fed by one index request and several follow-up requests.
 * onCreate asks for runtime permissions, works out the network type for the update check, wires
 * the news list and the ad gallery, and starts a DataLoader with this activity as callback, so
 * net() builds the index request and suc() fills the page. suc() starts a second loader for
 * gallery ads and fills the navigation grid, event strip, picture module, news list and app strip
 * from the returned HomePage. A Handler rotates the gallery every 5 seconds while more than one ad
 * is loaded, and onStop clears it. The navigation and event clicks share one inflated popup view
 * and PopupWindow, filled by their own loaders, and onResume reloads the page when the login state
 * changes.
 */
package com.mivilia.homepage_new;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lornenex.app.AppDetailActivity;
import com.lornenex.app.AppListActivity;
import com.lornenex.baselib.http.HttpObserver;
import com.lornenex.baselib.http.ResponseTransformers;
import com.lornenex.baselib.http.RetrofitClient;
import com.lornenex.info.GcctInfo;
import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.update.Update;
import com.lornenex.view.mGridView;
import com.lornenex.view.mListView;
import com.mivilia.GlideUtils;
import com.mivilia.MyGallery;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.usercenter.UsercenterAddActivity;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.homepage_menu.HorizontalListView;
import com.mivilia.homepage_new.news_list.ScoreListMenuAdapter;
import com.mivilia.homepage_new.news_list.VHolderNewListItem;
import com.mivilia.LoginActivity;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.video.NewsVideo;
import com.mivilia.tool.SharedPreferencesUtils;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.stringTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Ad;
import com.mivilia.waika2015.Globals;
import com.example.library.banner.BannerLayout;
import com.kongzue.dialog.v3.CustomDialog;
import com.module.appraiser.model.HomePageAdDialogRsp;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zy.libs.recycler_view.RecyclerViewAdapter;
import com.zy.libs.recycler_view.ViewTyped;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import app.feedback.nav.FeedbackNavigator;
import app.loading.LoadingDialog;
import logging.AppLogger;
import toast.ToastUtils2;
import app.home.api.HomeApi;
import app.util2.ListUtils;

@Deprecated
public class Homepage2015Activity extends DefaultActivity implements DataLoader.DataCallback {

    /**
     * Request code passed to ActivityCompat.requestPermissions in onCreate and matched in
     * onRequestPermissionsResult, so the update check starts only for that request's
     * READ_PHONE_STATE result.
     */
    private static final int PERMISSION_REQUEST = 12341;
    /**
     * Holds Rx subscriptions from Retrofit calls such as the ad dialog request, so they can be
     * disposed together.
     */
    private CompositeDisposable mCompositeDisposable;

    private IndexEventListAdapter eventlistadapter;

    /**
     * Popup content inflated on the first navigation or event click and reused afterwards. Each
     * click clears its row container and image before refilling it.
     */
    private View view;

    /**
     * Replaced by a new PopupWindow on each navigation or event click that opens a menu. The row
     * click listeners dismiss whichever window this field holds at that moment.
     */
    private PopupWindow pop;

    private GcctInfo gcctInfo;
    /**
     * event_menu holds the score and category menu loaded from a navigation click, and event_menu1
     * holds the menu loaded from an event strip click. Each one's data_info is cleared before the
     * next fetch.
     */
    private Event_menu event_menu, event_menu1;

    private HorizontalListView hListView_zhongdian, hListView_app;

    private MyGallery gallery;
    private IndexPicListViewAdapter pic_adapter;
    private static final String TAG = "Homepage2015Activity";
    private mListView mListView;
    private mGridView mGridview_mukuai;
    private AlertDialog finishDialog;
    /**
     * Process-wide flag that onResume reads: when no user is set and this is false, the page is
     * reloaded once and the flag goes back to true.
     */
    public static boolean isZhuXiao = true;
    private HomePage home;
    private LinearLayout mainRtl;
    private ScrollView mScrollView;


    private DataLoader netRequest;
    /**
     * Gallery ads from the second request in suc(). It stays null until that request returns, so
     * every reader checks for null first.
     */
    private List<Ad> ad_list = null;

    /**
     * "wifi", "gprs" or null, set once in onCreate and handed to Update.
     */
    public String netType = "";

    private RadioGroup tabRadioGroup;
    private ViewPager viewPager;
    private LinearLayout picContainer;
    /**
     * Kept as fields because the picture loop in suc() uses them as its counters. picIndex is also
     * stored as each big image's tag.
     */
    private int picIndex, picItemIndex;


    private String share_logo;
    /**
     * Overwritten for every big image built in suc(), so after the loop they hold the values of
     * the last item added.
     */
    private String index_go_action, index_go_value;
    private Dialog loadingDialog;
    /**
     * Starts at 1. The first onResume that sees a logged-in user reloads the page and sets it to
     * 2, so later resumes skip that reload for the rest of the process.
     */
    public static int isFrist = 1;

    /**
     * Seconds-since-epoch strings taken when the activity is built and sent with each index
     * request. A navigation click on the matching section refreshes them, which affects only the
     * next request.
     */
    public String last_time_news = getSysTime();
    public String last_time_event = getSysTime();
    public String last_time_rank = getSysTime();

    private ViewGroup container_news_list;
    private BannerLayout view_new_list;
    private RecyclerViewAdapter new_list_adapter = null;
    /**
     * Backing list for the news RecyclerViewAdapter. suc() refills it from home.news_list and then
     * notifies the adapter.
     */
    private List<ViewTyped> new_list_datas = new ArrayList<>();
    /**
     * Requested together through RxPermissions. Each denied entry shows its own toast.
     */
    private String[] permissionArray = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };


    /**
     * Turns epoch milliseconds into a seconds string by dropping the last three digits, for
     * example "1700000000123" becomes "1700000000".
     */
    public static String getSysTime() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String time_new = cal.getTime().getTime() + "";
        return time_new.substring(0, time_new.length() - 3);
    }

    /**
     * Runs in order: analytics event, permission requests, network detection and update check,
     * view wiring, then the first index load. suc() depends on the views found here, such as
     * gallery and picContainer.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: " + this.getClass().getName());
        mCompositeDisposable = new CompositeDisposable();
        setContentView(R.layout.main_2015);
        MobclickAgent.onEvent(this, "FirstPage");
        // Any permission denied here only produces a toast. Nothing is retried.
        new RxPermissions(this).requestEach(permissionArray).subscribe(permissionResult -> {
            if (!permissionResult.granted) {
                ToastUtils2.show("您已禁止相应权限，需要在设置中手动开启。");
            }
        });
        // READ_PHONE_STATE is requested a second time under PERMISSION_REQUEST so that its result
        // reaches onRequestPermissionsResult, which starts the update check if the user grants it.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(Homepage2015Activity.this, new String[]{"android.permission.READ_PHONE_STATE"}, PERMISSION_REQUEST);
        }

        // Wi-Fi takes priority: if both networks report CONNECTED, netType is "wifi". If neither
        // does, netType stays null.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo_Wifi = connectivityManager.getNetworkInfo(connectivityManager.TYPE_WIFI);
        NetworkInfo networkInfo_Mobile = connectivityManager.getNetworkInfo(connectivityManager.TYPE_MOBILE);
        if (networkInfo_Wifi != null && networkInfo_Wifi.getState() == NetworkInfo.State.CONNECTED) {
            netType = "wifi";
        } else if (networkInfo_Mobile != null && networkInfo_Mobile.getState() == NetworkInfo.State.CONNECTED) {
            netType = "gprs";
        } else {
            netType = null;
        }
        // The update check runs here only when the permission is already held. Otherwise it waits
        // for the permission callback.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            new Update(this, netType);
        }


        // first_adapter is reset with the cleared container so that the next suc() builds a fresh
        // picture adapter for this instance.
        picContainer = findViewById(R.id.ll);
        picContainer.removeAllViews();
        first_adapter = true;
        mainRtl = findViewById(R.id.main_rtl);
        mScrollView = findViewById(R.id.scrollview1);
        container_news_list = findViewById(R.id.container_news_list);
        view_new_list = findViewById(R.id.view_new_list);
        // View type 0 is the only type registered, so every ViewTyped in new_list_datas must
        // report type 0 to be bound by VHolderNewListItem.
        new_list_adapter = new RecyclerViewAdapter<>(this, view_new_list.getmRecyclerView(), new_list_datas);
        new_list_adapter.registerViewHolderClass(0, VHolderNewListItem.class);
        view_new_list.setAdapter(new_list_adapter);
        gallery = (MyGallery) findViewById(R.id.mGallery);
        // Posted so the scroll to the top runs after layout. A direct call before the first layout
        // would have no content height to work with.
        mScrollView.post(() -> {
            ((ScrollView) findViewById(R.id.scrollview1)).fullScroll(ScrollView.FOCUS_UP);
        });
        NewsVideo mNews_video = findViewById(R.id.newsVideo1);
        mNews_video.init(this, "https://cdn.example/upload/bobao/20150716/1437036459527.jpg", "https://cdn.example/upload/bobao/20150716/1437036459514.mp4");
        // First page load: DataLoader calls net() for the data and then suc() with the result.
        new DataLoader()
                .setDefaultThreadListener(this)
                .client(this);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Here the update check starts when READ_PHONE_STATE comes back granted for this
        // specific request code (onCreate starts it when the permission is already held). The
        // loop stops at the first match.
        if (requestCode == PERMISSION_REQUEST) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        new Update(this, netType);
                    }
                    break;
                }
            }
        }

    }

    /**
     * Drives the ad carousel. Each message 2 advances the gallery one step and schedules the next
     * one 5000 ms later.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {// 跳到下一页
                // index wraps at the list size, for example with 3 ads index 2 becomes 3 and is
                // reset to 0. While ad_list is null it just keeps increasing.
                index++;
                if (ad_list != null && index >= ad_list.size()) {
                    index = 0;
                }
                // 22 is KeyEvent.KEYCODE_DPAD_RIGHT, so the gallery scrolls to its next item the
                // same way a D-pad press would.
                gallery.onKeyDown(22, null);
                // Removing any pending message 2 before re-posting keeps the loop down to one
                // queued step, even if onResume or suc() also posted one.
                handler.removeMessages(2);
                handler.sendEmptyMessageDelayed(2, 5000);// 发送延迟消息,达到循环效果
            }
        }
    };

    /**
     * Starts one thread per ad with a non-empty jiance_code, and that thread calls
     * DownLoadData.get on it. ad_list must be non-null, and both callers check that it also has at
     * least one entry. It runs on every onResume, so each resume repeats the calls.
     */
    protected void miaoZhenMonitor() {
        for (int i = 0; i < ad_list.size(); i++) {
            if (!tool.isStrEmpty(ad_list.get(i).jiance_code)) {
                new miaoZhen(ad_list.get(i).jiance_code).start();
            }
        }
    }


    /**
     * Background thread that issues a single DownLoadData.get for the URL it was given.
     */
    class miaoZhen extends Thread {
        private String url;

        public miaoZhen(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            DownLoadData.get(url);
        }

    }

    /**
     * Gallery position the carousel believes is current. suc() seeds it from the gallery's
     * selection and the handler advances it.
     */
    private int index = 0;

    /**
     * Called by DataLoader to produce the index data that suc() receives. The uid is "0" when
     * there is no user or the uid is 0.
     */
    @Override
    public Object net() {
        Object object = null;
        AppLogger.log(TAG, "last_time_news" + last_time_news + "kk" + last_time_event + "jj" + last_time_rank);
        // A logged-in user's uid is also saved under "Login_id" in shared preferences each time
        // the page loads.
        if (User.user != null && User.getUid() != 0) {
            SharedPreferencesUtils.setParam(this, "Login_id", User.getUidString());
            object = NetWorkGetter.index(User.getUidString(), last_time_news, last_time_event, last_time_rank);
        } else {
            object = NetWorkGetter.index("0", last_time_news, last_time_event, last_time_rank);
        }
        return object;
    }


    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Message 0 refreshes the event strip adapter. Every message, whatever its what, dismisses the
     * loading dialog first.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            if (msg.what == 0) {
                eventlistadapter.notifyDataSetChanged();
            }

        }

        ;
    };


    /**
     * Click handler for a big picture. The tag holds the group index set in suc(), and the link is
     * always taken from the first item of that group, whichever image in the group was tapped.
     */
    public void index_bigimage(View view) {
        if (home.pic_list.get(Integer.parseInt(view.getTag().toString())).pic_list_list.get(0).index_go_action.equalsIgnoreCase("WAP_uid")) {
        } else {

        }
        FocusLink.focus_link(Homepage2015Activity.this, home.pic_list.get(Integer.parseInt(view.getTag().toString())).pic_list_list.get(0).index_go_action,
                home.pic_list.get(Integer.parseInt(view.getTag().toString())).pic_list_list.get(0).index_go_value,
                home.pic_list.get(Integer.parseInt(view.getTag().toString())).pic_list_list.get(0).share_logo);
    }

    /**
     * Besides the analytics resume, this reloads the page in up to three cases, each guarded by a
     * flag that is reset so that it fires once: first resume with a user, a logout, and a return
     * from LoginActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (User.user != null && isFrist == 1) {
            isFrist = 2;
            new DataLoader().setDefaultThreadListener(this).client(this);

        }
        if (User.user == null && isZhuXiao == false) {
            isZhuXiao = true;
            new DataLoader().setDefaultThreadListener(this).client(this);
        }

        if (LoginActivity.isFromLogin == true) {
            LoginActivity.isFromLogin = false;
            new DataLoader().setDefaultThreadListener(this).client(this);
        }


        // Restarts the carousel that onStop cleared. It needs more than one ad, since a single ad
        // has nothing to rotate to.
        if (ad_list != null && ad_list.size() > 1) {// 循环轮播广告
            handler.sendEmptyMessageDelayed(2, 5000);// 发送延迟消息,达到循环效果
        }
        if (ad_list != null && ad_list.size() > 0) {// 广告点击数导入
            miaoZhenMonitor();
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears every pending carousel message, so the gallery stops advancing while the screen
        // is hidden, and onResume posts the next one.
        handler.removeCallbacksAndMessages(null);
    }

    public void app_list(View view) {
        AppLogger.log(TAG, "app_list_onclickapp_list_onclick");
        Intent intent = new Intent(this,
                AppListActivity.class);
        startActivity(intent);
    }

    public void none(View view) {
        AppLogger.log(TAG, "none_onclicknone");
    }

    public void callback(View view) {
        FeedbackNavigator.startFeedback(this,"");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event opens the exit dialog. Auto-repeated events fall through
        // to the default handling. While the dialog is already showing, a back press is consumed
        // so that a second dialog isn't stacked.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // 按下的如果是退出键,且没有快速按下退出键
            if (finishDialog != null && finishDialog.isShowing()) {
                return true;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(this.getResources().getString(R.string.confirm_exit));
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setTitle(this.getResources().getString(R.string.prompt));
            builder.setPositiveButton(this.getResources().getString(R.string.ok), (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            builder.setNegativeButton(this.getResources().getString(R.string.cancle), (dialog, which) -> {
                dialog.dismiss();
            });
            // Kept in a field so that the showing check above can see it. OK finishes the activity
            // and Cancel only dismisses the dialog.
            finishDialog = builder.create();
            finishDialog.show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void contactus(View view) {
        startActivity(new Intent(this, ContactUsActivity.class));
    }


    /**
     * Receives the HomePage from net() and rebuilds the page from it. Because home is replaced on
     * each reload, click listeners read the current home at click time.
     */
    @Override
    public void suc(Object object) {
        home = (HomePage) object;
        // Stored globally for code outside this activity to read.
        Globals.AD_TIME_LENGTH = home.ad_time_length;

        // Second request, run after the index data arrives, that fetches gallery ads with the same
        // uid-or-"0" rule as net().
        netRequest = new DataLoader()
                .setDefaultThreadListener(new DataLoader.DataCallback() {
                    @Override
                    public Object net() {
                        if (User.user != null) {

                            return NetWorkGetter.index_ad(User.getUidString());
                        } else {
                            return NetWorkGetter.index_ad("0");
                        }

                    }

                    @Override
                    public void suc(Object object) {
                        // A null result still reaches the gallery adapter. Only the monitor call
                        // and the carousel are skipped when the list is null or empty.
                        ad_list = (List<Ad>) object;
                        IndexGallery_adapter adapter = new IndexGallery_adapter(Homepage2015Activity.this, ad_list);

                        if (ad_list != null && ad_list.size() > 0) {// 广告点击数导入
                            miaoZhenMonitor();
                        }
                        gallery.setAdapter(adapter);
                        Message msgMessage = new Message();
                        msgMessage.what = 2;
                        // Sync the carousel's counter with the gallery's current selection before
                        // the first rotation is scheduled.
                        index = gallery.getSelectedItemPosition();// 记录下当前的索引
                        if (ad_list != null && ad_list.size() > 1) {// 循环轮播广告
                            handler.sendEmptyMessageDelayed(2, 5000);// 发送延迟消息,达到循环效果
                        }
                        gallery.setOnItemClickListener((arg0, arg1, position, arg3) -> {
                            // Gallery positions can exceed the list size, and the modulo maps them
                            // back, for example with 3 ads position 7 opens ad 1.
                            if (ad_list.get(position % ad_list.size()).ad_action.equalsIgnoreCase("WAP_uid")) {
                            } else {

                            }
                            FocusLink.focus_link(Homepage2015Activity.this, ad_list.get(position % ad_list.size()).ad_action, ad_list.get(position % ad_list.size()).ad_action_id, ad_list.get(position % ad_list.size()).ad_action_text);


                        });

                    }
                })
                .client(this);


        mGridview_mukuai = (mGridView) findViewById(R.id.mGridview_mukuai);
        hListView_zhongdian = (HorizontalListView) findViewById(R.id.hListView_zhongdian);
        hListView_app = findViewById(R.id.hListView_app);
        mListView = (mListView) findViewById(R.id.mListView);
        // is_show_field controls the app strip and both of its labels together.
        if (home.is_show_field) {
            hListView_app.setVisibility(View.VISIBLE);
            findViewById(R.id.textView2).setVisibility(View.VISIBLE);
            findViewById(R.id.textView3).setVisibility(View.VISIBLE);
        } else {
            hListView_app.setVisibility(View.GONE);
            findViewById(R.id.textView2).setVisibility(View.GONE);
            findViewById(R.id.textView3).setVisibility(View.GONE);
        }

        IndexNavListAdapter adapter = new IndexNavListAdapter(home.nav_list);
        eventlistadapter = new IndexEventListAdapter(home.event_list);
        ;
        // The picture adapter is built only once while first_adapter is true, which onCreate sets.
        // Later reloads keep the first adapter and its first pic_list.
        if (first_adapter) {
            first_adapter = false;
            pic_adapter = new IndexPicListViewAdapter(home.pic_list, this);
        }
        mGridview_mukuai.setAdapter(adapter);

        mGridview_mukuai.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> arg0, View itemView, int position, long id) {
                // These three actions open a menu instead of following a link directly. Any other
                // action goes straight to FocusLink.
                if (home.nav_list.get(position).index_go_action.equalsIgnoreCase("score_list")
                        || home.nav_list.get(position).index_go_action.equalsIgnoreCase("event_cate")
                        || home.nav_list.get(position).index_go_action.equalsIgnoreCase("gcct_menu_type")) {
                    AppLogger.log(TAG, "导航模块条目-----action------" + home.nav_list.get(position).index_go_action);
                    LayoutInflater inflater = LayoutInflater.from(Homepage2015Activity.this);
                    // The popup view is shared with the event strip's menu, so whichever path
                    // inflates it first provides it for both.
                    if (view == null)
                        view = inflater.inflate(R.layout.index_pop, null, false);
                    ((LinearLayout) view.findViewById(R.id.listView1)).removeAllViews();
                    ((ImageView) view.findViewById(R.id.dialog_image)).setBackgroundDrawable(null);
                    // Each click makes a new window for the shared view. The cancel button also
                    // empties the row container, so a stale list isn't seen on the next open.
                    pop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, false);
                    pop.setOutsideTouchable(false);
                    pop.setFocusable(true);
                    view.findViewById(R.id.textView_cancel).setOnClickListener(v -> {
                        pop.dismiss();
                        ((LinearLayout) view.findViewById(R.id.listView1)).removeAllViews();
                    });
                    // The popup is shown from the loader's result, not here. For score_list and
                    // event_cate a separate bottom dialog is used and this popup stays hidden.
                    getAndShowData(position);
                } else {
                    if (home.nav_list.get(position).index_go_action.equalsIgnoreCase("WAP_uid")) {

                    } else {

                    }
                    FocusLink.focus_link(Homepage2015Activity.this, home.nav_list.get(position).index_go_action, home.nav_list.get(position).index_go_value, home.nav_list.get(position).share_logo);

                }

                // Clicking a news, score or event section marks that section's timestamp as now.
                // The next index request then sends the new time for that section only.
                if (home.nav_list.get(position).index_go_action.equalsIgnoreCase("news_list")) {
                    last_time_news = getSysTime();
                    AppLogger.log(TAG, "新闻新闻时间戳-------" + last_time_news);
                } else if (home.nav_list.get(position).index_go_action.equalsIgnoreCase("score_list")) {
                    last_time_rank = getSysTime();
                    AppLogger.log(TAG, "积分榜积分榜时间戳-------" + last_time_rank);
                } else if (home.nav_list.get(position).index_go_action.equalsIgnoreCase("event_cate")) {
                    last_time_event = getSysTime();
                    AppLogger.log(TAG, "直播直播时间戳-------" + last_time_event);
                } else {
                    return;
                }

            }


            // Loads the menu for the clicked navigation item and shows it. position indexes
            // home.nav_list, and home is read when the request and its result run.
            private void getAndShowData(int position) {
                new DataLoader()
                        .setDefaultThreadListener(new DataLoader.DataCallback() {
                            @Override
                            public Object net() {
                                // Clears the previous menu's entries before the new request, so
                                // the earlier list is not kept while the new one loads.
                                if (event_menu != null) {
                                    event_menu.data_info.clear();
                                }
                                // score_list and event_cate share the rank menu endpoint, which
                                // takes the app version name. gcct_menu_type uses the uid, or "0"
                                // without a user.
                                if (home.nav_list.get(position).index_go_action.equalsIgnoreCase("score_list")
                                        || home.nav_list.get(position).index_go_action.equalsIgnoreCase("event_cate")) {
                                    return NetWorkGetter.rank_menu(tool.getVersionName(Homepage2015Activity.this));
                                } else {
                                    if (home.nav_list.get(position).index_go_action.equalsIgnoreCase("gcct_menu_type")) {
                                        tool.getVersionName(Homepage2015Activity.this);
                                        if (User.user != null) {
                                            return NetWorkGetter.gcct(User.getUidString());
                                        } else {
                                            return NetWorkGetter.gcct("0");
                                        }

                                    } else {
                                        return NetWorkGetter.event_cate();
                                    }
                                }
                            }


                            @Override
                            public void suc(Object object) {
                                // The action is checked again on the result to decide its type: an
                                // Event_menu for the bottom dialog, or a GcctInfo for the popup.
                                if (home.nav_list.get(position).index_go_action.equalsIgnoreCase("score_list")
                                        || home.nav_list.get(position).index_go_action.equalsIgnoreCase("event_cate")) {
                                    event_menu = (Event_menu) object;
                                    showScoreListDialog(event_menu);
                                } else if (home.nav_list.get(position).index_go_action.equalsIgnoreCase("gcct_menu_type")) {
                                    gcctInfo = new GcctInfo();
                                    gcctInfo = (GcctInfo) object;
                                    TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
                                    dialog_title.setText(gcctInfo.data.banner);
                                    ImageView dialog_image = (ImageView) view.findViewById(R.id.dialog_image);
                                    // The popup opens only when there is at least one entry. With
                                    // an empty list nothing is shown.
                                    if (gcctInfo.data.list_data.size() > 0) {
                                        {
                                            LinearLayout layout = (LinearLayout) view.findViewById(R.id.listView1);
                                            layout.removeAllViews();
                                            for (int i = 0; i < gcctInfo.data.list_data.size(); i++) {
                                                View view_listview = View.inflate(Homepage2015Activity.this,
                                                        R.layout.index_listview_line, null);
                                                TextView tv = (TextView) view_listview.findViewById(R.id.menu_textview);
                                                tv.setText(gcctInfo.data.list_data.get(i).name);
                                                layout.addView(view_listview);

                                                final int i2 = i;
                                                ((TextView) view_listview.findViewById(R.id.menu_textview)).setOnClickListener(v -> {
                                                    FocusLink.focus_link(Homepage2015Activity.this, gcctInfo.data.list_data.get(i2).tag, gcctInfo.data.list_data.get(i2).id, gcctInfo.data.list_data.get(i2).action_text);
                                                    AppLogger.log(TAG, "GCCT 点击弹窗======" + gcctInfo.data.list_data.get(i2).tag);
                                                    pop.dismiss();
                                                });
                                            }
                                            if (!tool.isStrEmpty(gcctInfo.data.banner)) {
                                                xutilsBitmap.downImgAndMatchWidth(dialog_image, gcctInfo.data.banner, 0);
                                                if (!tool.isStrEmpty(gcctInfo.data.wap_url)) {
                                                    dialog_image.setOnClickListener(v -> {
                                                        Intent in = new Intent(Homepage2015Activity.this, UsercenterAddActivity.class);
                                                        // Appends the screen width divided by density, which
                                                        // is the width in density-independent units, so the
                                                        // page can size itself to the screen.
                                                        in.putExtra("url", gcctInfo.data.wap_url + "&width=" + (User.screenWidth / User.density));
                                                        startActivity(in);
                                                        AppLogger.log(TAG, "aoifhaishgf09ah是这");
                                                    });
                                                }
                                                dialog_image.setVisibility(View.VISIBLE);
                                                dialog_title.setVisibility(View.GONE);
                                            } else {
                                                dialog_image.setVisibility(View.GONE);
                                                dialog_title.setVisibility(View.VISIBLE);
                                            }

                                            // Centered over the whole window. Setting the banner
                                            // image earlier only changes which header shows, the
                                            // image or the plain title.
                                            pop.showAtLocation(getWindow().getDecorView(),
                                                    Gravity.CENTER, 0, 0);
                                        }

                                    }
                                }

                            }

                        })
                        .client(Homepage2015Activity.this, true);
            }
        });

        // Refills the news data and toggles the container. The adapter is attached to the banner
        // view again after the notify.
        ListUtils.addAllTo(home.news_list, new_list_datas, true);
        new_list_adapter.notifyDataSetChanged();
        AppLogger.logMessage("更新快讯，数量=" + new_list_datas.size());
        view_new_list.setAdapter(new_list_adapter);
        // The container is made visible when the list has items and hidden when it is empty.
        container_news_list.setVisibility(ListUtils.isCollectionNotEmpty(new_list_datas) ? View.VISIBLE : View.GONE);



        hListView_zhongdian.setAdapter(eventlistadapter);

        // An event_menu action loads that event's menu into the shared popup. Any other action
        // follows its link directly.
        hListView_zhongdian.setOnItemClickListener((arg0, arg1, position, arg3) -> {
            AppLogger.log(TAG, "HomePage点击事件");
            if (home.event_list.get(position).event_go_action.equalsIgnoreCase("event_menu")) {
                AppLogger.log(TAG, "HomePage点击事件1被触发了");
                LayoutInflater inflater = LayoutInflater.from(Homepage2015Activity.this);
                // Reuses the popup view if a navigation click already inflated it. Otherwise it is
                // inflated here and then kept for both paths.
                if (view == null)
                    view = inflater.inflate(R.layout.index_pop, null);
                ((LinearLayout) view.findViewById(R.id.listView1)).removeAllViews();
                ((ImageView) view.findViewById(R.id.dialog_image)).setBackgroundDrawable(null);
                // This window is not made focusable, unlike the navigation one. Its cancel button
                // dismisses it but leaves the rows for the next open to clear.
                pop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, false);
                pop.setOutsideTouchable(false);
                view.findViewById(R.id.textView_cancel).setOnClickListener(v -> pop.dismiss());
                // Fetches the menu for the tapped event_id and fills the popup when it returns.
                new DataLoader()
                        .setDefaultThreadListener(new DataLoader.DataCallback() {
                            @Override
                            public Object net() {
                                // Empties the previous event menu's entries so that an old list is
                                // not kept while the new one loads.
                                if (event_menu1 != null) {
                                    event_menu1.data_info.clear();
                                }
                                return NetWorkGetter.event_menu(home.event_list.get(position).event_id);
                            }

                            @Override
                            public void suc(Object object) {
                                event_menu1 = (Event_menu) object;
                                TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
                                dialog_title.setText(event_menu1.event_name);
                                ImageView dialog_image = (ImageView) view.findViewById(R.id.dialog_image);
                                if (!tool.isStrEmpty(event_menu1.event_banner)) {
                                    dialog_image.setVisibility(View.VISIBLE);
                                    dialog_title.setVisibility(View.GONE);
                                    xutilsBitmap.downImgAndMatchWidth(dialog_image, event_menu1.event_banner, 0);
                                } else {
                                    dialog_image.setVisibility(View.GONE);
                                    dialog_title.setVisibility(View.VISIBLE);
                                }
                                // With two or more entries the popup offers a choice. With exactly
                                // one entry it jumps straight to that item. An empty data_info
                                // does nothing.
                                if (event_menu1.data_info.size() > 1) {
                                    LinearLayout layout = (LinearLayout) view.findViewById(R.id.listView1);
                                    layout.removeAllViews();
                                    for (int i = 0; i < event_menu1.data_info.size(); i++) {
                                        View view_listview = View.inflate(Homepage2015Activity.this, R.layout.index_listview_line, null);
                                        TextView tv = (TextView) view_listview.findViewById(R.id.menu_textview);
                                        tv.setText(event_menu1.data_info.get(i).name);
                                        layout.addView(view_listview);
                                        final int i2 = i;
                                        ((TextView) view_listview.findViewById(R.id.menu_textview)).setOnClickListener(v -> {
                                            FocusLink.focus_link(Homepage2015Activity.this, event_menu1.data_info.get(i2).tag, event_menu1.data_info.get(i2).id, event_menu1.data_info.get(i2).action_text);
                                            pop.dismiss();
                                        });
                                    }
                                    pop.showAtLocation(Homepage2015Activity.this.getWindow().getDecorView(),
                                            Gravity.CENTER, 0, 0);
                                } else if (event_menu1.data_info.size() == 1) {
                                    FocusLink.focus_link(Homepage2015Activity.this, event_menu1.data_info.get(0).tag, event_menu1.data_info.get(0).id, "");
                                }
                            }
                        }).client(this, true);
            } else {
                AppLogger.log(TAG, "HomePage点击事件2被触发了");
                if (home.event_list.get(position).event_go_action.equalsIgnoreCase("WAP_uid")) {

                } else {

                }
                FocusLink.focus_link(Homepage2015Activity.this, home.event_list.get(position).event_go_action, home.event_list.get(position).event_go_value,
                        home.event_list.get(position).share_logo);
            }
        });

        mListView.setAdapter(pic_adapter);


        // 图片模块：small 类型用三列网格显示，其余类型逐张显示大图
        picContainer.removeAllViews();
        // Each group with type "small" becomes one three-column grid. Any other type adds one
        // full-width image per item, in list order.
        for (picIndex = 0; picIndex < home.pic_list.size(); picIndex++) {
            if (home.pic_list.get(picIndex).type.equalsIgnoreCase("small")) {
                mGridView mGridView = new mGridView(this);
                mGridView.setNumColumns(3);
                mGridView.setAdapter(new IndexPicListViewAdapterNew(home.pic_list.get(picIndex).pic_list_list, this));
                picContainer.addView(mGridView);
            } else {
                for (picItemIndex = 0; picItemIndex < home.pic_list.get(picIndex).pic_list_list.size(); picItemIndex++) {
                    LayoutInflater inflater = LayoutInflater.from(Homepage2015Activity.this);
                    View picView = inflater.inflate(R.layout.iamge, null);
                    ImageView iamgeView = (ImageView) picView.findViewById(R.id.iamgeView1);
                    // The tag is the group index, not the item index, and index_bigimage reads it
                    // back to pick the group.
                    iamgeView.setTag(picIndex);
                    xutilsBitmap.downImgAndMatchWidth(User.screenWidth, iamgeView, home.pic_list.get(picIndex).pic_list_list.get(picItemIndex).index_pic, 0);

                    // These fields are written on every pass, so they only keep the values of the
                    // last image processed.
                    index_go_action = home.pic_list.get(picIndex).pic_list_list.get(picItemIndex).index_go_action;
                    index_go_value = home.pic_list.get(picIndex).pic_list_list.get(picItemIndex).index_go_value;
                    share_logo = home.pic_list.get(picIndex).pic_list_list.get(picItemIndex).share_logo;
                    picContainer.addView(picView);
                }
            }
        }


        IndexApptListAdapter appListAdapter = new IndexApptListAdapter(home.app_list);
        hListView_app.setAdapter(appListAdapter);
        // Tapping an app opens its detail screen with that entry's field_id as "field_uid".
        hListView_app.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, AppDetailActivity.class).putExtra("field_uid", home.app_list.get(position).field_id)));


    }

    /**
     * Shows the score or category menu as a full-screen bottom dialog. A null menu shows a "no
     * data" toast, and a menu with a null or empty list shows nothing.
     */
    private void showScoreListDialog(Event_menu event_menu) {
        if (event_menu != null) {
            List<Event_menu_item> data_info = event_menu.data_info;
            // The dialog is not cancelable, so only the llBack view, a list item or the banner
            // with a wap_url closes it.
            if (data_info != null && data_info.size() > 0) {
                CustomDialog.show(this, R.layout.dialog_score_list, (dialog, view_score_list_menu) -> {
                    RecyclerView rvList = view_score_list_menu.findViewById(R.id.rvList);
                    view_score_list_menu.findViewById(R.id.llBack).setOnClickListener(v -> dialog.doDismiss());
                    ScoreListMenuAdapter adapter = new ScoreListMenuAdapter(R.layout.item_score_list_menu, data_info);
                    rvList.setAdapter(adapter);
                    rvList.setLayoutManager(new LinearLayoutManager(this));
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        dialog.doDismiss();
                        FocusLink.focus_link(this, data_info.get(position).tag
                                , data_info.get(position).id
                                , data_info.get(position).action_text);
                    });
                    View viewHeader = View.inflate(this, R.layout.item_banner_view, null);
                    ImageView imageView = viewHeader.findViewById(R.id.ivTopView);
                    ConstraintLayout.LayoutParams lineParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                    // Builds a ConstraintLayout ratio string, for example a 750 by 300 banner
                    // gives "750:300", so the header keeps the banner's aspect at full width.
                    lineParams.dimensionRatio = event_menu.banner_width + ":" + event_menu.banner_height;
                    imageView.setLayoutParams(lineParams);
                    GlideUtils.loadImageView(this, event_menu.banner, imageView);
                    // A banner tap with no wap_url does nothing and the dialog stays open.
                    imageView.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(event_menu.wap_url)) {
                            dialog.doDismiss();
                            FocusLink.focus_link(this, "wap", event_menu.wap_url, "");
                        }
                    });
                    adapter.addHeaderView(viewHeader);
                })
                        .setAlign(CustomDialog.ALIGN.BOTTOM)
                        .setFullScreen(true)
                        .setCancelable(false);
            }
        } else {
            ToastUtils.toast(getApplicationContext(), "暂无数据");
        }
    }
    public static boolean first_adapter = true;

    /**
     * Requests the home ad popup list for page "app_index_ad", sending the token and the stored
     * login uid. A failure is ignored, and a null or empty list shows nothing.
     */
    private void getAdDialog() {
        HashMap<String, String> params = new HashMap<>();
        params.put("no_token", stringTool.getToken());
        params.put("login_uid", SharedPreferencesUtils.getLoginUid());
        params.put("page", "app_index_ad");
        Disposable databind =
                RetrofitClient
                        .getInstance()
                        .createService(HomeApi.class)
                        .fetchAdDialogs(
                                params
                        )
                        .compose(ResponseTransformers.ioMainTransformer())
                        .compose(ResponseTransformers.handleResponse())
                        .subscribeWith(new HttpObserver<List<HomePageAdDialogRsp>>(this) {

                            @Override
                            protected void onFailure(String msg) {

                            }

                            @Override
                            protected void onSuccess(List<HomePageAdDialogRsp> rsp) {

                                if (rsp == null || rsp.size() <= 0) {
                                    return;
                                }
                                showAdDialog(rsp);
                            }
                        });

        // Registered so the subscription can be disposed along with the other requests held by the
        // composite.
        mCompositeDisposable.add(databind);
    }

    /**
     * Only the first entry of the response is shown and linked, however many ads arrive.
     */
    private void showAdDialog(List<HomePageAdDialogRsp> rsp) {
        CustomDialog.show(this, R.layout.dialog_single_recrit_net_ad, (dialog, view) -> {
            ImageView imageView = view.findViewById(R.id.ivAdPic);
            // The image opens the ad's link and closes the dialog. The dialog is not cancelable,
            // so the close icon is the other way out.
            GlideUtils.glide(this, rsp.get(0).getAd_file(), imageView);
            imageView.setOnClickListener(v -> {
                dialog.doDismiss();
                HomePageAdDialogRsp rsp1 = rsp.get(0);
                FocusLink.focus_link(Homepage2015Activity.this, rsp1.getAd_action(), rsp1.getAd_action_id(), rsp1.getAd_action_text());
            });
            ImageView ivClose = view.findViewById(R.id.ivClose);
            ivClose.setOnClickListener(v -> {
                dialog.doDismiss();
            });
        })
                .setCancelable(false)
                .setFullScreen(true);
    }


    /**
     * Creates the loading dialog on first use and reuses it afterwards. A call while it is already
     * showing returns at once, so repeated calls never stack dialogs.
     */
    private void showDialog(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        // Back can cancel the dialog, but a touch outside it does not, and both settings are
        // applied only when it is created.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(context, "");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }
}
