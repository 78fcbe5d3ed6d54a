/*
 * Shows a user's scorecards as tabs, each tab running a child activity through a
 * LocalActivityManager whose lifecycle is forwarded in onPause, onResume and onDestroy. Which tabs
 * exist depends on the intent. Role "Q" adds two association tabs first, the personal tab is
 * always added, and the match tab is added only for the user's own uid or for a member.
 * Highlighting is done by hand: initial colors are set while building, and the tab-change listener
 * recolors the text and underline views on each switch. The "more" button shows only on the
 * personal tab of one's own cards.
 */
package com.mivilia.cover.card;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.card.HistoryActivity;
import com.mivilia.focuslink.FocusLink;
import com.kongzue.dialog.v3.CustomDialog;
import com.module.user_space.ui.activity.EventCardListNewActivity;
import com.module.user_space.ui.activity.JifensaiCardListNewActivity;
import com.module.user_space.ui.activity.JifensaiCardListNewHuNanActivity;
import com.umeng.analytics.MobclickAgent;

public class CoverCardActivity extends AppCompatActivity{
    public LocalActivityManager mlam;
    public String str = "";
    private static final String TAG = "CoverCardActivity";
    private View viewLine;
    public final static String UID = "uid";
    public final static String USER_GROUP = "user_group";
    public final static String CURRENT_TAB = "currenttab";
    public final static String USER_NAME = "USER_NAME";
    public final static String USER_ROLE = "userrole";
    public final static String IS_GCCT_MEMBER = "is_gcct_member";
    public final static String JOIN_GCCT_URL = "JOIN_GCCT_URL";
    private int currenttab = 0;
    private String userrole;
    private String user_group;
    private String uid,url;
    private boolean isVip;
    String jf_type;
    /**
     * Packs every argument into the extras that onCreate reads back; jf_type uses a literal key
     * rather than a constant.
     */
    public static void starCoverCardActivity(Context context,String Group, int currenttab, String uid,  String userrole, String userName,boolean is_gcct_member,String join_url,String jf_type){
        Intent intent = new Intent(context, CoverCardActivity.class);
        intent.putExtra(UID,uid);
        intent.putExtra(USER_NAME,userName);
        intent.putExtra(CURRENT_TAB,currenttab);
        intent.putExtra(USER_GROUP,Group);
        intent.putExtra(USER_ROLE,userrole);
        intent.putExtra(IS_GCCT_MEMBER,is_gcct_member);
        intent.putExtra(JOIN_GCCT_URL,join_url);
        intent.putExtra("jf_type",jf_type);
        context.startActivity(intent);
    }
    public void finish(View v){
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        str += str;
        Log.e(TAG, "onCreate: "+getClass().getName() );
        setContentView(R.layout.cover_friendlist);
        MobclickAgent.onEvent(this,  "per_Result");
        url=getIntent().getStringExtra(CoverCardActivity.JOIN_GCCT_URL);
        jf_type=getIntent().getStringExtra("jf_type");

        // Without the extra, isVip keeps its default of false.
        if(getIntent().hasExtra(IS_GCCT_MEMBER)){
            isVip=getIntent().getBooleanExtra(IS_GCCT_MEMBER,false);
        }

        String userName = getIntent().getStringExtra(USER_NAME);
        uid = getIntent().getStringExtra(UID);
        userrole = getIntent().getStringExtra(USER_ROLE);
        user_group = getIntent().getStringExtra("user_group");
        currenttab = getIntent().getIntExtra(CURRENT_TAB, 0);
        // jf_type "2" overrides the passed index with 1. With role "Q", index 1 is the Hunan tab;
        // otherwise it is whichever tab was added second.
        if("2".equals(jf_type))currenttab=1;
        Log.e(TAG, "CoverCardActivity");
        if (TextUtils.isEmpty(userName)){
            ((TextView)findViewById(R.id.title)).setText("成绩卡");
        }else {
            ((TextView)findViewById(R.id.title)).setText(userName);
        }
        // Hides the add button for other users' cards here; the check after all tabs are added
        // sets its final state.
        if (!User.isMe(uid)) {
            findViewById(R.id.more).setVisibility(View.GONE);
        }
        // The manager is created and sent onCreate before setup(mlam) hands it to the TabHost,
        // which starts each tab's intent inside it.
        mlam = new LocalActivityManager(this, true);
        mlam.dispatchCreate(savedInstanceState);

        viewLine =  findViewById(R.id.viewLine);

        final TabHost th = (TabHost) findViewById(android.R.id.tabhost);
        th.setup(mlam);

        View tab1View = LayoutInflater.from(this).inflate(R.layout.tab_card_jifensai, null);
        Intent intent1 = new Intent(this, JifensaiCardListNewActivity.class)
                .putExtra("uid", uid).putExtra("user_group", user_group);
        View tab1View1 = LayoutInflater.from(this).inflate(R.layout.tab_card_jifensai_hunan, null);
        Intent intent11 = new Intent(this, JifensaiCardListNewHuNanActivity.class)
                .putExtra("uid", uid).putExtra("user_group", user_group);
        // The role check ignores case. A null or empty role skips both association tabs, which
        // makes the personal tab the first one.
        if (!TextUtils.isEmpty(userrole) && userrole.equalsIgnoreCase("Q")) {
            Log.e("userrole", "" + userrole);
            th.addTab(th.newTabSpec("中高协").setIndicator(tab1View).setContent(intent1));
            th.addTab(th.newTabSpec("湖南高协").setIndicator(tab1View1).setContent(intent11));
        }

        // These views are looked up even when their tabs were not added; the listener still
        // recolors them, with no visible effect.
        final TextView tv_jifensai = (TextView) tab1View.findViewById(R.id.tv_jifensai);
        final View v_jifensai = tab1View.findViewById(R.id.v_jifensai);
        final TextView tv_jifensai2 = (TextView) tab1View1.findViewById(R.id.tv_jifensai);
        final View v_jifensai2 = tab1View1.findViewById(R.id.v_jifensai);
        // The Hunan tab starts unhighlighted because the first tab added is the selected one.
        tv_jifensai2.setTextColor(Color.parseColor("#666666"));
        v_jifensai2.setVisibility(View.INVISIBLE);
        View tab2View = LayoutInflater.from(this).inflate(R.layout.tab_card_person, null);
        Intent intent2 = new Intent(this, HistoryActivity.class).putExtra("uid", uid);
        th.addTab(th.newTabSpec("个人成绩卡").setIndicator(tab2View).setContent(intent2));

        final TextView tv_person = (TextView) tab2View.findViewById(R.id.tv_person);
        final View v_person = tab2View.findViewById(R.id.v_person);
        // With role "Q" the personal tab is second and starts grey; otherwise it is first and
        // starts highlighted.
        if (!TextUtils.isEmpty(userrole) && userrole.equalsIgnoreCase("Q")) {
            tv_person.setTextColor(Color.parseColor("#666666"));
            v_person.setVisibility(View.INVISIBLE);
        } else {
            tv_person.setTextColor(Color.parseColor("#1279c9"));
            v_person.setVisibility(View.VISIBLE);
        }

        View tab3View = LayoutInflater.from(this).inflate(R.layout.tab_card_match, null);

        // The match tab starts grey whether or not it is added.
        final TextView tv_match = (TextView) tab3View.findViewById(R.id.tv_match);
        tv_match.setTextColor(Color.parseColor("#666666"));
        final View v_match = tab3View.findViewById(R.id.v_match);
        v_match.setVisibility(View.INVISIBLE);
        // Adds the match tab for one's own cards or for members. viewLine is hidden for members.
        // For a non-member viewing their own cards it stays visible, and a click on it opens the
        // membership dialog.
        if(User.isMe(uid) || isVip){
            viewLine.setVisibility(View.GONE);
            Intent intent3 = new Intent(this, EventCardListNewActivity.class).putExtra("uid", uid).putExtra("show_banner", false);
            th.addTab(th.newTabSpec("比赛成绩卡").setIndicator(tab3View).setContent(intent3));
            if (!isVip){
                viewLine.setVisibility(View.VISIBLE);
                viewLine.setOnClickListener(v -> {
                    showVipDialog();
                });
            }
        }

        // After adding, the current tab is the first one added. So "more" shows only when that is
        // the personal tab and the cards are the user's own, for example with no role "Q" and
        // one's own uid.
        if (TextUtils.equals(th.getCurrentTabTag(), "个人成绩卡") && User.isMe(uid)) {
            findViewById(R.id.more).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.more).setVisibility(View.GONE);
        }
        // Each branch greys the other tabs and highlights the chosen one. The Hunan tab is reset
        // at the end for every tab but its own, and an unmatched tag changes nothing.
        th.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if (tabId.equalsIgnoreCase("中高协")) {
                    findViewById(R.id.more).setVisibility(View.INVISIBLE);
                    tv_jifensai.setVisibility(View.VISIBLE);
                    v_jifensai.setVisibility(View.VISIBLE);
                    tv_jifensai.setTextColor(Color.parseColor("#FF243B83"));
                    tv_person.setTextColor(Color.parseColor("#666666"));
                    v_person.setVisibility(View.INVISIBLE);
                    tv_match.setTextColor(Color.parseColor("#666666"));
                    v_match.setVisibility(View.INVISIBLE);

                } else if (tabId.equalsIgnoreCase("个人成绩卡"))

                {
                    if (User.isMe(uid)) {
                        findViewById(R.id.more).setVisibility(View.VISIBLE);
                    }
                    tv_jifensai.setTextColor(Color.parseColor("#666666"));
                    v_jifensai.setVisibility(View.INVISIBLE);
                    tv_person.setTextColor(Color.parseColor("#FF243B83"));
                    tv_person.setVisibility(View.VISIBLE);
                    v_person.setVisibility(View.VISIBLE);
                    tv_match.setTextColor(Color.parseColor("#666666"));
                    v_match.setVisibility(View.INVISIBLE);
                } else if (tabId.equalsIgnoreCase("比赛成绩卡"))

                {
                    findViewById(R.id.more).setVisibility(View.INVISIBLE);
                    tv_jifensai.setTextColor(Color.parseColor("#666666"));
                    v_jifensai.setVisibility(View.INVISIBLE);
                    tv_person.setTextColor(Color.parseColor("#666666"));
                    v_person.setVisibility(View.INVISIBLE);
                    tv_match.setTextColor(Color.parseColor("#FF243B83"));
                    tv_match.setVisibility(View.VISIBLE);
                    v_match.setVisibility(View.VISIBLE);
                } else {
                    // Both the Hunan tab and any unmatched tag return inside this branch.
                    if (tabId.equalsIgnoreCase("湖南高协")) {
                        findViewById(R.id.more).setVisibility(View.INVISIBLE);
                        tv_jifensai.setTextColor(Color.parseColor("#666666"));
                        v_jifensai.setVisibility(View.INVISIBLE);
                        tv_person.setTextColor(Color.parseColor("#666666"));
                        v_person.setVisibility(View.INVISIBLE);
                        tv_match.setTextColor(Color.parseColor("#666666"));
                        v_match.setVisibility(View.INVISIBLE);

                        tv_jifensai2.setTextColor(Color.parseColor("#FF243B83"));
                        tv_jifensai2.setVisibility(View.VISIBLE);
                        v_jifensai2.setVisibility(View.VISIBLE);
                    }
                    // the Hunan tab keeps its highlight; skip the reset below
                    return;
                }
                tv_jifensai2.setTextColor(Color.parseColor("#666666"));
                v_jifensai2.setVisibility(View.INVISIBLE);
            }
        });
        // Set after the listener, so a starting index other than 0 is styled by it. TabHost skips
        // the call when the index is already current, so index 0 keeps the build-time styling; an
        // out-of-range index is ignored.
        th.setCurrentTab(currenttab);
    }
    /**
     * The close icon dismisses the dialog. The join image opens the JOIN_GCCT_URL link through
     * FocusLink and then dismisses.
     */
    private void showVipDialog() {
        CustomDialog.show(this, R.layout.dialog_join_vip, (dialog, v) -> {
            View ivClose = v.findViewById(R.id.ivClose);
            ivClose.setOnClickListener(v1 -> dialog.doDismiss());
            View ivView = v.findViewById(R.id.ivView);
            ivView.setOnClickListener(v1 -> {
                FocusLink.focus_link(CoverCardActivity.this,"wap_uid", url,"");
                dialog.doDismiss();
            });

        });

    }

    public void more(View v) {
        Intent i = new Intent(this, CoverCardAddActivity.class);
        startActivity(i);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards whether this screen is finishing to the tab activities as they pause.
        mlam.dispatchPause(isFinishing());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mlam.dispatchResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the child activities together with this one.
        mlam.dispatchDestroy(isFinishing());
    }
}
