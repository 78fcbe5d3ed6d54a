/*
 * Shows one user's profile page for the uid passed in the "uid" extra, and opens related screens
 * from it. onCreate inflates user_center2 and runs initView, which binds the view fields and sets
 * up the game-record list and the ranking recycler. Each onResume starts a DataLoader with the
 * activity itself as the callback: net() issues the user_center1 request, and suc(Object) stores
 * mData and mUserData, then shows, hides and fills sections based on the comma-separated user_role
 * and many "Y" flags. The click handlers read mToUid and, in most cases, mUserData. They either
 * start another activity (often this same class for another uid) or trigger a reload.
 */
package com.mivilia.usercenter;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.supers.DataLoader;
import com.mivilia.NoScrollListView;
import com.mivilia.homepage_menu.HorizontalListView;
import com.zy.libs.recycler_view.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import android.support.v7.widget.LinearLayoutManager;
import com.mivilia.R;
import com.mivilia.usercenter.holders.QingShaoJiFenBangItemHolder;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lornenex.mivilia.vip.PlayerVipActivity;
import com.mivilia.User;
import com.mivilia.club.ClubListActivity;
import com.mivilia.cover.card.CoverCardActivity;
import com.mivilia.cover.card.HistoryQiuyuanDetailActivityNew;
import com.mivilia.cover.coach.CoverCoachRenzhengActivity;
import com.mivilia.dengji.ZhengshuDetailActivity;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.teach.NewTeachKechengDetailActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import logging.AppLogger;
import navigation.SpaceActionHelper;
import android.os.Bundle;
import android.widget.Toast;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;
import com.lornenex.mivilia.vip.CoachVipActivity;
import com.mivilia.activity.JiGouPlayerMuchActivity;
import com.mivilia.activity.ShanChangEditActivity;
import com.mivilia.alipay.OrderListActivity;
import com.mivilia.club.UserVideoActivity;
import com.mivilia.coach.CoachRenzhengActivity;
import com.mivilia.cover.article.CoverArticleListActivity;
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
import com.mivilia.qingshaojidi.JideMyPeixunHomeActivity;
import com.mivilia.teach.TeachMyKechengListActivity;
import com.mivilia.teenagers.career.TeenagersCareerActivity;
import com.mivilia.tool.tool;
import com.mivilia.util.ShareUtils;
import com.umeng.analytics.MobclickAgent;
import navigation.SpaceActionHelper;
import app.util2.ListUtils;
import logging.AppLogger;
import android.graphics.Color;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilia.GlideUtils;
import com.mivilia.addpter.CourseAdapter;
import com.mivilia.addpter.QingShaoPhotoAdapter;
import com.mivilia.addpter.ShanChangAdapter;
import com.mivilia.addpter.VideoAdapter;
import com.mivilia.addpter.XiangguanNewsAdapter;
import com.mivilia.line.LineView;
import com.h.appointment.adapter.SimpDataBindingAdapter;
import com.h.appointment.databinding.ItemSpaceVipImg2Binding;
import com.module.user_space.model.HNVipBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import com.lornenex.myticket.MyTicketListActivity;
import com.mivilia.coach.StudentListUnderCoachActivity;
import com.mivilia.cover.personsetting.info.CoverPersonSettingInfoZhuangbei;
import com.mivilia.cover.systemsetting.CoverSystemSetting;
import com.mivilia.cover.vote.CoverVoteActivity;
import com.mivilia.waika2015.UserRankListActivity;
import navigation.SpaceActionHelper;

/**
 * Activity for the user center screen. It implements DataLoader.DataCallback and
 * View.OnClickListener, so the activity itself is the callback for loaded data and for clicks.
 *
 * Profile screen for a user, coach or junior player; most fields are view references that initView
 * fills, and they stay null until it has run.
 *
 *     用户个人中心页
 *
 * Profile page for the user whose uid arrives in the "uid" extra. Most handlers read mUserData,
 * which is set only by the data callback, so a tap before the first load finishes can reach a null
 * mUserData.
 *
 * 用户个人中心
 *
 * Button handlers here are bound by method name from the layout, so each one keeps the public void
 * name(View) form; mData and mUserData must be loaded before most of them run.
 */
public class UserCenterActivity extends DefaultActivity implements DataLoader.DataCallback,View.OnClickListener{

    /**
     * Row count worked out by setListViewHeightBasedOnChildren. It is static, so every instance of
     * this screen shares it, and each call overwrites it before reading it.
     */
    private static int len;
    private ScrollView scrollview1;
    /**
     * Reference height in pixels for the six bar images in the performance chart. suc copies it
     * once, from the first bar's layout height, while is_first is still true, and every bar after
     * that scales against it.
     */
    int lp_height ;
    //不是会员
    private LinearLayout uidLiner;
    private TextView youngShenfen,youngDengjiCn,youngDengjiEn,youngDengjiGrade,youngDengjiJinengname,youngDengjiLookzhengshu;
    private RelativeLayout youngJinengZhukaoguaneRela,youngJinengClubeRela,youngShizhanZhukaoguaneRela,youngShizhanClubeRela;
    private ImageView youngTouxiang;
    private TextView uidText,xueyuan_name1,xueyuan_name2,xueyuan_name3;
    private ImageView xueyuan_img1,xueyuan_img2,xueyuan_img3;
    private RelativeLayout youngClubeRela,youngJinengrala,youngShizhanrela;
    private TextView youngClubename,youngViplive,youngDengjiTime,youngDengjiShizhanname,youngDengjiShizhanTime,
    youngDengjiZhukaoguanValue,youngDengjiShizhanZhukaoguanValue,youngName,youngJoinvipText,youngZu,intor;

    private ImageView youngClubeicon,youngDengjiClubeValue,youngDengjiShizhanClubeValue;

    private static final String TAG = "UserCenterActivity";

    /**
     * Whole response payload from the last successful load, or null before one. suc reads the yeyu
     * flag and yeyu data from it, and so does waika_rank_person_list.
     */
    private UserCenterDataBean mData;
    /**
     * User part of mData. Only suc sets it, and only when both mData and its user data are
     * non-null. A failed reload keeps the previous value, because the early returns in suc come
     * before this assignment.
     */
    private UserCenterUserDataBean mUserData;

    /**
     * Uid of the page being viewed. onCreate replaces the empty default with the "uid" extra,
     * which is null when the extra is missing. It is sent to net() and passed on by most "more"
     * handlers.
     */
    private String mToUid = "";

    /**
     * Rows for the ranking recycler. initView hands this list to mJiFenbangRank2019Adapter. suc
     * clears and refills it in place and then notifies the adapter, so it must not be replaced
     * with a new list.
     */
    private List<JiFenBangRank2019ItemTempBean> mJiFenBangDatas = new ArrayList<>();
    /**
     * Adapter over mEventLogListNew, created once in initView. suc changes only its list contents
     * and then calls notifyDataSetChanged.
     */
    private UserCenterGameRecordAdapter mEventLogAdapter;
    PhotoAdpter photo_adapter;
    UsercenterPhotoNewListAdapter photo_new_adapter;
    UsercenterZhengshuListAdapter zhengshu_adapter;
    /**
     * True until suc first captures lp_height. Once it is false, later loads reuse the same
     * reference height, so bars never scale from a height an earlier load already shrank.
     */
    boolean is_first = true;

    private ListView lv_game_record;
    /**
     * At most two event-log rows copied from the response. onQiuyuanItemClick indexes this list by
     * the tapped row position, so it must stay in step with what mEventLogAdapter shows.
     */
    private List<EventLogListItemNewBean> mEventLogListNew = new ArrayList<>();

    private TextView qianyuePlayerCN,qianyuePlayerEN,qianyuePlayerZanwu,zanzhuCN,zanzhuEN,tuijainCN,tuijainEN,tuijainCoachZanwu,textTishi,textView_renzheng;
    private ImageView weixin_img,weixin_img_bigtouxiang,ivBeigaoxieLogo,ima1,ima2,ima3,vipIma1,vipIma2,vipIma3,biaoxian_total1,biaoxian_total2,biaoxian_total3,biaoxian_niandu1,biaoxian_niandu2,biaoxian_niandu3;
    private NoScrollListView xiangGuanNewsListview,courseListview,peixunListview;
    private HorizontalListView hListView_zhengshu,hlistviewDengjizhengshu,zanzhuListView;  //赞助品牌
    private HorizontalListView teachVideoListview,belogPlayerListview,qianyuePlayerListview,tuijianCoachListview;
    private HorizontalListView qingshaoPhotoListview,shanchangListView;
    private TableRow tableClub,tablerow_xueyuan;
    private RelativeLayout zanzhuRela,relativeDengjizhengshu;
    //教练
    private LinearLayout allInfoLiner;
    private LinearLayout courseLinre,peixunLinre,teachLinre,belongPlayerLinre,qianyuePlayerLinre,tuijainLinre,shanchangLiner,qingshaoLiner;
    private LinearLayout llJoinVip,relative_xueyuan,noVipLiner,jiaolianLiner,qingshaoTouline,qingshaoDengjiline;
    private TextView xiangguanZhanwu,courseEN,courseCN,courseZanwu,peixunEN,peixunCN,peixunZanwu;
    private TextView teachEN,teachCN,teachVideoZanwu,belongPlayerEN,belongPlayerCN,belongPlayerZanwu;
    private TextView qingshaoCN,qingshaoEN,qingshaoplayerZanwu;

    private TextView xueyuan_zanwu,renzhengjigou_zanwu,shanchangTitle,txt_join,tvBeigaoxieName;

    private Button joinBut,mIsGuanzhu,mBtnJishubaogao;
    private RecyclerView rv_qingshao_jifenbang;

    private RecyclerViewAdapter<JiFenBangRank2019ItemTempBean> mJiFenbangRank2019Adapter;

    /**
     * Big-avatar dialog, built the first time it is needed and reused after that. Its image URL is
     * fixed when it is built, so later reloads do not change the picture.
     */
    private Dialog qingShaoTouXiangDialog;
    private LinearLayout sportKejiLayout, line1 , line2 , line3 , mLLShengyaLayout;
    private TextView shizhan_clube_name;

    private LinearLayout mLLTongjiPart0,mLLTongjiPart2,mLinearJifenbang,mLLJishutongji,mLlCoach;
    private RelativeLayout mRLTongjiPart1,mRlCoachPinglun1,mRlCoachPinglun2;
    private TextView mTvTongjiName1,mTvTongjiName2,mTvTongjiName3,mTvTongjiScore1,mTvTongjiScore2,mTvTongjiScore3;
    private TextView mTvTongji2Name1,mTvTongji2Name2,mTvTongji2Name3,mTvTongji2Name5;
    private TextView mTvTongji2Score1,mTvTongji2Score2,mTvTongji2Score3,mTvTongji2Score5;
    private TextView mTvTongji2NameEn1,mTvTongji2NameEn2,mTvTongji2NameEn3,mTvTongji2NameEn5;
    private TextView mTvJifenbangChengjika,mTvTeachWeiduNum;

    private ImageView mTongjiGantouIcon,mTongjiGanmianIcon;
    private TableRow mTrRenZhengJiGou;

    private RelativeLayout rlBeigaoxieContainer;
    private View viewBeigaoxieLine;



    /**
     * Looks up every view the screen uses and keeps the references in fields. It must run after
     * setContentView in onCreate and before any suc call, because suc and the handlers use these
     * fields without null checks. It also wires the game-record ListView to mEventLogAdapter and
     * the ranking RecyclerView to mJiFenbangRank2019Adapter. Both adapters start over lists that
     * are still empty.
     */
    private void initView() {
        viewBeigaoxieLine = findViewById(R.id.view_beigaoxie_line);
        rlBeigaoxieContainer = (RelativeLayout) findViewById(R.id.rl_beigaoxie_container);
        ivBeigaoxieLogo = (ImageView) findViewById(R.id.iv_beigaoxie_logo);
        tvBeigaoxieName = (TextView) findViewById(R.id.tv_beigaoxie_name);
        lv_game_record = (ListView) findViewById(R.id.lv_game_record);
        // The adapter is built over the field list, not over a copy, so changes that suc makes to
        // mEventLogListNew show up after notifyDataSetChanged.
        mEventLogAdapter = new UserCenterGameRecordAdapter(this, mEventLogListNew, R.layout.item_user_center_game_record);
        lv_game_record.setAdapter(mEventLogAdapter);
        // Row taps go to onQiuyuanItemClick through a method reference, so that method must
        // keep the signature of an item click listener.
        lv_game_record.setOnItemClickListener(this::onQiuyuanItemClick);

        shizhan_clube_name = (TextView) findViewById(R.id.shizhan_clube_name);
        biaoxian_niandu1 = (ImageView) findViewById(R.id.biaoxian_niandu1);
        biaoxian_total1 = (ImageView) findViewById(R.id.biaoxian_total1);
        biaoxian_niandu2 = (ImageView) findViewById(R.id.biaoxian_niandu2);
        biaoxian_total2 = (ImageView) findViewById(R.id.biaoxian_total2);
        biaoxian_niandu3 = (ImageView) findViewById(R.id.biaoxian_niandu3);
        biaoxian_total3 = (ImageView) findViewById(R.id.biaoxian_total3);
        scrollview1 = (ScrollView) findViewById(R.id.scrollview1);
        textView_renzheng = (TextView) findViewById(R.id.textView_renzheng);
        weixin_img = (ImageView) this.findViewById(R.id.weixin_img);
        weixin_img_bigtouxiang = (ImageView) this.findViewById(R.id.weixin_img_bigtouxiang);
        mIsGuanzhu = (Button) this.findViewById(R.id.guanzhu);
        mTvJifenbangChengjika = (TextView) findViewById(R.id.tv_jifenbang_chengjika);
        mLLJishutongji = (LinearLayout) findViewById(R.id.ll_jishutongji);
        mBtnJishubaogao = (Button) findViewById(R.id.btn_jishubaogao);
        mLLTongjiPart0 = (LinearLayout) findViewById(R.id.ll_tongji_part0);
        mRLTongjiPart1 = (RelativeLayout) findViewById(R.id.rl_tongji_part1);
        mLLTongjiPart2 = (LinearLayout) findViewById(R.id.ll_tongji_part2);
        mTongjiGantouIcon = (ImageView) findViewById(R.id.tongji_gantou_icon);
        mTongjiGanmianIcon = (ImageView) findViewById(R.id.tongji_ganmian_icon);
        mTvTongjiName1 = (TextView) findViewById(R.id.tv_tongji_name1);
        mTvTongjiScore1 = (TextView) findViewById(R.id.tv_tongji_score1);
        mTvTongjiName2 = (TextView) findViewById(R.id.tv_tongji_name2);
        mTvTongjiScore2 = (TextView) findViewById(R.id.tv_tongji_score2);
        mTvTongjiName3 = (TextView) findViewById(R.id.tv_tongji_name3);
        mTvTongjiScore3 = (TextView) findViewById(R.id.tv_tongji_score3);
        mTvTongji2Name1 = (TextView) findViewById(R.id.tv_tongji2_name1);
        mTvTongji2NameEn1 = (TextView) findViewById(R.id.tv_tongji2_name_en1);
        mTvTongji2Score1 = (TextView) findViewById(R.id.tv_tongji2_score1);
        mTvTongji2Name2 = (TextView) findViewById(R.id.tv_tongji2_name2);
        mTvTongji2NameEn2 = (TextView) findViewById(R.id.tv_tongji2_name_en2);
        mTvTongji2Score2 = (TextView) findViewById(R.id.tv_tongji2_score2);
        mTvTongji2Name3 = (TextView) findViewById(R.id.tv_tongji2_name3);
        mTvTongji2NameEn3 = (TextView) findViewById(R.id.tv_tongji2_name_en3);
        mTvTongji2Score3 = (TextView) findViewById(R.id.tv_tongji2_score3);
        mTvTongji2Name5 = (TextView) findViewById(R.id.tv_tongji2_name5);
        mTvTongji2NameEn5 = (TextView) findViewById(R.id.tv_tongji2_name_en5);
        mTvTongji2Score5 = (TextView) findViewById(R.id.tv_tongji2_score5);
        mLLShengyaLayout = (LinearLayout) findViewById(R.id.ll_shengya_layout);
        mLinearJifenbang = (LinearLayout) findViewById(R.id.linear_jifenbang);

        rv_qingshao_jifenbang = (RecyclerView) findViewById(R.id.rv_qingshao_jifenbang);
        // The ranking list sits inside scrollview1. With nested scrolling off, the RecyclerView
        // does not take scroll gestures for itself and the outer ScrollView moves the whole page.
        rv_qingshao_jifenbang.setNestedScrollingEnabled(false);
        // The adapter is built around mJiFenBangDatas, the same list that suc refills, so updating
        // that list and notifying is enough to refresh the rows.
        mJiFenbangRank2019Adapter = new RecyclerViewAdapter<>(this, rv_qingshao_jifenbang,mJiFenBangDatas );
        // Registers QingShaoJiFenBangItemHolder with the adapter under key 16. Ranking rows are
        // drawn with that holder class.
        mJiFenbangRank2019Adapter.registerViewHolderClass(16, QingShaoJiFenBangItemHolder.class);
        // Plain vertical, non-reversed layout, so rows appear in the order suc adds them.
        rv_qingshao_jifenbang.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_qingshao_jifenbang.setAdapter(mJiFenbangRank2019Adapter);

        mLlCoach = (LinearLayout) findViewById(R.id.ll_coach);
        intor = (TextView) findViewById(R.id.tv_jianjie_cn);
        mRlCoachPinglun1 = (RelativeLayout) findViewById(R.id.rl_coach_pinglun1);
        mRlCoachPinglun2 = (RelativeLayout) findViewById(R.id.rl_coach_pinglun2);
        mTvTeachWeiduNum = (TextView) findViewById(R.id.tv_teach_weidu_num);
        relative_xueyuan = (LinearLayout) findViewById(R.id.relative_xueyuan);
        line1 = (LinearLayout) findViewById(R.id.line1);
        line2 = (LinearLayout) findViewById(R.id.line2);
        line3 = (LinearLayout) findViewById(R.id.line3);
        xueyuan_img1 = (ImageView) findViewById(R.id.xueyuan_img1);
        xueyuan_name1 = (TextView) findViewById(R.id.xueyuan_name1);
        xueyuan_img2 = (ImageView) findViewById(R.id.xueyuan_img2);
        xueyuan_name2 = (TextView) findViewById(R.id.xueyuan_name2);
        xueyuan_img3 = (ImageView) findViewById(R.id.xueyuan_img3);
        xueyuan_name3 = (TextView) findViewById(R.id.xueyuan_name3);
        tablerow_xueyuan = (TableRow) findViewById(R.id.tablerow_xueyuan);
        xueyuan_zanwu = (TextView) findViewById(R.id.xueyuan_zanwu);
        mTrRenZhengJiGou = (TableRow) findViewById(R.id.mTrRenZhengJiGou);
        renzhengjigou_zanwu = (TextView) findViewById(R.id.renzhengjigou_zanwu);

        zanzhuRela = (RelativeLayout) findViewById(R.id.relative_zanshu);
        zanzhuCN = (TextView) findViewById(R.id.tv_zanshu_cn);
        zanzhuEN = (TextView) findViewById(R.id.tv_zanshu_en);
        zanzhuListView = (HorizontalListView) findViewById(R.id.hListView_zanzhu_photo);
        shanchangLiner = (LinearLayout) findViewById(R.id.shanchang_liner);
        shanchangTitle = (TextView) findViewById(R.id.shanchang_title);
        shanchangListView = (HorizontalListView) findViewById(R.id.good_at_place_listview);
        qingshaoLiner = (LinearLayout) findViewById(R.id.qingshaozhuce_player);
        qingshaoCN = (TextView) findViewById(R.id.tv_qingshaozhuce_player_cn);
        qingshaoEN = (TextView) findViewById(R.id.tv_qingshaozhuce_player_en);
        qingshaoPhotoListview = (HorizontalListView) findViewById(R.id.hListView_qingshao_player_photo);
        qingshaoplayerZanwu = (TextView) findViewById(R.id.qingshaozhuce_player_zanwu);
        teachLinre = (LinearLayout) findViewById(R.id.jiaoxue_video);
        teachCN = (TextView) findViewById(R.id.tv_jiaoxue_video_cn);
        teachEN = (TextView) findViewById(R.id.tv_jiaoxue_video_en);
        teachVideoListview = (HorizontalListView) findViewById(R.id.hListView_teach_player_photo);
        teachVideoZanwu = (TextView) findViewById(R.id.jiaoxue_video_zanwu);
        courseLinre = (LinearLayout) findViewById(R.id.course);
        courseCN = (TextView) findViewById(R.id.tv_course_cn);
        courseEN = (TextView) findViewById(R.id.tv_course_en);
        courseListview = (NoScrollListView) findViewById(R.id.course_listview);
        courseZanwu = (TextView) findViewById(R.id.course_zanwu);
        peixunLinre = (LinearLayout) findViewById(R.id.peixun_result);
        peixunCN = (TextView) findViewById(R.id.tv_peixun_result_cn);
        peixunEN = (TextView) findViewById(R.id.tv_peixun_result_en);
        peixunListview = (NoScrollListView) findViewById(R.id.peixun_result_listview);
        peixunZanwu = (TextView) findViewById(R.id.peixun_result_zanwu);
        tuijainLinre = (LinearLayout) findViewById(R.id.tuijian_coach);
        tuijainCN = (TextView) findViewById(R.id.tv_tuijian_coach_cn);
        tuijainEN = (TextView) findViewById(R.id.tv_tuijian_coach_en);
        tuijianCoachListview = (HorizontalListView) findViewById(R.id.hListView_tuijian_coach);
        tuijainCoachZanwu = (TextView) findViewById(R.id.tuijian_coach_zanwu);
        belongPlayerLinre = (LinearLayout) findViewById(R.id.belong_player);
        belongPlayerCN = (TextView) findViewById(R.id.tv_belong_player_cn);
        belongPlayerEN = (TextView) findViewById(R.id.tv_belong_player_en);
        belogPlayerListview = (HorizontalListView) findViewById(R.id.hListView_belong_player);
        belongPlayerZanwu = (TextView) findViewById(R.id.belong_player_zanwu);
        qianyuePlayerLinre = (LinearLayout) findViewById(R.id.qianyue_player);
        qianyuePlayerCN = (TextView) findViewById(R.id.tv_qianyue_player_cn);
        qianyuePlayerEN = (TextView) findViewById(R.id.tv_qianyue_player_en);
        qianyuePlayerListview = (HorizontalListView) findViewById(R.id.hListView_qianyue_player);
        qianyuePlayerZanwu = (TextView) findViewById(R.id.qianyue_player_zanwu);
        txt_join = (TextView) findViewById(R.id.txt_join);
        noVipLiner = (LinearLayout) findViewById(R.id.no_vip_linea);
        uidLiner = (LinearLayout) findViewById(R.id.uid_line);
        joinBut = (Button) findViewById(R.id.join_vip_but);
        uidText = (TextView) findViewById(R.id.uid_text);
        textTishi = (TextView) findViewById(R.id.text_tishi);
        jiaolianLiner = (LinearLayout) findViewById(R.id.linear_jiaolian);
        allInfoLiner = (LinearLayout) findViewById(R.id.all_info);
        vipIma1 = (ImageView) findViewById(R.id.vip_ima1);
        vipIma2 = (ImageView) findViewById(R.id.vip_ima2);
        vipIma3 = (ImageView) findViewById(R.id.vip_ima3);
        tableClub = (TableRow) findViewById(R.id.table_club);
        xiangGuanNewsListview = (NoScrollListView) findViewById(R.id.xiangguan_news_listview);
        xiangguanZhanwu = (TextView) findViewById(R.id.xaingguan_zanwu);


        //证书
        relativeDengjizhengshu = (RelativeLayout) findViewById(R.id.relative_dengji_zhengshu);
        // Up to three certificate icons. suc shows zero to three of them based on the dengji_num
        // string.
        ima1 = (ImageView) findViewById(R.id.ima1);
        ima2 = (ImageView) findViewById(R.id.ima2);
        ima3 = (ImageView) findViewById(R.id.ima3);
        //******************************************少儿****************************************//
        qingshaoTouline = (LinearLayout) findViewById(R.id.qingsaho_tou_line);
        youngTouxiang = (ImageView) findViewById(R.id.qingshao_touxiang);
        youngName = (TextView) findViewById(R.id.qingshao_name);
        youngShenfen = (TextView) findViewById(R.id.qingshao_shengfen);
        youngZu = (TextView) findViewById(R.id.qingshao_zu);
        youngClubeRela = (RelativeLayout) findViewById(R.id.young_clube_rela);
        youngClubeicon = (ImageView) findViewById(R.id.clube_icon);
        youngClubename = (TextView) findViewById(R.id.clube_name);
        llJoinVip = (LinearLayout) findViewById(R.id.ll_join_vip);
        youngJoinvipText = (TextView) findViewById(R.id.join_vip_text);
        youngViplive = (TextView) findViewById(R.id.vip_live);
        //等级
        qingshaoDengjiline = (LinearLayout) findViewById(R.id.qingshao_dengji_line);
        youngDengjiCn = (TextView) findViewById(R.id.tv_sport_dengji_cn);
        youngDengjiEn = (TextView) findViewById(R.id.tv_sport_dengji_en);
        youngDengjiGrade = (TextView) findViewById(R.id.young_grade);
        youngDengjiLookzhengshu = (TextView) findViewById(R.id.look_zhengshu);
        youngDengjiJinengname = (TextView) findViewById(R.id.jinneg_name);
        youngDengjiZhukaoguanValue = (TextView) findViewById(R.id.zhukaoguan_value);
        youngDengjiClubeValue = (ImageView) findViewById(R.id.clube_value);
        youngDengjiTime = (TextView) findViewById(R.id.time);
        youngDengjiShizhanname = (TextView) findViewById(R.id.shizhan_name);
        youngDengjiShizhanZhukaoguanValue = (TextView) findViewById(R.id.shizhan_zhukaoguan_value);
        youngDengjiShizhanClubeValue = (ImageView) findViewById(R.id.shizhan_clube_value);
        youngDengjiShizhanTime = (TextView) findViewById(R.id.shizhan_time);
        //练习等级
        youngJinengrala = (RelativeLayout) findViewById(R.id.jineng_rela);
        youngShizhanrela = (RelativeLayout) findViewById(R.id.shizhan_rela);
        youngJinengClubeRela = (RelativeLayout) findViewById(R.id.jineng_clube_rela);
        youngJinengZhukaoguaneRela = (RelativeLayout) findViewById(R.id.young_zhukaoguan_rela);
        youngShizhanZhukaoguaneRela = (RelativeLayout) findViewById(R.id.young_shizhan_zhukaoguan_rela);
        youngShizhanClubeRela = (RelativeLayout) findViewById(R.id.shizhan_clube);
        //体育课程
        sportKejiLayout = (LinearLayout) findViewById(R.id.sport_cotent_line);
    }

	/**
	 * Opens another copy of this screen for the jigou_uid in the loaded user data. If that uid is
	 * null or empty, it does nothing. mUserData must already be loaded, because the method reads
	 * it without a null check.
	 */
	private void jumpToJiGou() {
		String jigou_uid = mUserData.getJigou_uid();
		if (TextUtils.isEmpty(jigou_uid)) {
			return;
		}
		Intent intent = new Intent(this, UserCenterActivity.class);
		intent.putExtra("uid", jigou_uid);
		startActivity(intent);
	}

	/**
	 * The row position indexes mEventLogListNew, the same list the game-record adapter draws, so
	 * row N opens the record of item N. Its baofen id is passed as "ndid".
	 */
	private void onQiuyuanItemClick(AdapterView parent, View v, int position, long id) {
		Intent mIntent = new Intent(this, HistoryQiuyuanDetailActivityNew.class);
		mIntent.putExtra("ndid", mEventLogListNew.get(position).getBaofen_id());
		startActivity(mIntent);
	}

	/**
	 * Tapping the club area goes through jumpToJiGou, so it opens the jigou page only when a jigou
	 * uid is present.
	 */
	private void onClubAreaClick(View v) {
		jumpToJiGou();
	}

	/**
	 * A tap on the enlarged avatar closes the dialog. The dialog is kept in the field, so
	 * showTouXiangDialog can show it again.
	 */
	private void onBigIconClick(View v) {
		qingShaoTouXiangDialog.dismiss();
	}

	/**
	 * A tap on the container around the image also closes the dialog, so a tap anywhere in the
	 * dialog layout dismisses it.
	 */
	private void onDialogContainerClick(View v) {
		qingShaoTouXiangDialog.dismiss();
	}

	/**
	 * Index 1 selects the second level row, so nothing opens when the level list has fewer than
	 * two entries (see gotoDJOfffTestDetail).
	 */
	private void onLevelUpClick(View v) {
		gotoDJOfffTestDetail(v, 1);
	}

	/**
	 * Starts a new copy of this screen for the same mToUid on top of the current one. The new copy
	 * loads its own data.
	 */
	private void onOwnSpaceClick(View v) {
		startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", mToUid));
	}

	private void onLevelDownRowClick(View v) {
		gotoDJOfffTestDetail(v, 0);
	}

	/**
	 * Opens the player membership screen with the not-member URL from the loaded data. mUserData
	 * must be non-null before the tap.
	 */
	private void onJoinVipButtonClick(View v) {
		startActivity(new Intent(this, PlayerVipActivity.class).putExtra("url", mUserData.getNot_member_url()));
	}

	/**
	 * Opens certificate details only when the level data has a non-empty zs_action_id. It passes
	 * that id as "url", along with the certificate id, the apply-button name, the two button flags
	 * and mToUid. With an empty action id it only writes a debug log. Level data must be present,
	 * because it is read without a null check.
	 */
	private void onCertificateButtonClick(View v) {
		DengJiDataBean1 dengji_data = mUserData.getDengji_data();
		// TextUtils.isEmpty treats both null and "" as empty, so either one leads to the log-only
		// branch.
		if (!TextUtils.isEmpty(dengji_data.getZs_action_id())) {
			Intent intent = new Intent(this, ZhengshuDetailActivity.class);
			AppLogger.debug("UserCenterActivity", "===" + dengji_data.toString());
			intent.putExtra("url", dengji_data.getZs_action_id());
			intent.putExtra("dengjiId", dengji_data.getZs_id());
			intent.putExtra("zs_apply_btn_name", dengji_data.getZs_apply_btn_name());
			intent.putExtra("is_allow_click_btn", dengji_data.is_allow_click_btn());
			intent.putExtra("uid", mToUid);
			intent.putExtra("is_show_apply_btn", mUserData.getDengji_data().is_show_apply_btn());
			startActivity(intent);
		} else {
			AppLogger.debug("UserCenterActivity", "onClick: za_action_id\u4e3a\u7a7a");
		}
	}

	private void onLevelDownItemClick(View v) {
		gotoDJOfffTestDetail(v, 0);
	}

	/**
	 * Opens the page of the examiner on the first level row, using its kaoguan id as the uid. The
	 * level list must hold at least one row.
	 */
	private void onExaminerAvatarClick(View v) {
		startActivity(new Intent(this, UserCenterActivity.class)
				.putExtra("uid", ((DengJiListItemBean) mUserData.getDengji_data().getList().get(0)).getKaoguan_id()));
	}

	/**
	 * Starts the club list for mToUid, then calls gotoDJOfffTestDetail with index 0. When the
	 * level list is non-empty, that second call also starts the level detail screen on top of the
	 * club list.
	 */
	private void onClubListButtonClick(View v) {
		startActivity(new Intent(this, ClubListActivity.class).putExtra("uid", mToUid));
		gotoDJOfffTestDetail(v, 0);
	}

	/**
	 * Opens the page of a level row's unit or examiner (its uid), as the examiner row does; the row's
	 * is_main and is_sport flags come along with the call but this page reads only the uid.
	 */
	private void toUnit(String uid, String is_main, String is_sport) {
		startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", uid));
	}

	/**
	 * Same target as onExaminerAvatarClick: the examiner of level row 0, opened as a new copy of
	 * this screen.
	 */
	private void onExaminerRowClick(View v) {
		startActivity(new Intent(this, UserCenterActivity.class)
				.putExtra("uid", ((DengJiListItemBean) mUserData.getDengji_data().getList().get(0)).getKaoguan_id()));
	}

	/**
	 * Same as onLevelUpClick: level row 1, and nothing when that row is missing.
	 */
	private void onLevelUpRowClick(View v) {
		gotoDJOfffTestDetail(v, 1);
	}

	/**
	 * Same as onOwnSpaceClick: a fresh copy of this page for mToUid.
	 */
	private void onOwnSpaceRowClick(View v) {
		startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", mToUid));
	}

	/**
	 * The article id is parsed with Integer.parseInt, so a non-numeric or null arc_id throws here.
	 * "show_vote" is always false. The position must match the loaded about-arc list.
	 */
	private void onArticleItemClick(AdapterView parent, View v, int position, long id) {
		startActivity(new Intent(this, NewsDetailActivity.class)
				.putExtra("blogid",
						Integer.parseInt(((AboutArcListItemBean) mUserData.getAbout_arc_list().get(position)).getArc_id()))
				.putExtra("show_vote", false));
	}

	/**
	 * Sends friend_add_new with mToUid first and the logged-in uid second, the reverse of
	 * onAddFriendClick. The request runs through its own DataLoader with an anonymous callback.
	 */
	private void onFriendConfirmClick(View v) {
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				// net() of the inline callback: makes the friend request and returns its
				// NetWorkError result to suc below.
				return NetWorkGetter.friend_add_new(UserCenterActivity.this.mToUid, User.getUidString());
			}

			@Override
			public void suc(Object o) {
				mToast.show(UserCenterActivity.this, ((NetWorkError) o).message);
				// After the message toast, a new DataLoader with this activity as callback reloads
				// the whole page, so the follow state refreshes through the normal suc path.
				new DataLoader().setDefaultThreadListener(UserCenterActivity.this).client(UserCenterActivity.this);
			}
		}).client(this);
	}

	/**
	 * Sends a friend request from the logged-in user to mToUid, then shows the server message and
	 * reloads the page. Without a login it opens LoginActivity and sends nothing.
	 */
	private void onAddFriendClick(View v) {
		// User.user is null when no one is logged in. The same check in net() switches the request
		// uid to "0".
		if (User.user == null) {
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
				@Override
				public Object net() {
					return NetWorkGetter.friend_add_new(User.getUidString(), UserCenterActivity.this.mToUid);
				}

				@Override
				public void suc(Object o) {
					mToast.show(UserCenterActivity.this, ((NetWorkError) o).message);
					new DataLoader().setDefaultThreadListener(UserCenterActivity.this).client(UserCenterActivity.this);
				}
			}).client(this);
		}
	}

	/**
	 * Opens the guardian-list entry at the tapped position through SpaceActionHelper, passing its
	 * space action, action id, action text and uid.
	 */
	private void onJianhuUserItemClick(AdapterView parent, View v, int position, long id) {
		JianhuUserListItemBean bean = (JianhuUserListItemBean) mUserData.getJianhu_user_list().get(position);
		SpaceActionHelper.open(this, bean.getSpace_action(), bean.getSpace_action_id(), bean.getSpace_action_text(), bean.getUid());
	}

	/**
	 * Plays the tapped user video through the system: ACTION_VIEW with the video file URI and MIME
	 * type video/mp4. If no installed app handles that intent, startActivity throws
	 * ActivityNotFoundException.
	 */
	private void onVideoItemClick(AdapterView parent, View v, int position, long id) {
		// The literal "android.intent.action.VIEW" is the value of Intent.ACTION_VIEW.
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setDataAndType(Uri.parse(((VideoListItemBean) mUserData.getUser_video_list().get(position)).getVideo_file()),
				"video/mp4");
		startActivity(intent);
	}

	/**
	 * Opens course details for the tapped position. It sends the course's wap detail URL as "url"
	 * and its kecheng_id, both read from the same entry of the loaded course list.
	 */
	private void onKechengItemClick(AdapterView parent, View v, int position, long id) {
		startActivity(new Intent(this, NewTeachKechengDetailActivity.class)
				.putExtra("url",
						((KeChengItemBean) mUserData.getUser_kecheng_list().get(position)).getKecheng_detail_wap_url())
				.putExtra("kecheng_id", ((KeChengItemBean) mUserData.getUser_kecheng_list().get(position)).getKecheng_id()));
	}

	/**
	 * Resolves the tapped coach from my_coach_uids_list and lets SpaceActionHelper choose the
	 * destination from that entry's space action fields.
	 */
	private void onCoachItemClick(AdapterView parent, View v, int position, long id) {
		CoachUidsListItembean itembean = (CoachUidsListItembean) mUserData.getMy_coach_uids_list().get(position);
		SpaceActionHelper.open(this, itembean.getSpace_action(), itembean.getSpace_action_id(), itembean.getSpace_action_text(),
				itembean.getUid());
	}

	/**
	 * Same pattern as onCoachItemClick, over my_uids_list.
	 */
	private void onUidItemClick(AdapterView parent, View v, int position, long id) {
		UidsListItemBean bean = (UidsListItemBean) mUserData.getMy_uids_list().get(position);
		SpaceActionHelper.open(this, bean.getSpace_action(), bean.getSpace_action_id(), bean.getSpace_action_text(), bean.getUid());
	}

	/**
	 * Same pattern again, over my_qianyue_uids_list. The entries are cast to
	 * CoachUidsListItembean, like the coach list.
	 */
	private void onQianyueCoachItemClick(AdapterView parent, View v, int position, long id) {
		CoachUidsListItembean itembean = (CoachUidsListItembean) mUserData.getMy_qianyue_uids_list().get(position);
		SpaceActionHelper.open(this, itembean.getSpace_action(), itembean.getSpace_action_id(), itembean.getSpace_action_text(),
				itembean.getUid());
	}

	/**
	 * Opens detail for level row 0, with the same checks as gotoDJOfffTestDetail.
	 */
	private void onLevelDownClick(View v) {
		gotoDJOfffTestDetail(v, 0);
	}

	/**
	 * Same destination and extra as onJoinVipButtonClick.
	 */
	private void onJoinVipClick(View v) {
		startActivity(new Intent(this, PlayerVipActivity.class).putExtra("url", mUserData.getNot_member_url()));
	}

	/**
	 * Same logic as onCertificateButtonClick: detail only when zs_action_id is non-empty,
	 * otherwise a debug log.
	 */
	private void onCertificateClick(View v) {
		DengJiDataBean1 dengji_data = mUserData.getDengji_data();
		if (!TextUtils.isEmpty(dengji_data.getZs_action_id())) {
			Intent intent = new Intent(this, ZhengshuDetailActivity.class);
			AppLogger.debug("UserCenterActivity", "===" + dengji_data.toString());
			intent.putExtra("url", dengji_data.getZs_action_id());
			intent.putExtra("dengjiId", dengji_data.getZs_id());
			intent.putExtra("zs_apply_btn_name", dengji_data.getZs_apply_btn_name());
			intent.putExtra("is_allow_click_btn", dengji_data.is_allow_click_btn());
			intent.putExtra("uid", mToUid);
			intent.putExtra("is_show_apply_btn", mUserData.getDengji_data().is_show_apply_btn());
			startActivity(intent);
		} else {
			AppLogger.debug("UserCenterActivity", "onClick: za_action_id\u4e3a\u7a7a");
		}
	}

	/**
	 * Another entry point into level row 0.
	 */
	private void onLevelDownDetailClick(View v) {
		gotoDJOfffTestDetail(v, 0);
	}

	/**
	 * Same as onExaminerAvatarClick: the examiner uid on level row 0.
	 */
	private void onExaminerClick(View v) {
		startActivity(new Intent(this, UserCenterActivity.class)
				.putExtra("uid", ((DengJiListItemBean) mUserData.getDengji_data().getList().get(0)).getKaoguan_id()));
	}

	/**
	 * Like onClubListButtonClick: club list for mToUid, followed by the level-0 detail when a
	 * level row exists.
	 */
	private void onClubListClick(View v) {
		startActivity(new Intent(this, ClubListActivity.class).putExtra("uid", mToUid));
		gotoDJOfffTestDetail(v, 0);
	}

	/**
	 * Same examiner target once more, reached from the name instead of the avatar.
	 */
	private void onExaminerNameClick(View v) {
		startActivity(new Intent(this, UserCenterActivity.class)
				.putExtra("uid", ((DengJiListItemBean) mUserData.getDengji_data().getList().get(0)).getKaoguan_id()));
	}

	public void activity(View v){

	}

	public void activity_more(View v){

	}

	/**
	 * fullScroll with FOCUS_UP moves scrollview1 to its top edge. onCreate posts this method so
	 * that it runs after the views are laid out.
	 */
	private void scrollToTop() {
		scrollview1.fullScroll(ScrollView.FOCUS_UP);
	}

	/**
	 * Sizes a HorizontalListView to fit one row per three adapter items, with at least one row
	 * when there are one or two items. It measures the first len child views with no size limit,
	 * adds their heights, and adds one divider width between rows. For example, seven items give
	 * len 7/3 = 2; if each measured item is 80 px tall, the height becomes 160 plus one divider.
	 * Every caller in suc reaches it only after checking that its list is non-empty.
	 */
	public static void setListViewHeightBasedOnChildren(HorizontalListView hlistView) {
		ListAdapter listAdapter = hlistView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		// Sum of the measured heights of the first len items. Item 0 stands for row 0, item 1 for
		// row 1, and so on, so the rows are not measured item by item.
		int totalHeight = 0;
		len = 0;
		// One or two items still need one row, because integer division by 3 would give 0. Three
		// or more items use count/3, rounded down: 5 items give 1 row.
		if (listAdapter.getCount() < 3 && listAdapter.getCount() > 0) {
			len = 1;
		} else {
			len = listAdapter.getCount() / 3;
		}
		// getView is called with a null convertView, so each pass inflates a new child view just
		// for measuring.
		for (int i = 0; i < len; i++) {
			// measure(0, 0) passes MeasureSpec value 0 (UNSPECIFIED, size 0) for both width and
			// height, so the child reports its natural size.
			View listItem = listAdapter.getView(i, null, hlistView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		android.view.ViewGroup.LayoutParams params = hlistView.getLayoutParams();
		// Height is the row heights plus (len - 1) dividers, for example 2 rows of 80 with a
		// divider width of 10 give 170.
		params.height = totalHeight + HorizontalListView.getDividerWight() * (len - 1);
		hlistView.setLayoutParams(params);
	}

	// 显示云球会 和 带高协 的数据
	private void showClubLogoAndBeiGaoXieLogo() {
		// Nothing to show before a load completes, so a call before suc has stored user data is a
		// no-op.
		if (mUserData == null) {
			return;
		}
		// A side counts as present when either its logo or its name is non-empty, so a logo alone
		// or a name alone is enough.
		String club_logo = mUserData.getClub_logo();
		String club_name = mUserData.getClub_name();

		String beigaoxie_member_logo = mUserData.getBeigaoxie_member_logo();
		String beigaoxie_member_name = mUserData.getBeigaoxie_member_name();

		//是否同时显示俱乐部和带高协
		boolean isShowClubAndBeiGaoXie = !(TextUtils.isEmpty(club_logo) && TextUtils.isEmpty(club_name)) && !(TextUtils.isEmpty(beigaoxie_member_logo) && TextUtils.isEmpty(beigaoxie_member_name));
		//是否显示logo跟name
		boolean isShowLogoAndName = !(TextUtils.isEmpty(club_logo) && TextUtils.isEmpty(club_name) && TextUtils.isEmpty(beigaoxie_member_logo) && TextUtils.isEmpty(beigaoxie_member_name));


		//显示处理
		if (isShowClubAndBeiGaoXie) {//俱乐部和带高协都有，就全部显示
			// Both sides present: the club row, the separator line and the affiliation container
			// are all shown.
			youngClubeRela.setVisibility(View.VISIBLE);
			viewBeigaoxieLine.setVisibility(View.VISIBLE);
			rlBeigaoxieContainer.setVisibility(View.VISIBLE);
		} else if (isShowLogoAndName) {//如果只有带高协或者只有俱乐部,显示带高协,或者俱乐部
			// Only the affiliation side is present: the club row and the line are hidden, and the
			// membership block is re-anchored so that its bottom lines up with the affiliation
			// container.
			if (TextUtils.isEmpty(club_logo) && TextUtils.isEmpty(club_name)) {//只有带高协
				youngClubeRela.setVisibility(View.GONE);
				viewBeigaoxieLine.setVisibility(View.GONE);
				rlBeigaoxieContainer.setVisibility(View.VISIBLE);

				//调整包年的约束
				ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llJoinVip.getLayoutParams();
				// With the club row gone, the membership block's bottom constraint moves to
				// rlBeigaoxieContainer. The params object is changed and then set back so the new
				// constraint takes effect.
				params.bottomToBottom = rlBeigaoxieContainer.getId();
				llJoinVip.setLayoutParams(params);
			} else if (TextUtils.isEmpty(beigaoxie_member_logo) && TextUtils.isEmpty(beigaoxie_member_name)) {//只有俱乐部
				// Only the club side is present: the club row stays, and both the line and the
				// affiliation container are hidden. The membership block's constraints are left
				// unchanged.
				youngClubeRela.setVisibility(View.VISIBLE);
				viewBeigaoxieLine.setVisibility(View.GONE);
				rlBeigaoxieContainer.setVisibility(View.GONE);
			}

		} else {//带高协和俱乐部的logo和name都是空的
			// Neither side is present: the line and the affiliation container are hidden.
			// youngClubeRela is not changed here, so it keeps whatever visibility it had.
			viewBeigaoxieLine.setVisibility(View.GONE);
			rlBeigaoxieContainer.setVisibility(View.GONE);
		}

		//设置显示内容
		youngClubename.setText(club_name);
		// The click listener is set again on each call, replacing the previous one. The tap leads
		// to jumpToJiGou, which ignores an empty jigou uid.
		youngClubeRela.setOnClickListener(v -> onClubAreaClick(v));//rl_club_logo_name
		// A logo is requested only when the URL is non-empty, so with no logo the ImageView keeps
		// whatever it showed before. Glide shows null_loads while loading and on failure.
		if (!TextUtils.isEmpty(club_logo)) {
			Glide.with(this).load(club_logo).error(R.drawable.null_loads).placeholder(R.drawable.null_loads).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(youngClubeicon);//rl_club_logo_name
		}

		tvBeigaoxieName.setText(beigaoxie_member_name);
		if (!TextUtils.isEmpty(beigaoxie_member_logo)) {
			Glide.with(this).load(beigaoxie_member_logo).error(R.drawable.null_loads).placeholder(R.drawable.null_loads).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(ivBeigaoxieLogo);
		}

		// The header also has a second club icon and name (club_icon and club_name), filled here
		// from the same values.
		xutilsBitmap.downImg((ImageView) findViewById(R.id.club_icon), mUserData.getClub_logo(), 0);
		// An empty or null club name shows two spaces instead of the name.
		boolean empty = TextUtils.isEmpty(club_name) ? true : false;
		((TextView) findViewById(R.id.club_name)).setText(empty ? "  " : club_name);
	}

	/**
	 * Shows the avatar enlarged in a dialog. A second call while the dialog is visible returns at
	 * once. The dialog is built on the first call only, and that first call needs mUserData
	 * loaded.
	 */
	private void showTouXiangDialog() {
		// This check keeps a second tap from calling show() again on a dialog that is already
		// open.
		if (qingShaoTouXiangDialog != null && qingShaoTouXiangDialog.isShowing()) {
			return;
		}
		// The dialog is built once. Layout, image and listeners are set up only here, and later
		// calls just show the same instance.
		if (qingShaoTouXiangDialog == null) {
			qingShaoTouXiangDialog = new Dialog(this, R.style.dialog);
			qingShaoTouXiangDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.usercenter_bigicon_dialog, null));
			// Window size is set after setContentView: full width, height wrapping the content.
			qingShaoTouXiangDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			ImageView imageView = (ImageView) qingShaoTouXiangDialog.findViewById(R.id.big_icon);
			// Picks the big avatar first, then the normal one, and falls back to the empty string
			// when both are empty. Glide then shows the loads drawable while loading and on
			// failure.
			String imgUrl = "";
			if (!TextUtils.isEmpty(mUserData.getTouxiang_big())) {
				imgUrl = mUserData.getTouxiang_big();
			} else if (!TextUtils.isEmpty(mUserData.getTouxiang())) {
				imgUrl = mUserData.getTouxiang();
			}
			Glide.with(this).load(imgUrl).error(R.drawable.loads).placeholder(R.drawable.loads).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(imageView);
			imageView.setOnClickListener(v -> onBigIconClick(v));
			qingShaoTouXiangDialog.findViewById(R.id.rl_dialog_container).setOnClickListener(v -> onDialogContainerClick(v));
		}
		// Reached both right after building the dialog and on later calls when the dialog is
		// hidden.
		qingShaoTouXiangDialog.show();
	}

	/**
	 * Static entry point for other screens: starts this activity for toUid under the "uid" extra,
	 * the key onCreate reads.
	 */
	public static void startUserCenterActivity(Activity activity, String toUid) {
		Intent intent = new Intent(activity, UserCenterActivity.class);
		intent.putExtra("uid", toUid);
		activity.startActivity(intent);
	}

	/**
	 * Starts coach certification without a uid extra, unlike most handlers here.
	 */
	public void add_renzheng(View view) {
		//认证
		startActivity(new Intent(this, CoverCoachRenzhengActivity.class));

	}

	/**
	 * Score-card screen for the viewed uid.
	 */
	public void all_card(View view) {
		startActivity(new Intent(this, CoverCardActivity.class).putExtra("uid", mToUid));
	}
    /**
     * Opens UsercenterJiankuangActivity with the uid, user type, real name and user group from the
     * loaded data. Before the first load it does nothing. The medal share URL is always passed as
     * an empty string.
     */
    public void jiankuang_more(View v) {
        if (mUserData == null) {
            return;
        }
        startActivity(new Intent(this, UsercenterJiankuangActivity.class)
                .putExtra("uid", mToUid)
                .putExtra("user_type", mUserData.getUser_type())
                .putExtra("medal_share_url", "")
                .putExtra("realname", mUserData.getRealname())
                .putExtra("user_group", mUserData.getUser_group()));
    }

    /**
     * Opens UsercenterAddActivity with an empty "url" extra. It reads no loaded data, so it works
     * before a load.
     */
    public void all_medal(View v) {
        startActivity(new Intent(this, UsercenterAddActivity.class)
                .putExtra("url", ""));
    }
    /**
     * Opens the page of the first entry in coach_list. An empty list does nothing. There is no
     * check that mUserData is loaded.
     */
    public void coach1(View v) {
        List<CoachListItemBean> coach_list = mUserData.getCoach_list();
        if (!ListUtils.isCollectionNotEmpty(coach_list)) {
            return;
        }
        startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", coach_list.get(0).getCoach_uid()));
    }
    /**
     * Second coach slot: it needs at least two coaches, and otherwise returns quietly.
     */
    public void coach2(View v) {
        List<CoachListItemBean> coach_list = mUserData.getCoach_list();
        if (!ListUtils.isCollectionNotEmpty(coach_list) || coach_list.size() < 2) {
            return;
        }
        startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", coach_list.get(1).getCoach_uid()));
    }
    /**
     * Opens guardian entry 0 through SpaceActionHelper. It returns early when nothing is loaded or
     * the list is empty.
     */
    public void qingshaozhuce1(View v) {
        if (mUserData == null) {
            return;
        }
        List<JianhuUserListItemBean> jianhu_user_list = mUserData.getJianhu_user_list();
        if (!ListUtils.isCollectionNotEmpty(jianhu_user_list)) {
            return;
        }
        JianhuUserListItemBean bean = jianhu_user_list.get(0);
        SpaceActionHelper.open(this, bean.getSpace_action(), bean.getSpace_action_id(), bean.getSpace_action_text(), bean.getUid());
    }
    /**
     * Guardian entry 1. It needs at least two entries.
     */
    public void qingshaozhuce2(View v) {
        if (mUserData == null) {
            return;
        }
        List<JianhuUserListItemBean> jianhu_user_list = mUserData.getJianhu_user_list();
        if (!ListUtils.isCollectionNotEmpty(jianhu_user_list) || jianhu_user_list.size() < 2) {
            return;
        }
        JianhuUserListItemBean bean = jianhu_user_list.get(1);
        SpaceActionHelper.open(this, bean.getSpace_action(), bean.getSpace_action_id(), bean.getSpace_action_text(), bean.getUid());
    }
    /**
     * The five bottom-menu slots map to menu_list entries 0 to 4. Each handler checks that its
     * index exists and then passes that entry's action and action id to FocusLink, with an empty
     * text. suc fills the same five slots' icons and names in the same order.
     */
    public void menu1(View v) {
        List<MenuListItemBean> menu_list = mUserData.getMenu_list();
        if (!ListUtils.isCollectionNotEmpty(menu_list)) {
            return;
        }
        FocusLink.focus_link(this, menu_list.get(0).getAction(), menu_list.get(0).getAction_id(), "");
    }
    /**
     * Slot 2 → menu_list index 1. It needs a size of at least 2.
     */
    public void menu2(View v) {
        List<MenuListItemBean> menu_list = mUserData.getMenu_list();
        if (!ListUtils.isCollectionNotEmpty(menu_list) || menu_list.size() < 2) {
            return;
        }
        FocusLink.focus_link(this, menu_list.get(1).getAction(), menu_list.get(1).getAction_id(), "");

    }
    /**
     * Slot 3 → index 2. It needs a size of at least 3.
     */
    public void menu3(View v) {
        List<MenuListItemBean> menu_list = mUserData.getMenu_list();
        if (!ListUtils.isCollectionNotEmpty(menu_list) || menu_list.size() < 3) {
            return;
        }
        FocusLink.focus_link(this, menu_list.get(2).getAction(), menu_list.get(2).getAction_id(), "");
    }
    /**
     * Slot 4 → index 3. It needs a size of at least 4.
     */
    public void menu4(View v) {
        List<MenuListItemBean> menu_list = mUserData.getMenu_list();
        if (!ListUtils.isCollectionNotEmpty(menu_list) || menu_list.size() < 4) {
            return;
        }
        FocusLink.focus_link(this, menu_list.get(3).getAction(), menu_list.get(3).getAction_id(), "");
    }
    /**
     * Slot 5 → index 4. It needs a size of at least 5.
     */
    public void menu5(View v) {
        List<MenuListItemBean> menu_list = mUserData.getMenu_list();
        if (!ListUtils.isCollectionNotEmpty(menu_list)|| menu_list.size() < 5) {
            return;
        }
        FocusLink.focus_link(this, menu_list.get(4).getAction(), menu_list.get(4).getAction_id(), "");
    }
    /**
     * Routes through FocusLink with the top-level dengji action and action id. It does nothing
     * before a load.
     */
    public void dengji_zhengshu_more(View v) {
        if (mUserData != null) {
            FocusLink.focus_link(this, mUserData.getDengji_action(), mUserData.getDengji_action_id(), "");
        }
    }
    /**
     * Opens the offline-test detail for one level row. Position 0 is the first row and 1 the
     * second. It returns with nothing started when the level data is null, the list is empty, or
     * the position is past the end; for example position 1 with a single row does nothing.
     * mUserData must already be loaded.
     */
    public void gotoDJOfffTestDetail(View v, int position) {
        DengJiDataBean1 dengji_data = mUserData.getDengji_data();
        // Level data can be absent for roles whose section suc hides, so this null check keeps
        // those pages from failing here.
        if (dengji_data == null) {
            return;
        }
        List<DengJiListItemBean> list = dengji_data.getList();
        // This check covers a null or empty list and an out-of-range index in one test, so
        // list.get below is always in range.
        if (!ListUtils.isCollectionNotEmpty(list) || position >= list.size()) {
            return;
        }
        // Only the row's unit_id goes to the detail screen, as "unit_id".
        startActivity(new Intent(this, DJOffTestDetailActivity.class).putExtra("unit_id", list.get(position).getUnit_id()));
    }
    /**
     * School list for mToUid; school_more and yuanxiao_more open the same screen.
     */
    public void jigou_more(View v) {
        startActivity(new Intent(this, UsercenterSchoolListActivity.class).putExtra("uid", mToUid));
    }
    /**
     * Course management list for mToUid. "isMe" tells the target whether the viewer owns this
     * page, and the intent type is set to "guanlicourse".
     */
    public void course_more(View v) {
        startActivity(new Intent(this, TeachMyKechengListActivity.class)
                .putExtra("uid", mToUid)
                .putExtra("isMe", User.isMe(mToUid))
                .setType("guanlicourse"));
    }

    /**
     * Same target as jigou_more.
     */
    public void school_more(View view) {
        startActivity(new Intent(this, UsercenterSchoolListActivity.class).putExtra("uid", mToUid));
    }
    /**
     * Picks the player list by role. A user_role of exactly "4" opens JiGouPlayerMuchActivity with
     * user type "2". Any other role, including a combined one such as "1,10", opens
     * CoverCoachActivity with mToUid as both "uid" and "coach_uid".
     */
    public void belong_player_more(View view) {
        if (mUserData == null) {
            return;
        }
        // equals, not equalsIgnoreCase, so only the bare string "4" takes this branch.
        if ("4".equals(mUserData.getUser_role())) {//机构下的球员列表
            startActivity(new Intent(this, JiGouPlayerMuchActivity.class).putExtra("uid", mToUid).putExtra("user_type", "2"));
        } else {//教练下的球员列表
            startActivity(new Intent(this, CoverCoachActivity.class)
                    .putExtra("uid", mToUid)
                    .putExtra("user_type", mUserData.getUser_type())
                    .putExtra("coach_uid", mToUid));

        }
    }
    /**
     * Coach list through CoverCoachActivity with the viewed uid as both uid and coach_uid. It
     * needs a completed load for the user type.
     */
    public void coach_more(View view) {
        if (mUserData == null) {
            return;
        }
        startActivity(new Intent(this, CoverCoachActivity.class)
                .putExtra("uid", mToUid)
                .putExtra("user_type", mUserData.getUser_type())
                .putExtra("coach_uid", mToUid));
    }
    /**
     * Same screen as the "4" branch of belong_player_more, but with user type "3".
     * tuijian_coach_more uses "1".
     */
    public void qianyue_player_more(View view) {
        startActivity(new Intent(this, JiGouPlayerMuchActivity.class).putExtra("uid", mToUid).putExtra("user_type", "3"));
    }
    /**
     * Same intent as coach_more: CoverCoachActivity keyed by mToUid.
     */
    public void qingshaozhuce_more(View view) {
        if (mUserData == null) {
            return;
        }
        startActivity(new Intent(this, CoverCoachActivity.class)
                .putExtra("uid", mToUid)
                .putExtra("user_type", mUserData.getUser_type())
                .putExtra("coach_uid", mToUid));
    }
    /**
     * The club tap here follows the same path as onClubAreaClick and needs mUserData loaded.
     */
    public void clube(View view) {
        jumpToJiGou();
    }
    /**
     * Lesson record list. The title is a fixed literal, and the uid and user type come from this
     * page.
     */
    public void keshijilu(View view) {
        if (mUserData == null) {
            return;
        }
        startActivity(new Intent(this, UsercenterKeshiListActivity.class).putExtra("title", "课时记录").putExtra("uid", mToUid).putExtra("user_type", mUserData.getUser_type()));

    }
    /**
     * Passes the raw user_show text to SelfIntroduceActivity as "content".
     */
    public void gerenjieshao(View view) {
        if (mUserData == null) {
            return;
        }
        startActivity(new Intent(this, SelfIntroduceActivity.class).putExtra("content", mUserData.getUser_show()));
    }

    /**
     * Opens the logged-in user's order list. No uid is passed.
     */
    public void order(View view) {
        startActivity(new Intent(this, OrderListActivity.class));
    }

    /**
     * Grade screen for the viewed uid.
     */
    public void sport_dengji_more(View view) {
        startActivity(new Intent(this, UserGradecepingActivity.class).putExtra("uid", mToUid));
    }


    /**
     * Same destination as erweima: the QR screen for mToUid.
     */
    public void biaoxian_btn(View view) {
        Intent intent = new Intent(this, CoverPersonErweimaActivity.class).putExtra("uid", mToUid);
        startActivity(intent);
    }

    /**
     * Opens the summary screen with the user_show text. "isOwn" is true when the viewer is the
     * page owner, and "isOrg" is true when user_role is "4", compared without case.
     */
    public void jianjie_more(View view) {
        if (mUserData == null) {
            return;
        }
        Intent intent = new Intent(this, PersonalOrOrgSummaryActivity.class);
        // User.isMe compares the logged-in user with mToUid, so one activity serves both a user's
        // own page and pages of others.
        intent.putExtra("isOwn", User.isMe(mToUid));
        intent.putExtra("isOrg", "4".equalsIgnoreCase(mUserData.getUser_role()));
        intent.putExtra("Content", mUserData.getUser_show());
        startActivity(intent);
    }

    /**
     * Opens the skill editor for mToUid. The uid is passed whoever the viewer is.
     */
    public void shanchang_more(View view) {
        Intent intent = new Intent(this, ShanChangEditActivity.class).putExtra("uid", mToUid);
        startActivity(intent);
    }

    /**
     * Card screen with the role and group taken from the loaded data. It returns before a load.
     */
    public void qingshaonian_jifenbang(View view) {
        if (mUserData == null) {
            return;
        }
        startActivity(new Intent(this, CoverCardActivity.class)
                .putExtra("uid", mToUid)
                .putExtra("userrole", mUserData.getUser_role())
                .putExtra("user_group", mUserData.getUser_group()));
    }

    /**
     * Card list opened on its first tab, "currenttab" 0.
     */
    public void chengjika_more(View view) {
        Intent serve = new Intent(this, CoverCard_My_qiuyuanActivity.class);
        serve.putExtra("uid", mToUid);
        serve.putExtra("currenttab", 0);
        startActivity(serve);
    }

    /**
     * Same intent as qingshaonian_jifenbang, but without the null check on mUserData.
     */
    public void jifensai(View view) {
        startActivity(new Intent(this, CoverCardActivity.class).putExtra("uid", mToUid).putExtra("userrole", mUserData.getUser_role()).putExtra("user_group", mUserData.getUser_group()));
    }

    /**
     * Shows a short toast instead of navigating when the guardian list is null or empty. Otherwise
     * it opens CoverCoachActivity for mToUid.
     */
    public void qingshaozhuce_player_more(View view) {
        if (mUserData == null) {
            return;
        }
        // Null and empty are checked separately, so a missing list never reaches isEmpty().
        if (mUserData.getJianhu_user_list() == null || mUserData.getJianhu_user_list().isEmpty()) {
            Toast.makeText(this, "名下暂无球员", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(this, CoverCoachActivity.class)
                    .putExtra("uid", mToUid)
                    .putExtra("user_type", mUserData.getUser_type())
                    .putExtra("coach_uid", mToUid));
        }

    }

    /**
     * Same intent as course_more: the course management list for mToUid.
     */
    public void peixun_result_more(View view) {
        startActivity(new Intent(this, TeachMyKechengListActivity.class)
                .putExtra("uid", mToUid)
                .putExtra("isMe", User.isMe(mToUid))
                .setType("guanlicourse"));
    }

    /**
     * Layout entry point for the big-avatar dialog. It needs loaded data when the dialog does not
     * exist yet.
     */
    public void bigicon(View v) {
        showTouXiangDialog();
    }

    /**
     * Certification for the viewed uid, unlike add_renzheng, which sends no uid.
     */
    public void renzheng(View v) {
        startActivity(new Intent(this, CoachRenzhengActivity.class).putExtra("uid", mToUid));
    }

    /**
     * More certifications for mToUid.
     */
    public void renzheng_more(View v) {
        startActivity(new Intent(this, CoverCoachRenzhengMoreActivity.class).putExtra("uid", mToUid));
    }

    /**
     * Opens the logged-in user's collection. No uid is sent.
     */
    public void shoucang(View view) {
        startActivity(new Intent(this, CoverPersonCollectionActivity.class));
    }

    /**
     * Performance screen for mToUid.
     */
    public void jishutongji(View v) {
        startActivity(new Intent(this, UsercenterBiaoxianActivity.class).putExtra("uid", mToUid));
    }

    /**
     * Points screen with the name and avatar URL from the loaded data, plus the viewed uid as
     * "to_uid". It does nothing before a load.
     */
    public void dazhengjifen(View v) {
        if (mUserData == null) {
            return;
        }
        startActivity(new Intent(this, Usercenter_Mivilia_JifenActivity.class)
                .putExtra("realname", mUserData.getRealname())
                .putExtra("touxiang", mUserData.getTouxiang())
                .putExtra("to_uid", mToUid));
    }

    /**
     * Career screen for mToUid.
     */
    public void qingshaoshengya(View view) {
        startActivity(new Intent(this, TeenagersCareerActivity.class).putExtra("uid", mToUid));
    }

    /**
     * Friend list for mToUid. guanzhu_list and guanzhu_more open the same screen.
     */
    public void friend(View view) {
        startActivity(new Intent(this, FriendListActivity.class).putExtra("uid", mToUid));
    }

    /**
     * Messages screen for mToUid.
     */
    public void message(View view) {
        startActivity(new Intent(this, CoverMessageActivity.class).putExtra("uid", mToUid));
    }

    /**
     * Friend circle for mToUid.
     */
    public void friendcircle(View view) {
        startActivity(new Intent(this, FriendCircleActivity.class).putExtra("uid", mToUid));
    }

    /**
     * Article list. "delete" is true only on the viewer's own page, so deletion is offered only to
     * the owner. The real name goes along as "name".
     */
    public void diandijilu_more(View view) {
        if (mUserData == null) {
            return;
        }
        startActivity(new Intent(this, CoverArticleListActivity.class)
                .putExtra("delete", User.isMe(mToUid))
                .putExtra("uid", mToUid)
                .putExtra("name", mUserData.getRealname()));
    }
    /**
     * Evaluation screen for mToUid. pingjia opens the same one.
     */
    public void comment_more(View view) {
        startActivity(new Intent(this, CoverCoachEvaluateActivity.class).putExtra("uid", mToUid));
    }
    /**
     * Same intent as diandijilu_more.
     */
    public void articlelist(View view) {
        if (mUserData == null) {
            return;
        }
        startActivity(new Intent(this, CoverArticleListActivity.class)
                .putExtra("delete", User.isMe(mToUid))
                .putExtra("uid", mToUid)
                .putExtra("name", mUserData.getRealname()
                ));
    }
    /**
     * Photo list for mToUid.
     */
    public void photo_more(View view) {
        startActivity(new Intent(this, UsercenterPhotoListActivity.class).putExtra("uid", mToUid));
    }

    /**
     * Video screen for mToUid. vidoe_more1 opens the same one.
     */
    public void jiaoxue_video_more(View view) {
        startActivity(new Intent(this, UserVideoActivity.class).putExtra("uid", mToUid));
    }

    /**
     * QR screen for mToUid. suc shows its button only on the viewer's own page or when the role
     * "6" branch enables it.
     */
    public void erweima(View v) {
        startActivity(new Intent(this, CoverPersonErweimaActivity.class).putExtra("uid", mToUid));
    }

    /**
     * Club list for mToUid, without the extra level-detail launch that the private club handlers
     * add.
     */
    public void clublist(View v) {
        startActivity(new Intent(this, ClubListActivity.class).putExtra("uid", mToUid));
    }

    /**
     * Same target as friend.
     */
    public void guanzhu_list(View v) {
        startActivity(new Intent(this, FriendListActivity.class).putExtra("uid", mToUid));
    }
    /**
     * Same target as friend.
     */
    public void guanzhu_more(View v) {
        startActivity(new Intent(this, FriendListActivity.class).putExtra("uid", mToUid));
    }
    /**
     * Same target as comment_more.
     */
    public void pingjia(View v) {
        startActivity(new Intent(this, CoverCoachEvaluateActivity.class).putExtra("uid", mToUid));

    }

    /**
     * Game records for mToUid.
     */
    public void saishijilu_more(View v) {
        startActivity(new Intent(this, GameRecordActivity.class).putExtra("uid", mToUid));
    }

    /**
     * Click listener for the only two views suc registers with this activity: the join button and
     * the junior avatar. Any other id falls through to the empty default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.join_vip_but:
                // The join button opens CoachVipActivity, not the PlayerVipActivity that
                // onJoinVipClick uses. llJoinVip reaches this branch too, because its lambda calls
                // onClick(joinBut) and joinBut carries join_vip_but. mUserData is read without a
                // null check.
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

    /**
     * Builds the page request. The viewer's uid and mToUid go to user_center1, and the returned
     * object is what suc receives. It is called for every load started in onResume and after the
     * friend actions.
     */
    @Override
    public Object net() {
        // The log line shows the viewer uid, or an empty string when no one is logged in, next to
        // mToUid.
        AppLogger.info("UserCenterActivity", "当前登录用户的uid:" + (User.user != null ? User.getUidString() : "")
                + "--拿到的看空间的uid是" + mToUid);
        // not logged in: request with uid "0"
        if (User.user == null) {
            // An anonymous viewer is sent as uid "0" instead of calling User.getUidString.
            return NetWorkGetter.user_center1("0", mToUid);
        }
        return NetWorkGetter.user_center1(User.getUidString(), mToUid);
    }

    /**
     * Per-platform share hook. For Twitter and Sina Weibo, it replaces the text with the share
     * title, a space and the wap URL, and sets the image to the avatar or a fixed fallback logo
     * image. Other platforms keep what share_new set.
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            // Compares the platform name with each SDK class's NAME constant, so only those two
            // platforms are changed.
            if (Twitter.NAME.equals(platform.getName())
                    || SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setText(mUserData.getShare_title() + " "+mUserData.getWap_url());
                paramsToShare.setImageUrl(!tool.isStrEmpty(mUserData.getTouxiang())?mUserData.getTouxiang():"https://www.sportshub.example/skin/images/logo_300X300.jpg");
            }
        }
    }

    /**
     * Starts a one-key share of this page. It runs only when data is loaded and the wap URL is
     * non-empty. Title and URL come from the loaded data, the text and comment are empty, and the
     * image is the avatar or the fixed fallback. ShareUtils.checkNeedDown receives the configured
     * share and the avatar URL.
     */
    public void share_new(View view) {
        // tool.isStrEmpty guards the wap URL, because every URL field below depends on it.
        if (mUserData != null && !tool.isStrEmpty(mUserData.getWap_url())) {
            final OnekeyShare oks = new OnekeyShare();
            // OnekeyShare option that disables SSO during authorization, set before the other
            // share fields.
            oks.disableSSOWhenAuthorize();
            oks.setTitle(mUserData.getShare_title());
            oks.setTitleUrl(mUserData.getWap_url());
            oks.setText("");
            oks.setImageUrl(!tool.isStrEmpty(mUserData.getTouxiang()) ? mUserData.getTouxiang() : "https://www.sportshub.example/skin/images/logo_300X300.jpg");
            oks.setUrl(mUserData.getWap_url());
            oks.setComment("");
            oks.setSite(getString(R.string.my_app_name));
            oks.setSiteUrl(mUserData.getWap_url());
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
            // The share is not shown directly here. It is handed to ShareUtils.checkNeedDown
            // together with the avatar URL.
            ShareUtils.checkNeedDown(this, oks, mUserData.getTouxiang());
        }
    }

    /**
     * The setup order matters: the layout is inflated, the uid is read, then views are bound, and
     * then the scroll view is reset to the top. Data is not loaded here, because onResume runs
     * right after onCreate and starts the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.info("UserCenterActivity", "onCreate: "+this.getClass().getName());
        // setContentView must come before initView, because every findViewById there searches this
        // layout.
        setContentView(R.layout.user_center2);
        // 友盟
        MobclickAgent.onEvent(UserCenterActivity.this, "personal_homepage");
        // getStringExtra returns null when the caller sent no "uid", so mToUid can be null from
        // here on.
        mToUid = getIntent().getStringExtra("uid");
        // After this call the view fields are set, so the scroll calls below and any later suc can
        // use them.
        initView();
        // smoothScrollTo(0, 0), then the focus requests, then a posted fullScroll. The posted call
        // runs after the current pass of the message queue, once the content is laid out, so the
        // page opens at its top.
        scrollview1.smoothScrollTo(0, 0);
        scrollview1.setFocusable(true);
        scrollview1.setFocusableInTouchMode(true);
        scrollview1.requestFocus();
        // The method reference posts scrollToTop to the view's queue instead of calling it now.
        scrollview1.post(this::scrollToTop);
    }

    /**
     * Keeps the analytics session paired with onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(UserCenterActivity.this);
    }

    /**
     * Every return to this screen refetches the page, so changes made in screens opened from here
     * show up. The previous mUserData stays in place until a new response succeeds.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(UserCenterActivity.this);
        // The activity is both the thread listener and the client, so net() and suc() here serve
        // the load.
        new DataLoader()
                .setDefaultThreadListener(this)
                .client(this);

    }

    /**
     * Opens the annual review apply screen. No uid is passed.
     */
    public void nianshen(View view) {
        startActivity(new Intent(this, QingshaonianIAmHereApplyActivity.class));
    }

    /**
     * Training home for mToUid.
     */
    public void qingxunjidi(View view) {
        startActivity(new Intent(this, JideMyPeixunHomeActivity.class).putExtra("uid", mToUid));
    }


        /**
         * Handles the page response and lays out the whole screen from it. It exits early with a
         * toast when the result, its data or its user data is null, and the earlier fields stay as
         * they were. Otherwise it sets the header images, branches on user_role to choose the role
         * layout, then applies each section flag and fills lists, charts and counts in order. It
         * ends by hiding three buttons. Later steps can override earlier ones, for example
         * user_type_name near the end.
         */
        @Override
        public void suc(Object result) {
            // A null result means the request produced nothing. A fixed toast is shown and no
            // field changes.
            if (null == result) {
                mToast.show(this, "暂无数据");
                return;
            }
            // The callback type is Object, so the result is cast. Any other type would throw
            // ClassCastException here.
            UserCenterResultBean resultBean = (UserCenterResultBean) result;
            mData = resultBean.getData();
            // The server message is shown when the payload is missing. mData has already been
            // overwritten with null by this point.
            if (null == mData) {
                mToast.show(this, resultBean.getMessage());
                return;
            }
            // mUserData is replaced only here. Every handler that reads it sees this latest value.
            mUserData = mData.getUser_data();
            if (null == mUserData) {
                mToast.show(this, resultBean.getMessage());
                return;
            }
            // School title logo: loaded with Glide when school data and its logo exist, otherwise
            // reset to the null_loads drawable, so a logo from an earlier load does not remain.
            ImageView iv_school = findViewById(R.id.iv_school);//用户的头衔LOGO

            // Both the school data object and its logo URL must be present before Glide is used.
            if (mUserData.getSchool_data()!=null&&!TextUtils.isEmpty(mUserData.getSchool_data().getLogo())){

                Glide.with(UserCenterActivity.this).load(mUserData.getSchool_data().getLogo())
                        .error(R.drawable.null_loads)
                        .placeholder(R.drawable.null_loads)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .into(iv_school);

            }else {
                iv_school.setImageResource(R.drawable.null_loads);
            }


            // Header avatar, with the loads drawable as placeholder and error image.
            Glide.with(this).load(mUserData.getTouxiang())  //加载头像
                    .error(R.drawable.loads)
                    .placeholder(R.drawable.loads)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .into(weixin_img);

            // Big avatar view, filled from touxiang_big without falling back to touxiang.
            Glide.with(this).load(mUserData.getTouxiang_big())
                    .error(R.drawable.loads)
                    .placeholder(R.drawable.loads)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .into(weixin_img_bigtouxiang);

            // The person view is hidden in both branches. Only the QR button depends on whether
            // the viewer owns the page.
            if (User.isMe(mToUid)) {//如果是自己，显示二维码
                findViewById(R.id.person).setVisibility(View.GONE);
                findViewById(R.id.erweima_btn).setVisibility(View.VISIBLE);

            } else {
                findViewById(R.id.person).setVisibility(View.GONE);
                findViewById(R.id.erweima_btn).setVisibility(View.GONE);
            }

            // Each "Y" flag, compared without case, shows its button, and any other value,
            // including null, hides it. nianshen and renzheng are hidden again at the end of this
            // method.
            if ("Y".equalsIgnoreCase(mUserData.is_show_nianshen_btn())) {
                findViewById(R.id.nianshen).setVisibility(View.VISIBLE);

            } else {
                findViewById(R.id.nianshen).setVisibility(View.GONE);

            }
            if ("Y".equalsIgnoreCase(mUserData.is_show_renzheng_btn())) {
                findViewById(R.id.renzheng).setVisibility(View.VISIBLE);

            } else {
                findViewById(R.id.renzheng).setVisibility(View.GONE);

            }
            // Button text comes from the server, while its visibility and click are set further
            // down from is_guanzhu.
            mIsGuanzhu.setText(mUserData.is_guanzhu_name());

            // user_role is a comma-separated role string. Three parts take the first branch, which
            // acts only on exactly "1,3,10". One part takes the single-role branch. Any other
            // count falls to the two-part comparisons of strs[0] and strs[1]. For example, "3,10"
            // splits into ["3","10"], skips the first two tests and matches the third branch. An
            // empty string splits into [""], which counts as one part.
            String strs[] = mUserData.getUser_role().split(",");
            // Three parts with any other values, such as "1,2,10", match none of the inner tests,
            // so no role layout is applied.
            if (strs.length == 3) {// 1,3,10
                if ("1".equals(strs[0]) && "3".equals(strs[1]) && "10".equals(strs[2])) {
                    if (!"Y".equalsIgnoreCase(mUserData.is_gcct_member())) {// 如果不是会员
                        // Layout used by every role when the viewer is not a member: the
                        // non-member block is shown, the coach and full-info blocks are hidden,
                        // and the three VIP icons are hidden. The same steps repeat in several
                        // branches below.
                        noVipLiner.setVisibility(View.VISIBLE);
                        jiaolianLiner.setVisibility(View.GONE);
                        allInfoLiner.setVisibility(View.GONE);
                        vipIma1.setVisibility(View.GONE);
                        vipIma2.setVisibility(View.GONE);
                        vipIma3.setVisibility(View.GONE);
                        // The join button calls back into onClick, which opens the coach
                        // membership screen.
                        joinBut.setOnClickListener(this);
                        ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                        ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                        findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);

                        // The owner sees the join text and the button. Other viewers see different
                        // text, and the uid line and the join button are hidden.
                        if (User.isMe(mToUid)) {//如果是自己
                            txt_join.setText(getString(R.string.look_more_join_gcct));
                            joinBut.setVisibility(View.VISIBLE);
                        } else {
                            txt_join.setText(getString(R.string.look_more_join_gcct_other));
                            uidLiner.setVisibility(View.GONE);
                            joinBut.setVisibility(View.GONE);
                        }
                    } else {

                        ((Button) findViewById(R.id.nianshen)).setText("认证");
                        ((TextView) findViewById(R.id.tv_zhengshu_cn)).setText("荣誉证书");
                        ((TextView) findViewById(R.id.tv_zhengshu_en)).setText("honor");
                        // Member layout for "1,3,10": button and certificate labels change and the
                        // intro block is shown. The nianshen label set here is later hidden at the
                        // end of suc.
                        findViewById(R.id.relative_jianjie).setVisibility(View.VISIBLE);

                        ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                        ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                        findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                        courseCN.setText("课程");

                    }
                }
            } else if (strs.length < 2) {// 单一身份

                // Single role "10": a member gets the member layout; a non-member gets the
                // non-member block, with the join button only on the owner's page.
                if ("10".equalsIgnoreCase(mUserData.getUser_role())) {
                    // is_gcct_member is compared with "Y" without case. Any other value, including
                    // null, takes the non-member branch.
                    if ("Y".equalsIgnoreCase(mUserData.is_gcct_member())) {//会员
                        ((Button) findViewById(R.id.nianshen)).setText("认证");
                        ((TextView) findViewById(R.id.tv_zhengshu_cn)).setText("荣誉证书");
                        ((TextView) findViewById(R.id.tv_zhengshu_en)).setText("honor");
                        findViewById(R.id.relative_jianjie).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                        ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                        findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                        courseCN.setText("课程");
                    } else {
                        // Same non-member steps as in the three-role branch. Here the non-owner
                        // test comes first, but the effect is the same.
                        noVipLiner.setVisibility(View.VISIBLE);
                        jiaolianLiner.setVisibility(View.GONE);
                        allInfoLiner.setVisibility(View.GONE);
                        vipIma1.setVisibility(View.GONE);
                        vipIma2.setVisibility(View.GONE);
                        vipIma3.setVisibility(View.GONE);
                        joinBut.setOnClickListener(this);
                        ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                        ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                        findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                        // Negated ownership test: a non-owner sees the other-user join text and
                        // the button is hidden.
                        if (!User.isMe(mToUid)) {
                            txt_join.setText(getString(R.string.look_more_join_gcct_other));
                            uidLiner.setVisibility(View.GONE);
                            joinBut.setVisibility(View.GONE);
                        } else {
                            txt_join.setText(getString(R.string.look_more_join_gcct));
                            joinBut.setVisibility(View.VISIBLE);
                        }
                    }
                } else if ("Q".equalsIgnoreCase(mUserData.getUser_role())) {
                    ((Button) findViewById(R.id.nianshen)).setText("年审");
                    ((TextView) findViewById(R.id.tv_zhengshu_cn)).setText("个人荣誉");
                    ((TextView) findViewById(R.id.tv_zhengshu_en)).setText("Certificate");
                    // From here the "Q" role branch shows the junior header and level block
                    // instead of the regular info. It hides the intro, the certification button
                    // and the cover banner, and sets the certificate labels for this role.
                    findViewById(R.id.relative_jianjie).setVisibility(View.GONE);

                    ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                    ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                    findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                    // btn_renzheng is hidden for this role, although suc later sets its text from
                    // renzheng_status.
                    findViewById(R.id.btn_renzheng).setVisibility(View.GONE);
                    findViewById(R.id.cover_banner).setVisibility(View.GONE);

                    // The junior header line and the junior level line are the layouts this role
                    // fills below.
                    qingshaoTouline.setVisibility(View.VISIBLE);
                    qingshaoDengjiline.setVisibility(View.VISIBLE);
                    //头像
                    String urlTouxiang = mUserData.getTouxiang();
                    // The avatar and its click to the big-avatar dialog are set only with a
                    // non-empty URL, so without an avatar, tapping does nothing.
                    if (!TextUtils.isEmpty(urlTouxiang)) {
                        Glide.with(this).load(urlTouxiang)
                                .error(R.drawable.null_loads)
                                .placeholder(R.drawable.null_loads)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .into(youngTouxiang);

                        // The activity is the listener, so the tap reaches onClick under the
                        // qingshao_touxiang id and opens the dialog.
                        youngTouxiang.setOnClickListener(this);
                    }

                    // Name, identity text and group name fill the three junior header fields.
                    youngName.setText(mUserData.getRealname());
                    youngShenfen.setText(mUserData.getUser_type_name());
                    youngZu.setText(mUserData.getQingshao_rank_name());

                    // The lambda reads mUserData when tapped, so the tap uses the latest loaded
                    // level data and needs at least one level row at that moment.
                    youngDengjiClubeValue.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(0).getUnit_id(),
                            mUserData.getDengji_data().getList().get(0).getIs_main(),
                            mUserData.getDengji_data().getList().get(0).getIs_sport()));
                    // Owner and non-owner differ only for non-members. The owner gets a join
                    // prompt, while other viewers get the whole membership block hidden.
                    if (User.isMe(mToUid)) {
                        // A non-member on the owner's page sees the join label and no level
                        // number.
                        if (!"Y".equalsIgnoreCase(mUserData.is_gcct_member())) {
                            youngJoinvipText.setText("ACME会员");
                            youngViplive.setVisibility(View.GONE);
                            // llJoinVip passes joinBut to onClick, so a tap here opens the coach
                            // membership screen just like the join button.
                            llJoinVip.setOnClickListener(v -> onClick(joinBut));
                        } else {

                            youngJoinvipText.setText("会员等级");
                            youngViplive.setVisibility(View.VISIBLE);
                            // Level is shown as "V" plus the raw level string: level "2" shows
                            // "V2".
                            youngViplive.setText("V" + mUserData.getGcct_member_level());
                        }
                    } else {//如果不是我自己
                        if (!"Y".equalsIgnoreCase(mUserData.is_gcct_member())) {
                            // When someone else's page has no membership, the whole membership
                            // block is hidden.
                            llJoinVip.setVisibility(View.GONE);
                        } else {
                            youngJoinvipText.setText("会员等级");
                            youngViplive.setVisibility(View.VISIBLE);
                            youngViplive.setText("V" + mUserData.getGcct_member_level());
                        }
                    }
                    // Logs the full user data object at this point.
                    AppLogger.log("UserCenterActivity", "拿到的等级数据集合=========" + mUserData);

                    // Without level data, the sports-level layout is hidden. With it, the grade,
                    // certificate link and one or two level rows are filled.
                    if (mUserData.getDengji_data() != null) {
                        // 等级，考级信息
                        youngDengjiGrade.setText(mUserData.getDengji_data().getDengji_name());

                        // The color string is prefixed with "#" before parsing, so "FF0000"
                        // becomes "#FF0000". Color.parseColor throws IllegalArgumentException for
                        // text it cannot parse.
                        youngDengjiGrade.setTextColor(Color.parseColor("#"+mUserData.getDengji_data().getDengji_name_color()));

                        // The view-certificate link is shown and wired only when is_show_look_zs
                        // is "Y".
                        if ("Y".equalsIgnoreCase(mUserData.getDengji_data().is_show_look_zs())) {
                            youngDengjiLookzhengshu.setVisibility(View.VISIBLE);
                            // The lambda reads certificate_url at tap time and opens it as HTML
                            // content through FocusLink.
                            findViewById(R.id.look_zhengshu_rela).setOnClickListener(v -> FocusLink.HTMLContentFocus(this, mUserData.getDengji_data().getCertificate_url()));


                        } else {
                            youngDengjiLookzhengshu.setVisibility(View.GONE);
                        }
                        // With a null list the sports-level layout keeps its current visibility.
                        // Only a non-null list reaches the switch.
                        if (mUserData.getDengji_data().getList() != null) {
                            // List size picks the layout. One row shows only the skill row, two
                            // rows show both skill and advanced rows, and any other size, 0 or 3
                            // and up, hides the sports-level layout.
                            switch (mUserData.getDengji_data().getList().size()) {
                                // A single level row: the advanced row is hidden and only the
                                // skill row, index 0, is filled.
                                case 1:
                                    sportKejiLayout.setVisibility(View.VISIBLE);
                                    youngShizhanrela.setVisibility(View.GONE);

                                    // 技能类型
                                    youngDengjiJinengname.setText(mUserData.getDengji_data().getList().get(0).getName());
                                    // The unit logo loads into youngDengjiClubeValue only when its
                                    // URL is non-empty. Otherwise the view keeps its previous
                                    // image.
                                    String jinneng_icon = mUserData.getDengji_data().getList().get(0).getUnit_logo();
                                    if (!TextUtils.isEmpty(jinneng_icon)) {
                                        Glide.with(this).load(jinneng_icon)
                                                .error(R.drawable.null_loads)
                                                .placeholder(R.drawable.null_loads)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .skipMemoryCache(false)
                                                .into(youngDengjiClubeValue);

                                    }
                                    // The skill club area opens the unit of row 0 through toUnit.
                                    // Like the other lambdas, it reads the row at tap time.
                                    youngJinengClubeRela.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(0).getUnit_id(),
                                            mUserData.getDengji_data().getList().get(0).getIs_main(),
                                            mUserData.getDengji_data().getList().get(0).getIs_sport()));


                                    // The examiner name is set, and its area made clickable, only
                                    // when the name is non-empty. With an empty name, the previous
                                    // text and listener stay.
                                    String jinneng_Zhukaoguan = mUserData.getDengji_data().getList().get(0).getKaoguan_realname();
                                    if (!TextUtils.isEmpty(jinneng_Zhukaoguan)) {
                                        youngDengjiZhukaoguanValue.setText(jinneng_Zhukaoguan);
                                        // This tap sends kaoguan_id instead of unit_id to toUnit,
                                        // so it opens the examiner's own page.
                                        youngJinengZhukaoguaneRela.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(0).getKaoguan_id(),
                                                mUserData.getDengji_data().getList().get(0).getIs_main(),
                                                mUserData.getDengji_data().getList().get(0).getIs_sport()));
                                    }
                                    // The exam time is set in every case, even when empty.
                                    youngDengjiTime.setText(mUserData.getDengji_data().getList().get(0).getExam_time());
                                    break;
                                // Two rows: row 0 fills the skill part and row 1 fills the
                                // advanced part, each with its own logo, club tap, examiner and
                                // time.
                                case 2:
                                    sportKejiLayout.setVisibility(View.VISIBLE);
                                    youngShizhanrela.setVisibility(View.VISIBLE);
                                    // 技能类型
                                    youngDengjiJinengname.setText(mUserData.getDengji_data().getList().get(0).getName());
                                    String jinneng_icon1 = mUserData.getDengji_data().getList().get(0).getUnit_logo();
                                    if (!TextUtils.isEmpty(jinneng_icon1)) {
                                        Glide.with(this).load(jinneng_icon1)
                                                .error(R.drawable.null_loads)
                                                .placeholder(R.drawable.null_loads)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .skipMemoryCache(false)
                                                .into(youngDengjiClubeValue);

                                    }
                                    youngJinengClubeRela.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(0).getUnit_id(),
                                            mUserData.getDengji_data().getList().get(0).getIs_main(),
                                            mUserData.getDengji_data().getList().get(0).getIs_sport()));

                                    String jinneng_Zhukaoguan1 = mUserData.getDengji_data().getList().get(0).getKaoguan_realname();
                                    if (!TextUtils.isEmpty(jinneng_Zhukaoguan1)) {
                                        youngDengjiZhukaoguanValue.setText(jinneng_Zhukaoguan1);
                                        youngJinengZhukaoguaneRela.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(0).getKaoguan_id(),
                                                mUserData.getDengji_data().getList().get(0).getIs_main(),
                                                mUserData.getDengji_data().getList().get(0).getIs_sport()));
                                    }
                                    youngDengjiTime.setText(mUserData.getDengji_data().getList().get(0).getExam_time());

                                    // 进阶类型
                                    youngDengjiShizhanname.setText(mUserData.getDengji_data().getList().get(1).getName());
                                    // Advanced row, index 1, with the same steps as the skill row:
                                    // logo only when non-empty, a club tap to its unit, and the
                                    // examiner only when named.
                                    String jinjie_icon = mUserData.getDengji_data().getList().get(1).getUnit_logo();
                                    if (!TextUtils.isEmpty(jinjie_icon)) {
                                        Glide.with(this).load(jinjie_icon)
                                                .error(R.drawable.null_loads)
                                                .placeholder(R.drawable.null_loads)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .skipMemoryCache(false)
                                                .into(youngDengjiShizhanClubeValue);

                                    }
                                    // Tapping the advanced club area opens row 1's unit through
                                    // toUnit.
                                    youngShizhanClubeRela.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(1).getUnit_id(),
                                            mUserData.getDengji_data().getList().get(1).getIs_main(),
                                            mUserData.getDengji_data().getList().get(1).getIs_sport()));

                                    // As for the skill row, an empty examiner name leaves the
                                    // advanced examiner view and its listener unchanged.
                                    String Zhukaoguan = mUserData.getDengji_data().getList().get(1).getKaoguan_realname();
                                    if (!TextUtils.isEmpty(Zhukaoguan)) {
                                        youngDengjiShizhanZhukaoguanValue.setText(Zhukaoguan);
                                        youngShizhanZhukaoguaneRela.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(1).getKaoguan_id(),
                                                mUserData.getDengji_data().getList().get(1).getIs_main(),
                                                mUserData.getDengji_data().getList().get(1).getIs_sport()));

                                    }
                                    youngDengjiShizhanTime.setText(mUserData.getDengji_data().getList().get(1).getExam_time());
                                    break;
                                // Also reached for an empty list, so a level object with no rows
                                // hides the section.
                                default:
                                    sportKejiLayout.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    } else {
                        //没有等级信息，隐藏考级这一块
                        sportKejiLayout.setVisibility(View.GONE);
                    }
                } else if ("1".equalsIgnoreCase(mUserData.getUser_role())) {
                    // Roles "1" and "3" hide the rank line and show only the type name.
                    findViewById(R.id.qingshao_rank_name).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                } else if("3".equalsIgnoreCase(mUserData.getUser_role())){
                    // Same handling as role "1".
                    findViewById(R.id.qingshao_rank_name).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                }  else if ("4".equalsIgnoreCase(mUserData.getUser_role())) {//机构
                    // Role "4": for a member, the city goes into the type line and birth into the
                    // rank line, the intro is shown, and section titles get this role's labels. A
                    // non-member gets the non-member block.
                    if ("Y".equalsIgnoreCase(mUserData.is_gcct_member())) {
                        findViewById(R.id.relative_jianjie).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getZhijiao_city());
                        ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getBirth());
                        findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                        // intor is the intro title view, bound to tv_jianjie_cn, so this replaces
                        // its label for role "4".
                        intor.setText("机构简介");
                        courseCN.setText("培训产品");
                        ((TextView) findViewById(R.id.tv_xiangguanxinwen_cn)).setText("资讯");
                        ((TextView) findViewById(R.id.tv_zhengshu_cn)).setText("荣誉");

                    } else {
                        ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getZhijiao_city());
                        ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getBirth());
                        findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                        // Non-member role "4" shows the same city and birth lines, then the usual
                        // non-member block.
                        noVipLiner.setVisibility(View.VISIBLE);
                        jiaolianLiner.setVisibility(View.GONE);
                        allInfoLiner.setVisibility(View.GONE);
                        vipIma1.setVisibility(View.GONE);
                        vipIma2.setVisibility(View.GONE);
                        vipIma3.setVisibility(View.GONE);
                        joinBut.setOnClickListener(this);
                        // As in the other non-member branches, the join button is visible only to
                        // the owner.
                        if (User.isMe(mToUid)) {
                            txt_join.setText(getString(R.string.look_more_join_gcct));
                            joinBut.setVisibility(View.VISIBLE);
                        } else {
                            txt_join.setText(getString(R.string.look_more_join_gcct_other));
                            uidLiner.setVisibility(View.GONE);
                            joinBut.setVisibility(View.GONE);
                        }
                    }
                } else if ("6".equalsIgnoreCase(mUserData.getUser_role())) {
                    ((TextView) findViewById(R.id.tv_zhengshu_cn)).setText("个人荣誉");
                    ((TextView) findViewById(R.id.tv_zhengshu_en)).setText("Certificate");
                    // Role "6" follows the "Q" layout, with these differences: the group line
                    // shows the university, the club row and icon are hidden, and the QR button
                    // follows is_show_erweima.
                    findViewById(R.id.relative_jianjie).setVisibility(View.GONE);

                    ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                    ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                    findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                    // Certification button and cover banner are hidden, as in the Q branch.
                    findViewById(R.id.btn_renzheng).setVisibility(View.GONE);
                    findViewById(R.id.cover_banner).setVisibility(View.GONE);

                    // Same junior header and level lines as role Q.
                    qingshaoTouline.setVisibility(View.VISIBLE);
                    qingshaoDengjiline.setVisibility(View.VISIBLE);
                    //头像
                    String urlTouxiang = mUserData.getTouxiang();
                    if (!TextUtils.isEmpty(urlTouxiang)) {
                        Glide.with(this).load(urlTouxiang)
                                .error(R.drawable.null_loads)
                                .placeholder(R.drawable.null_loads)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .into(youngTouxiang);

                        youngTouxiang.setOnClickListener(this);
                    }

                    youngName.setText(mUserData.getRealname());
                    youngShenfen.setText(mUserData.getUser_type_name());
                    // University instead of the rank name used by Q.
                    youngZu.setText(mUserData.getUniversity());
                    // The club row is hidden whatever club data came back.
                    youngClubeRela.setVisibility(View.GONE);


                    // Unlike the ownership check near the top, this flag alone decides whether the
                    // QR button appears for role "6".
                    if ("Y".equalsIgnoreCase(mUserData.is_show_erweima())) {
                        findViewById(R.id.erweima_btn).setVisibility(View.VISIBLE);

                    } else {
                        findViewById(R.id.erweima_btn).setVisibility(View.GONE);

                    }
                    // The club icon is hidden as well.
                    youngClubeicon.setVisibility(View.GONE);

                    // Same tap-time lookup of level row 0 as in the Q branch.
                    youngDengjiClubeValue.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(0).getUnit_id(),
                            mUserData.getDengji_data().getList().get(0).getIs_main(),
                            mUserData.getDengji_data().getList().get(0).getIs_sport()));

                    // startToStart = 0 is ConstraintLayout.LayoutParams.PARENT_ID, so the
                    // membership block's start is anchored to the parent's start. The club row it
                    // may have followed is gone.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llJoinVip.getLayoutParams();
                    layoutParams.startToStart=0;
                    llJoinVip.setLayoutParams(layoutParams);

                    // Same owner and non-owner membership display as the Q branch.
                    if (User.isMe(mToUid)) {
                        if (!"Y".equalsIgnoreCase(mUserData.is_gcct_member())) {
                            youngJoinvipText.setText("ACME会员");
                            youngViplive.setVisibility(View.GONE);
                            llJoinVip.setOnClickListener(v -> onClick(joinBut));
                        } else {

                            youngJoinvipText.setText("会员等级");
                            youngViplive.setVisibility(View.VISIBLE);
                            youngViplive.setText("V" + mUserData.getGcct_member_level());
                        }
                    } else {//如果不是我自己
                        if (!"Y".equalsIgnoreCase(mUserData.is_gcct_member())) {
                            llJoinVip.setVisibility(View.GONE);
                        } else {
                            youngJoinvipText.setText("会员等级");
                            youngViplive.setVisibility(View.VISIBLE);
                            youngViplive.setText("V" + mUserData.getGcct_member_level());
                        }
                    }
                    AppLogger.log("UserCenterActivity", "拿到的等级数据集合=========" + mUserData);

                    // Level data handling as in Q, with a difference inside the row cases below.
                    if (mUserData.getDengji_data() != null) {
                        // 等级，考级信息
                        youngDengjiGrade.setText(mUserData.getDengji_data().getDengji_name());

                        // Same "#" prefix rule as in the Q branch.
                        youngDengjiGrade.setTextColor(Color.parseColor("#"+mUserData.getDengji_data().getDengji_name_color()));

                        if ("Y".equalsIgnoreCase(mUserData.getDengji_data().is_show_look_zs())) {
                            youngDengjiLookzhengshu.setVisibility(View.VISIBLE);
                            findViewById(R.id.look_zhengshu_rela).setOnClickListener(v -> FocusLink.HTMLContentFocus(this, mUserData.getDengji_data().getCertificate_url()));


                        } else {
                            youngDengjiLookzhengshu.setVisibility(View.GONE);
                        }

                        mUserData.getDengji_data();
                        if (mUserData.getDengji_data().getList() != null) {
                            // Size 1 fills the skill row, size 2 fills both rows, and any other
                            // size hides the level layout.
                            switch (mUserData.getDengji_data().getList().size()) {
                                case 1:
                                    sportKejiLayout.setVisibility(View.VISIBLE);
                                    youngShizhanrela.setVisibility(View.GONE);

                                    // 技能类型
                                    youngDengjiJinengname.setText(mUserData.getDengji_data().getList().get(0).getName());
                                    String jinneng_icon = mUserData.getDengji_data().getList().get(0).getUnit_logo();
                                    // In this branch the club tap, the examiner and the exam time
                                    // are all set only inside the non-empty logo check. A row
                                    // without a unit logo leaves those views as they were.
                                    if (!TextUtils.isEmpty(jinneng_icon)) {
                                        Glide.with(this).load(jinneng_icon)
                                                .error(R.drawable.null_loads)
                                                .placeholder(R.drawable.null_loads)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .skipMemoryCache(false)
                                                .into(youngDengjiClubeValue);

                                        // The club-area tap opens row 0's unit, bound only when a
                                        // logo URL exists.
                                        youngJinengClubeRela.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(0).getUnit_id(),
                                                mUserData.getDengji_data().getList().get(0).getIs_main(),
                                                mUserData.getDengji_data().getList().get(0).getIs_sport()));


                                        String jinneng_Zhukaoguan = mUserData.getDengji_data().getList().get(0).getKaoguan_realname();
                                        if (!TextUtils.isEmpty(jinneng_Zhukaoguan)) {
                                            youngDengjiZhukaoguanValue.setText(jinneng_Zhukaoguan);
                                            youngJinengZhukaoguaneRela.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(0).getKaoguan_id(),
                                                    mUserData.getDengji_data().getList().get(0).getIs_main(),
                                                    mUserData.getDengji_data().getList().get(0).getIs_sport()));
                                        }
                                        youngDengjiTime.setText(mUserData.getDengji_data().getList().get(0).getExam_time());
                                    }
                                    break;
                                case 2:
                                    sportKejiLayout.setVisibility(View.VISIBLE);
                                    youngShizhanrela.setVisibility(View.VISIBLE);
                                    // 技能类型
                                    youngDengjiJinengname.setText(mUserData.getDengji_data().getList().get(0).getName());
                                    String jinneng_icon1 = mUserData.getDengji_data().getList().get(0).getUnit_logo();
                                    if (!TextUtils.isEmpty(jinneng_icon1)) {
                                        Glide.with(this).load(jinneng_icon1)
                                                .error(R.drawable.null_loads)
                                                .placeholder(R.drawable.null_loads)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .skipMemoryCache(false)
                                                .into(youngDengjiClubeValue);

                                        youngJinengClubeRela.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(0).getUnit_id(),
                                                mUserData.getDengji_data().getList().get(0).getIs_main(),
                                                mUserData.getDengji_data().getList().get(0).getIs_sport()));

                                        // tool.isStrEmpty is used here for the examiner name, and
                                        // TextUtils.isEmpty elsewhere.
                                        if (!tool.isStrEmpty(mUserData.getDengji_data().getList().get(0).getKaoguan_realname())) {
                                            youngDengjiZhukaoguanValue.setText(mUserData.getDengji_data().getList().get(0).getKaoguan_realname());
                                            youngJinengZhukaoguaneRela.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(0).getKaoguan_id(),
                                                    mUserData.getDengji_data().getList().get(0).getIs_main(),
                                                    mUserData.getDengji_data().getList().get(0).getIs_sport()));
                                        }
                                        youngDengjiTime.setText(mUserData.getDengji_data().getList().get(0).getExam_time());
                                    }

                                    // 进阶类型
                                    youngDengjiShizhanname.setText(mUserData.getDengji_data().getList().get(1).getName());
                                    String jinjie_icon = mUserData.getDengji_data().getList().get(1).getUnit_logo();
                                    // Advanced row 1 follows the same rule: its club tap, examiner
                                    // and time are set only when its logo URL is non-empty.
                                    if (!TextUtils.isEmpty(jinjie_icon)) {
                                        Glide.with(this).load(jinjie_icon)
                                                .error(R.drawable.null_loads)
                                                .placeholder(R.drawable.null_loads)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .skipMemoryCache(false)
                                                .into(youngDengjiShizhanClubeValue);

                                        // Opens row 1's unit on tap.
                                        youngShizhanClubeRela.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(1).getUnit_id(),
                                                mUserData.getDengji_data().getList().get(1).getIs_main(),
                                                mUserData.getDengji_data().getList().get(1).getIs_sport()));

                                        String Zhukaoguan = mUserData.getDengji_data().getList().get(1).getKaoguan_realname();
                                        if (!tool.isStrEmpty(Zhukaoguan)) {
                                            youngDengjiShizhanZhukaoguanValue.setText(Zhukaoguan);
                                            youngShizhanZhukaoguaneRela.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(1).getKaoguan_id(),
                                                    mUserData.getDengji_data().getList().get(1).getIs_main(),
                                                    mUserData.getDengji_data().getList().get(1).getIs_sport()));

                                        }
                                        youngDengjiShizhanTime.setText(mUserData.getDengji_data().getList().get(1).getExam_time());
                                    }
                                    break;
                                // Other list sizes hide the level layout, as in the Q branch.
                                default:
                                    sportKejiLayout.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    } else {
                        //没有等级信息，隐藏考级这一块
                        sportKejiLayout.setVisibility(View.GONE);
                    }
                }

                //会员卡列表
                if (mUserData.getMember_list() != null && !mUserData.getMember_list().isEmpty()) {
                    // Membership card list, handled only in the single-role branch: it shows llVip
                    // with the member title and binds each card through a data-binding adapter.
                    // With a null or empty list, llVip is left as it was.
                    View llVip = findViewById(R.id.llVip);
                    TextView llVipText = (TextView) findViewById(R.id.llVip_text);
                    // Vertical list of membership cards inside the llVip block.
                    RecyclerView rvVip = (RecyclerView) findViewById(R.id.rv_vip_n);
                    llVip.setVisibility(View.VISIBLE);
                    llVipText.setText(mUserData.getMember_title());
                    // A new layout manager and a new adapter are created on every load that has
                    // cards.
                    rvVip.setLayoutManager(new LinearLayoutManager(this));
                    // The adapter takes the item layout and a four-argument binder: binding, item,
                    // position and adapter. It runs once per bound card.
                    BaseQuickAdapter vipAdapter = new SimpDataBindingAdapter<HNVipBean, ItemSpaceVipImg2Binding>(R.layout.item_space_vip_img2,
                            new Function4<ItemSpaceVipImg2Binding, HNVipBean, Integer, SimpDataBindingAdapter<HNVipBean, ItemSpaceVipImg2Binding>, Unit>() {
                                @Override
                                public Unit invoke(ItemSpaceVipImg2Binding binding, HNVipBean hnVipBean, Integer position,
                                                   SimpDataBindingAdapter<HNVipBean, ItemSpaceVipImg2Binding> adapter) {
                                    // Card background and logo are loaded through GlideUtils.
                                    GlideUtils.glide(UserCenterActivity.this, hnVipBean.getMember_bg(), binding.img);
                                    GlideUtils.glide(UserCenterActivity.this, hnVipBean.getMember_logo(), binding.ivLogo);
                                    binding.tvTitle.setText(hnVipBean.getMember_type_name());
                                    // Unlike the level color, this value is parsed as it is, with
                                    // no "#" added, so the server string must already be a full
                                    // color such as "#RRGGBB".
                                    binding.tvTitle.setTextColor(Color.parseColor(hnVipBean.getMember_type_name_color()));
                                    binding.img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // A tap on the card routes its action, action id and
                                            // action text through FocusLink.
                                            FocusLink.focus_link(UserCenterActivity.this, hnVipBean.getAction(),
                                                    hnVipBean.getAction_id(), hnVipBean.getAction_text());
                                        }
                                    });
                                    // The binder is a Kotlin Function4 returning Unit, so null is
                                    // returned from Java.
                                    return null;
                                }
                            });
                    // The adapter is attached before its data is set.
                    rvVip.setAdapter(vipAdapter);
                    // setNewData replaces the adapter's items with this load's member list.
                    vipAdapter.setNewData(mUserData.getMember_list());
                }
            } else if ("3".equals(strs[0]) && "10".equals(strs[1])) {
                // Two or more parts starting "3,10". A non-member gets the non-member block; a
                // member gets the member labels, the intro and the course title.
                if (!"Y".equalsIgnoreCase(mUserData.is_gcct_member())) {
                    ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                    ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                    findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                    noVipLiner.setVisibility(View.VISIBLE);
                    jiaolianLiner.setVisibility(View.GONE);
                    allInfoLiner.setVisibility(View.GONE);
                    vipIma1.setVisibility(View.GONE);
                    vipIma2.setVisibility(View.GONE);
                    vipIma3.setVisibility(View.GONE);
                    // Registers this activity for the join button, as in every non-member branch.
                    joinBut.setOnClickListener(this);

                    // Only the owner sees the join button.
                    if (User.isMe(mToUid)) {
                        txt_join.setText(getString(R.string.look_more_join_gcct));
                        joinBut.setVisibility(View.VISIBLE);
                    } else {
                        txt_join.setText(getString(R.string.look_more_join_gcct_other));
                        uidLiner.setVisibility(View.GONE);
                        joinBut.setVisibility(View.GONE);
                    }
                } else {
                    ((Button) findViewById(R.id.nianshen)).setText("认证");
                    ((TextView) findViewById(R.id.tv_zhengshu_cn)).setText("荣誉");
                    ((TextView) findViewById(R.id.tv_zhengshu_en)).setText("honor");
                    // For a member, the intro section is shown and the certificate labels get this
                    // branch's text.
                    findViewById(R.id.relative_jianjie).setVisibility(View.VISIBLE);

                    ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                    ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                    findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                    courseCN.setText("课程");

                }
            } else if (strs[0].equals("1") && strs[1].equals("10")) {
                // Parts starting "1,10": same non-member handling. For a member, both lines show
                // zhijiao_city, although user_type_name is overwritten near the end of suc.
                if (!"Y".equalsIgnoreCase(mUserData.is_gcct_member())) {
                    ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                    ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                    findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                    noVipLiner.setVisibility(View.VISIBLE);
                    jiaolianLiner.setVisibility(View.GONE);
                    allInfoLiner.setVisibility(View.GONE);
                    vipIma1.setVisibility(View.GONE);
                    vipIma2.setVisibility(View.GONE);
                    vipIma3.setVisibility(View.GONE);
                    joinBut.setOnClickListener(this);
                    if (User.isMe(mToUid)) {
                        txt_join.setText(getString(R.string.look_more_join_gcct));
                        joinBut.setVisibility(View.VISIBLE);
                    } else {
                        txt_join.setText(getString(R.string.look_more_join_gcct_other));
                        uidLiner.setVisibility(View.GONE);
                        joinBut.setVisibility(View.GONE);
                    }
                } else {

                    ((Button) findViewById(R.id.nianshen)).setText("认证");
                    ((TextView) findViewById(R.id.tv_zhengshu_cn)).setText("荣誉");
                    ((TextView) findViewById(R.id.tv_zhengshu_en)).setText("honor");
                    // Member "1,10" layout; its type line is later reset from user_type_name.
                    findViewById(R.id.relative_jianjie).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getZhijiao_city());
                    ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                    findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                    courseCN.setText("课程");
                }
            } else if (strs[0].equals("2") && strs[1].equals("10")) {

                // Parts starting "2,10": the same non-member and member handling as "3,10".
                if (!"Y".equalsIgnoreCase(mUserData.is_gcct_member())) {
                    ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                    ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                    findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                    noVipLiner.setVisibility(View.VISIBLE);
                    jiaolianLiner.setVisibility(View.GONE);
                    allInfoLiner.setVisibility(View.GONE);
                    vipIma1.setVisibility(View.GONE);
                    vipIma2.setVisibility(View.GONE);
                    vipIma3.setVisibility(View.GONE);
                    joinBut.setOnClickListener(this);
                    if (User.isMe(mToUid)) {
                        txt_join.setText(getString(R.string.look_more_join_gcct));
                        joinBut.setVisibility(View.VISIBLE);
                    } else {
                        txt_join.setText(getString(R.string.look_more_join_gcct_other));
                        uidLiner.setVisibility(View.GONE);
                        joinBut.setVisibility(View.GONE);
                    }
                } else {

                    ((Button) findViewById(R.id.nianshen)).setText("认证");
                    ((TextView) findViewById(R.id.tv_zhengshu_cn)).setText("荣誉");
                    ((TextView) findViewById(R.id.tv_zhengshu_en)).setText("honor");
                    findViewById(R.id.relative_jianjie).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                    ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                    findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                    courseCN.setText("课程");

                }
            }

            //教练展示
            if ("Y".equalsIgnoreCase(mUserData.is_show_coach())){
                // From here, each "Y" flag, compared without case, shows one section and its
                // separator line where it has one. Any other value, including null, hides them.
                // These run for every role after the role branches.
                mLlCoach.setVisibility(View.VISIBLE);
            }else {
                mLlCoach.setVisibility(View.GONE);
            }
            //学校
            if ("Y".equalsIgnoreCase(mUserData.is_show_school())) {
                // School block and its separator line.
                findViewById(R.id.relative_school).setVisibility(View.VISIBLE);
                findViewById(R.id.view_xian_school).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_school).setVisibility(View.GONE);
                findViewById(R.id.view_xian_school).setVisibility(View.GONE);
            }
            //监控
            if ("Y".equalsIgnoreCase(mUserData.is_show_jiankuang())) {
                // Jiankuang block and its separator line.
                findViewById(R.id.relative_jiankuang).setVisibility(View.VISIBLE);
                findViewById(R.id.view_xian_jiankuang).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_jiankuang).setVisibility(View.GONE);
                findViewById(R.id.view_xian_jiankuang).setVisibility(View.GONE);
            }
            //机构
            if ("Y".equalsIgnoreCase(mUserData.is_show_jigou())) {
                // Jigou block, with no separator.
                findViewById(R.id.relative_jigou).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_jigou).setVisibility(View.GONE);
            }
            //评价
            if ("Y".equalsIgnoreCase(mUserData.is_show_comment())) {
                // Comment block.
                findViewById(R.id.relative_comment).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_comment).setVisibility(View.GONE);
            }

            //关注
            if ("Y".equalsIgnoreCase(mUserData.is_show_guanzhu())) {
                // Follow block and its separator line.
                findViewById(R.id.relative_guanzhu).setVisibility(View.VISIBLE);
                findViewById(R.id.view_xian_guanzhu).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_guanzhu).setVisibility(View.GONE);
                findViewById(R.id.view_xian_guanzhu).setVisibility(View.GONE);
            }
            //装备
            if ("Y".equalsIgnoreCase(mUserData.is_show_zhuangbei())) {
                findViewById(R.id.relative_zhuangbei).setVisibility(View.VISIBLE);
                findViewById(R.id.view_xian_zhuangbei).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_zhuangbei).setVisibility(View.GONE);
                findViewById(R.id.view_xian_zhuangbei).setVisibility(View.GONE);
            }
            //成绩卡
            if ("Y".equalsIgnoreCase(mUserData.is_show_chengjika())) {
                findViewById(R.id.relative_chengjika).setVisibility(View.VISIBLE);
                findViewById(R.id.view_xian_chengjika).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_chengjika).setVisibility(View.GONE);
                findViewById(R.id.view_xian_chengjika).setVisibility(View.GONE);
            }
            //认证
            if ("Y".equalsIgnoreCase(mUserData.is_show_renzheng())) {
                findViewById(R.id.relative_renzheng).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_renzheng).setVisibility(View.GONE);
            }
            //监护选手
            if ("Y".equalsIgnoreCase(mUserData.is_show_jianhu_user())) {
                // Guardian block, toggled here and again further down through qingshaoLiner, which
                // binds the same view id.
                findViewById(R.id.qingshaozhuce_player).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.qingshaozhuce_player).setVisibility(View.GONE);
            }
            //荣誉
            if ("Y".equalsIgnoreCase(mUserData.is_show_rongyu())) {
                findViewById(R.id.relative_zhengshu).setVisibility(View.VISIBLE);
                findViewById(R.id.view_xian_zhengshu).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_zhengshu).setVisibility(View.GONE);
                findViewById(R.id.view_xian_zhengshu).setVisibility(View.GONE);
            }
            //活动
            if ("Y".equalsIgnoreCase(mUserData.is_show_activity())) {
                findViewById(R.id.relative_activity).setVisibility(View.VISIBLE);
                findViewById(R.id.view_xian_activity).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_activity).setVisibility(View.GONE);
                findViewById(R.id.view_xian_activity).setVisibility(View.GONE);
            }
            //点滴记录
            if ("Y".equalsIgnoreCase(mUserData.is_show_arc())) {
                findViewById(R.id.relative_diandijilu).setVisibility(View.VISIBLE);
                findViewById(R.id.view_xian_diandijilu).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_diandijilu).setVisibility(View.GONE);
                findViewById(R.id.view_xian_diandijilu).setVisibility(View.GONE);
            }
            //相关新闻
            if ("Y".equalsIgnoreCase(mUserData.is_show_about_arc())) {
                findViewById(R.id.relative_xiangguanxinwen).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_xiangguanxinwen).setVisibility(View.GONE);
            }
            //等级
            if ("Y".equalsIgnoreCase(mUserData.is_show_dengji())) {
                // Level certificates: the block shows only for "Y", and dengji_num decides how
                // many of the three icons are visible.
                relativeDengjizhengshu.setVisibility(View.VISIBLE);
                // "0" shows none, "1" one icon, "2" two icons. Any other value, "3", null or an
                // unexpected string, shows all three.
                if ("0".equals(mUserData.getDengji_num())) {
                    ima1.setVisibility(View.GONE);
                    ima2.setVisibility(View.GONE);
                    ima3.setVisibility(View.GONE);
                } else if ("1".equals(mUserData.getDengji_num())) {
                    ima1.setVisibility(View.VISIBLE);
                    ima2.setVisibility(View.GONE);
                    ima3.setVisibility(View.GONE);
                } else if ("2".equals(mUserData.getDengji_num())) {
                    ima1.setVisibility(View.VISIBLE);
                    ima2.setVisibility(View.VISIBLE);
                    ima3.setVisibility(View.GONE);
                } else {
                    "3".equals(mUserData.getDengji_num());
                    // Fallback case: every icon is visible.
                    ima1.setVisibility(View.VISIBLE);
                    ima2.setVisibility(View.VISIBLE);
                    ima3.setVisibility(View.VISIBLE);
                }

            } else {
                relativeDengjizhengshu.setVisibility(View.GONE);
            }

            if ("Y".equalsIgnoreCase(mUserData.is_show_q_shengya())){
                mLLShengyaLayout.setVisibility(View.VISIBLE);
            }else {
                mLLShengyaLayout.setVisibility(View.GONE);
            }

            if ("Y".equalsIgnoreCase(mUserData.is_show_user())) {//学员
                // Students section: one to three entries fill the three slots. An empty list hides
                // the row and shows the empty-state text.
                relative_xueyuan.setVisibility(View.VISIBLE);

                // isCollectionNotEmpty covers both null and empty, so an empty list goes to the
                // empty-state branch.
                if (ListUtils.isCollectionNotEmpty(mUserData.getUser_list())) {
                    tablerow_xueyuan.setVisibility(View.VISIBLE);
                    xueyuan_zanwu.setVisibility(View.GONE);
                    // The list size picks which slots are filled. A list longer than three matches
                    // no case, and the slots keep their previous contents.
                    switch (mUserData.getUser_list().size()) {
                        // One student: slot 1 filled, slots 2 and 3 set INVISIBLE. INVISIBLE keeps
                        // their space, so the first slot stays in place.
                        case 1:
                            xutilsBitmap.downImg(xueyuan_img1, mUserData.getUser_list().get(0).getTouxiang(), null);
                            xueyuan_name1.setText(mUserData.getUser_list().get(0).getRealname());
                            xueyuan_img1.setVisibility(View.VISIBLE);
                            xueyuan_name1.setVisibility(View.VISIBLE);
                            xueyuan_img2.setVisibility(View.INVISIBLE);
                            xueyuan_name2.setVisibility(View.INVISIBLE);
                            xueyuan_img3.setVisibility(View.INVISIBLE);
                            xueyuan_name3.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            xutilsBitmap.downImg(xueyuan_img1, mUserData.getUser_list().get(0).getTouxiang(), null);
                            xueyuan_name1.setText(mUserData.getUser_list().get(0).getRealname());
                            xueyuan_img1.setVisibility(View.VISIBLE);
                            xueyuan_name1.setVisibility(View.VISIBLE);

                            xutilsBitmap.downImg(xueyuan_img2, mUserData.getUser_list().get(1).getTouxiang(), null);
                            xueyuan_name2.setText(mUserData.getUser_list().get(1).getRealname());
                            xueyuan_img2.setVisibility(View.VISIBLE);
                            xueyuan_name2.setVisibility(View.VISIBLE);

                            xueyuan_img3.setVisibility(View.INVISIBLE);
                            xueyuan_name3.setVisibility(View.INVISIBLE);
                            // line2 and line3 are the same views that the certification rows
                            // further down show again. They are bound from the same ids.
                            line2.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            xutilsBitmap.downImg(xueyuan_img1, mUserData.getUser_list().get(0).getTouxiang(), null);
                            xueyuan_name1.setText(mUserData.getUser_list().get(0).getRealname());
                            xueyuan_img1.setVisibility(View.VISIBLE);
                            xueyuan_name1.setVisibility(View.VISIBLE);
                            xutilsBitmap.downImg(xueyuan_img2, mUserData.getUser_list().get(1).getTouxiang(), null);
                            xueyuan_name2.setText(mUserData.getUser_list().get(1).getRealname());
                            xueyuan_img2.setVisibility(View.VISIBLE);
                            xueyuan_name2.setVisibility(View.VISIBLE);
                            xutilsBitmap.downImg(xueyuan_img3, mUserData.getUser_list().get(2).getTouxiang(), null);
                            xueyuan_name3.setText(mUserData.getUser_list().get(2).getRealname());
                            xueyuan_img3.setVisibility(View.VISIBLE);
                            xueyuan_name3.setVisibility(View.VISIBLE);


                            // Three students show both separators.
                            line2.setVisibility(View.VISIBLE);
                            line3.setVisibility(View.VISIBLE);
                            break;
                    }
                } else {
                    // No students: the table row is hidden and the empty-state text appears.
                    tablerow_xueyuan.setVisibility(View.GONE);
                    xueyuan_zanwu.setVisibility(View.VISIBLE);
                }
            } else {
                relative_xueyuan.setVisibility(View.GONE);
            }


            if ("Y".equalsIgnoreCase(mUserData.is_show_biaoxian())) {
                // Performance bars block.
                findViewById(R.id.relatvie_biaoxian).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relatvie_biaoxian).setVisibility(View.GONE);
            }
            if ("Y".equalsIgnoreCase(mUserData.is_show_photo())) {
                findViewById(R.id.relative_photo).setVisibility(View.VISIBLE);
                findViewById(R.id.view_xian_photo).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_photo).setVisibility(View.GONE);
                findViewById(R.id.view_xian_photo).setVisibility(View.GONE);
            }
            if ("Y".equalsIgnoreCase(mUserData.is_show_tongji())) {
                // Stats block, plus its report button, which has a separate flag.
                mLLJishutongji.setVisibility(View.VISIBLE);
                // The report button is shown only when is_show_tongji_btn is also "Y".
                if ("Y".equalsIgnoreCase(mUserData.is_show_tongji_btn())) {
                    mBtnJishubaogao.setVisibility(View.VISIBLE);
                } else {
                    mBtnJishubaogao.setVisibility(View.GONE);
                }
            } else {
                mLLJishutongji.setVisibility(View.GONE);
            }

            if (ListUtils.isCollectionNotEmpty(mUserData.getMenu_list())) {
                // 轻少身份或非会员时不显示底部菜单
                if (!"Q".equalsIgnoreCase(mUserData.getUser_role()) && !"N".equalsIgnoreCase(mUserData.is_gcct_member())) {
                    // The bottom menu row shows only when the role is not "Q" and is_gcct_member
                    // is not "N". A null membership flag therefore still shows it.
                    findViewById(R.id.tablerow_bottom).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.tablerow_bottom).setVisibility(View.GONE);
                }
                // Slots are filled in order, one per entry up to five. Extra entries are ignored,
                // and missing ones leave their slot unchanged. menu1 to menu5 use the same
                // indices.
                if (mUserData.getMenu_list().size() > 0) {
                    xutilsBitmap.downImg(((ImageView) findViewById(R.id.image1)), mUserData.getMenu_list().get(0).getIcon(), 0);
                    ((TextView) findViewById(R.id.textView1)).setText(mUserData.getMenu_list().get(0).getName());
                }
                if (mUserData.getMenu_list().size() > 1) {
                    xutilsBitmap.downImg(((ImageView) findViewById(R.id.image2)), mUserData.getMenu_list().get(1).getIcon(), 0);
                    ((TextView) findViewById(R.id.textView2)).setText(mUserData.getMenu_list().get(1).getName());
                }
                if (mUserData.getMenu_list().size() > 2) {
                    xutilsBitmap.downImg(((ImageView) findViewById(R.id.image3)), mUserData.getMenu_list().get(2).getIcon(), 0);
                    ((TextView) findViewById(R.id.textView33)).setText(mUserData.getMenu_list().get(2).getName());
                }
                if (mUserData.getMenu_list().size() > 3) {
                    xutilsBitmap.downImg(((ImageView) findViewById(R.id.image4)), mUserData.getMenu_list().get(3).getIcon(), 0);
                    ((TextView) findViewById(R.id.textView44)).setText(mUserData.getMenu_list().get(3).getName());
                }
                if (mUserData.getMenu_list().size() > 4) {
                    xutilsBitmap.downImg(((ImageView) findViewById(R.id.image5)), mUserData.getMenu_list().get(4).getIcon(), 0);
                    ((TextView) findViewById(R.id.textView5)).setText(mUserData.getMenu_list().get(4).getName());
                }
            } else {
                findViewById(R.id.tablerow_bottom).setVisibility(View.GONE);
            }

            if (ListUtils.isCollectionNotEmpty(mUserData.getCoach_list())) {
                // Coach table: shown with the empty-state text hidden when coach_list has entries,
                // otherwise hidden with the empty-state text shown.
                findViewById(R.id.tablerow_coach).setVisibility(View.VISIBLE);
                findViewById(R.id.coach_zanwu).setVisibility(View.GONE);
                // One coach fills slot 1 and hides slot 2's image and name. The next check shows
                // them again when a second coach exists.
                if (mUserData.getCoach_list().size() > 0) {
                    findViewById(R.id.teachline1).setVisibility(View.VISIBLE);
                    xutilsBitmap.downImg(((ImageView) findViewById(R.id.coach_img1)), mUserData.getCoach_list().get(0).getCoach_touxiang(), 0);
                    ((TextView) findViewById(R.id.coach_name1)).setText(mUserData.getCoach_list().get(0).getCoach_name());
                    // Slot 2 is hidden here so that a page with one coach shows only one.
                    findViewById(R.id.coach_img2).setVisibility(View.GONE);
                    findViewById(R.id.coach_name2).setVisibility(View.GONE);
                }

                // A second coach fills and shows slot 2. Entries past index 1 are not shown.
                if (mUserData.getCoach_list().size() > 1) {
                    findViewById(R.id.teachline2).setVisibility(View.VISIBLE);
                    xutilsBitmap.downImg(((ImageView) findViewById(R.id.coach_img2)), mUserData.getCoach_list().get(1).getCoach_touxiang(), 0);
                    ((TextView) findViewById(R.id.coach_name2)).setText(mUserData.getCoach_list().get(1).getCoach_name());
                    findViewById(R.id.coach_img2).setVisibility(View.VISIBLE);
                    findViewById(R.id.coach_name2).setVisibility(View.VISIBLE);

                }
            } else {
                findViewById(R.id.tablerow_coach).setVisibility(View.GONE);
                findViewById(R.id.coach_zanwu).setVisibility(View.VISIBLE);
            }


            if ("0".equalsIgnoreCase(mUserData.getBiaoxian_max_num())) {
                // A max of "0" hides all six bars. Any other value goes to the scaling branch,
                // which needs three biaoxian_data entries with numeric total and niandu values,
                // and a numeric, non-zero max.
                biaoxian_niandu1.setVisibility(View.INVISIBLE);
                biaoxian_total1.setVisibility(View.INVISIBLE);
                biaoxian_niandu2.setVisibility(View.INVISIBLE);
                biaoxian_total2.setVisibility(View.INVISIBLE);
                biaoxian_niandu3.setVisibility(View.INVISIBLE);
                biaoxian_total3.setVisibility(View.INVISIBLE);
            } else {
                // 按最大值等比计算各柱的高度
                biaoxian_niandu1.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_biaoxian_niandu1)).setText(mUserData.getBiaoxian_data().get(0).getTotal());
                ViewGroup.LayoutParams imgLayoutParams = biaoxian_niandu1.getLayoutParams();
                // lp_height is captured once, from the first bar's layout height, while is_first is
                // still set. Every later bar and every later call scale against that same
                // reference height, not against their own already-shrunk height.
                if (is_first) {
                    lp_height = imgLayoutParams.height;
                    is_first = false;
                }
                // The bar height is (lp_height / max) * value, computed in floating point and
                // rounded to the nearest pixel. For example, a reference height of 100 with a
                // maximum of 30 and a value of 25 gives 83.
                imgLayoutParams.height = (int) Math.round((double) lp_height / Integer.parseInt(mUserData.getBiaoxian_max_num()) * Integer.parseInt(mUserData.getBiaoxian_data().get(0).getTotal()));
                biaoxian_niandu1.setLayoutParams(imgLayoutParams);
                biaoxian_total1.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_biaoxian_total1)).setText(mUserData.getBiaoxian_data().get(0).getNiandu());
                ViewGroup.LayoutParams totalLayoutParams = biaoxian_total1.getLayoutParams();
                // is_first is already false after the first capture above, so this check and the
                // later ones never change lp_height. All six bars scale from the first bar's
                // original height.
                if (is_first) {
                    lp_height = totalLayoutParams.height;
                    is_first = false;
                }
                // Same formula for the niandu bar. For example, lp_height 100, max 40 and a niandu
                // value of 10 give 25.
                totalLayoutParams.height = (int) Math.round((double) lp_height / Integer.parseInt(mUserData.getBiaoxian_max_num()) * Integer.parseInt(mUserData.getBiaoxian_data().get(0).getNiandu()));
                biaoxian_total1.setLayoutParams(totalLayoutParams);

                biaoxian_niandu2.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_biaoxian_niandu2)).setText(mUserData.getBiaoxian_data().get(1).getTotal());
                ViewGroup.LayoutParams imgLayoutParams2 = biaoxian_niandu2.getLayoutParams();
                // Second data column: its bars are scaled from the same lp_height.
                if (is_first) {
                    lp_height = imgLayoutParams2.height;
                    is_first = false;
                }
                imgLayoutParams2.height = (int) Math.round((double) lp_height / Integer.parseInt(mUserData.getBiaoxian_max_num()) * Integer.parseInt(mUserData.getBiaoxian_data().get(1).getTotal()));
                biaoxian_niandu2.setLayoutParams(imgLayoutParams2);
                biaoxian_total2.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_biaoxian_total2)).setText(mUserData.getBiaoxian_data().get(1).getNiandu());
                ViewGroup.LayoutParams totalLayoutParams2 = biaoxian_total2.getLayoutParams();
                if (is_first) {
                    lp_height = totalLayoutParams2.height;
                    is_first = false;
                }
                totalLayoutParams2.height = (int) Math.round((double) lp_height / Integer.parseInt(mUserData.getBiaoxian_max_num()) * Integer.parseInt(mUserData.getBiaoxian_data().get(1).getNiandu()));
                biaoxian_total2.setLayoutParams(totalLayoutParams2);

                biaoxian_niandu3.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_biaoxian_niandu3)).setText(mUserData.getBiaoxian_data().get(2).getTotal());
                ViewGroup.LayoutParams imgLayoutParams3 = biaoxian_niandu3.getLayoutParams();
                if (is_first) {
                    lp_height = imgLayoutParams3.height;
                    is_first = false;
                }
                imgLayoutParams3.height = (int) Math.round((double) lp_height / Integer.parseInt(mUserData.getBiaoxian_max_num()) * Integer.parseInt(mUserData.getBiaoxian_data().get(2).getTotal()));
                biaoxian_niandu3.setLayoutParams(imgLayoutParams3);
                biaoxian_total3.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_biaoxian_total3)).setText(mUserData.getBiaoxian_data().get(2).getNiandu());
                ViewGroup.LayoutParams totalLayoutParams3 = biaoxian_total3.getLayoutParams();
                if (is_first) {
                    lp_height = totalLayoutParams3.height;
                    is_first = false;
                }
                totalLayoutParams3.height = (int) Math.round((double) lp_height / Integer.parseInt(mUserData.getBiaoxian_max_num()) * Integer.parseInt(mUserData.getBiaoxian_data().get(2).getNiandu()));
                biaoxian_total3.setLayoutParams(totalLayoutParams3);
            }


            TongJiDataBean tongji_data = mUserData.getTongji_data();
            // Stats data: two five-point line charts, then the visibility of three sections, then
            // fixed name and score slots. Each step is skipped when its part is missing.
            if (tongji_data != null) {
                // tongji_info0 holds the two chart datasets, gantou and ganmian.
                TongJiInfo0Bean tongji_info0 = tongji_data.getTongji_info0();
                if (tongji_info0 != null) {
                    GanTouBean gantou = tongji_info0.getGantou();
                    if (gantou != null) {
                        // The gantou icon is set before the chart. For ganmian the icon is set
                        // after the chart.
                        xutilsBitmap.downImg(mTongjiGantouIcon, gantou.getIcon(), 0);
                        List<String> data = gantou.getData();
                        // The double negation reduces to isCollectionNotEmpty(data), so the chart
                        // is drawn only for a non-empty list with at least five entries.
                        if (!ListUtils.isCollectionNotEmpty(data) == false && data.size() >= 5) {
                            LineView line_view = (LineView) findViewById(R.id.line_view);
                            ArrayList<String> bottomDateList = new ArrayList<>();
                            // Five empty bottom labels, one per point, so the chart draws no axis
                            // text.
                            for (int i = 0; i < 5; i++) {
                                bottomDateList.add("");
                            }
                            line_view.setBottomTextList(bottomDateList);
                            ArrayList<Integer> dataColoumeList = new ArrayList<>();
                            // The first five strings are parsed with Integer.parseInt, and
                            // anything after index 4 is ignored. A non-numeric entry throws
                            // NumberFormatException.
                            int one = Integer.parseInt(data.get(0));
                            int two = Integer.parseInt(data.get(1));
                            int three = Integer.parseInt(data.get(2));
                            int four = Integer.parseInt(data.get(3));
                            int five = Integer.parseInt(data.get(4));
                            dataColoumeList.add(one);
                            dataColoumeList.add(two);
                            dataColoumeList.add(three);
                            dataColoumeList.add(four);
                            dataColoumeList.add(five);
                            // setDataList receives the five parsed values in order.
                            line_view.setDataList(dataColoumeList);
                        }
                    }

                    // Second chart, drawn into line_view1 from ganmian data with the same
                    // five-point rule.
                    GanMianBean ganmian = tongji_info0.getGanmian();
                    if (ganmian != null) {
                        List<String> data = ganmian.getData();
                        // Same test as for gantou: the list must be non-empty and hold at least
                        // five items.
                        if (!ListUtils.isCollectionNotEmpty(data) == false && data.size() >= 5) {
                            LineView line_view = (LineView) findViewById(R.id.line_view1);
                            ArrayList<String> bottomDateList = new ArrayList<String>();
                            for (int i = 0; i < 5; i++) {
                                bottomDateList.add("");
                            }
                            line_view.setBottomTextList(bottomDateList);
                            ArrayList<Integer> dataColoumeList = new ArrayList<Integer>();
                            int one = Integer.parseInt(data.get(0));
                            int two = Integer.parseInt(data.get(1));
                            int three = Integer.parseInt(data.get(2));
                            int four = Integer.parseInt(data.get(3));
                            int five = Integer.parseInt(data.get(4));
                            dataColoumeList.add(one);
                            dataColoumeList.add(two);
                            dataColoumeList.add(three);
                            dataColoumeList.add(four);
                            dataColoumeList.add(five);

                            line_view.setDataList(dataColoumeList);
                        }
                        xutilsBitmap.downImg(mTongjiGanmianIcon, ganmian.getIcon(), 0);
                    }
                }

                // A null or empty flag leaves the section's visibility as it was. Only a non-empty
                // flag changes it, with "Y" showing the section and anything else hiding it.
                if (!TextUtils.isEmpty(tongji_data.is_show_tongji0())) {
                    if (tongji_data.is_show_tongji0().equalsIgnoreCase("Y")) {
                        mLLTongjiPart0.setVisibility(View.VISIBLE);
                    } else {
                        mLLTongjiPart0.setVisibility(View.GONE);
                    }
                }
                if (!TextUtils.isEmpty(tongji_data.is_show_tongji1())) {
                    if (tongji_data.is_show_tongji1().equalsIgnoreCase("Y")) {
                        mRLTongjiPart1.setVisibility(View.VISIBLE);
                    } else {
                        mRLTongjiPart1.setVisibility(View.GONE);
                    }
                }
                if (!TextUtils.isEmpty(tongji_data.is_show_tongji2())) {
                    if (tongji_data.is_show_tongji2().equalsIgnoreCase("Y")) {
                        mLLTongjiPart2.setVisibility(View.VISIBLE);
                    } else {
                        mLLTongjiPart2.setVisibility(View.GONE);
                    }
                }
                // The three name and score slots need at least three entries, and further entries
                // are not shown. With fewer, the slots keep their previous text.
                if (ListUtils.isCollectionNotEmpty(tongji_data.getTongji_info1()) && tongji_data.getTongji_info1().size() >= 3) {
                    mTvTongjiName1.setText(tongji_data.getTongji_info1().get(0).getName());
                    mTvTongjiScore1.setText(tongji_data.getTongji_info1().get(0).getScore());

                    mTvTongjiName2.setText(tongji_data.getTongji_info1().get(1).getName());
                    mTvTongjiScore2.setText(tongji_data.getTongji_info1().get(1).getScore());

                    mTvTongjiName3.setText(tongji_data.getTongji_info1().get(2).getName());
                    mTvTongjiScore3.setText(tongji_data.getTongji_info1().get(2).getScore());
                }
                // Needs four entries. Entry 1 goes to slot 5, and entries 2 and 3 go to slots 2
                // and 3.
                if (ListUtils.isCollectionNotEmpty(tongji_data.getTongji_info3()) && tongji_data.getTongji_info3().size() >= 4) {
                    mTvTongji2Name1.setText(tongji_data.getTongji_info3().get(0).getName_cn());
                    mTvTongji2NameEn1.setText(tongji_data.getTongji_info3().get(0).getName_en());
                    mTvTongji2Score1.setText(tongji_data.getTongji_info3().get(0).getScore());

                    // Index 1 fills the views numbered 5, not 2.
                    mTvTongji2Name5.setText(tongji_data.getTongji_info3().get(1).getName_cn());
                    mTvTongji2NameEn5.setText(tongji_data.getTongji_info3().get(1).getName_en());
                    mTvTongji2Score5.setText(tongji_data.getTongji_info3().get(1).getScore());

                    mTvTongji2Name2.setText(tongji_data.getTongji_info3().get(2).getName_cn());
                    mTvTongji2NameEn2.setText(tongji_data.getTongji_info3().get(2).getName_en());
                    mTvTongji2Score2.setText(tongji_data.getTongji_info3().get(2).getScore());

                    mTvTongji2Name3.setText(tongji_data.getTongji_info3().get(3).getName_cn());
                    mTvTongji2NameEn3.setText(tongji_data.getTongji_info3().get(3).getName_en());
                    mTvTongji2Score3.setText(tongji_data.getTongji_info3().get(3).getScore());
                }
            }

            if (ListUtils.isCollectionNotEmpty(mUserData.getRongyu_data())) {
                // A new certificate adapter over rongyu_data. The list is then sized to rows of
                // three through setListViewHeightBasedOnChildren.
                hListView_zhengshu = (HorizontalListView) findViewById(R.id.hListView_zhengshu);
                zhengshu_adapter = new UsercenterZhengshuListAdapter(mUserData.getRongyu_data());
                hListView_zhengshu.setAdapter(zhengshu_adapter);
                // The adapter must be set before this call, because the method reads the height
                // from the adapter's item views.
                setListViewHeightBasedOnChildren(hListView_zhengshu);
            }

            if (mUserData.getSchool_data() != null){
                ((TextView) findViewById(R.id.tv_school_name)).setText(mUserData.getSchool_data().getName());
            }

            HorizontalListView hListView_photo;
            if (ListUtils.isCollectionNotEmpty(mUserData.getPhoto_data())) {

                // Photos: a new adapter over the photo list, or over null when the list is empty.
                // The second case still sets an adapter on the list.
                hListView_photo = (HorizontalListView) findViewById(R.id.hListView_photo);
                photo_new_adapter = new UsercenterPhotoNewListAdapter(mUserData.getPhoto_data());
                hListView_photo.setAdapter(photo_new_adapter);
                photo_new_adapter.notifyDataSetChanged();
            } else {
                hListView_photo = (HorizontalListView) findViewById(R.id.hListView_photo);
                // The empty case builds the adapter with a null list.
                UsercenterPhotoNewListAdapter photo_adapter1 = new UsercenterPhotoNewListAdapter(null);
                photo_new_adapter = photo_adapter1;
                hListView_photo.setAdapter(photo_adapter1);
                photo_new_adapter.notifyDataSetChanged();
            }


            if (!ListUtils.isCollectionNotEmpty(mUserData.getRenzheng_list())){
                // No certification entries: the row is hidden and the empty-state text is shown.
                mTrRenZhengJiGou.setVisibility(View.GONE);
                renzhengjigou_zanwu.setVisibility(View.VISIBLE);
            }else {
                // Up to three certification entries fill slots 1 to 3, each with its logo and
                // name. Entries past three are ignored.
                mTrRenZhengJiGou.setVisibility(View.VISIBLE);
                renzhengjigou_zanwu.setVisibility(View.GONE);
                if (mUserData.getRenzheng_list().size() > 0) {
                    // R.id.line1 is the same view as the line1 field, which the student section
                    // above also uses.
                    findViewById(R.id.line1).setVisibility(View.VISIBLE);
                    xutilsBitmap.downImg(((ImageView) findViewById(R.id.iv_renzheng_logo1)), mUserData.getRenzheng_list().get(0).getRenzheng_logo(), 0);
                    ((TextView) findViewById(R.id.tv_renzheng_name1)).setText(mUserData.getRenzheng_list().get(0).getRenzheng_name());
                }

                if (mUserData.getRenzheng_list().size() > 1) {
                    findViewById(R.id.line2).setVisibility(View.VISIBLE);
                    xutilsBitmap.downImg(((ImageView) findViewById(R.id.iv_renzheng_logo2)), mUserData.getRenzheng_list().get(1).getRenzheng_logo(), 0);
                    ((TextView) findViewById(R.id.tv_renzheng_name2)).setText(mUserData.getRenzheng_list().get(1).getRenzheng_name());

                }

                if (mUserData.getRenzheng_list().size() > 2) {
                    findViewById(R.id.line3).setVisibility(View.VISIBLE);
                    xutilsBitmap.downImg(((ImageView) findViewById(R.id.iv_renzheng_logo3)), mUserData.getRenzheng_list().get(2).getRenzheng_logo(), 0);
                    ((TextView) findViewById(R.id.tv_renzheng_name3)).setText(mUserData.getRenzheng_list().get(2).getRenzheng_name());
                }
            }


            if (mUserData.getJigou_data() != null) {
                // An empty jigou name shows fixed placeholder text. Without jigou data, the name
                // view is left unchanged.
                if (tool.isStrEmpty(mUserData.getJigou_data().getName())) {
                    ((TextView) findViewById(R.id.tv_jigou_name)).setText("暂无机构信息");
                } else {
                    ((TextView) findViewById(R.id.tv_jigou_name)).setText(mUserData.getJigou_data().getName());
                }
            }

            ((TextView) findViewById(R.id.tv_coach_jianjie)).setText(mUserData.getUser_show());
            ((TextView) findViewById(R.id.tv_comment)).setText("共" + mUserData.getComment_total() + "条》");
            // The comment total is shown first as a count wrapped in fixed text. Then one or two
            // comments fill the two slots. With none, both slots are hidden.
            if (ListUtils.isCollectionNotEmpty(mUserData.getComment_list())) {

                // One comment shows slot 1 and hides slot 2's views and container. The next check
                // shows them again if a second comment exists.
                if (mUserData.getComment_list().size() > 0) {
                    xutilsBitmap.downImg(((UsercenterRoundImageView) findViewById(R.id.iv_coach_comment_icon1)), mUserData.getComment_list().get(0).getTouxiang(), 0);
                    ((TextView) findViewById(R.id.tv_coach_comment_name1)).setText(mUserData.getComment_list().get(0).getRealname());
                    ((TextView) findViewById(R.id.tv_coach_comment_time1)).setText(mUserData.getComment_list().get(0).getTime());
                    ((TextView) findViewById(R.id.tv_coach_comment_content1)).setText(mUserData.getComment_list().get(0).getComment());
                    // Hides the four views of the second comment, which the size>1 check below
                    // shows again.
                    findViewById(R.id.iv_coach_comment_icon2).setVisibility(View.GONE);
                    findViewById(R.id.tv_coach_comment_name2).setVisibility(View.GONE);
                    findViewById(R.id.tv_coach_comment_time2).setVisibility(View.GONE);
                    findViewById(R.id.tv_coach_comment_content2).setVisibility(View.GONE);
                    mRlCoachPinglun1.setVisibility(View.VISIBLE);
                    mRlCoachPinglun2.setVisibility(View.GONE);
                }

                // A second comment fills slot 2 and shows both containers. Comments past the
                // second are not shown.
                if (mUserData.getComment_list().size() > 1) {
                    xutilsBitmap.downImg(((UsercenterRoundImageView) findViewById(R.id.iv_coach_comment_icon2)), mUserData.getComment_list().get(1).getTouxiang(), 0);
                    ((TextView) findViewById(R.id.tv_coach_comment_name2)).setText(mUserData.getComment_list().get(1).getRealname());
                    ((TextView) findViewById(R.id.tv_coach_comment_time2)).setText(mUserData.getComment_list().get(1).getTime());
                    ((TextView) findViewById(R.id.tv_coach_comment_content2)).setText(mUserData.getComment_list().get(1).getComment());
                    findViewById(R.id.iv_coach_comment_icon2).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_coach_comment_name2).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_coach_comment_time2).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_coach_comment_content2).setVisibility(View.VISIBLE);
                    mRlCoachPinglun1.setVisibility(View.VISIBLE);
                    mRlCoachPinglun2.setVisibility(View.VISIBLE);
                }

            } else {
                // No comments: both containers are hidden.
                mRlCoachPinglun1.setVisibility(View.GONE);
                mRlCoachPinglun2.setVisibility(View.GONE);
            }
            //赛事记录，最多显示两条

            if ("Y".equalsIgnoreCase(mUserData.is_show_event_log())) {
                // The event log shows at most the first two entries of event_log_list_new. With
                // the flag off, the section is hidden.
                findViewById(R.id.relative_saishijilu).setVisibility(View.VISIBLE);

                List<EventLogListItemNewBean> data = mUserData.getEvent_log_list_new();
                // The old rows are cleared only when new data is non-empty, so an empty response
                // keeps the rows from the last load.
                if (ListUtils.isCollectionNotEmpty(data)) {
                    // The list is cleared in place because mEventLogAdapter and onQiuyuanItemClick
                    // use this same list.
                    mEventLogListNew.clear();
                    // More than two entries: only indices 0 and 1 are copied. Two or fewer are
                    // copied whole.
                    if (data.size()>2){

                        for (int i = 0; i < 2; i++) {
                            mEventLogListNew.add(data.get(i));
                        }
                    }else {
                        mEventLogListNew.addAll(data);
                    }
                    // notifyDataSetChanged redraws the game-record rows from the refilled list.
                    mEventLogAdapter.notifyDataSetChanged();
                }

            }else {
                findViewById(R.id.relative_saishijilu).setVisibility(View.GONE);
            }

            //相关新闻

            if (ListUtils.isCollectionNotEmpty(mUserData.getAbout_arc_list())) {
                // News list: a new adapter over about_arc_list on each load. Row taps go through
                // FocusLink with that row's action fields.
                XiangguanNewsAdapter xiangguanNewsAdapter = new XiangguanNewsAdapter(this, mUserData.getAbout_arc_list());
                xiangGuanNewsListview.setAdapter(xiangguanNewsAdapter);
                xiangGuanNewsListview.setOnItemClickListener((parent, view, position, id) -> {
                    // When UserCenterStatic.checkFocus returns true, the tap is dropped before any
                    // navigation.
                    if (UserCenterStatic.checkFocus(this)) {
                        return;
                    }
                    FocusLink.focus_link(this, mUserData.getAbout_arc_list().get(position).getAction(), mUserData.getAbout_arc_list().get(position).getAction_id(), mUserData.getAbout_arc_list().get(position).getAction_text());

                });
            } else {
                // No news: the list is hidden and its empty-state text is shown.
                xiangGuanNewsListview.setVisibility(View.GONE);
                xiangguanZhanwu.setVisibility(View.VISIBLE);
            }

            // Header avatar and name, filled for every role.
            xutilsBitmap.downImg((ImageView) findViewById(R.id.roundImage), mUserData.getTouxiang(), 0);
            ((TextView) findViewById(R.id.name)).setText(mUserData.getRealname());
            // The club and affiliation display runs after the role branches. Right after it,
            // user_type_name is set again from user_type_name for all roles, replacing the city
            // text that some branches put there, and btn_renzheng gets the renzheng_status text.
            showClubLogoAndBeiGaoXieLogo();
            ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
            ((Button) findViewById(R.id.btn_renzheng)).setText(mUserData.getRenzheng_status());

            //关注状态
            if ("2".equalsIgnoreCase(mUserData.is_guanzhu())) {
                // is_guanzhu "2" and "1" both show the follow button and send taps through
                // FocusLink with guanzhu_data's action fields. "0" hides the button, and any other
                // value leaves it unchanged. The last lines of suc hide it in every case.
                mIsGuanzhu.setVisibility(View.VISIBLE);
                // The lambda reads guanzhu_data at tap time, so it uses the latest loaded data.
                mIsGuanzhu.setOnClickListener(v -> {
                    FocusLink.focus_link(this, mUserData.getGuanzhu_data().getAction(), mUserData.getGuanzhu_data().getAction_id(), mUserData.getGuanzhu_data().getAction_text());
                });

            } else if ("1".equalsIgnoreCase(mUserData.is_guanzhu())) {
                mIsGuanzhu.setVisibility(View.VISIBLE);
                mIsGuanzhu.setOnClickListener(v -> {
                    FocusLink.focus_link(this, mUserData.getGuanzhu_data().getAction(), mUserData.getGuanzhu_data().getAction_id(), mUserData.getGuanzhu_data().getAction_text());
                });
            } else if ("0".equalsIgnoreCase(mUserData.is_guanzhu())) {
                // Follow state "0" hides the button.
                mIsGuanzhu.setVisibility(View.GONE);

            }

            //积分榜
            if ("Y".equalsIgnoreCase(mUserData.is_show_jifenbang())) {
                // The ranking block shows for is_show_jifenbang "Y". The card-link text inside it
                // needs is_click_jifenbang "Y" as well.
                mLinearJifenbang.setVisibility(View.VISIBLE);
                if ("Y".equalsIgnoreCase(mUserData.is_click_jifenbang())) {
                    mTvJifenbangChengjika.setVisibility(View.VISIBLE);
                } else {
                    mTvJifenbangChengjika.setVisibility(View.GONE);
                }
            } else {
                mLinearJifenbang.setVisibility(View.GONE);
            }
            // Ranking rows are rebuilt only while the block is visible, so a hidden block keeps
            // its old rows.
            if ( mLinearJifenbang.getVisibility() == View.VISIBLE) {
                JiFenBangRankBean jifenbangBean = mUserData.getJifenbang_rank();
                if (jifenbangBean != null) {
                    // data_2019 is a list of lists. Each inner list becomes one
                    // JiFenBangRank2019ItemTempBean row.
                    List<List<JiFenBangRank2019ItemDataBean>> data = jifenbangBean.getData_2019();
                    if (ListUtils.isCollectionNotEmpty(data)) {
                        mJiFenBangDatas.clear();
                        // For example, three inner lists give three ranking rows, in server order.
                        for (List<JiFenBangRank2019ItemDataBean> dataBean : data) {
                            mJiFenBangDatas.add(new JiFenBangRank2019ItemTempBean(dataBean));
                        }
                        // Refresh after refilling mJiFenBangDatas in place.
                        mJiFenbangRank2019Adapter.notifyDataSetChanged();
                    }
                }
            }

            //业余赛事
            if ("Y".equalsIgnoreCase(mData.is_show_yeyu())) {
                // Amateur event block: its flag comes from mData, not from the user data.
                findViewById(R.id.linear_yeyu).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.linear_yeyu).setVisibility(View.GONE);
            }
            // When yeyu data exists, it fills the banner, scores and city rank. The city label is
            // the city name plus a fixed suffix.
            YeYuEventDataBean yeyuEventData = mData.getYeyu_event_data();
            if (yeyuEventData != null) {
                xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.yeyue_img), yeyuEventData.getBanner_pic(), 0);
                ((TextView) findViewById(R.id.yeyu_score)).setText(yeyuEventData.getEvent_jifen());
                ((TextView) findViewById(R.id.yeyu_rank)).setText(yeyuEventData.getTotal_rank());
                ((TextView) findViewById(R.id.yeyu_avg)).setText(yeyuEventData.getAvg_score());
                ((TextView) findViewById(R.id.city_rank)).setText(yeyuEventData.getCity_rank());
                ((TextView) findViewById(R.id.yeyu_city)).setText(yeyuEventData.getCity_name() + "排名");
            }

            //会员状态
            if ("0".equals(mUserData.getGcct_member_status())) {
                // Member status "0" hides the join button and shows the not-member text. "2" shows
                // both. Any other status leaves them as they are.
                joinBut.setVisibility(View.GONE);
                textTishi.setVisibility(View.VISIBLE);
                textTishi.setText(mUserData.getNot_member_text());
            } else if ("2".equals(mUserData.getGcct_member_status())) {
                // Status "2" makes the join button visible again, even on pages where a non-owner
                // branch hid it.
                joinBut.setVisibility(View.VISIBLE);
                textTishi.setVisibility(View.VISIBLE);
                textTishi.setText(mUserData.getNot_member_text());
            }

            //监护选手
            if ("Y".equalsIgnoreCase(mUserData.is_show_jianhu_user())) {
                // Guardian players: a photo adapter over jianhu_user_list, with each tap sent
                // through FocusLink. The list is sized with setListViewHeightBasedOnChildren.
                qingshaoLiner.setVisibility(View.VISIBLE);
                if (ListUtils.isCollectionNotEmpty(mUserData.getJianhu_user_list())) {
                    // A new adapter is made on each load, so the list always shows the current
                    // response.
                    QingShaoPhotoAdapter qingShaoPhotoAdapter = new QingShaoPhotoAdapter(mUserData.getJianhu_user_list());
                    qingshaoPhotoListview.setAdapter(qingShaoPhotoAdapter);
                    // This click listener replaces any earlier one. Positions index
                    // jianhu_user_list directly.
                    qingshaoPhotoListview.setOnItemClickListener((parent, view, position, id) ->
                            FocusLink.focus_link(this, mUserData.getJianhu_user_list().get(position).getAction(),
                                    mUserData.getJianhu_user_list().get(position).getAction_id(),
                                    mUserData.getJianhu_user_list().get(position).getAction_text()));
                    // The height is set after the adapter is attached, because the sizing reads
                    // item views from it.
                    setListViewHeightBasedOnChildren(qingshaoPhotoListview);
                } else {
                    qingshaoPhotoListview.setVisibility(View.GONE);
                    qingshaoplayerZanwu.setVisibility(View.VISIBLE);
                }
            } else {
                qingshaoLiner.setVisibility(View.GONE);
            }

            //教学视频
            if ("Y".equalsIgnoreCase(mUserData.is_show_user_video())) {
                // Teaching videos: the same adapter, FocusLink tap and sizing pattern, over
                // user_video_list.
                teachLinre.setVisibility(View.VISIBLE);
                if (ListUtils.isCollectionNotEmpty(mUserData.getUser_video_list())) {
                    VideoAdapter videoAdapter = new VideoAdapter(mUserData.getUser_video_list());
                    teachVideoListview.setAdapter(videoAdapter);
                    teachVideoListview.setOnItemClickListener((parent, view, position, id) ->
                            FocusLink.focus_link(this, mUserData.getUser_video_list().get(position).getAction(),
                                    mUserData.getUser_video_list().get(position).getAction_id(),
                                    mUserData.getUser_video_list().get(position).getAction_text()));
                    setListViewHeightBasedOnChildren(teachVideoListview);
                } else {
                    teachVideoListview.setVisibility(View.GONE);
                    teachVideoZanwu.setVisibility(View.VISIBLE);
                }
            } else {
                teachLinre.setVisibility(View.GONE);
            }

            //课程
            if ("Y".equalsIgnoreCase(mUserData.is_show_user_kecheng())) {
                // Courses, in a NoScrollListView, with no height sizing. With the flag off there
                // is no else branch, so the course section keeps its current visibility.
                courseLinre.setVisibility(View.VISIBLE);
                if (ListUtils.isCollectionNotEmpty(mUserData.getUser_kecheng_list())) {
                    CourseAdapter courseAdapter = new CourseAdapter(mUserData.getUser_kecheng_list());
                    courseListview.setAdapter(courseAdapter);
                    courseListview.setFocusable(true);
                    courseListview.setClickable(true);
                    courseListview.setOnItemClickListener((parent, view, position, id) ->
                            FocusLink.focus_link(this, mUserData.getUser_kecheng_list().get(position).getAction(),
                                    mUserData.getUser_kecheng_list().get(position).getAction_id(),
                                    mUserData.getUser_kecheng_list().get(position).getAction_text()));
                } else {
                    // No courses: the list is hidden and the empty-state text is shown.
                    courseListview.setVisibility(View.GONE);
                    courseZanwu.setVisibility(View.VISIBLE);
                }
            }

            //擅长
            if ("Y".equalsIgnoreCase(mUserData.is_show_shanchang())) {
                // Skills list: the computed height is overwritten right after with 75.
                shanchangLiner.setVisibility(View.VISIBLE);
                if (ListUtils.isCollectionNotEmpty(mUserData.getShanchang_list())) {
                    ShanChangAdapter shanChangAdapter = new ShanChangAdapter(mUserData.getShanchang_list());
                    shanchangListView.setAdapter(shanChangAdapter);
                    setListViewHeightBasedOnChildren(shanchangListView);
                    // The layout params are changed after setListViewHeightBasedOnChildren has
                    // already set a height, so this value wins.
                    ViewGroup.LayoutParams layoutParams = shanchangListView.getLayoutParams();
                    // 75 is a raw pixel value, not converted from dp.
                    layoutParams.height = 75;
                    shanchangListView.setLayoutParams(layoutParams);
                } else {
                    shanchangListView.setVisibility(View.GONE);
                }
            }

            //推荐教练
            if ("Y".equalsIgnoreCase(mUserData.is_show_my_coach_uids())) {
                // Recommended coaches, with the same adapter, tap and sizing pattern. No else
                // branch, so with the flag off the section keeps its visibility.
                tuijainLinre.setVisibility(View.VISIBLE);
                if (ListUtils.isCollectionNotEmpty(mUserData.getMy_coach_uids_list())) {
                    MyCoachUidsListAdapter coachAdapter = new MyCoachUidsListAdapter(mUserData.getMy_coach_uids_list());
                    tuijianCoachListview.setAdapter(coachAdapter);
                    tuijianCoachListview.setOnItemClickListener((parent, view, position, id) ->
                            FocusLink.focus_link(this, mUserData.getMy_coach_uids_list().get(position).getAction(),
                                    mUserData.getMy_coach_uids_list().get(position).getAction_id(),
                                    mUserData.getMy_coach_uids_list().get(position).getAction_text()));
                    setListViewHeightBasedOnChildren(tuijianCoachListview);
                } else {
                    tuijianCoachListview.setVisibility(View.GONE);
                    tuijainCoachZanwu.setVisibility(View.VISIBLE);
                }
            }

            if ("Y".equalsIgnoreCase(mUserData.is_show_video())) {
                // Bottom video block.
                findViewById(R.id.video_bottom).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.video_bottom).setVisibility(View.GONE);
            }

            //赞助商
            if ("Y".equalsIgnoreCase(mUserData.is_show_zanzhushang())) {
                // Sponsors: adapter and sizing, with no tap handler. An empty list hides only the
                // list view, and no empty-state text is shown.
                zanzhuRela.setVisibility(View.VISIBLE);
                if (ListUtils.isCollectionNotEmpty(mUserData.getZanzhushang_data())) {
                    UsercenterZhanzuShangListAdapter zanzhuAdapter = new UsercenterZhanzuShangListAdapter(mUserData.getZanzhushang_data());
                    zanzhuListView.setAdapter(zanzhuAdapter);
                    setListViewHeightBasedOnChildren(zanzhuListView);
                } else {
                    zanzhuListView.setVisibility(View.GONE);
                }
            } else {
                zanzhuRela.setVisibility(View.GONE);
            }

            //所属选手
            if ("Y".equalsIgnoreCase(mUserData.is_show_my_uids())) {
                // Players belonging to this page, with the same adapter, tap and sizing pattern.
                belongPlayerLinre.setVisibility(View.VISIBLE);
                if (ListUtils.isCollectionNotEmpty(mUserData.getMy_uids_list())) {
                    MyUidsListAdapter uidsAdapter = new MyUidsListAdapter(mUserData.getMy_uids_list());
                    belogPlayerListview.setAdapter(uidsAdapter);
                    belogPlayerListview.setOnItemClickListener((parent, view, position, id) ->
                            FocusLink.focus_link(this, mUserData.getMy_uids_list().get(position).getAction(),
                                    mUserData.getMy_uids_list().get(position).getAction_id(),
                                    mUserData.getMy_uids_list().get(position).getAction_text()));
                    setListViewHeightBasedOnChildren(belogPlayerListview);
                } else {
                    belogPlayerListview.setVisibility(View.GONE);
                    belongPlayerZanwu.setVisibility(View.VISIBLE);
                }
            } else {
                belongPlayerLinre.setVisibility(View.GONE);
            }

            //签约选手
            if ("Y".equalsIgnoreCase(mUserData.is_show_my_qianyue_uids())) {
                // Signed players, with the same pattern.
                qianyuePlayerLinre.setVisibility(View.VISIBLE);
                if (ListUtils.isCollectionNotEmpty(mUserData.getMy_qianyue_uids_list())) {
                    MyQianyueUidsListAdapter qianyueAdapter = new MyQianyueUidsListAdapter(mUserData.getMy_qianyue_uids_list());
                    qianyuePlayerListview.setAdapter(qianyueAdapter);
                    qianyuePlayerListview.setOnItemClickListener((parent, view, position, id) ->
                            FocusLink.focus_link(this, mUserData.getMy_qianyue_uids_list().get(position).getAction(),
                                    mUserData.getMy_qianyue_uids_list().get(position).getAction_id(),
                                    mUserData.getMy_qianyue_uids_list().get(position).getAction_text()));
                    setListViewHeightBasedOnChildren(qianyuePlayerListview);
                } else {
                    qianyuePlayerListview.setVisibility(View.GONE);
                    qianyuePlayerZanwu.setVisibility(View.VISIBLE);
                }
            } else {
                qianyuePlayerLinre.setVisibility(View.GONE);
            }

            //会员等级图标
            if ("1".equals(mUserData.getGcct_member_level())) {
                // Level "1" to "3" turns on that many VIP icons. This only makes icons visible and
                // never hides any. The non-member branches above hide all three.
                vipIma1.setVisibility(View.VISIBLE);
            } else if ("2".equals(mUserData.getGcct_member_level())) {
                vipIma1.setVisibility(View.VISIBLE);
                vipIma2.setVisibility(View.VISIBLE);
            } else if ("3".equals(mUserData.getGcct_member_level())) {
                vipIma1.setVisibility(View.VISIBLE);
                vipIma2.setVisibility(View.VISIBLE);
                vipIma3.setVisibility(View.VISIBLE);
            }
            // These three buttons are hidden last on every successful load. The visibility, text
            // and listeners set for them earlier in suc therefore have no visible effect.
            findViewById(R.id.nianshen).setVisibility(View.GONE);
            findViewById(R.id.renzheng).setVisibility(View.GONE);
            findViewById(R.id.guanzhu).setVisibility(View.GONE);
        }

	public void sumer_list(View view) {
	}

	/**
	 * Opens system settings. No uid is passed.
	 */
	public void system_setting(View view) {
		startActivity(new Intent(this, CoverSystemSetting.class));
	}

	public void teach_more(View view) {
	}


	/**
	 * Ticket list for the logged-in user.
	 */
	public void ticket(View view) {
		startActivity(new Intent(this, MyTicketListActivity.class));
	}

	/**
	 * Same screen as qianyue_player_more, with user type "1".
	 */
	public void tuijian_coach_more(View view) {

		startActivity(new Intent(this, JiGouPlayerMuchActivity.class).putExtra("uid", mToUid).putExtra("user_type", "1"));
	}

	/**
	 * Opens this screen for the uid stored in the tapped view's tag. A tag of "0", compared
	 * without case, is ignored. The view must carry a tag, because toString() is called on it.
	 */
	public void usercenter_coach(View view) {
		// The tag string is used both for the "0" check and as the uid passed on.
		if (!view.getTag().toString().equalsIgnoreCase("0"))
			startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", view.getTag().toString()));
	}


	/**
	 * Same target as jiaoxue_video_more.
	 */
	public void vidoe_more1(View view) {
		startActivity(new Intent(this, UserVideoActivity.class).putExtra("uid", mToUid));
	}

	/**
	 * Vote screen for mToUid.
	 */
	public void vote(View view) {
		startActivity(new Intent(this, CoverVoteActivity.class).putExtra("uid", mToUid));
	}

	/**
	 * Opens the rank list for mToUid. Its "field_uid" comes from the yeyu data and is empty when
	 * that data is missing. mData must already be set.
	 */
	public void waika_rank_person_list(View view) {

		// A null yeyu object sends an empty field uid.
		if (mData.getYeyu_event_data() == null)
			startActivity(new Intent(this, UserRankListActivity.class).putExtra("uid", mToUid).putExtra("field_uid", ""));
		else
			startActivity(new Intent(this, UserRankListActivity.class).putExtra("uid", mToUid).putExtra("field_uid", mData.getYeyu_event_data().getField_uid()));
	}

	/**
	 * Opens the first related article. It returns early before a load or with an empty list.
	 */
	public void xiangguanxinwen1(View view) {
		if (mUserData == null) {
			return;
		}
		List<AboutArcListItemBean> about_arc_list = mUserData.getAbout_arc_list();
		if (!ListUtils.isCollectionNotEmpty(about_arc_list)) {
			return;
		}
		// The article id is parsed as an int here too, so a non-numeric arc_id throws
		// NumberFormatException.
		startActivity(new Intent(this, NewsDetailActivity.class).putExtra("blogid", Integer.parseInt(about_arc_list.get(0).getArc_id())).putExtra("show_vote", false));
	}

	/**
	 * Second article: it needs at least two entries.
	 */
	public void xiangguanxinwen2(View view) {
		if (mUserData == null) {
			return;
		}
		List<AboutArcListItemBean> about_arc_list = mUserData.getAbout_arc_list();
		if (!ListUtils.isCollectionNotEmpty(about_arc_list) || about_arc_list.size() < 2) {
			return;
		}
		startActivity(new Intent(this, NewsDetailActivity.class).putExtra("blogid", Integer.parseInt(about_arc_list.get(1).getArc_id())).putExtra("show_vote", false));
	}

	/**
	 * News list for this page. The uid is taken from the loaded user data rather than from mToUid.
	 */
	public void xiangguanxinwen_more(View view) {
		if (mUserData == null) {
			return;
		}
		// Real name and the loaded uid go to UsercenterNewsListActivity.
		startActivity(new Intent(this, UsercenterNewsListActivity.class).putExtra("realname", mUserData.getRealname()).putExtra("uid", mUserData.getUid()));
	}

	/**
	 * First student, opened through SpaceActionHelper with its space action fields. An empty list
	 * does nothing. mUserData is not null-checked.
	 */
	public void xueyuan1(View view) {
		List<UserListItemBean> user_list = mUserData.getUser_list();
		if (!ListUtils.isCollectionNotEmpty(user_list)) {
			return;
		}
		UserListItemBean bean = user_list.get(0);
		SpaceActionHelper.open(this, bean.getSpace_action(), bean.getSpace_action_id(), bean.getSpace_action_text(), bean.getUid());

	}

	/**
	 * Second student: it needs at least two entries.
	 */
	public void xueyuan2(View view) {

		List<UserListItemBean> user_list = mUserData.getUser_list();
		if (!ListUtils.isCollectionNotEmpty(user_list) || user_list.size() < 2) {
			return;
		}
		UserListItemBean bean = user_list.get(1);
		SpaceActionHelper.open(this, bean.getSpace_action(), bean.getSpace_action_id(), bean.getSpace_action_text(), bean.getUid());

	}

	/**
	 * Students under the coach with uid mToUid.
	 */
	public void xueyuan_more(View view) {
		startActivity(new Intent(this, StudentListUnderCoachActivity.class).putExtra("uid", mToUid));
	}

	/**
	 * CoverCoachActivity for mToUid with the loaded user type. It does nothing before a load.
	 */
	public void xueyuanlist(View view) {
		if (mUserData == null) {
			return;
		}
		startActivity(new Intent(this, CoverCoachActivity.class).putExtra("uid", mToUid).putExtra("user_type", mUserData.getUser_type()).putExtra("coach_uid", mToUid));
	}

	/**
	 * Same school list as jigou_more.
	 */
	public void yuanxiao_more(View view) {
		startActivity(new Intent(this, UsercenterSchoolListActivity.class).putExtra("uid", mToUid));
	}

	/**
	 * Sponsor screen for mToUid.
	 */
	public void zanshu_more(View view) {
		startActivity(new Intent(this, NewSponsorActivity.class).putExtra("uid", mToUid));
	}

	/**
	 * Honor list for mToUid.
	 */
	public void zhengshu_more(View view) {
		startActivity(new Intent(this, UsercenterRongyuListActivity.class).putExtra("uid", mToUid));
	}

	/**
	 * Equipment screen for mToUid.
	 */
	public void zhuangbei(View view) {
		startActivity(new Intent(this, CoverPersonSettingInfoZhuangbei.class).putExtra("uid", mToUid));
	}

	/**
	 * Same target as zhuangbei.
	 */
	public void zhuangbei_more(View view) {
		startActivity(new Intent(this, CoverPersonSettingInfoZhuangbei.class).putExtra("uid", mToUid));
	}

	public void zixun_more(View view) {
	}
}
