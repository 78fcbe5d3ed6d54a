/*
 * Shows a category's event ranking as tabbed pages, plus a popup for choosing a year. onCreate
 * binds the views and then getDataFirst starts the inherited load through client(). When the
 * response arrives, suc with step 1 builds a pager whose pages are MathcenterLevelSearchFrafment
 * instances, one per menu entry. The fields event_cate, search, event_year and search_type are the
 * request parameters that both net() and the popup loader send. The search result and the year
 * choice each change these fields and then call onRefresh, which resets the fragments the pager
 * currently holds. The year popup runs its own DataLoader, and a background thread fetches its
 * banner bitmap.
 */
package com.mivilia.math;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.text.LijingMathcenterListAdapter;
import com.mivilia.tool.tool;
import com.mivilia.vo.Event;
import com.mivilia.vo.EventNew;
import com.h.appointment.ExpandKt;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import com.mivilia.tool.SharedPreferencesUtils;

public class Mathcenter_2_ActivityNew extends XListViewActivity implements View.OnClickListener {
    ViewPager eventVp;
    /**
     * Category id taken from the launching Intent's "event_cate" extra, so it is null if the extra
     * is missing; unlike the other parameters it is sent without urlCode.
     */
    public String event_cate = "";
    /**
     * Year filter, set by a choice in the year popup and cleared when a search result comes back.
     */
    public String event_year = "";
    /**
     * search_type and search are filled from the search screen's result, and type() clears both
     * before the popup loads.
     */
    public String search_type = "";
    public String search = "";
    LijingMathcenterListAdapter adapter;
    TabLayout tabLayout;
    /**
     * Pages the pager adapter currently keeps alive; onRefresh walks this list.
     */
    ArrayList<MathcenterLevelSearchFrafment> frafments = new ArrayList<>();
    private static final String TAG = "Mathcenter2ActivityNew";
    /**
     * Response of the step-1 load; the pager adapter reads menu_list from it for the page count
     * and titles.
     */
    EventNew eventnew;
    /**
     * A single loader reused by every type() call, which replaces its listener each time.
     */
    private DataLoader eventThread = new DataLoader();

    /**
     * Click handler that only logs.
     */
    public void none(View v) {
        Log.e(TAG, "none_onclicknone");
    }

    ImageView dialog_image;

    /**
     * Bound to the main looper so the year label can be updated from the popup's click; msg.obj
     * must be the chosen year string.
     */
    private Handler mHdler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            event_year = (String) msg.obj;
            mYear.setText(event_year);
            onRefresh();
        }
    };


    @Override
    public void finish(View v) {
        finish();
    }


    @Override
    public Object net(int step) {
        // Builds the list request with the step as the page string (step 1 sends "1"); search,
        // year and type are URL-encoded and the last argument is empty.
        return NetWorkGetter.event_list_index(event_cate, tool.urlCode(search), tool.urlCode(event_year), tool.urlCode(search_type), step + "", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and lv, header, mYear and mSearchKeyword are assigned before
        // super.onCreate runs, so they already exist when the base class's onCreate executes.
        setContentView(R.layout.lijing_mathcenter_list);
        Log.e(TAG, "Mathcenter_2_ActivityNew-----2222222------");
        lv = (XListView) findViewById(R.id.xListView1);

        event_cate = this.getIntent().getStringExtra("event_cate");

        header = (RelativeLayout) findViewById(R.id.relative_search);
        mYear = ((TextView) findViewById(R.id.tv_mathcenter_year));
        header.setOnClickListener(this);
        mSearchKeyword = (TextView) findViewById(R.id.search_keyword);
        tabLayout = (TabLayout) findViewById(R.id.eventTab);
        eventVp = (ViewPager) findViewById(R.id.eventVp);
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "rank_list");

        // Tabs take their titles from the adapter's getPageTitle, which only exists once suc
        // installs the adapter.
        tabLayout.setupWithViewPager(eventVp);
        // Up to three pages on each side of the current one stay alive, so several fragments can
        // be in frafments at once.
        eventVp.setOffscreenPageLimit(3);
        // The year row starts hidden because page 0 is shown first; onPageSelected shows it on
        // every other page.
        findViewById(R.id.relative_year).setVisibility(View.GONE);
        eventVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    findViewById(R.id.relative_year).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.relative_year).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts the first load; its result comes back through suc.
        getDataFirst();
    }

    /**
     * 第一次加载
     */
    public void getDataFirst() {
        client();
        Log.e(TAG, "Mathcenter_2_ActivityNewsafsafASDASF");
    }

    @Override
    public void onRefresh() {
        // Refresh never reloads this activity's own list; it only tells each fragment the pager
        // currently holds to reset, so a fragment that has not been built yet gets nothing.
        for (MathcenterLevelSearchFrafment fragment : frafments) {
            fragment.reSet();
        }
    }

    @Override
    public void init() {

    }

    EventNew event_pop;

    @Override
    public void suc(Object obj, int step) {
        // Unchecked cast: the loader's result must be an EventNew.
        EventNew event = (EventNew) obj;
        // Only the step-1 response builds the pager; responses for other steps are ignored here.
        if (step == 1) {
            this.eventnew = event;
            init();
            List<Event> event_list = eventnew.event_list;
            // Pull-to-load is on only when the list has items; a null list leaves the setting as
            // it was.
            if (event_list != null) {
                if (event_list.size() == 0) {
                    lv.setPullLoadEnable(false);
                } else {
                    lv.setPullLoadEnable(true);
                }
            }

            // A new FragmentStatePagerAdapter is installed each time a step-1 response arrives.
            eventVp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    // One page per menu entry, so menu_list must be non-null when the pager asks
                    // for the count.
                    return eventnew.menu_list.size();
                }

                @Override
                public Fragment getItem(int position) {
                    MathcenterLevelSearchFrafment fragment = new MathcenterLevelSearchFrafment();
                    // Each page's fragment gets the menu entry's value as its type.
                    fragment.type = eventnew.menu_list.get(position).getValue();
                    // Each fragment the pager builds is appended; instantiateItem and destroyItem
                    // keep the list to the pages that are currently alive.
                    frafments.add(fragment);
                    return fragment;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    Object item = super.instantiateItem(container, position);
                    // instantiateItem can return a fragment restored from saved state without
                    // calling getItem, so that fragment is added here; the contains check stops a
                    // duplicate when getItem has already added it.
                    if (!frafments.contains(item)) {
                        frafments.add((MathcenterLevelSearchFrafment) item);
                    }
                    return item;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Removing destroyed pages keeps onRefresh from resetting fragments the pager
                    // no longer shows.
                    frafments.remove(object);
                    super.destroyItem(container, position, object);
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return eventnew.menu_list.get(position).getName();
                }
            });
            // menu_status is parsed as a page index, for example "2" selects the third tab; text
            // that is not an integer makes parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(eventnew.menu_status)) {
                int i = Integer.parseInt(eventnew.menu_status);
                eventVp.setCurrentItem(i);
            }
        }


    }

    private View view;

    private RelativeLayout header;
    public TextView mYear;
    public TextView mSearchKeyword;

    /**
     * Request code that marks results coming from the search screen.
     */
    public static final int SEARCH_REQUEST_CODE = 0x00;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent idt) {

        super.onActivityResult(requestCode, resultCode, idt);
        // Any result code is accepted as long as the request code matches and a data Intent is
        // present.
        if (requestCode == SEARCH_REQUEST_CODE && idt != null) {
            // The year is cleared so that a new search is not filtered by an earlier year choice;
            // if an extra is missing, search_type or search becomes null.
            event_year = "";
            search_type = "";
            search = "";
            search_type = idt.getStringExtra("searchTypeValue");
            search = idt.getStringExtra("searchKeyword");
            onRefresh();
        }

    }

    @Override
    public void onClick(View v) {
        // Only the search header is registered with this listener.
        switch (v.getId()) {
            case R.id.relative_search:
                search();
                break;
        }

    }

    private void search() {
        Intent intent = new Intent(this, Mathcenter2ActivityNewSearch.class);

        // The result returns to onActivityResult with SEARCH_REQUEST_CODE.
        startActivityForResult(intent, SEARCH_REQUEST_CODE);
    }

    PopupWindow pop;

    /**
     * Opens the year popup; search and search_type are cleared so the popup's request filters only
     * by category and year.
     */
    public void type(View v) {
        search = "";
        search_type = "";

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The popup view is inflated once and reused, so its scroll area is sized to 300dp only on
        // the first call.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.index_pop, null);
            ScrollView scrollView1 = (ScrollView) view.findViewById(R.id.scrollView1);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) scrollView1.getLayoutParams();
            lp.height = (int) ExpandKt.dp2px2(this, 300f);
            scrollView1.setLayoutParams(lp);
        }

        // Rows and banner left from an earlier opening are cleared before the new load fills them.
        LinearLayout listView1 = (LinearLayout) view.findViewById(R.id.listView1);
        listView1.removeAllViews();
        ImageView dialogImage = (ImageView) view.findViewById(R.id.dialog_image);
        dialogImage.setBackgroundDrawable(null);

        // A new PopupWindow wraps the same view on each call; cancel dismisses whichever window
        // was created last.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        //点击空白区域 popwindow是否消?
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);

        view.findViewById(R.id.textView_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                pop.dismiss();
                LinearLayout listView1 = (LinearLayout) view.findViewById(R.id.listView1);
                listView1.removeAllViews();
            }
        });

        eventThread.setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                // The previous popup response's lists are emptied before the new request is sent.
                if (event_pop != null) {
                    event_pop.year_list.clear();
                    event_pop.event_list.clear();
                }
                // Same request as net(1): the first page, with the current category and year.
                return NetWorkGetter.event_list_index(event_cate, tool.urlCode(search), tool.urlCode(event_year), tool.urlCode(search_type), 1 + "", "");
            }


            @Override
            public void suc(Object object) {
                event_pop = (EventNew) object;
                final TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
                dialog_title.setText(getResources().getString(R.string.game_type));
                dialog_image = (ImageView) view.findViewById(R.id.dialog_image);
                // The popup is built and shown only when there are at least two years; with zero
                // or one year nothing appears.
                if (event_pop.year_list.size() > 1) {
                    final LinearLayout listView1 = (LinearLayout) view.findViewById(R.id.listView1);
                    listView1.removeAllViews();
                    for (int i = 0; i < event_pop.year_list.size(); i++) {
                        View inflate = View.inflate(Mathcenter_2_ActivityNew.this, R.layout.index_listview_line, null);

                        Mathcenter_2_ActivityNew.this.getResources().getConfiguration().locale.getLanguage();
                        // If the stored language is "cn" the Chinese name is shown; any other
                        // value shows the English name.
                        if (TextUtils.equals(SharedPreferencesUtils.getLanguage(), "cn")) {
                            ((TextView) inflate.findViewById(R.id.menu_textview)).setText(event_pop.year_list.get(i).name_cn);
                        } else {
                            ((TextView) inflate.findViewById(R.id.menu_textview)).setText(event_pop.year_list.get(i).name_en);
                        }
                        listView1.addView(inflate);
                        // Copies the loop index so each row's click handler reads its own year.
                        final int position = i;
                        ((TextView) inflate.findViewById(R.id.menu_textview)).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Log.e(TAG, "event_year" + event_pop.year_list.get(position).value);
                                // event_year is set here at once, and mHdler sets it again from
                                // the message before updating the label.
                                event_year = event_pop.year_list.get(position).value;
                                Message message = new Message();
                                message.obj = event_pop.year_list.get(position).value;
                                // The message reaches mHdler, which updates mYear and calls
                                // onRefresh after this click returns.
                                mHdler.sendMessage(message);
                                pop.dismiss();
                            }
                        });
                    }

                    /**
                     * 下载背景图片
                     */
                    if (!tool.isStrEmpty(event_pop.cate_list_banner)) {
                        // The download reads and writes event_pop, so the banner shown later is
                        // the one from this popup request.
                        new downImg().start();
                        if (event_pop.cate_banner != null) {
                            // cate_banner is checked on event_pop before the download thread has
                            // set it, so this branch depends on a bitmap that event_pop already
                            // carries.
                            BitmapDrawable drawable = new BitmapDrawable(event_pop.cate_banner);
                            dialog_image.setBackgroundDrawable(drawable);
                        } else {
                            dialog_image.setImageResource(R.drawable.index_eventlist_line_jiaodian);
                        }
                        dialog_image.setVisibility(View.VISIBLE);
                        dialog_title.setVisibility(View.GONE);

                    } else {
                        dialog_image.setVisibility(View.GONE);
                        dialog_title.setVisibility(View.VISIBLE);
                    }
                    // Shown centred over the whole window.
                    pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        }).client(this , true);


    }


    /**
     * Loads the popup banner on a background thread into event_pop.cate_banner, then starts a
     * second thread that waits 100 ms and sends message 1 to mHandler to display it.
     */
    class downImg extends Thread {
        @Override
        public void run() {
            super.run();
            event_pop.cate_banner = tool.getBitmapWithNotCache(event_pop.cate_list_banner);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // stop if the banner bitmap could not be loaded
                        if (event_pop.cate_banner == null) return;
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Log.e(TAG, "eeeeeeeeeeeeeeeee" + event_pop.cate_banner.toString());
                    // Message 1 makes mHandler put the bitmap into dialog_image.
                    mHandler.sendEmptyMessage(1);
                }
            }).start();

            Log.e(TAG, "dddddddddddddd" + event_pop.cate_list_banner);
            if (event_pop.cate_banner != null) {
                Log.e(TAG, "hhhhhhhhhhh" + (event_pop.cate_banner != null) + event_pop.cate_banner.toString());
            }
        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * messages are handled on that thread; what values 0 and 1 run the same code.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                case 1:
                    dialog_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    dialog_image.setImageBitmap(event_pop.cate_banner);
                    // Height scales the bitmap to the view's width; for a 1080 px wide view and a
                    // 540x270 bitmap it is 1080 / 540 * 270 = 540. The float cast avoids integer
                    // division.
                    dialog_image.getLayoutParams().height = (int) ((float) dialog_image.getWidth() / event_pop.cate_banner.getWidth() * event_pop.cate_banner.getHeight());
                    dialog_image.postInvalidate();
                    break;

            }
        }
    };

}
