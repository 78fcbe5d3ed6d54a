/*
 * Shows an event's leaderboard and its row of action buttons, reading almost everything from the
 * static `ScoreLiveDetailActivityNew1.sr`; only `sid` and `event_fenzhan_id` come from the intent.
 * `onCreate` and `onNewIntent` both end in `processExtraData`, which sets the state of the
 * quick-link, broadcast, notice and group buttons and then builds a new list adapter over `sr.sl`.
 * The public `(View)` methods start the matching screens from values in `sr`. Tapping a row opens
 * that player's score card, or shows a toast when the row has no `event_user_id`.
 */
package com.mivilia.game.scorelive;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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

import java.util.List;

//大赛直播的领先榜
public class ScoreliveLeaderboardActivity  extends DefaultActivity {
    /**
     * Holds the class string of `Scorelive_Leaderboard`, not of this activity.
     */
    public static final String id = Scorelive_Leaderboard.class.toString();
    ScoreliveLeaderboardAdapter adapter;
    /**
     * Both default to 0 when the intent lacks the extra; `sid` is passed on as the event id.
     */
    int sid,event_fenzhan_id;//赛事id
    List<Scorelive_Leaderboard> list;
    LocalActivityManager mlam;
    private static final String TAG = "ScoreliveLeaderboardAct";
    /**
     * Sends the intent's `sid` but takes the fenzhan id from the shared `sr`, not from the
     * `event_fenzhan_id` field.
     */
    public void  fenzu(View v){
        startActivity(new Intent(this, HomeFenzuScoreLiveDetailActivity.class)
                .putExtra("event_id", sid + "")
                .putExtra("now_fenzhan_id", ScoreLiveDetailActivityNew1.sr.event_fenzhan_id + ""));
    }
    public void gonggao(View v){
        startActivity(new Intent(this, ToppicDetailActivity.class)
                .putExtra("topic_id", ScoreLiveDetailActivityNew1.sr.topic_id));
    }
    public void  kuaijie(View v){
        // Forwards the quick-link action, value and logo from `sr` to `FocusLink`, which decides
        // where to go.
        FocusLink.focus_link(this, ScoreLiveDetailActivityNew1.sr.lun_go_action, ScoreLiveDetailActivityNew1.sr.lun_go_value, ScoreLiveDetailActivityNew1.sr.lun_go_logo);
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(TAG,"ScoreliveLeaderboardActivityScoreliveLeaderboardActivity");
        // Built first against the parent activity. When this activity runs on its own,
        // `getParent()` is null, so it is rebuilt against itself before `dispatchCreate` hands
        // over the saved state.
        mlam = new LocalActivityManager(this.getParent(), false);
        if (getParent()==null)
            mlam = new LocalActivityManager(this, false);
        mlam.dispatchCreate(savedInstanceState);

        setContentView(R.layout.scorelive_detail_leaderboard);
        sid		    = getIntent().getIntExtra ("sid",0);
        event_fenzhan_id       = getIntent().getIntExtra ("event_fenzhan_id",0);
        processExtraData();
    }
    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        setIntent(newIntent);//must store the new intent, otherwise getIntent() will return the old one
        // Re-reads `sr` so a reused instance shows current data.
        processExtraData();

    }
    @Override  protected void onResume() {
        super.onResume();
        Log.e(TAG,"领先榜onResume");

    }
    /** 根据当前赛事数据刷新领先榜界面 */
    void processExtraData() {
        Log.e(TAG,"注册广播保存数据"+ScoreLiveDetailActivityNew1.sr.lun_go_text+"=====");
        // With empty `lun_go_text`, both the quick link and its divider `view1` are hidden.
        // Otherwise the text is copied in and both are shown again, because an earlier call may
        // have hidden them.
        if (tool.isStrEmpty(ScoreLiveDetailActivityNew1.sr.lun_go_text)){
            findViewById(R.id.view1).setVisibility(View.GONE);
            findViewById(R.id.kuaijie).setVisibility(View.GONE);
        }else {
            ((TextView)findViewById(R.id.kuaijie)).setText(ScoreLiveDetailActivityNew1.sr.lun_go_text);
            findViewById(R.id.view1).setVisibility(View.VISIBLE);
            findViewById(R.id.kuaijie).setVisibility(View.VISIBLE);
        }
        // A null or "0" broadcast id greys the button (#979797) and makes it unclickable; any
        // other id restores blue (#01628c) and clicks.
        if (ScoreLiveDetailActivityNew1.sr.bobao_id==null || ScoreLiveDetailActivityNew1.sr.bobao_id.equalsIgnoreCase("0")){
            ((TextView)findViewById(R.id.zhibo)).setTextColor(Color.parseColor("#979797"));
            findViewById(R.id.zhibo).setClickable(false);
        }else {
            findViewById(R.id.zhibo).setClickable(true);
            ((TextView)findViewById(R.id.zhibo)).setTextColor(Color.parseColor("#01628c"));
        }
        // Follows the same null-or-"0" rule as the broadcast button, applied to `topic_id`.
        if (ScoreLiveDetailActivityNew1.sr.topic_id==null || ScoreLiveDetailActivityNew1.sr.topic_id.equalsIgnoreCase("0")){
            ((TextView)findViewById(R.id.gonggao)).setTextColor(Color.parseColor("#979797"));
            findViewById(R.id.gonggao).setClickable(false);
        }else {
            findViewById(R.id.gonggao).setClickable(true);
            ((TextView)findViewById(R.id.gonggao)).setTextColor(Color.parseColor("#01628c"));
        }
        // `is_show_fenzu` has no null check here, so it must be non-null. Only "Y", in any letter
        // case, enables the group button.
        if (ScoreLiveDetailActivityNew1.sr.is_show_fenzu.equalsIgnoreCase("Y")){
            findViewById(R.id.fenzu).setClickable(true);
            ((TextView)findViewById(R.id.fenzu)).setTextColor(Color.parseColor("#01628c"));
        }else {
            ((TextView)findViewById(R.id.fenzu)).setTextColor(Color.parseColor("#979797"));
            findViewById(R.id.fenzu).setClickable(false);

        }
        // Shares the same list object as `sr.sl`, so the click handler below reads the rows the
        // adapter shows.
        list = ScoreLiveDetailActivityNew1.sr.sl ;
        Log.e(TAG,"竖屏的刷新进行了----------@#￥@#--------------竖屏的刷新进行了-----------333323234-------------");

        Log.e(TAG,"服务开启了 kaiqila");

        ListView listview = (ListView)findViewById(R.id.listView1);
        // Each call makes a new adapter, which also reloads the followed-player list for `sid`.
        listview.setAdapter(adapter = new ScoreliveLeaderboardAdapter(this,list,sid));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                // Only rows with a non-empty `event_user_id` can open a score card.
                if (tool.isStrEmpty(list.get(position).event_user_id)==false) {
                    Log.e(TAG,"sidScoreliveLeaderBoard"+sid);
                    Log.e(TAG,"event_fenzhan_idScoreliveLeaderBoard"+event_fenzhan_id);
                    // As in `fenzu`, the fenzhan id comes from `sr` rather than from the intent.
                    startActivity(new Intent(ScoreliveLeaderboardActivity.this, HomeJifenkaActivity.class)
                            .putExtra("event_id", sid + "")
                            .putExtra("now_fenzhan_id", ScoreLiveDetailActivityNew1.sr.event_fenzhan_id+"")
                            .putExtra("event_user_id", list.get(position).event_user_id));


                }else{
                    mToast.show(ScoreliveLeaderboardActivity.this,getResources().getString(R.string.no_detail_message));
                }

            }
        });
    }
    /**
     * Opens the broadcast screen with `sr.bobao_id`. This handler is reachable only while
     * `processExtraData` has left the button clickable.
     */
    public void zhibo(View view) {
        startActivity(new Intent(this, BoBaoActivity.class)
                .putExtra("bobao_id", ScoreLiveDetailActivityNew1.sr.bobao_id));

    }
}
