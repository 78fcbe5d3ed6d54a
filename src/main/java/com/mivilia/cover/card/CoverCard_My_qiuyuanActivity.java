/*
 * Hosts two scorecard tabs for the uid in the intent, personal history and match history, each as
 * a child activity under a LocalActivityManager. It opens on the intent's "currenttab" index.
 * Pause, resume, stop and destroy are forwarded to the manager so the child activities follow this
 * one.
 */
package com.mivilia.cover.card;

import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;

import com.mivilia.R;
import com.mivilia.card.HistoryActivity;

public class CoverCard_My_qiuyuanActivity extends TabActivity {
    private static final String TAG = "CoverCard_My_qiuyuanAct";
    String uid;
    TabHost tabhost;
    LocalActivityManager mlam;
    int currenttab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: "+getClass().getName() );
        // When nested inside another activity the manager is tied to the parent. Standalone,
        // getParent() is null and the manager is rebuilt on this activity.
        mlam = new LocalActivityManager(getParent(), true);
        if(getParent()==null){
            mlam = new LocalActivityManager(this, true);
        }
        // Sent before setup(mlam) so the manager is already created when the tabs start their
        // activities.
        mlam.dispatchCreate(savedInstanceState);
        setContentView(R.layout.v2history_tabhost);
        uid = getIntent().getStringExtra("uid");
        currenttab = getIntent().getIntExtra("currenttab", 0);
        View tab1View = LayoutInflater.from(this).inflate(R.layout.tabmini_card_my_geren, null);
        View tab2View = LayoutInflater.from(this).inflate(R.layout.tabmini_card_my_bisai, null);
        tabhost = (TabHost) findViewById(android.R.id.tabhost);
        tabhost.setup(mlam);
        Intent intent1 = new Intent(this, HistoryActivity.class).putExtra("uid", uid);
        tabhost.addTab(tabhost.newTabSpec("个人成绩卡").setIndicator(tab1View).setContent(intent1));
        // show_banner false hides the child's own banner inside this host.
        Intent intent2 = new Intent(this, HistoryQiuyuanActivity.class).putExtra("uid", uid).putExtra("show_banner",false);
        tabhost.addTab(tabhost.newTabSpec("比赛成绩卡").setIndicator(tab2View).setContent(intent2));
        // Index 0 is the personal tab and 1 the match tab, following the order they were added.
        tabhost.setCurrentTab(currenttab);
    }
    @Override
    protected void onPause() {
        super.onPause();
        mlam.dispatchPause(isFinishing());
    }
    @Override
    protected void onResume() {
        super.onResume();
        mlam.dispatchResume();
    }
    @Override
    protected void onStop() {
        super.onStop();
        mlam.dispatchStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mlam.dispatchDestroy(isFinishing());
    }


}
