/*
 * Lists a player's match scorecards in a paged XListView and opens HistoryQiuyuanDetailActivityNew
 * for a tapped row. onCreate prepares the layout and list before the base class runs. init wires
 * the adapter and clicks, and net supplies each page for the uid from the intent.
 */
package com.mivilia.cover.card;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.card.HistoryAdapter;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.vo.Score_list;

public class HistoryQiuyuanActivity extends XListViewActivity {
    private static final String TAG = "HistoryQiuyuanActivity";
    boolean show_banner = false;

    String uid;

    @Override
    public void init() {
        adapter = new HistoryAdapter(list, this);
        lv.setAdapter((HistoryAdapter) adapter);
        lv.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // position 0 is the list header
            if (position != 0) {
                Intent i = new Intent(HistoryQiuyuanActivity.this, HistoryQiuyuanDetailActivityNew.class);
                // Subtracting one maps list positions past the header to data indexes, so position
                // 3 opens item 2. The id is sent as a string in the "ndid" extra.
                i.putExtra("ndid", ((Score_list) getItem(position - 1)).id + "");
                startActivity(i);
            }
        });
    }

    @Override
    public Object net(int i) {
        return NetWorkGetter.qiuyuan_score_list(uid, i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout, uid and lv are all set before super.onCreate, so the base class starts with
        // them in place; client() runs after it.
        setContentView(R.layout.v2history);
        Log.e(TAG, "onCreate: "+getClass().getName() );
        uid = getIntent().getStringExtra("uid");
        // Defaults to false, so the banner stays hidden unless a caller asks for it.
        show_banner = getIntent().getBooleanExtra("show_banner", false);
        if (show_banner) {
            findViewById(R.id.cover_banner).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.cover_banner).setVisibility(View.GONE);
        }
        // The top section's handlers (mode1, mode2, parse) are HistoryActivity's; this screen has none.
        ((RelativeLayout)findViewById(R.id.math_top)).setVisibility(View.GONE);
        lv = (XListView) findViewById(R.id.XListView1);
        super.onCreate(savedInstanceState);
        client();
    }
}
