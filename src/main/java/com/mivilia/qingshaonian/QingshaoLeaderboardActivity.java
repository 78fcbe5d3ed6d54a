/*
 * Shows the leaderboard tab of a youth event's score page. It reads the shared static result
 * `QingshaoScoreLiveDetailActivity.sr`, enables or greys out the shortcut buttons to match it, and
 * fills an always-expanded list through `QingshaoLeaderboardAdapter`. `onCreate` reads the `sid`
 * and `event_fenzhan_id` extras once, then `processExtraData` builds the view state. `onNewIntent`
 * runs `processExtraData` again, and `onResume` asks the adapter to redraw from whatever the
 * shared lists now hold. `sr` is read without a null check, so it must be populated before this
 * activity is created.
 */
package com.mivilia.qingshaonian;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.bobao.BoBaoActivity;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.jifenka.HomeJifenkaActivity;
import com.mivilia.scorelive.fenzu.HomeFenzuScoreLiveDetailActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.zhuanti.ToppicDetailActivity;

public class QingshaoLeaderboardActivity extends DefaultActivity {

    /**
     * Built from the class's `toString()`, so the value is "class " followed by the fully
     * qualified class name.
     */
    public static final String id = QingshaoLeaderboardActivity.class.toString();

    QingshaoLeaderboardAdapter adapter;
    int sid;
    int event_fenzhan_id;
    LocalActivityManager mlam;

    private final static String TAG = "QingshaoLeaderboardActi";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is bound to the parent activity when this screen is embedded in one;
        // `getParent()` is null otherwise, and the next check then binds it to this activity
        // instead.
        mlam = new LocalActivityManager(getParent(), false);
        if (getParent() == null) {
            mlam = new LocalActivityManager(this, false);
        }
        // Passes the saved state on to activities held by the local manager so they restore
        // together with this one.
        mlam.dispatchCreate(savedInstanceState);
        setContentView(R.layout.qingshao_detail_leaderboard);
        Log.e(TAG, "QingshaoLeaderboardActivityQingshaoLeaderboardActivity");
        // Missing extras fall back to 0, and these values are later sent to the scorecard as the
        // strings "0".
        sid = getIntent().getIntExtra("sid", 0);
        event_fenzhan_id = getIntent().getIntExtra("event_fenzhan_id", 0);
        processExtraData();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later `getIntent()` calls see the new one; `sid` and
        // `event_fenzhan_id` are not re-read, so they keep their values from `onCreate`.
        this.setIntent(intent);
        processExtraData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "领先榜onResume");
        // The adapter already exists because `onCreate` ran `processExtraData`; redrawing picks up
        // changes such as follow toggles or re-sorting of the shared lists.
        adapter.notifyDataSetChanged();
    }

    void processExtraData() {
        // The shortcut text and `view1` are shown only when `lun_go_text` is non-empty, and both
        // are hidden together otherwise.
        if (tool.isStrEmpty(QingshaoScoreLiveDetailActivity.sr.lun_go_text)) {
            findViewById(R.id.view1).setVisibility(View.GONE);
            findViewById(R.id.kuaijie).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.kuaijie)).setText(QingshaoScoreLiveDetailActivity.sr.lun_go_text);
            findViewById(R.id.view1).setVisibility(View.VISIBLE);
            findViewById(R.id.kuaijie).setVisibility(View.VISIBLE);
        }

        // The broadcast button is disabled and grey (#979797) when `bobao_id` is null or "0", and
        // clickable and blue (#01628c) for any other id.
        if (QingshaoScoreLiveDetailActivity.sr.bobao_id == null || QingshaoScoreLiveDetailActivity.sr.bobao_id.equalsIgnoreCase("0")) {
            ((TextView) findViewById(R.id.zhibo)).setTextColor(Color.parseColor("#979797"));
            findViewById(R.id.zhibo).setClickable(false);
        } else {
            findViewById(R.id.zhibo).setClickable(true);
            ((TextView) findViewById(R.id.zhibo)).setTextColor(Color.parseColor("#01628c"));
        }
        // Same rule for the notice button, keyed on `topic_id`.
        if (QingshaoScoreLiveDetailActivity.sr.topic_id == null || QingshaoScoreLiveDetailActivity.sr.topic_id.equalsIgnoreCase("0")) {
            ((TextView) findViewById(R.id.gonggao)).setTextColor(Color.parseColor("#979797"));
            findViewById(R.id.gonggao).setClickable(false);
        } else {
            findViewById(R.id.gonggao).setClickable(true);
            ((TextView) findViewById(R.id.gonggao)).setTextColor(Color.parseColor("#01628c"));
        }
        // The group button is enabled only for "Y" in any case; any other value greys it out.
        // `is_show_fenzu` has no null check here.
        if (QingshaoScoreLiveDetailActivity.sr.is_show_fenzu.equalsIgnoreCase("Y")) {
            findViewById(R.id.fenzu).setClickable(true);
            ((TextView) findViewById(R.id.fenzu)).setTextColor(Color.parseColor("#01628c"));
        } else {
            ((TextView) findViewById(R.id.fenzu)).setTextColor(Color.parseColor("#979797"));
            findViewById(R.id.fenzu).setClickable(false);
        }
        Log.e(TAG, "领先榜newIntent");

        ExpandableListView lv = (ExpandableListView) findViewById(R.id.listView1);
        // A fresh adapter is made on every call, so `onNewIntent` replaces the list's adapter
        // rather than reusing it.
        adapter = new QingshaoLeaderboardAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                // Goes through the adapter's `getChild`, which prefers the sorted list, so the
                // clicked position maps to the player actually shown in that row.
                QingshaoScore sc = adapter.getChild(groupPosition, childPosition);
                Log.e("" + groupPosition + childPosition, "" + sc.uid);

                // Players without an `event_user_id` get a toast instead of the scorecard screen,
                // which receives the ids as strings.
                if (tool.isStrEmpty(sc.event_user_id))
                    mToast.show(QingshaoLeaderboardActivity.this, getResources().getString(R.string.no_detail_message));
                else {
                    startActivity(new Intent(QingshaoLeaderboardActivity.this, HomeJifenkaActivity.class)
                            .putExtra("event_id", sid + "")
                            .putExtra("now_fenzhan_id", event_fenzhan_id + "")
                            .putExtra("event_user_id", sc.event_user_id)
                    );
                }
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
        // Right after `setAdapter` no group is expanded yet, so the flat item count equals the
        // group count and the loop expands every group.
        int lvcount = lv.getCount();
        for (int i = 0; i < lvcount; i++) {
            lv.expandGroup(i);
        }
        lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming every group click keeps all groups open for good.
                return true; //返回true就没反应了，也不能伸缩，也就不会有默认的朝向了
            }
        });
        // Removes the expand/collapse arrow, since groups can no longer collapse.
        lv.setGroupIndicator(null);
    }

    public void kuaijie(View v) {
        // Sends the shared result's shortcut action, value and logo to `FocusLink.focus_link`.
        FocusLink.focus_link(this, QingshaoScoreLiveDetailActivity.sr.lun_go_action, QingshaoScoreLiveDetailActivity.sr.lun_go_value, QingshaoScoreLiveDetailActivity.sr.lun_go_logo);
    }

    public void zhibo(View v) {
        // Opens the broadcast page for the shared `bobao_id`; the greyed state set above mirrors
        // the case where that id is "0" or null.
        startActivity(new Intent(this, BoBaoActivity.class)
                .putExtra("bobao_id", QingshaoScoreLiveDetailActivity.sr.bobao_id));
    }

    public void gonggao(View v) {
        startActivity(new Intent(this, ToppicDetailActivity.class)
                .putExtra("topic_id", QingshaoScoreLiveDetailActivity.sr.topic_id)
        );
    }

    public void fenzu(View v) {
        // Takes `event_id` and `event_fenzhan_id` from the shared result, not from this activity's
        // intent extras, and sends both as strings.
        startActivity(new Intent(this, HomeFenzuScoreLiveDetailActivity.class)
                .putExtra("event_id", QingshaoScoreLiveDetailActivity.sr.event_id + "")
                .putExtra("now_fenzhan_id", QingshaoScoreLiveDetailActivity.sr.event_fenzhan_id + "")
        );
    }
}
