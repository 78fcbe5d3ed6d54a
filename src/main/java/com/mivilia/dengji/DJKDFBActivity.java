/*
 * Shows a paged list of exam-site entries, filtered by a province and a level that are picked from
 * two popups. net(page) and suc(o, statu) override the XListViewActivity hooks: statu 1 replaces
 * the list and any other value appends a page, while every response refreshes the title and the
 * popup choice lists. Picking a popup item stores provinceId or rankID and posts a message to
 * mHandler, which calls startNet to fetch page 1 again through DataLoader and rebuild the adapter.
 * While a popup is open the popups lower the window alpha, and the shared isClickDismiss flag
 * tells the dismiss listener whether an item click has already restored it.
 */
package com.mivilia.dengji;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.NoScrollListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class DJKDFBActivity extends XListViewActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate and handed to SharedPreferencesUtils and the adapters.
     */
    private DJKDFBActivity mContext;

    private Button barBack;
    private TextView barTitle;

    private TextView tvSpinner1;
    private TextView tvSpinner2;
    private TextView tvDown1;
    private TextView tvDown2;
    private LinearLayout kdfb_area;
    private LinearLayout kdfb_level;

    private String TAG = "DJKaoDFBActivity";

    private String mSelected1 = "";
    private String mSelected2 = "";
    /**
     * These are the filter parameters sent with every request; each stays an empty string until a
     * login id is stored or the user picks a province or level.
     */
    private String uid = "";
    private String rankID = "";
    private String provinceId = "";

    private DJKDFBAdapter adapter;
    /**
     * Holds the last first-page response; later pages are appended into its data.list_data, which
     * is the same list the current adapter shows.
     */
    private DJOffExamSiteBean djOffExamSiteDatas;

    private Window mWindow;//获取当前Activity的window
    private boolean isClickDismiss;//点击pop消失的标志
    private View rootView; //当前Activity的根视图

    /**
     * These lists stay empty until a response supplies them, so a popup opened before then shows
     * no items.
     */
    private List<DJOffExamSiteBean.DataBean.DengjiListBean> mRankDatas = new ArrayList<>();
    private List<DJOffExamSiteBean.DataBean.AreaListBean> mAreaDatas = new ArrayList<>();

    /**
     * The no-argument Handler binds to the thread that creates the activity, so startNet runs on
     * the main thread. Both codes lead to the same reload: an area pick posts 1 and a level pick
     * posts 2.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    startNet();
                    break;
                case 2:
                    startNet();
                    break;
            }
        }
    };

    private void initView() {
        // Read once at start-up; when no login id is stored, requests go out with an empty uid.
        uid = (String) SharedPreferencesUtils.getParam(mContext, "Login_id", "");
        // The anchor view used by both popups.
        rootView = findViewById(R.id.dj_kdfb_main);

        barBack = (Button) findViewById(R.id.dengji_bar_back);
        barTitle = (TextView) findViewById(R.id.dengji_bar_title);

        kdfb_area = (LinearLayout) findViewById(R.id.dj_kdfb_area);
        kdfb_level = (LinearLayout) findViewById(R.id.dj_kdfb_level);
        tvSpinner1 = (TextView) findViewById(R.id.dj_kdfb_textspinner1);
        tvSpinner2 = (TextView) findViewById(R.id.dj_kdfb_textspinner2);
        tvDown1 = findViewById(R.id.dj_kdfb_down1);
        tvDown2 = findViewById(R.id.dj_kdfb_down2);

        barBack.setOnClickListener(this);
        kdfb_area.setOnClickListener(this);
        kdfb_level.setOnClickListener(this);
    }

    /**
     * The message is posted from a new thread, but it is still delivered to the Handler's own
     * thread, so the reload runs after the current click has been handled.
     */
    private void sendMessage(int statu){
        final int s = statu;
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(s);
            }
        }).start();
    }

    private void showAllAreaPop() {
        //pop视图的显示
        View popView = LayoutInflater.from(this).inflate(R.layout.dengji_pop_list, null);
        NoScrollListView listView = popView.findViewById(R.id.dengji_home_area_list);
        MyAreaAdapter listAdapter = new MyAreaAdapter(this, mAreaDatas);
        listView.setAdapter(listAdapter);

        // The focusable flag set to true lets the popup take touches away from the activity while
        // it is shown.
        final PopupWindow mListPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置pop透明效果
        mListPopWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        // The up arrow marks the area popup as open; both dismiss paths set the down arrow back.
        tvDown2.setText("  \u25B2");
        // Lowers the alpha of the whole activity window to 0.4 while the popup is shown.
        setBackgroundAlpha(0.4f);
        // Setting a background together with outside-touchable lets a touch outside the popup
        // close it, and that runs the dismiss listener below.
        mListPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mListPopWindow.setOutsideTouchable(true);
        popView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListPopWindow.dismiss();
            }
        });
        //popWindow消失监听方法
        mListPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // isClickDismiss is set by an item click, which restores alpha and the arrow
                // itself; it is reset here, so a later popup closed otherwise restores them.
                if (!isClickDismiss){
                    setBackgroundAlpha(1.0f);
                    tvDown2.setText("  \u25BC");
                }
                isClickDismiss = false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before dismiss() so that the dismiss listener, which clears the flag again,
                // leaves the alpha and the arrow to this handler.
                isClickDismiss = true;
                setBackgroundAlpha(1f);
                Log.e(TAG, "  位置   " + position);
                mListPopWindow.dismiss();
                // The position indexes mAreaDatas, the same list the popup's adapter was built
                // from, so the label and the id come from the same entry.
                tvSpinner2.setText(mAreaDatas.get(position).province_name);
                tvDown2.setText("  \u25BC");
                provinceId = mAreaDatas.get(position).province_id;
                //重新加载列表
                sendMessage(1);
            }
        });
    }

    /**
     * Works like the area popup but shows levels in a grid and updates the first spinner, its
     * arrow and rankID.
     */
    private void showAllLevelPop(){
        //pop视图的显示
        View popView = LayoutInflater.from(this).inflate(R.layout.dengji_pop_grid, null);
        GridView gridView = popView.findViewById(R.id.dengji_home_level_grid);
        MyAdapter gridAdapter = new MyAdapter(this, mRankDatas);
        gridView.setAdapter(gridAdapter);

        final PopupWindow mGridPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置pop透明效果
        mGridPopWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        tvDown1.setText("  \u25B2");
        setBackgroundAlpha(0.4f);
        mGridPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mGridPopWindow.setOutsideTouchable(true);
        //popWindow消失监听方法
        mGridPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!isClickDismiss){
                    setBackgroundAlpha(1.0f);
                    tvDown1.setText("  \u25BC");
                }
                isClickDismiss = false;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "  位置   " + position);
                isClickDismiss = true;
                tvSpinner1.setText(mRankDatas.get(position).key_name);
                tvDown1.setText("  \u25BC");
                mGridPopWindow.dismiss();
                setBackgroundAlpha(1f);
                // provinceId keeps its last value, so both filters apply together on the reload.
                rankID = mRankDatas.get(position).key_id;
                //重新加载列表
                sendMessage(2);
            }
        });
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }


    /**
     * Inflates a new row on every call instead of reusing convertView. Each row is labelled with
     * the province name and its count in parentheses, e.g. an entry with num 12 shows its name
     * followed by "  ( 12 )".
     */
    public class MyAreaAdapter extends BaseAdapter {
        private Context context;
        private List<DJOffExamSiteBean.DataBean.AreaListBean> mAreaAdapterDatas;

        public MyAreaAdapter(Context context, List<DJOffExamSiteBean.DataBean.AreaListBean> mAreaAdapterDatas) {
            this.context = context;
            this.mAreaAdapterDatas = mAreaAdapterDatas;
        }

        @Override
        public int getCount() {
            return mAreaAdapterDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mAreaAdapterDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //获取listview布局
            View view = LayoutInflater.from(context).inflate(R.layout.dengji_home_area_list_item, null);
            TextView textView = (TextView) view.findViewById(R.id.text_level);
            textView.setText(mAreaAdapterDatas.get(position).province_name+"  ( "+mAreaAdapterDatas.get(position).num+" )");
            return view;
        }
    }

    /**
     * The grid counterpart for levels; each cell shows only key_name.
     */
    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<DJOffExamSiteBean.DataBean.DengjiListBean> listDatas;

        //适配器构造函数
        public MyAdapter(Context context, List<DJOffExamSiteBean.DataBean.DengjiListBean> listDatas) {
            this.context = context;
            this.listDatas = listDatas;
        }

        @Override
        public int getCount() {
            return listDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return listDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //获取listview布局
            View view = LayoutInflater.from(context).inflate(R.layout.dengji_home_level_grid_item, null);
            TextView textView = (TextView) view.findViewById(R.id.text_level);
            textView.setText(listDatas.get(position).key_name);
            return view;
        }
    }

    /**
     * Always asks for page 1 with the current uid, provinceId and rankID, then replaces the
     * adapter. Unlike suc(o, statu), its callback leaves the title and the popup choice lists
     * untouched.
     */
    private void startNet() {
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                Object kaodianBean = NetWorkGetter.dj_offline_exam_site(uid, provinceId, rankID, "1");
                return kaodianBean;
            }

            @Override
            public void suc(Object o) {
                // Resets the page counter so that paging starts over under the new filter.
                local_page = 1;
                djOffExamSiteDatas = (DJOffExamSiteBean) o;
                // A response with null data shows an empty list with pull-up loading turned off.
                if (djOffExamSiteDatas.data == null) {
                    showEmptyList();
                    return;
                }
                try {
                    adapter = new DJKDFBAdapter(mContext, djOffExamSiteDatas.data.list_data);
                    // Pull-up loading is turned on only when page 1 returned at least one entry.
                    lv.setAdapter(adapter);
                    lv.setPullLoadEnable(djOffExamSiteDatas.data.list_data != null
                            && djOffExamSiteDatas.data.list_data.size() != 0);
                } catch (Exception e) {
                    Log.e(TAG, "报错啦        " + e + "       报错啦");
                }
            }
        }).client(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dj_kaodianfenbu_activity);
        lv = (XListView) findViewById(R.id.dj_kdfb_listview);
        super.onCreate(savedInstanceState);
        // mContext is assigned only after super.onCreate returns, so it is still null during the
        // base class's onCreate.
        mContext = this;
        Log.e(TAG, "---onCreate()---");
        initView();
        // initView runs before client(), so uid and barTitle are already set when net or suc later
        // read them.
        client();
    }

    //设置窗口背景透明度
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Requires djOffExamSiteDatas.data to be non-null, which suc checks before calling this. The
     * new adapter shares data.list_data, so pages appended later show after notifyDataSetChanged.
     */
    @Override
    public void init() {
        adapter = new DJKDFBAdapter(mContext, djOffExamSiteDatas.data.list_data);
        lv.setAdapter(adapter);
    }

    private void showEmptyList() {
        adapter = new DJKDFBAdapter(mContext, new ArrayList<DJOffExamSiteBean.DataBean.ListDataBean>());
        lv.setAdapter(adapter);
        lv.setPullLoadEnable(false);
    }

    /**
     * The page number is sent as a decimal string, e.g. 3 becomes "3".
     */
    @Override
    public Object net(int page) {
        Object kaodianBean = NetWorkGetter.dj_offline_exam_site(uid, provinceId, rankID, page + "");
        return kaodianBean;
    }

    @Override
    public void suc(Object o, int statu) {
        DJOffExamSiteBean user = (DJOffExamSiteBean) o;
        // Every response, first page or not, updates the title and replaces the popup choice
        // lists; a list missing from the response keeps its previous contents.
        if(user.data != null){
            if (user.data.info != null){
                barTitle.setText(user.data.info.page_title);
            }
            if (user.data.area_list != null){
                mAreaDatas = user.data.area_list;
            }
            if (user.data.dengji_list != null){
                mRankDatas = user.data.dengji_list;
            }
        }
        // statu 1 replaces the whole list; any other value appends the page to the list already
        // shown.
        if (statu == 1) {
            Log.e(TAG, "11111111 ---suc--- 1111111111");
            djOffExamSiteDatas = user;
            if (user.data == null) {
                showEmptyList();
                return;
            }
            init();
            // A null list_data leaves pull-up loading as it was, while an empty list turns it off;
            // e.g. a list of size 0 falls through to setPullLoadEnable(false).
            if (djOffExamSiteDatas.data.list_data == null){
                return;
            }
            if (djOffExamSiteDatas.data.list_data.size() != 0) {
                lv.setPullLoadEnable(true);
                return;
            }
            lv.setPullLoadEnable(false);
        }else{
            //上拉加载
            Log.e(TAG, "333333333 ---suc--- 33333333333");
            if (user.data != null && user.data.list_data != null) {
                List<DJOffExamSiteBean.DataBean.ListDataBean> mListDatas = user.data.list_data;
                // A page with entries moves local_page forward by one; a page without data moves
                // it back by one and stops further pull-up loads.
                local_page++;
                // Requires the first page to have set djOffExamSiteDatas.data and its list_data to
                // non-null values, because new entries are appended in place into the list the
                // adapter holds.
                djOffExamSiteDatas.data.list_data.addAll(mListDatas);
                if (adapter != null) {
                    // 设置适配器数据改变通知
                    adapter.notifyDataSetChanged();
                }
                return;
            } else {
                local_page--;
                lv.setPullLoadEnable(false);
            }
        }
    }

    /**
     * The level and area rows open their popups, and the back button closes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dengji_bar_back:
                finish();
                break;
            case R.id.dj_kdfb_level:
                mSelected1 = tvSpinner1.getText().toString().trim();
                //显示等级pop
                showAllLevelPop();
                Log.e(TAG, "---选中等级按钮点击---");
                break;
            case R.id.dj_kdfb_area:
                mSelected2 = tvSpinner2.getText().toString().trim();
                //显示地区pop
                showAllAreaPop();
                Log.e(TAG, "---选择地区按钮点击---");
                break;
        }
    }
}
