package com.mivilia.usercenter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;
import com.lornenex.mivilia.vip.CoachVipActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.activity.JiGouPlayerMuchActivity;
import com.mivilia.activity.ShanChangEditActivity;
import com.mivilia.alipay.OrderListActivity;
import com.mivilia.club.ClubListActivity;
import com.mivilia.club.UserVideoActivity;
import com.mivilia.coach.CoachRenzhengActivity;
import com.mivilia.cover.article.CoverArticleListActivity;
import com.mivilia.cover.card.CoverCardActivity;
import com.mivilia.cover.card.CoverCard_My_qiuyuanActivity;
import com.mivilia.cover.coach.CoverCoachActivity;
import com.mivilia.cover.coach.CoverCoachRenzhengMoreActivity;
import com.mivilia.cover.coachevaluate.CoverCoachEvaluateActivity;
import com.mivilia.cover.friendcircle.FriendCircleActivity;
import com.mivilia.cover.friendlist.FriendListActivity;
import com.mivilia.cover.message.CoverMessageActivity;
import com.mivilia.cover.personcollection.CoverPersonCollectionActivity;
import com.mivilia.cover.personerweima.CoverPersonErweimaActivity;
import com.mivilia.dengji.DJOffTestDetailActivity;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.game.record.GameRecordActivity;
import com.mivilia.iamhere.QingshaonianIAmHereApplyActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.qingshaojidi.JideMyPeixunHomeActivity;
import com.mivilia.teach.TeachKechengManageListActivity;
import com.mivilia.teenagers.career.TeenagersCareerActivity;
import com.mivilia.tool.tool;
import com.mivilia.util.ShareUtils;
import com.umeng.analytics.MobclickAgent;
import java.util.List;

import action.ActionRouter;

import util.ListUtils;
import util.AppLogger;

/**
 * Profile page for the user whose uid arrives in the "uid" extra. Most handlers read mUserData,
 * which is set only by the data callback, so a tap before the first load finishes can reach a null
 * mUserData.
 */
public class UserCenterActivity extends DefaultActivity implements DataLoader.DataCallback, View.OnClickListener {

    /**
     * Overwritten in onCreate by the "uid" extra, which can be null if the caller omitted it. The
     * same value goes to net() and to every child screen.
     */
    private String mToUid = "";
    private UserCenterUserDataBean mUserData;
    private ScrollView scrollview1;
    public void jiankuang_more(View v) {
        startActivity(new Intent(this, UsercenterJiankuangActivity.class)
                .putExtra("uid", mToUid)
                .putExtra("user_type", mUserData.getUser_type())
                .putExtra("medal_share_url", "")
                .putExtra("realname", mUserData.getRealname())
                .putExtra("user_group", mUserData.getUser_group()));
    }

    public void all_medal(View v) {
        startActivity(new Intent(this, UsercenterAddActivity.class)
                .putExtra("url", ""));
    }
    /**
     * coach1 and coach2, qingshaozhuce1 and 2, and menu1 to menu5 each map a fixed view slot to
     * one index of a server list. A slot whose index is at or past the list size does nothing. For
     * example, menu4 returns when menu_list has 3 items.
     */
    public void coach1(View v) {
        List<CoachListItemBean> coach_list = mUserData.getCoach_list();
        if (ListUtils.isEmpty(coach_list)) {
            return;
        }
        // Opens this same activity for the coach, which stacks another profile page with a
        // different uid.
        startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", coach_list.get(0).getCoach_uid()));
    }
    public void coach2(View v) {
        List<CoachListItemBean> coach_list = mUserData.getCoach_list();
        if (ListUtils.isEmpty(coach_list) || coach_list.size() < 2) {
            return;
        }
        startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", coach_list.get(1).getCoach_uid()));
    }
    public void qingshaozhuce1(View v) {
        List<JianhuUserListItemBean> jianhu_user_list = mUserData.getJianhu_user_list();
        if (ListUtils.isEmpty(jianhu_user_list)) {
            return;
        }
        JianhuUserListItemBean bean = jianhu_user_list.get(0);
        // Routing is decided by the server-provided action fields, not by a fixed target screen.
        ActionRouter.handleAction(this, bean.getSpace_action(), bean.getSpace_action_id(), bean.getSpace_action_text(), bean.getUid());
    }
    public void qingshaozhuce2(View v) {
        List<JianhuUserListItemBean> jianhu_user_list = mUserData.getJianhu_user_list();
        if (ListUtils.isEmpty(jianhu_user_list) || jianhu_user_list.size() < 2) {
            return;
        }
        JianhuUserListItemBean bean = jianhu_user_list.get(1);
        ActionRouter.handleAction(this, bean.getSpace_action(), bean.getSpace_action_id(), bean.getSpace_action_text(), bean.getUid());
    }
    public void menu1(View v) {
        List<MenuListItemBean> menu_list = mUserData.getMenu_list();
        if (ListUtils.isEmpty(menu_list)) {
            return;
        }
        // The last argument is always empty. Only the action and the action id choose the
        // destination.
        FocusLink.focus_link(this, menu_list.get(0).getAction(), menu_list.get(0).getAction_id(), "");
    }
    public void menu2(View v) {
        List<MenuListItemBean> menu_list = mUserData.getMenu_list();
        if (ListUtils.isEmpty(menu_list) || menu_list.size() < 2) {
            return;
        }
        FocusLink.focus_link(this, menu_list.get(1).getAction(), menu_list.get(1).getAction_id(), "");

    }
    public void menu3(View v) {
        List<MenuListItemBean> menu_list = mUserData.getMenu_list();
        if (ListUtils.isEmpty(menu_list) || menu_list.size() < 3) {
            return;
        }
        FocusLink.focus_link(this, menu_list.get(2).getAction(), menu_list.get(2).getAction_id(), "");
    }
    public void menu4(View v) {
        List<MenuListItemBean> menu_list = mUserData.getMenu_list();
        if (ListUtils.isEmpty(menu_list) || menu_list.size() < 4) {
            return;
        }
        FocusLink.focus_link(this, menu_list.get(3).getAction(), menu_list.get(3).getAction_id(), "");
    }
    public void menu5(View v) {
        List<MenuListItemBean> menu_list = mUserData.getMenu_list();
        if (ListUtils.isEmpty(menu_list)|| menu_list.size() < 5) {
            return;
        }
        FocusLink.focus_link(this, menu_list.get(4).getAction(), menu_list.get(4).getAction_id(), "");
    }
    public void dengji_zhengshu_more(View v) {
        // The only pure navigation handler that checks mUserData for null first.
        if (mUserData != null) {
            FocusLink.focus_link(this, mUserData.getDengji_action(), mUserData.getDengji_action_id(), "");
        }
    }
    /**
     * The position is an index into the grade list. An index at or past the end is ignored, but a
     * negative index is not checked and get() would throw.
     */
    public void gotoDJOfffTestDetail(View v, int position) {
        DengJiDataBean1 dengji_data = mUserData.getDengji_data();
        if (dengji_data == null) {
            return;
        }
        List<DengJiListItemBean> list = dengji_data.getList();
        // Taps on a row whose list has shrunk after a reload are dropped here rather than
        // throwing.
        if (ListUtils.isEmpty(list) || position >= list.size()) {
            return;
        }
        startActivity(new Intent(this, DJOffTestDetailActivity.class).putExtra("unit_id", list.get(position).getUnit_id()));
    }
    public void jigou_more(View v) {
        startActivity(new Intent(this, UsercenterSchoolListActivity.class).putExtra("uid", mToUid));
    }
    public void course_more(View v) {
        startActivity(new Intent(this, TeachKechengManageListActivity.class)
                .putExtra("uid", mToUid)
                .putExtra("isMe", User.isMe(mToUid))
                .setType("guanlicourse"));
    }

    public void school_more(View view) {
        startActivity(new Intent(this, UsercenterSchoolListActivity.class).putExtra("uid", mToUid));
    }
    public void belong_player_more(View view) {
        // A role of "4" marks an organisation. Its player list opens with user_type "2", while
        // other roles get the coach player list.
        if ("4".equals(mUserData.getUser_role())) {//机构下的球员列表
            startActivity(new Intent(this, JiGouPlayerMuchActivity.class).putExtra("uid", mToUid).putExtra("user_type", "2"));
        } else {//教练下的球员列表
            startActivity(new Intent(this, CoverCoachActivity.class)
                    .putExtra("uid", mToUid)
                    .putExtra("user_type", mUserData.getUser_type())
                    .putExtra("coach_uid", mToUid));

        }
    }
    public void coach_more(View view) {
        startActivity(new Intent(this, CoverCoachActivity.class)
                .putExtra("uid", mToUid)
                .putExtra("user_type", mUserData.getUser_type())
                .putExtra("coach_uid", mToUid));
    }
    public void qianyue_player_more(View view) {
        // Uses user_type "3" where belong_player_more uses "2" for the same screen.
        startActivity(new Intent(this, JiGouPlayerMuchActivity.class).putExtra("uid", mToUid).putExtra("user_type", "3"));
    }
    public void qingshaozhuce_more(View view) {
        startActivity(new Intent(this, CoverCoachActivity.class)
                .putExtra("uid", mToUid)
                .putExtra("user_type", mUserData.getUser_type())
                .putExtra("coach_uid", mToUid));
    }
    public void clube(View view) {
        jumpToJiGou();
    }
    public void keshijilu(View view) {
        startActivity(new Intent(this, UsercenterKeshiListActivity.class).putExtra("title", "课时记录").putExtra("uid", mToUid).putExtra("user_type", mUserData.getUser_type()));

    }
    public void gerenjieshao(View view) {
        startActivity(new Intent(this, SelfIntroduceActivity.class).putExtra("content", mUserData.getUser_show()));
    }

    public void order(View view) {
        startActivity(new Intent(this, OrderListActivity.class));
    }

    public void sport_dengji_more(View view) {
        startActivity(new Intent(this, UserGradecepingActivity.class).putExtra("uid", mToUid));
    }


    public void biaoxian_btn(View view) {
        Intent intent = new Intent(this, CoverPersonErweimaActivity.class).putExtra("uid", mToUid);
        startActivity(intent);
    }

    public void jianjie_more(View view) {
        Intent intent = new Intent(this, PersonalOrOrgSummaryActivity.class);
        intent.putExtra("isOwn", User.isMe(mToUid));
        // A role of "4" is treated as an organisation here as well, matching belong_player_more.
        intent.putExtra("isOrg", "4".equalsIgnoreCase(mUserData.getUser_role()));
        intent.putExtra("Content", mUserData.getUser_show());
        startActivity(intent);
    }

    public void shanchang_more(View view) {
        Intent intent = new Intent(this, ShanChangEditActivity.class).putExtra("uid", mToUid);
        startActivity(intent);
    }

    public void qingshaonian_jifenbang(View view) {
        startActivity(new Intent(this, CoverCardActivity.class)
                .putExtra("uid", mToUid)
                .putExtra("userrole", mUserData.getUser_role())
                .putExtra("user_group", mUserData.getUser_group()));
    }

    public void chengjika_more(View view) {
        Intent serve = new Intent(this, CoverCard_My_qiuyuanActivity.class);
        serve.putExtra("uid", mToUid);
        // Tab 0 is the first tab of the score card screen.
        serve.putExtra("currenttab", 0);
        startActivity(serve);
    }

    public void jifensai(View view) {
        startActivity(new Intent(this, CoverCardActivity.class).putExtra("uid", mToUid).putExtra("userrole", mUserData.getUser_role()).putExtra("user_group", mUserData.getUser_group()));
    }

    public void qingshaozhuce_player_more(View view) {
        // An empty list shows a toast instead of opening an empty screen. Unlike
        // qingshaozhuce_more, this handler checks the list first.
        if (mUserData.getJianhu_user_list() == null || mUserData.getJianhu_user_list().isEmpty()) {
            Toast.makeText(this, "名下暂无球员", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(this, CoverCoachActivity.class)
                    .putExtra("uid", mToUid)
                    .putExtra("user_type", mUserData.getUser_type())
                    .putExtra("coach_uid", mToUid));
        }

    }

    public void peixun_result_more(View view) {
        startActivity(new Intent(this, TeachKechengManageListActivity.class)
                .putExtra("uid", mToUid)
                .putExtra("isMe", User.isMe(mToUid))
                .setType("guanlicourse"));
    }

    public void bigicon(View v) {
        showTouXiangDialog();
    }

    public void renzheng(View v) {
        startActivity(new Intent(this, CoachRenzhengActivity.class).putExtra("uid", mToUid));
    }

    public void renzheng_more(View v) {
        startActivity(new Intent(this, CoverCoachRenzhengMoreActivity.class).putExtra("uid", mToUid));
    }

    public void shoucang(View view) {
        startActivity(new Intent(this, CoverPersonCollectionActivity.class));
    }

    public void jishutongji(View v) {
        startActivity(new Intent(this, UsercenterBiaoxianActivity.class).putExtra("uid", mToUid));
    }

    public void dazhengjifen(View v) {
        startActivity(new Intent(this, Usercenter_Mivilia_JifenActivity.class)
                .putExtra("realname", mUserData.getRealname())
                .putExtra("touxiang", mUserData.getTouxiang())
                .putExtra("to_uid", mToUid));
    }

    public void qingshaoshengya(View view) {
        startActivity(new Intent(this, TeenagersCareerActivity.class).putExtra("uid", mToUid));
    }

    public void friend(View view) {
        startActivity(new Intent(this, FriendListActivity.class).putExtra("uid", mToUid));
    }

    public void message(View view) {
        startActivity(new Intent(this, CoverMessageActivity.class).putExtra("uid", mToUid));
    }

    public void friendcircle(View view) {
        startActivity(new Intent(this, FriendCircleActivity.class).putExtra("uid", mToUid));
    }

    public void diandijilu_more(View view) {
        startActivity(new Intent(this, CoverArticleListActivity.class)
                .putExtra("delete", User.isMe(mToUid))
                .putExtra("uid", mToUid)
                .putExtra("name", mUserData.getRealname()));
    }
    public void comment_more(View view) {
        startActivity(new Intent(this, CoverCoachEvaluateActivity.class).putExtra("uid", mToUid));
    }
    public void articlelist(View view) {
        startActivity(new Intent(this, CoverArticleListActivity.class)
                .putExtra("delete", User.isMe(mToUid))
                .putExtra("uid", mToUid)
                .putExtra("name", mUserData.getRealname()
                ));
    }
    public void photo_more(View view) {
        startActivity(new Intent(this, UsercenterPhotoListActivity.class).putExtra("uid", mToUid));
    }

    public void jiaoxue_video_more(View view) {
        startActivity(new Intent(this, UserVideoActivity.class).putExtra("uid", mToUid));
    }

    public void erweima(View v) {
        startActivity(new Intent(this, CoverPersonErweimaActivity.class).putExtra("uid", mToUid));
    }

    public void clublist(View v) {
        startActivity(new Intent(this, ClubListActivity.class).putExtra("uid", mToUid));
    }

    public void guanzhu_list(View v) {
        startActivity(new Intent(this, FriendListActivity.class).putExtra("uid", mToUid));
    }
    public void guanzhu_more(View v) {
        startActivity(new Intent(this, FriendListActivity.class).putExtra("uid", mToUid));
    }
    public void pingjia(View v) {
        startActivity(new Intent(this, CoverCoachEvaluateActivity.class).putExtra("uid", mToUid));

    }

    public void saishijilu_more(View v) {
        startActivity(new Intent(this, GameRecordActivity.class).putExtra("uid", mToUid));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.join_vip_but:
                startActivity(new Intent(this, CoachVipActivity.class)
                        .putExtra("url", mUserData.getNot_member_url()));
                break;
            case R.id.qingshao_touxiang:
                showTouXiangDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public Object net() {
        AppLogger.info("UserCenterActivity", "当前登录用户的uid:" + (User.user != null ? User.getUidString() : "")
                + "--拿到的看空间的uid是" + mToUid);
        // not logged in: request with uid "0"
        if (User.user == null) {
            // With nobody logged in, "0" stands in as the viewer uid, so the request is still sent
            // and the page shows the public view.
            return NetWorkGetter.user_center1("0", mToUid);
        }
        return NetWorkGetter.user_center1(User.getUidString(), mToUid);
    }

    /**
     * Overrides the shared text and image only for Twitter and Sina Weibo. Every other platform
     * keeps the fields set in share_new.
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (Twitter.NAME.equals(platform.getName())
                    || SinaWeibo.NAME.equals(platform.getName())) {
                // These two platforms get the link appended to the text after a space, because
                // they show no separate title link.
                paramsToShare.setText(mUserData.getShare_title() + " "+mUserData.getWap_url());
                // An empty avatar falls back to the site logo, so an image is always attached.
                paramsToShare.setImageUrl(!tool.isStrEmpty(mUserData.getTouxiang())?mUserData.getTouxiang():"https://www.sportshub.example/skin/images/logo_300X300.jpg");
            }
        }
    }

    /**
     * Sharing needs a wap_url. A null profile or an empty url makes the tap a no-op.
     */
    public void share_new(View view) {
        if (mUserData != null && !tool.isStrEmpty(mUserData.getWap_url())) {
            final OnekeyShare oks = new OnekeyShare();
            // Turns off single sign-on so that authorisation goes through the web flow.
            oks.disableSSOWhenAuthorize();
            oks.setTitle(mUserData.getShare_title());
            oks.setTitleUrl(mUserData.getWap_url());
            oks.setText("");
            oks.setImageUrl(!tool.isStrEmpty(mUserData.getTouxiang()) ? mUserData.getTouxiang() : "https://www.sportshub.example/skin/images/logo_300X300.jpg");
            oks.setUrl(mUserData.getWap_url());
            oks.setComment("我是测试评论文本");
            oks.setSite(getString(R.string.my_app_name));
            oks.setSiteUrl(mUserData.getWap_url());
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
            // The share is launched through ShareUtils instead of calling oks directly, and it is
            // given the avatar url. It is not called when the guard above fails.
            ShareUtils.checkNeedDown(this, oks, mUserData.getTouxiang());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.info("UserCenterActivity", "onCreate: "+this.getClass().getName());
        setContentView(R.layout.user_center2);
        // 友盟
        MobclickAgent.onEvent(UserCenterActivity.this, "personal_homepage");
        // Must be read before initView and before onResume starts loading, because both use
        // mToUid.
        mToUid = getIntent().getStringExtra("uid");
        initView();
        // Scrolls to the top and takes focus on the ScrollView so that an inner list or edit field
        // does not pull the page down on open.
        scrollview1.smoothScrollTo(0, 0);
        scrollview1.setFocusable(true);
        scrollview1.setFocusableInTouchMode(true);
        scrollview1.requestFocus();
        // Layout-dependent setup runs after the first layout pass, when views have their sizes.
        scrollview1.post(this::onCreateDeferred);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(UserCenterActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(UserCenterActivity.this);
        // The data is fetched on every resume, not only on create, so returning from an edit
        // screen refreshes the page. The loader calls net() off the main thread and hands the
        // result back through DataCallback.
        new DataLoader()
                .setDefaultThreadListener(this)
                .client(this);

    }

    public void nianshen(View view) {
        startActivity(new Intent(this, QingshaonianIAmHereApplyActivity.class));
    }

    public void qingxunjidi(View view) {
        startActivity(new Intent(this, JideMyPeixunHomeActivity.class).putExtra("uid", mToUid));
    }

}
