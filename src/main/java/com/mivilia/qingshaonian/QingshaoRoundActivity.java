/*
 * Shows one round's score table for the shared result held on `QingshaoScoreLiveDetailActivity`.
 * The 0-based `round` extra sets the header label and the per-hole par row, and selects the round
 * for a new `QingshaoRoundAdapter`. The list behaves like the leaderboard: every group stays
 * expanded, and tapping a player opens the scorecard. `onNewIntent` stores the new intent and
 * rebuilds, so a reused instance can switch rounds, while `sid` and `event_fenzhan_id` keep their
 * values from `onCreate`.
 */
package com.mivilia.qingshaonian;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.jifenka.HomeJifenkaActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

public class QingshaoRoundActivity extends DefaultActivity {
    private static final String TAG = "QingshaoRoundActivity";
    public static final String id = QingshaoRoundActivity.class.toString();

    QingshaoRoundAdapter adapter;
    LocalActivityManager mlam;
    private ExpandableListView lv;
    int round;
    int sid;
    int event_fenzhan_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mlam = new LocalActivityManager(getParent(), false);
        // Binds the local manager to this activity when it has no parent to host it.
        if (getParent() == null) {
            mlam = new LocalActivityManager(this, false);
        }
        mlam.dispatchCreate(savedInstanceState);
        setContentView(R.layout.qingshao_detail_round);
        Log.e(TAG, "QingshaoRoundActivityQingshaoRoundActivity");
        sid = getIntent().getIntExtra("sid", 0);
        event_fenzhan_id = getIntent().getIntExtra("event_fenzhan_id", 0);
        processExtraData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        // Re-runs the whole build because `round` is read from the newly stored intent.
        processExtraData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "RoundonResume");
        // The adapter exists by now, since `onCreate` built it; redrawing reflects any change to
        // the shared data.
        adapter.notifyDataSetChanged();
    }

    /**
     * 按轮次显示成绩列表
     */
    void processExtraData() {
        // Missing extra means the first round. The label adds one, so `round` 2 shows "R3".
        round = getIntent().getIntExtra("round", 0);
        Log.e(TAG, "创建round" + round);

        ((TextView) findViewById(R.id.t21)).setText("R" + (round + 1));

        setPar(round);

        // In a one-round event the first round's label set just above is blanked.
        if (QingshaoScoreLiveDetailActivity.sr.lun_num == 1 && round == 0)
            ((TextView) findViewById(R.id.t21)).setText("");


        lv = (ExpandableListView) findViewById(R.id.listView1);
        // A new adapter per call, so switching rounds rebuilds the list for the new round.
        adapter = new QingshaoRoundAdapter(this, round);

        lv.setAdapter(adapter);
        lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                QingshaoScore sc = adapter.getChild(groupPosition, childPosition);
                if (tool.isStrEmpty(sc.event_user_id))
                    mToast.show(QingshaoRoundActivity.this, getResources().getString(R.string.no_detail_message));
                else {
                    startActivity(new Intent(QingshaoRoundActivity.this, HomeJifenkaActivity.class)
                            .putExtra("event_id", sid + "")
                            .putExtra("now_fenzhan_id", event_fenzhan_id + "")
                            .putExtra("event_user_id", sc.event_user_id)
                    );
                }
                return false;
            }
        });

        // With the new adapter nothing is expanded yet, so the count equals the group count and
        // every group gets expanded.
        int lvcount = lv.getCount();
        for (int i = 0; i < lvcount; i++) {
            lv.expandGroup(i);
        }
        lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Consuming group clicks keeps the groups permanently open.
                return true; //返回true就没反应了，也不能伸缩，也就不会有默认的朝向了
            }
        });
        lv.setGroupIndicator(null);
    }

    /**
     * Eighteen header `TextView`s in hole order, indexed like the fields of the split par string.
     */
    int[] tvid = {
            R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7,
            R.id.t8, R.id.t9, R.id.t10, R.id.t11, R.id.t12, R.id.t13, R.id.t14,
            R.id.t15, R.id.t16, R.id.t17, R.id.t18, R.id.t19, R.id.t20
    };

    /**
     * Picks the par entry at index `round`. If `round` is past the list's end or that entry is
     * empty, it returns without touching the header.
     */
    public void setPar(int round) {
        String par = "";
        String[] hps = null;
        // Nothing happens when `sr` is null or has no par entries.
        if (QingshaoScoreLiveDetailActivity.sr != null && QingshaoScoreLiveDetailActivity.sr.fenzhan_par_list != null && QingshaoScoreLiveDetailActivity.sr.fenzhan_par_list.size() > 0) {
            if (round < QingshaoScoreLiveDetailActivity.sr.fenzhan_par_list.size())
                par = QingshaoScoreLiveDetailActivity.sr.fenzhan_par_list.get(round).par;
            if (!tool.isStrEmpty(par))
                hps = par.split("\\|");
            else
                return;

            // Fills each header cell with one split field, for example "4|5|3|…" puts "4" in `t3`;
            // the string needs at least eighteen fields to fill all cells.
            for (int i = 0; i < tvid.length; i++) {
                ((TextView) findViewById(tvid[i])).setText(hps[i]);
            }
        }

    }

}
