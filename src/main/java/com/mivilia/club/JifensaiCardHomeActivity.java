/*
 * Hosts one tab that runs JifensaiCardListActivity with the uid and user_group from the intent and
 * type "all". It also fetches page 1 of the same data on its own, only to put realname into the
 * title view.
 */
package com.mivilia.club;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

public class JifensaiCardHomeActivity extends TabActivity {
    private static final String TAG = "JifensaiCardHomeActivit";
    private String uid;
    private String user_group;
    private TextView mTvJifensaiTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: " + getClass().getName());
        setContentView(R.layout.jifensaicard_home);
        uid = getIntent().getStringExtra("uid");
        user_group = getIntent().getStringExtra("user_group");
        // Runs before the loader starts, so the title view is already set when suc writes to it.
        initView();

        TabHost tabhost = (TabHost) findViewById(android.R.id.tabhost);
        tabhost.setup();
        Intent intent;
        intent = new Intent(this, JifensaiCardListActivity.class);
        intent.putExtra("uid", uid).putExtra("type", "all").putExtra("user_group", user_group);
        tabhost.addTab(tabhost.newTabSpec("积分赛").setIndicator(LayoutInflater.from(this).inflate(R.layout.tabmini_jifensai_jifen, null)).setContent(intent));

        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                // Same uid and type "all" as the tab, with an empty third argument and page 1.
                return NetWorkGetter.jifensai(uid, "all", "", 1);
            }

            @Override
            public void suc(Object object) {
                Club c = (Club) object;
                mTvJifensaiTitle.setText(c.realname);
            }
        }).client(this, false);
    }

    /**
     * Closes the screen when a view whose click is bound to finish is tapped.
     */
    public void finish(View view) {
        finish();
    }

    private void initView() {
        mTvJifensaiTitle = (TextView) findViewById(R.id.tv_jifensai_title);
    }

}
