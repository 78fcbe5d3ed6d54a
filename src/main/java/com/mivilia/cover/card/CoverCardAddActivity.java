/*
 * Shows the add-scorecard screen by hosting AddActivity as the only tab of a TabActivity. It
 * reuses the scorecard list layout with a fixed title, a white banner, and the tab strip and
 * "more" button hidden.
 */
package com.mivilia.cover.card;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.card.AddActivity;
import com.gyf.immersionbar.ImmersionBar;

public class CoverCardAddActivity extends TabActivity {
    private static final String TAG = "CoverCardAddActivity";
    /**
     * Makes the status bar white with dark text, with content not fitted to the system windows.
     */
    protected void defaultImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    public void finish(View v){
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: "+getClass().getName() );
        setContentView(R.layout.cover_friendlist);
        ((TextView)findViewById(R.id.title)).setText(getResources().getString(R.string.covercardadd_addscorecard));
        ImageView iv=(ImageView) findViewById(R.id.ivView);
        findViewById(R.id.cover_banner).setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        ImageButton btn = (ImageButton) findViewById(R.id.more);
        btn.setVisibility(View.GONE);
        TabHost th = (TabHost) findViewById(android.R.id.tabhost);
        final TabWidget tabWidget = (TabWidget)findViewById(android.R.id.tabs);
        // A single tab needs no switcher, so the strip is hidden.
        tabWidget.setVisibility(View.GONE);
        th.setup();
        Intent intent1 = new Intent(this, AddActivity.class);
        // With only one tab, its tag is left empty and it is the one shown.
        th.addTab(th.newTabSpec("").setIndicator(LayoutInflater.from(this).inflate(R.layout.tabmini_card_add_add, null)).setContent(intent1));
    }

}
