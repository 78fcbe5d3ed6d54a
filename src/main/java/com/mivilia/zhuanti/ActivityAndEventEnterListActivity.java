/*
 * Shows a paged, pull-to-load list of sign-up entries fetched from the server, filtered by area
 * and city, next to a three-tab pager of item fragments and a banner ad. Loading starts with the
 * hot-search request. Its success builds the type adapter and asks the XListViewActivity base for
 * page one, whose net(page) and suc(o, page) callbacks fetch and merge the results. The area,
 * city, type and key fields are shared query state: the region buttons and the sorted city list
 * change them, reset local_page to 1 and call client() again. The ad and its monitoring requests
 * load apart from the list, and share() reads the latest page-one data.
 */
package com.mivilia.zhuanti;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bean.ActivityAndEventBean;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.math.MathcenterDetailActivity;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.selfview.PersonBean;
import com.mivilia.selfview.PinyinComparator;
import com.mivilia.selfview.SideBar;
import com.mivilia.selfview.SortAdapter;
import com.mivilia.sumeractivity.SumerDetailActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.selfview.PinyinUtils;
import com.mivilia.util.ShareUtils;
import com.mivilia.vo.Ad;
import com.mivilia.zhuanti.bean.BaoMingSearch;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityAndEventEnterListActivity extends XListViewActivity implements View.OnClickListener {
    private static final String TAG = "ActivityAndEventEnterLi";
    /**
     * Holds the page-one response, and later pages are appended into its list_data, so the item
     * click handler and share() read the merged list.
     */
    private ActivityAndEventBean mActivityAndEventBean;
    private ActivityAndEventEnterListAdapter adapter;
    private View mBtnBack;
    private TextView mTvTitle;
    private ImageView weixin_img;

    /**
     * Used by getAd for the ad request; the hot-search request creates its own DataLoader.
     */
    private DataLoader baomingListThread = new DataLoader();
    /**
     * Stays null until the ad request succeeds; onClick and miaoZhenMonitor depend on it.
     */
    private List<Ad> mAdList = null;
    private ImageView mIvBaomingListAd;
    private LinearLayout ll_select_address;
    private LinearLayout place;
    private LinearLayout mold;
    private TextView textPlace;
    private TextView txt_all;
    private TextView txt_domestic;
    private TextView txt_abroad;
    /**
     * Is 0 until the first list response arrives, and suc sets it to 1 for good, so the server's
     * default city is applied once and never overrides a later user choice.
     */
    private int isShowLocation = 0;
    /**
     * Region choice: 0 none yet, 1 all, 2 domestic, 3 abroad. It decides whether the city picker
     * shows when the place panel opens.
     */
    private int selectAddress = 0;
    /**
     * Query parameters read by net(page). area is "0" for all regions, "1" for a picked city and
     * "2" for abroad; type and key keep their initial values in this class.
     */
    private String area = "";
    private String type = "0";
    private String city = "";
    private String key = "";
    private RelativeLayout placeLayout;
    private SignUpTypeAdapter searchTypeAdapter;
    private BaoMingSearch searchInfo;
    private TextView getPlace;
    TabLayout topTab;
    ViewPager viewPage;

    /**
     * Requests the ads for the "ad_baoming_list" slot. Only the first ad is drawn, fitted to the
     * banner width, and then the monitoring requests for all ads are fired.
     */
    private void getAd() {
        baomingListThread.setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                return NetWorkGetter.ad("ad_baoming_list");
            }

            @Override
            public void suc(Object object) {
                mAdList = (List<Ad>) object;
                if (mAdList != null && mAdList.size() != 0) {
                    xutilsBitmap.downImgAndMatchWidth(mIvBaomingListAd,mAdList.get(0).ad_file,0);
                    miaoZhenMonitor();
                }

            }

        }).client(this);
    }

    /**
     * Sends one GET to the given address on its own thread and discards the response, so the UI
     * thread does not wait on it.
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
     * Starts one miaoZhen thread per ad whose jiance_code is non-empty; for example, three ads
     * with one empty code start two threads. It runs only from getAd's success, after mAdList is
     * set.
     */
    protected void miaoZhenMonitor() {
        for (int i = 0; i < mAdList.size(); i++) {
            if (tool.isStrEmpty(mAdList.get(i).jiance_code)) {
                continue;
            }
            miaoZhen miaoZhen = new miaoZhen(mAdList.get(i).jiance_code);
            miaoZhen.start();
        }

    }


    public List<PersonBean> mPersonList;
    public ListView listView;
    public TextView dialog;
    public SortAdapter sortadapter;
    public SideBar sidebar;

    /**
     * Builds mPersonList from the city names, computing each name's pinyin and first letter for
     * the side bar index; names whose pinyin comes back empty are left out.
     */
    private void getData(String[] data) {
        mPersonList = new ArrayList<>();
        // 汉字转换成拼音的类
        for (int i = 0; i < data.length; i++) {
            String name = data[i];
            String pinyin = PinyinUtils.getPingYin(name);
            // These three names get fixed pinyin so they sort under C; all other names use the
            // generated pinyin.
            if ("重庆市".equals(name)) {
                pinyin = "chong";
            } else if ("长沙市".equals(name) || "长春市".equals(name)){
                pinyin = "chang";
            }
            if (TextUtils.isEmpty(pinyin))
                continue;
            PersonBean person = new PersonBean();
            person.setName(name);
            person.setPinYin(pinyin);
            // Only the first letter is used for grouping; anything outside A to Z, such as a
            // digit, is filed under "#".
            String firstStr = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (firstStr.matches("[A-Z]")) {
                person.setFirstPinYin(firstStr.toUpperCase());
            } else {
                person.setFirstPinYin("#");
            }
            mPersonList.add(person);
        }
    }

    public RelativeLayout detailPlace;

    /**
     * Fetches the hot-search data. Its success triggers the first list request through setUI, so
     * the list stays empty until this call succeeds.
     */
    private void getSearchData() {
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                return NetWorkGetter.get_hotSearchToBaoMing();
            }

            @Override
            public void suc(Object object) {
                searchInfo = (BaoMingSearch) object;
                setUI();
            }

        }).client(this);
    }

    /**
     * Binds views, builds the alphabetical city list and wires the click listeners; it must run
     * after setContentView because every lookup uses that layout.
     */
    private void initView() {
        topTab = (TabLayout) findViewById(R.id.tlTop);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mBtnBack = findViewById(R.id.btn_back);
        viewPage = (ViewPager) findViewById(R.id.xlv_viewPage);
        weixin_img = (ImageView) findViewById(R.id.weixin_img);
        mIvBaomingListAd = (ImageView) findViewById(R.id.iv_baoming_list_ad);
        ll_select_address = (LinearLayout) findViewById(R.id.ll_select_address);
        place = (LinearLayout) findViewById(R.id.place);
        mold = (LinearLayout) findViewById(R.id.mold);
        textPlace = (TextView) findViewById(R.id.txt_location);
        txt_all = (TextView) findViewById(R.id.txt_all);
        txt_domestic = (TextView) findViewById(R.id.txt_domestic);
        txt_abroad = (TextView) findViewById(R.id.txt_abroad);
        placeLayout = (RelativeLayout) findViewById(R.id.palce_click_layput);
        getPlace = (TextView) findViewById(R.id.text_place_get);

        sidebar = (SideBar) findViewById(R.id.sidebar);
        detailPlace = (RelativeLayout) findViewById(R.id.detail_place_layout);
        listView = (ListView) findViewById(R.id.listview);
        dialog = (TextView) findViewById(R.id.dialog);
        sidebar.setTextView(dialog);

        /**
         * 设置右侧触摸监听
         */
        sidebar.setOnTouchingLetterChangedListener(s -> {
            // 该字母首次出现的位置
            int position = sortadapter.getPositionForSelection(s.charAt(0));
            // getPositionForSelection returns -1 when no city starts with the touched letter, and
            // then the list is not scrolled.
            if (position != -1) {
                listView.setSelection(position);
            }

        });

        // 根据a-z进行排序源数据
        String[] listpersons = this.getResources().getStringArray(R.array.listpersons);

        this.getData(listpersons);
        // Sorting before SortAdapter is built keeps list positions equal to the mPersonList
        // indexes that the item click handler reads.
        Collections.sort(mPersonList, new PinyinComparator());

        sortadapter = new SortAdapter(this, mPersonList);
        listView.setAdapter(sortadapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Picking a city sets area to "1", hides the panel and reloads from page one with the
            // city name as the filter.
            area = "1";
            city = mPersonList.get(position).getName();
            textPlace.setText(mPersonList.get(position).getName());
            placeLayout.setVisibility(View.GONE);
            local_page = 1;
            client();
        });


        txt_all.setOnClickListener(this);
        txt_domestic.setOnClickListener(this);
        txt_abroad.setOnClickListener(this);
        place.setOnClickListener(this);
        mold.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mIvBaomingListAd.setOnClickListener(this);

    }

    /**
     * Creates the type adapter once, and only if the search data carries a type list, then resets
     * to page one and requests the list.
     */
    private void setUI() {
        if (searchInfo.getData().getType_list() != null) {
            if (searchTypeAdapter == null) {
                searchTypeAdapter = new SignUpTypeAdapter(this, searchInfo.getData().getType_list());
            }
        }
        local_page = 1;
        client();//请求后台数据接口，也就是获取赛事列表数据的接口
    }

    /**
     * Opens the search screen with the hot-search data, which is still null if getSearchData has
     * not succeeded yet.
     */
    public void search(View view) {
        Intent intent = new Intent(this, BaoMingSearchActivity.class);
        intent.putExtra("SearchInfo", searchInfo);
        startActivity(intent);
    }

    /**
     * Called from suc for page one: loads the share logo, rebuilds the adapter over the new
     * list_data (or an empty list) and installs the item click router.
     */
    @Override
    public void init() {
        xutilsBitmap.downImg(weixin_img, mActivityAndEventBean.data.share_logo, R.drawable.small_load_null);
        if (mActivityAndEventBean.data.list_data != null) {
            adapter = new ActivityAndEventEnterListAdapter(ActivityAndEventEnterListActivity.this, mActivityAndEventBean.data.list_data);
        } else {
            adapter = new ActivityAndEventEnterListAdapter(ActivityAndEventEnterListActivity.this, new ArrayList<>());
        }
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            List<ActivityAndEventBean.DataInfo> list_data = mActivityAndEventBean.data.list_data;
            if (null != list_data) {
                // position - 1 turns the list view position into the data index, so position 1
                // opens list_data[0]. A source of "activity" or "event", in any letter case, opens
                // the matching detail screen and returns.
                if (!tool.isStrEmpty(list_data.get(position - 1).log_source)) {
                    if (mActivityAndEventBean.data.list_data.get(position - 1).log_source.equalsIgnoreCase("activity")) {
                        startActivity(new Intent(ActivityAndEventEnterListActivity.this, SumerDetailActivity.class)
                                .putExtra("activity_id", mActivityAndEventBean.data.list_data.get(position - 1).log_source_id)
                                .putExtra("activity_pic", mActivityAndEventBean.data.list_data.get(position - 1).log_logo));
                        return;
                    } else if (mActivityAndEventBean.data.list_data.get(position - 1).log_source.equalsIgnoreCase("event")) {
                        Intent intent = new Intent(ActivityAndEventEnterListActivity.this, MathcenterDetailActivity.class);
                        intent.putExtra("event_id", mActivityAndEventBean.data.list_data.get(position - 1).log_source_id);
                        startActivity(intent);
                        return;
                    }
                }
                // Items with an empty or other source fall through to FocusLink with the item's
                // action, action id and action text.
                FocusLink.focus_link(ActivityAndEventEnterListActivity.this, mActivityAndEventBean.data.list_data.get(position - 1).log_action, mActivityAndEventBean.data.list_data.get(position - 1).log_action_id, mActivityAndEventBean.data.list_data.get(position - 1).log_action_text);
            }

        });

    }

    /**
     * 请求后台数据接口，也就是获取赛事列表数据的接口
     */
    @Override
    public Object net(int page) {
        Log.e("内测报名列表开始请求网络了", "内测报名列表开始请求网络了----------");
        // Users who are not logged in are sent as uid 0. The city is URL-encoded, and the app
        // version name goes with every request.
        if (null == User.user) {
            return NetWorkGetter.baoming_log(page,0,area,type,tool.urlCode(city),key,tool.getVersionName(this));
        }
        return NetWorkGetter.baoming_log(page, User.getUid(),area,type,tool.urlCode(city),key,tool.getVersionName(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and lv are set before super.onCreate, so both exist when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_activity_and_enent_enter_list);
        lv = (XListView) findViewById(R.id.xlv_content);
        super.onCreate(savedInstanceState);
        defaultImmersionBar();

        MobclickAgent.onEvent(this, "baoming_list");
        getSearchData();
        initView();
        getAd();

        topTab.setupWithViewPager(viewPage);
        // With three pages, a limit of 2 keeps every page's fragment alive whichever tab is
        // selected.
        viewPage.setOffscreenPageLimit(2);
        viewPage.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each tab gets its own type from 1 to 3; the third tab gets type 3.
                ActivityAndEventEnterItemFragment fragment = new ActivityAndEventEnterItemFragment();
                fragment.setType(position + 1);
                return fragment;
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                String[] pageTitle = {"赛事报名", "等级测评", "训练营活动"};
                // Positions outside the three titles return an empty title instead of throwing.
                return position >= 0 && position < pageTitle.length ? pageTitle[position] : "";
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Both back ids close the screen.
        if (i == R.id.btn_back) {
            finish();

        } else if (i == R.id.bar_back) {
            finish();
        } else if (i == R.id.iv_baoming_list_ad) {
            // Taps before getAd has loaded at least one ad are ignored.
            if (mAdList != null && mAdList.size() != 0) {
                FocusLink.focus_link(this, mAdList.get(0).ad_action, mAdList.get(0).ad_action_id, mAdList.get(0).ad_action_text);
            }
        } else if (i == R.id.place) {
            // Toggles the place panel. The city picker inside it shows only while no region or the
            // domestic region is chosen (selectAddress 0 or 2).
            if (placeLayout.getVisibility() == View.GONE) {
                placeLayout.setVisibility(View.VISIBLE);
                if (selectAddress == 0 || selectAddress == 2) {
                    ll_select_address.setVisibility(View.VISIBLE);
                } else {
                    ll_select_address.setVisibility(View.GONE);
                }
            } else {
                placeLayout.setVisibility(View.GONE);
            }
        } else if (i == R.id.mold) {
            // Tapping the type selector only closes the place panel.
            placeLayout.setVisibility(View.GONE);

        } else if (i == R.id.txt_all) {
            // Each region button highlights itself and turns the other two black. All regions and
            // abroad set area and reload from page one at once.
            txt_all.setTextColor(getResources().getColor(R.color.lightBlue));
            txt_domestic.setTextColor(getResources().getColor(R.color.black));
            txt_abroad.setTextColor(getResources().getColor(R.color.black));
            selectAddress = 1;
            area = "0";
            ll_select_address.setVisibility(View.GONE);
            placeLayout.setVisibility(View.GONE);
            textPlace.setText(getString(R.string.all_regions));
            local_page = 1;
            client();

        } else if (i == R.id.txt_domestic) {
            txt_all.setTextColor(getResources().getColor(R.color.black));
            txt_domestic.setTextColor(getResources().getColor(R.color.lightBlue));
            txt_abroad.setTextColor(getResources().getColor(R.color.black));
            // Domestic sends no request; area and city change only when a city in the list is
            // tapped.
            selectAddress = 2;
            ll_select_address.setVisibility(View.VISIBLE);

        } else if (i == R.id.txt_abroad) {
            txt_all.setTextColor(getResources().getColor(R.color.black));
            txt_domestic.setTextColor(getResources().getColor(R.color.black));
            txt_abroad.setTextColor(getResources().getColor(R.color.lightBlue));
            selectAddress = 3;
            area = "2";
            ll_select_address.setVisibility(View.GONE);
            placeLayout.setVisibility(View.GONE);
            textPlace.setText(getString(R.string.abroad));
            local_page = 1;
            client();

        }
    }

    public void share(View view) {
        // Sharing needs page-one data with a share URL; until then a loading toast is shown. A
        // missing share logo is replaced by a fixed logo address.
        if (mActivityAndEventBean != null && mActivityAndEventBean.data != null && !tool.isStrEmpty(mActivityAndEventBean.data.share_url)) {
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            //分享
            oks.setTitle(mActivityAndEventBean.data.share_title);
            oks.setTitleUrl(mActivityAndEventBean.data.share_url);
            oks.setText("");
            oks.setImageUrl(!tool.isStrEmpty(mActivityAndEventBean.data.share_logo) ?
                    mActivityAndEventBean.data.share_logo : "https://www.golfclub.example/skin/images/logo_300X300.jpg");
            oks.setUrl(mActivityAndEventBean.data.share_url);
            oks.setComment("");
            oks.setSite(getString(R.string.app_name));
            oks.setSiteUrl(mActivityAndEventBean.data.share_url);
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
            ShareUtils.checkNeedDown(this, oks, mActivityAndEventBean.data.share_logo);

        } else {
            mToast.loading(this);
        }
    }

    /**
     * 点击分享时的回调方法
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        /**
         * For Twitter and Sina Weibo the text becomes the share title, a space and the share URL,
         * with the same logo fallback; other platforms keep the parameters set in share().
         */
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (Twitter.NAME.equals(platform.getName()) || SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setText(mActivityAndEventBean.data.share_title + " " + mActivityAndEventBean.data.share_url);
                paramsToShare.setImageUrl(!tool.isStrEmpty(mActivityAndEventBean.data.share_logo) ?
                        mActivityAndEventBean.data.share_logo : "https://www.golfclub.example/skin/images/logo_300X300.jpg");
            }
        }
    }

    @Override
    public void suc(Object o, int page) {
        Log.e("suc:","000000000000000");
        ActivityAndEventBean activityAndEventBean = (ActivityAndEventBean) o;
        // Every response updates the title and the default-city label. The default city becomes
        // the filter only on the first response, and only when it is non-empty.
        mTvTitle.setText(activityAndEventBean.data.title);
        getPlace.setText(""+activityAndEventBean.data.default_city);
        if (isShowLocation == 0 && activityAndEventBean.data.default_city != null && activityAndEventBean.data.default_city.length()>0){
            city = activityAndEventBean.data.default_city;
            textPlace.setText(""+activityAndEventBean.data.default_city);
        }
        isShowLocation = 1;
        // Page one replaces the stored bean and rebuilds the adapter through init; pull-to-load
        // stays on only if the page had entries.
        if (page == 1) {
            mActivityAndEventBean = activityAndEventBean;
            init();
            if (mActivityAndEventBean.data.list_data == null) {
                return;
            }
            if (mActivityAndEventBean.data.list_data.size() != 0) {
                lv.setPullLoadEnable(true);
            } else {
                lv.setPullLoadEnable(false);
            }
        } else {
            // On later pages a null list steps local_page back by one and turns pull-to-load off.
            // A non-empty list advances local_page, is appended to the page-one list and refreshes
            // the adapter; an empty list changes nothing.
            if (activityAndEventBean.data.list_data == null) {
                local_page--;
                lv.setPullLoadEnable(false);
                return;
            }
            if (activityAndEventBean.data.list_data.size() != 0) {
                local_page++;
                //把原有的数据和现有的数据累加在一起
                mActivityAndEventBean.data.list_data.addAll(activityAndEventBean.data.list_data);
                mActivityAndEventBean.data.title = activityAndEventBean.data.title;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new ActivityAndEventEnterListAdapter(ActivityAndEventEnterListActivity.this, mActivityAndEventBean.data.list_data);
                    lv.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open place panel and finishes only when the panel is already
        // closed. super is not called for back, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (placeLayout.getVisibility() == View.VISIBLE) {
                placeLayout.setVisibility(View.GONE);
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics session is paused here and resumed in onResume, matching the activity
        // lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


}
