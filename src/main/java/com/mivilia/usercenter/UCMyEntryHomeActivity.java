/*
 * Hosts three tabs, each an embedded UCMyEntryActivity launched with a different "type" extra, and
 * restyles the tab indicators when the selection changes. onCreate must create the
 * LocalActivityManager and pass it to TabHost.setup before addTabs, because intent-based tab
 * content is started through that manager. The math tab is selected first, and the back button
 * finishes the screen.
 */
package com.mivilia.usercenter;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.mivilia.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 个人中心
 *    >我的报名
 */
public class UCMyEntryHomeActivity extends Activity implements View.OnClickListener, TabHost.OnTabChangeListener {
    private ImageView mBtnBack;
    private TabHost mTabHost;
    private TextView mTvDengji;
    private TextView mTvMath;
    private TextView mTvHuodong;
    private View mVDengji;
    private View mVMath;
    private View mVHuodong;
    private View dengjiView;
    private View huodongView;
    private View mathView;
    /**
     * Created with singleMode true, so it keeps at most one embedded activity resumed.
     */
    private LocalActivityManager activityManager;
    private static final String TAG = "UCMyEntryHomeActivity";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: "+this.getClass().getName() );
        setContentView(R.layout.activity_ucmy_entry_home);
        MobclickAgent.onEvent(this, "per_baoming");//个人中心---我的报名
        activityManager = new LocalActivityManager(this, true);
        // Forwards the saved state so the manager can restore the embedded activities.
        activityManager.dispatchCreate(savedInstanceState);

        initView();
        mTabHost.setup(activityManager);
        mBtnBack.setOnClickListener(this);
        addTabs();

        mTabHost.setOnTabChangedListener(this);
        // Index 1 is the "math" tab. Selecting it after the listener is registered makes
        // onTabChanged style the indicators. The first addTab selected "dengji" before any
        // listener existed.
        mTabHost.setCurrentTab(1);
    }

    private void addTabs() {

        // Tab order fixes the indices that setCurrentTab uses: 0 is "dengji" with type "3", 1 is
        // "math" with type "1", and 2 is "huodong" with type "2".
        mTabHost.addTab(mTabHost.newTabSpec("dengji")
                .setIndicator(dengjiView)
                .setContent(new Intent(this, UCMyEntryActivity.class).putExtra("type", "3")));

        mTabHost.addTab(mTabHost.newTabSpec("math").setIndicator(mathView).setContent(
                new Intent(this, UCMyEntryActivity.class).putExtra("type", "1")));
        mTabHost.addTab(mTabHost.newTabSpec("huodong")
                .setIndicator(huodongView)
                .setContent(new Intent(this, UCMyEntryActivity.class).putExtra("type", "2")));
    }

    private void initView() {
        mBtnBack = (ImageView) findViewById(R.id.btn_back);
        mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        // Each indicator is its own inflated view with a text view and an underline view, and the
        // fields keep them for onTabChanged.
        dengjiView = LayoutInflater.from(this).inflate(R.layout.tab_myentry_dengji_view, null);
        mTvDengji = (TextView) dengjiView.findViewById(R.id.tv_dengji);
        mVDengji = dengjiView.findViewById(R.id.v_dengji);

        mathView = LayoutInflater.from(this).inflate(R.layout.tab_myentry_math_view, null);
        mTvMath = (TextView) mathView.findViewById(R.id.tv_math);
        mVMath = mathView.findViewById(R.id.v_math);

        huodongView = LayoutInflater.from(this).inflate(R.layout.tab_myentry_huodong_view, null);
        mTvHuodong = (TextView) huodongView.findViewById(R.id.tv_huodong);
        mVHuodong = huodongView.findViewById(R.id.v_huodong);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        // Passes resume on to the embedded tab activities.
        activityManager.dispatchResume();
    }

    @Override
    public void onTabChanged(String tabId) {
        // The selected tab's text turns #1279c9 and its underline shows, while the others get
        // #6f6f6f and hidden underlines. The "huodong" branch returns before the shared tail that
        // greys "huodong", and an unknown id changes nothing.
        if (tabId.equalsIgnoreCase("math")){
            mTvDengji.setTextColor(Color.parseColor("#6f6f6f"));
            mVDengji.setVisibility(View.INVISIBLE);
            mTvMath.setTextColor(Color.parseColor("#1279c9"));
            mVMath.setVisibility(View.VISIBLE);
        }else if (tabId.equalsIgnoreCase("huodong")){
            mTvDengji.setTextColor(Color.parseColor("#6f6f6f"));
            mVDengji.setVisibility(View.INVISIBLE);
            mTvMath.setTextColor(Color.parseColor("#6f6f6f"));
            mVMath.setVisibility(View.INVISIBLE);

                mTvHuodong.setTextColor(Color.parseColor("#1279c9"));
                mVHuodong.setVisibility(View.VISIBLE);
                return;

        } else if (tabId.equalsIgnoreCase("dengji")){
            mTvDengji.setTextColor(Color.parseColor("#1279c9"));
            mVDengji.setVisibility(View.VISIBLE);
            mTvMath.setTextColor(Color.parseColor("#6f6f6f"));
            mVMath.setVisibility(View.INVISIBLE);
        } else {
            return;
        }
        mTvHuodong.setTextColor(Color.parseColor("#6f6f6f"));
        mVHuodong.setVisibility(View.INVISIBLE);
    }
}
