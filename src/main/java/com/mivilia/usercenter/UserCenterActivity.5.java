package com.mivilia.usercenter;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.supers.DataLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilia.GlideUtils;
import com.mivilia.NoScrollListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.addpter.CourseAdapter;
import com.mivilia.addpter.QingShaoPhotoAdapter;
import com.mivilia.addpter.ShanChangAdapter;
import com.mivilia.addpter.VideoAdapter;
import com.mivilia.addpter.XiangguanNewsAdapter;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.homepage_menu.HorizontalListView;
import com.mivilia.line.LineView;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.h.appointment.adapter.SimpDataBindingAdapter;
import com.h.appointment.databinding.ItemSpaceVipImg2Binding;
import com.module.user_space.model.HNVipBean;
import com.zy.libs.recycler_view.RecyclerViewAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import java.util.ArrayList;
import java.util.List;

import util.AppLogger;
import util.ListUtils;

/**
 * 用户个人中心
 */
public class UserCenterActivity extends DefaultActivity implements DataLoader.DataCallback, View.OnClickListener {
    private LinearLayout allInfoLiner;
    private HorizontalListView belogPlayerListview;
    private LinearLayout belongPlayerLinre;
    private TextView belongPlayerZanwu;
    private ImageView biaoxian_niandu1;
    private ImageView biaoxian_niandu2;
    private ImageView biaoxian_niandu3;
    private ImageView biaoxian_total1;
    private ImageView biaoxian_total2;
    private ImageView biaoxian_total3;
    private TextView courseCN;
    private LinearLayout courseLinre;
    private NoScrollListView courseListview;
    private TextView courseZanwu;
    private HorizontalListView hListView_zhengshu;
    private ImageView ima1;
    private ImageView ima2;
    private ImageView ima3;
    private TextView intor;
    private LinearLayout jiaolianLiner;
    private Button joinBut;
    private LinearLayout line1;
    private LinearLayout line2;
    private LinearLayout line3;
    private LinearLayout llJoinVip;
    int lp_width;
    private Button mBtnJishubaogao;
    private UserCenterDataBean mData;
    private UserCenterGameRecordAdapter mEventLogAdapter;
    private Button mIsGuanzhu;
    private RecyclerViewAdapter<JiFenBangRank2019ItemTempBean> mJiFenbangRank2019Adapter;
    private LinearLayout mLLJishutongji;
    private LinearLayout mLLShengyaLayout;
    private LinearLayout mLLTongjiPart0;
    private LinearLayout mLLTongjiPart2;
    private LinearLayout mLinearJifenbang;
    private LinearLayout mLlCoach;
    private RelativeLayout mRLTongjiPart1;
    private RelativeLayout mRlCoachPinglun1;
    private RelativeLayout mRlCoachPinglun2;
    private ImageView mTongjiGanmianIcon;
    private ImageView mTongjiGantouIcon;
    private TableRow mTrRenZhengJiGou;
    private TextView mTvJifenbangChengjika;
    private TextView mTvTongji2Name1;
    private TextView mTvTongji2Name2;
    private TextView mTvTongji2Name3;
    private TextView mTvTongji2Name5;
    private TextView mTvTongji2NameEn1;
    private TextView mTvTongji2NameEn2;
    private TextView mTvTongji2NameEn3;
    private TextView mTvTongji2NameEn5;
    private TextView mTvTongji2Score1;
    private TextView mTvTongji2Score2;
    private TextView mTvTongji2Score3;
    private TextView mTvTongji2Score5;
    private TextView mTvTongjiName1;
    private TextView mTvTongjiName2;
    private TextView mTvTongjiName3;
    private TextView mTvTongjiScore1;
    private TextView mTvTongjiScore2;
    private TextView mTvTongjiScore3;
    private UserCenterUserDataBean mUserData;
    private LinearLayout noVipLiner;
    UsercenterPhotoNewListAdapter photo_new_adapter;
    private LinearLayout qianyuePlayerLinre;
    private HorizontalListView qianyuePlayerListview;
    private TextView qianyuePlayerZanwu;
    private LinearLayout qingshaoDengjiline;
    private LinearLayout qingshaoLiner;
    private HorizontalListView qingshaoPhotoListview;
    private LinearLayout qingshaoTouline;
    private TextView qingshaoplayerZanwu;
    private RelativeLayout relativeDengjizhengshu;
    private LinearLayout relative_xueyuan;
    private TextView renzhengjigou_zanwu;
    private LinearLayout shanchangLiner;
    private HorizontalListView shanchangListView;
    private LinearLayout sportKejiLayout;
    private TableRow tablerow_xueyuan;
    private LinearLayout teachLinre;
    private HorizontalListView teachVideoListview;
    private TextView teachVideoZanwu;
    private TextView textTishi;
    private TextView tuijainCoachZanwu;
    private LinearLayout tuijainLinre;
    private HorizontalListView tuijianCoachListview;
    private TextView txt_join;
    private LinearLayout uidLiner;
    private ImageView vipIma1;
    private ImageView vipIma2;
    private ImageView vipIma3;
    private ImageView weixin_img;
    private ImageView weixin_img_bigtouxiang;
    private NoScrollListView xiangGuanNewsListview;
    private TextView xiangguanZhanwu;
    private ImageView xueyuan_img1;
    private ImageView xueyuan_img2;
    private ImageView xueyuan_img3;
    private TextView xueyuan_name1;
    private TextView xueyuan_name2;
    private TextView xueyuan_name3;
    private TextView xueyuan_zanwu;
    private RelativeLayout youngClubeRela;
    private ImageView youngClubeicon;
    private ImageView youngDengjiClubeValue;
    private TextView youngDengjiGrade;
    private TextView youngDengjiJinengname;
    private TextView youngDengjiLookzhengshu;
    private ImageView youngDengjiShizhanClubeValue;
    private TextView youngDengjiShizhanTime;
    private TextView youngDengjiShizhanZhukaoguanValue;
    private TextView youngDengjiShizhanname;
    private TextView youngDengjiTime;


        /**
         * This callback fills the whole profile page from one UserCenterResultBean. The toasts
         * stop the page early on a null result, null data or null user data, so none of the code
         * below ever sees a null mUserData.
         */
        @Override
        public void suc(Object result) {
            if (null == result) {
                mToast.show(this, "暂无数据");
                return;
            }
            // The unchecked cast assumes the loader always delivers a UserCenterResultBean to this
            // callback. Any other type throws ClassCastException.
            UserCenterResultBean resultBean = (UserCenterResultBean) result;
            mData = resultBean.getData();
            if (null == mData) {
                // When the envelope carries no data, the server's own message is shown instead of
                // a fixed text.
                mToast.show(this, resultBean.getMessage());
                return;
            }
            mUserData = mData.getUser_data();
            if (null == mUserData) {
                mToast.show(this, resultBean.getMessage());
                return;
            }
            // The school logo view is looked up on every call rather than kept in a field. The
            // null_loads drawable covers both a missing school_data and an empty logo URL.
            ImageView iv_school = findViewById(R.id.iv_school);//用户的头衔LOGO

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


            // The avatar and the large avatar are loaded without an emptiness check. Glide shows
            // the loads error drawable for an empty or failed URL.
            Glide.with(this).load(mUserData.getTouxiang())  //加载头像
                    .error(R.drawable.loads)
                    .placeholder(R.drawable.loads)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .into(weixin_img);

            Glide.with(this).load(mUserData.getTouxiang_big())
                    .error(R.drawable.loads)
                    .placeholder(R.drawable.loads)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .into(weixin_img_bigtouxiang);

            // The person view is hidden in both branches. Only the QR-code button depends on
            // whether the page belongs to the current user.
            if (User.isMe(mToUid)) {//如果是自己，显示二维码
                findViewById(R.id.person).setVisibility(View.GONE);
                findViewById(R.id.erweima_btn).setVisibility(View.VISIBLE);

            } else {
                findViewById(R.id.person).setVisibility(View.GONE);
                findViewById(R.id.erweima_btn).setVisibility(View.GONE);
            }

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
            // The follow button's label comes straight from the server. Its visibility and click
            // handling are set later, from is_guanzhu.
            mIsGuanzhu.setText(mUserData.is_guanzhu_name());

            // user_role is a comma-separated list of role codes, and the branch taken depends on
            // the number of parts and their order. "1,3,10" takes the three-part branch. A single
            // code such as "Q" or "4" takes the length < 2 branch. Two-part values are matched
            // only as "3,10", "1,10" or "2,10". A null user_role throws here.
            String strs[] = mUserData.getUser_role().split(",");
            // Only the exact ordered triple 1,3,10 changes the layout. Any other three-part role
            // value leaves every view in its layout default.
            if (strs.length == 3) {// 1,3,10
                if ("1".equals(strs[0]) && "3".equals(strs[1]) && "10".equals(strs[2])) {
                    // Non-members get the join prompt instead of the coach and info blocks, and
                    // the three VIP badges are hidden. The badges may be shown again near the end
                    // of this method by gcct_member_level.
                    if (!"Y".equalsIgnoreCase(mUserData.is_gcct_member())) {// 如果不是会员
                        noVipLiner.setVisibility(View.VISIBLE);
                        jiaolianLiner.setVisibility(View.GONE);
                        allInfoLiner.setVisibility(View.GONE);
                        vipIma1.setVisibility(View.GONE);
                        vipIma2.setVisibility(View.GONE);
                        vipIma3.setVisibility(View.GONE);
                        // The join button's click listener is attached even when the button is
                        // hidden for visitors. This keeps llJoinVip's forwarding to
                        // onClick(joinBut) working.
                        joinBut.setOnClickListener(this);
                        ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                        ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                        findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);

                        // Only the owner of the page sees the join button. A visitor gets the text
                        // for other users, and the uid row is hidden as well.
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
                        findViewById(R.id.relative_jianjie).setVisibility(View.VISIBLE);

                        ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                        ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                        findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                        courseCN.setText("课程");

                    }
                }
            } else if (strs.length < 2) {// 单一身份

                // Role "10" on its own follows the same member and non-member layout as the
                // "1,3,10" triple.
                if ("10".equalsIgnoreCase(mUserData.getUser_role())) {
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
                    findViewById(R.id.relative_jianjie).setVisibility(View.GONE);

                    ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                    ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                    findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_renzheng).setVisibility(View.GONE);
                    findViewById(R.id.cover_banner).setVisibility(View.GONE);

                    qingshaoTouline.setVisibility(View.VISIBLE);
                    qingshaoDengjiline.setVisibility(View.VISIBLE);
                    //头像
                    String urlTouxiang = mUserData.getTouxiang();
                    // The tap listener on the youth avatar is attached only when there is an
                    // avatar URL, so an empty avatar is not clickable.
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
                    youngZu.setText(mUserData.getQingshao_rank_name());

                    // This listener reads dengji_data list item 0 only when tapped, not now. A tap
                    // with null dengji_data or an empty list throws at that moment.
                    youngDengjiClubeValue.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(0).getUnit_id(),
                            mUserData.getDengji_data().getList().get(0).getIs_main(),
                            mUserData.getDengji_data().getList().get(0).getIs_sport()));
                    // Owners who are not members see the join label, and tapping the row forwards
                    // to the join button's click handling. Members see "V" plus their level, for
                    // example "V2".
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
                        // Visitors see nothing of the membership row for a non-member, so no join
                        // prompt is shown on someone else's page.
                        if (!"Y".equalsIgnoreCase(mUserData.is_gcct_member())) {
                            llJoinVip.setVisibility(View.GONE);
                        } else {
                            youngJoinvipText.setText("会员等级");
                            youngViplive.setVisibility(View.VISIBLE);
                            youngViplive.setText("V" + mUserData.getGcct_member_level());
                        }
                    }
                    AppLogger.log("UserCenterActivity", "拿到的等级数据集合=========" + mUserData);

                    if (mUserData.getDengji_data() != null) {
                        // 等级，考级信息
                        youngDengjiGrade.setText(mUserData.getDengji_data().getDengji_name());

                        // The colour arrives without a leading '#', and one is added here. For
                        // example, "FF8800" becomes "#FF8800". Color.parseColor throws
                        // IllegalArgumentException on an empty or malformed value.
                        youngDengjiGrade.setTextColor(Color.parseColor("#"+mUserData.getDengji_data().getDengji_name_color()));

                        if ("Y".equalsIgnoreCase(mUserData.getDengji_data().is_show_look_zs())) {
                            youngDengjiLookzhengshu.setVisibility(View.VISIBLE);
                            // The certificate link is read when tapped, so it reflects mUserData
                            // as it is at that time.
                            findViewById(R.id.look_zhengshu_rela).setOnClickListener(v -> FocusLink.HTMLContentFocus(this, mUserData.getDengji_data().getCertificate_url()));


                        } else {
                            youngDengjiLookzhengshu.setVisibility(View.GONE);
                        }
                        if (mUserData.getDengji_data().getList() != null) {
                            // Only one or two level entries are rendered. Item 0 fills the skill
                            // row and item 1 fills the advanced row. An empty list, or three or
                            // more entries, hides the whole level block.
                            switch (mUserData.getDengji_data().getList().size()) {
                                case 1:
                                    sportKejiLayout.setVisibility(View.VISIBLE);
                                    // With a single entry, the advanced row is hidden so that the
                                    // values from an earlier two-entry response are not left on
                                    // screen.
                                    youngShizhanrela.setVisibility(View.GONE);

                                    // 技能类型
                                    youngDengjiJinengname.setText(mUserData.getDengji_data().getList().get(0).getName());
                                    String jinneng_icon = mUserData.getDengji_data().getList().get(0).getUnit_logo();
                                    // An empty logo URL leaves the image view unchanged instead of
                                    // showing the placeholder.
                                    if (!TextUtils.isEmpty(jinneng_icon)) {
                                        Glide.with(this).load(jinneng_icon)
                                                .error(R.drawable.null_loads)
                                                .placeholder(R.drawable.null_loads)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .skipMemoryCache(false)
                                                .into(youngDengjiClubeValue);

                                    }
                                    youngJinengClubeRela.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(0).getUnit_id(),
                                            mUserData.getDengji_data().getList().get(0).getIs_main(),
                                            mUserData.getDengji_data().getList().get(0).getIs_sport()));


                                    String jinneng_Zhukaoguan = mUserData.getDengji_data().getList().get(0).getKaoguan_realname();
                                    // The examiner row becomes clickable only when there is an
                                    // examiner name. The tap opens the unit for kaoguan_id rather
                                    // than unit_id.
                                    if (!TextUtils.isEmpty(jinneng_Zhukaoguan)) {
                                        youngDengjiZhukaoguanValue.setText(jinneng_Zhukaoguan);
                                        youngJinengZhukaoguaneRela.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(0).getKaoguan_id(),
                                                mUserData.getDengji_data().getList().get(0).getIs_main(),
                                                mUserData.getDengji_data().getList().get(0).getIs_sport()));
                                    }
                                    youngDengjiTime.setText(mUserData.getDengji_data().getList().get(0).getExam_time());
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
                                    String jinjie_icon = mUserData.getDengji_data().getList().get(1).getUnit_logo();
                                    if (!TextUtils.isEmpty(jinjie_icon)) {
                                        Glide.with(this).load(jinjie_icon)
                                                .error(R.drawable.null_loads)
                                                .placeholder(R.drawable.null_loads)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .skipMemoryCache(false)
                                                .into(youngDengjiShizhanClubeValue);

                                    }
                                    youngShizhanClubeRela.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(1).getUnit_id(),
                                            mUserData.getDengji_data().getList().get(1).getIs_main(),
                                            mUserData.getDengji_data().getList().get(1).getIs_sport()));

                                    String Zhukaoguan = mUserData.getDengji_data().getList().get(1).getKaoguan_realname();
                                    if (!TextUtils.isEmpty(Zhukaoguan)) {
                                        youngDengjiShizhanZhukaoguanValue.setText(Zhukaoguan);
                                        youngShizhanZhukaoguaneRela.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(1).getKaoguan_id(),
                                                mUserData.getDengji_data().getList().get(1).getIs_main(),
                                                mUserData.getDengji_data().getList().get(1).getIs_sport()));

                                    }
                                    youngDengjiShizhanTime.setText(mUserData.getDengji_data().getList().get(1).getExam_time());
                                    break;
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
                    // Roles "1" and "3" on their own hide the youth rank line and show only the
                    // type name.
                    findViewById(R.id.qingshao_rank_name).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                } else if("3".equalsIgnoreCase(mUserData.getUser_role())){
                    findViewById(R.id.qingshao_rank_name).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                }  else if ("4".equalsIgnoreCase(mUserData.getUser_role())) {//机构
                    if ("Y".equalsIgnoreCase(mUserData.is_gcct_member())) {
                        findViewById(R.id.relative_jianjie).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getZhijiao_city());
                        ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getBirth());
                        findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                        intor.setText("机构简介");
                        courseCN.setText("培训产品");
                        ((TextView) findViewById(R.id.tv_xiangguanxinwen_cn)).setText("资讯");
                        ((TextView) findViewById(R.id.tv_zhengshu_cn)).setText("荣誉");

                    } else {
                        ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getZhijiao_city());
                        ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getBirth());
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
                    }
                } else if ("6".equalsIgnoreCase(mUserData.getUser_role())) {
                    ((TextView) findViewById(R.id.tv_zhengshu_cn)).setText("个人荣誉");
                    ((TextView) findViewById(R.id.tv_zhengshu_en)).setText("Certificate");
                    findViewById(R.id.relative_jianjie).setVisibility(View.GONE);

                    ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
                    ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                    findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_renzheng).setVisibility(View.GONE);
                    findViewById(R.id.cover_banner).setVisibility(View.GONE);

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
                    youngZu.setText(mUserData.getUniversity());
                    youngClubeRela.setVisibility(View.GONE);


                    // For role "6", the QR-code button follows is_show_erweima, overriding the
                    // owner-based setting made earlier.
                    if ("Y".equalsIgnoreCase(mUserData.is_show_erweima())) {
                        findViewById(R.id.erweima_btn).setVisibility(View.VISIBLE);

                    } else {
                        findViewById(R.id.erweima_btn).setVisibility(View.GONE);

                    }
                    youngClubeicon.setVisibility(View.GONE);

                    youngDengjiClubeValue.setOnClickListener(v -> toUnit(mUserData.getDengji_data().getList().get(0).getUnit_id(),
                            mUserData.getDengji_data().getList().get(0).getIs_main(),
                            mUserData.getDengji_data().getList().get(0).getIs_sport()));

                    // This assumes llJoinVip sits directly in a ConstraintLayout. startToStart = 0
                    // constrains its start edge to the parent, because
                    // ConstraintLayout.LayoutParams.PARENT_ID is 0.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llJoinVip.getLayoutParams();
                    layoutParams.startToStart=0;
                    llJoinVip.setLayoutParams(layoutParams);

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

                    if (mUserData.getDengji_data() != null) {
                        // 等级，考级信息
                        youngDengjiGrade.setText(mUserData.getDengji_data().getDengji_name());

                        youngDengjiGrade.setTextColor(Color.parseColor("#"+mUserData.getDengji_data().getDengji_name_color()));

                        if ("Y".equalsIgnoreCase(mUserData.getDengji_data().is_show_look_zs())) {
                            youngDengjiLookzhengshu.setVisibility(View.VISIBLE);
                            findViewById(R.id.look_zhengshu_rela).setOnClickListener(v -> FocusLink.HTMLContentFocus(this, mUserData.getDengji_data().getCertificate_url()));


                        } else {
                            youngDengjiLookzhengshu.setVisibility(View.GONE);
                        }

                        mUserData.getDengji_data();
                        if (mUserData.getDengji_data().getList() != null) {
                            switch (mUserData.getDengji_data().getList().size()) {
                                case 1:
                                    sportKejiLayout.setVisibility(View.VISIBLE);
                                    youngShizhanrela.setVisibility(View.GONE);

                                    // 技能类型
                                    youngDengjiJinengname.setText(mUserData.getDengji_data().getList().get(0).getName());
                                    String jinneng_icon = mUserData.getDengji_data().getList().get(0).getUnit_logo();
                                    // Unlike the "Q" branch, role "6" sets the click targets,
                                    // examiner and exam time only when the skill logo URL is
                                    // non-empty. An entry without a logo leaves those rows
                                    // unchanged.
                                    if (!TextUtils.isEmpty(jinneng_icon)) {
                                        Glide.with(this).load(jinneng_icon)
                                                .error(R.drawable.null_loads)
                                                .placeholder(R.drawable.null_loads)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .skipMemoryCache(false)
                                                .into(youngDengjiClubeValue);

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

                                        // tool.isStrEmpty decides here, whereas the "Q" branch
                                        // uses TextUtils.isEmpty for the same field.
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
                                    if (!TextUtils.isEmpty(jinjie_icon)) {
                                        Glide.with(this).load(jinjie_icon)
                                                .error(R.drawable.null_loads)
                                                .placeholder(R.drawable.null_loads)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .skipMemoryCache(false)
                                                .into(youngDengjiShizhanClubeValue);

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
                    View llVip = findViewById(R.id.llVip);
                    TextView llVipText = (TextView) findViewById(R.id.llVip_text);
                    RecyclerView rvVip = (RecyclerView) findViewById(R.id.rv_vip_n);
                    llVip.setVisibility(View.VISIBLE);
                    llVipText.setText(mUserData.getMember_title());
                    // A new adapter and layout manager are created on each call, replacing any
                    // earlier card list.
                    rvVip.setLayoutManager(new LinearLayoutManager(this));
                    BaseQuickAdapter vipAdapter = new SimpDataBindingAdapter<HNVipBean, ItemSpaceVipImg2Binding>(R.layout.item_space_vip_img2,
                            new Function4<ItemSpaceVipImg2Binding, HNVipBean, Integer, SimpDataBindingAdapter<HNVipBean, ItemSpaceVipImg2Binding>, Unit>() {
                                @Override
                                public Unit invoke(ItemSpaceVipImg2Binding binding, HNVipBean hnVipBean, Integer position,
                                                   SimpDataBindingAdapter<HNVipBean, ItemSpaceVipImg2Binding> adapter) {
                                    GlideUtils.glide(UserCenterActivity.this, hnVipBean.getMember_bg(), binding.img);
                                    GlideUtils.glide(UserCenterActivity.this, hnVipBean.getMember_logo(), binding.ivLogo);
                                    binding.tvTitle.setText(hnVipBean.getMember_type_name());
                                    // Unlike dengji_name_color, this colour is parsed as given, so
                                    // the server must include the leading '#'. A malformed value
                                    // throws while the row is being bound.
                                    binding.tvTitle.setTextColor(Color.parseColor(hnVipBean.getMember_type_name_color()));
                                    binding.img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The click reads hnVipBean from the binding call, so
                                            // each card opens its own action.
                                            FocusLink.focus_link(UserCenterActivity.this, hnVipBean.getAction(),
                                                    hnVipBean.getAction_id(), hnVipBean.getAction_text());
                                        }
                                    });
                                    // The Kotlin Function4 expects a Unit result. Returning null
                                    // from Java is accepted by the adapter's caller.
                                    return null;
                                }
                            });
                    rvVip.setAdapter(vipAdapter);
                    vipAdapter.setNewData(mUserData.getMember_list());
                }
            } else if ("3".equals(strs[0]) && "10".equals(strs[1])) {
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
            } else if (strs[0].equals("1") && strs[1].equals("10")) {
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
                    ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getZhijiao_city());
                    ((TextView) findViewById(R.id.qingshao_rank_name)).setText(mUserData.getZhijiao_city());
                    findViewById(R.id.qingshao_rank_name).setVisibility(View.VISIBLE);
                    courseCN.setText("课程");
                }
            } else if (strs[0].equals("2") && strs[1].equals("10")) {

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
                mLlCoach.setVisibility(View.VISIBLE);
            }else {
                mLlCoach.setVisibility(View.GONE);
            }
            //学校
            if ("Y".equalsIgnoreCase(mUserData.is_show_school())) {
                findViewById(R.id.relative_school).setVisibility(View.VISIBLE);
                findViewById(R.id.view_xian_school).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_school).setVisibility(View.GONE);
                findViewById(R.id.view_xian_school).setVisibility(View.GONE);
            }
            //监控
            if ("Y".equalsIgnoreCase(mUserData.is_show_jiankuang())) {
                findViewById(R.id.relative_jiankuang).setVisibility(View.VISIBLE);
                findViewById(R.id.view_xian_jiankuang).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_jiankuang).setVisibility(View.GONE);
                findViewById(R.id.view_xian_jiankuang).setVisibility(View.GONE);
            }
            //机构
            if ("Y".equalsIgnoreCase(mUserData.is_show_jigou())) {
                findViewById(R.id.relative_jigou).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_jigou).setVisibility(View.GONE);
            }
            //评价
            if ("Y".equalsIgnoreCase(mUserData.is_show_comment())) {
                findViewById(R.id.relative_comment).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.relative_comment).setVisibility(View.GONE);
            }

            //关注
            if ("Y".equalsIgnoreCase(mUserData.is_show_guanzhu())) {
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
                relativeDengjizhengshu.setVisibility(View.VISIBLE);
                // dengji_num "0", "1" and "2" show that many level images. Any other value,
                // including null, shows all three.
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
                relative_xueyuan.setVisibility(View.VISIBLE);

                // One to three trainees fill the fixed slots, and unused slots stay INVISIBLE so
                // the row keeps its spacing. A list of four or more matches no case, so the slots
                // keep their earlier contents.
                if (!ListUtils.isEmpty(mUserData.getUser_list())) {
                    tablerow_xueyuan.setVisibility(View.VISIBLE);
                    xueyuan_zanwu.setVisibility(View.GONE);
                    switch (mUserData.getUser_list().size()) {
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
                            // line2 and line3 are only ever made visible in this block, never
                            // hidden again.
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


                            line2.setVisibility(View.VISIBLE);
                            line3.setVisibility(View.VISIBLE);
                            break;
                    }
                } else {
                    tablerow_xueyuan.setVisibility(View.GONE);
                    xueyuan_zanwu.setVisibility(View.VISIBLE);
                }
            } else {
                relative_xueyuan.setVisibility(View.GONE);
            }


            if ("Y".equalsIgnoreCase(mUserData.is_show_biaoxian())) {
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
                mLLJishutongji.setVisibility(View.VISIBLE);
                if ("Y".equalsIgnoreCase(mUserData.is_show_tongji_btn())) {
                    mBtnJishubaogao.setVisibility(View.VISIBLE);
                } else {
                    mBtnJishubaogao.setVisibility(View.GONE);
                }
            } else {
                mLLJishutongji.setVisibility(View.GONE);
            }

            // The bottom menu row is hidden for the "Q" role, and for an explicit "N" member flag.
            // A missing or empty flag still shows it. Up to five menu slots are filled, and extra
            // entries are ignored.
            if (!ListUtils.isEmpty(mUserData.getMenu_list())) {
                // 轻少身份或非会员时不显示底部菜单
                if (!"Q".equalsIgnoreCase(mUserData.getUser_role()) && !"N".equalsIgnoreCase(mUserData.is_gcct_member())) {
                    findViewById(R.id.tablerow_bottom).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.tablerow_bottom).setVisibility(View.GONE);
                }
                // The size checks fill slots in order, so a list of three leaves slots four and
                // five with their layout defaults.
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

            if (!ListUtils.isEmpty(mUserData.getCoach_list())) {
                findViewById(R.id.tablerow_coach).setVisibility(View.VISIBLE);
                findViewById(R.id.coach_zanwu).setVisibility(View.GONE);
                // With one coach, the second slot is hidden. The second slot is shown again only
                // when a second coach exists. A third or later coach is not shown.
                if (mUserData.getCoach_list().size() > 0) {
                    findViewById(R.id.teachline1).setVisibility(View.VISIBLE);
                    xutilsBitmap.downImg(((ImageView) findViewById(R.id.coach_img1)), mUserData.getCoach_list().get(0).getCoach_touxiang(), 0);
                    ((TextView) findViewById(R.id.coach_name1)).setText(mUserData.getCoach_list().get(0).getCoach_name());
                    findViewById(R.id.coach_img2).setVisibility(View.GONE);
                    findViewById(R.id.coach_name2).setVisibility(View.GONE);
                }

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


            // A maximum of "0" hides all six bars and skips the division below. Any other value is
            // parsed as an int, so a non-numeric maximum or item total throws
            // NumberFormatException here.
            if ("0".equalsIgnoreCase(mUserData.getBiaoxian_max_num())) {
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
                // lp_width is captured once, from the first bar's layout height, while is_first is
                // still set. Every later bar and every later call scale against that same
                // reference height, not against their own already-shrunk height.
                if (is_first) {
                    // The height read here is the one from the layout, before any rescaling.
                    // Re-reading it after setLayoutParams would make bars shrink further on each
                    // refresh.
                    lp_width = imgLayoutParams.height;
                    is_first = false;
                }
                // The bar height is (lp_width / max) * value, all in integer arithmetic, so
                // Math.round only ever receives a whole number. For example, a reference height of
                // 100 with a maximum of 30 gives a per-unit height of 3, and a value of 25 then
                // gives 75. A maximum larger than the reference height gives a per-unit height of
                // 0, so every bar collapses to zero height.
                imgLayoutParams.height = (int) Math.round(lp_width / Integer.parseInt(mUserData.getBiaoxian_max_num())) * Integer.parseInt(mUserData.getBiaoxian_data().get(0).getTotal());
                biaoxian_niandu1.setLayoutParams(imgLayoutParams);
                biaoxian_total1.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_biaoxian_total1)).setText(mUserData.getBiaoxian_data().get(0).getNiandu());
                ViewGroup.LayoutParams totalLayoutParams = biaoxian_total1.getLayoutParams();
                // is_first was already cleared a few lines above, so this branch and the matching
                // ones below do not run in the same pass. All six bars share the reference height
                // taken from biaoxian_niandu1.
                if (is_first) {
                    lp_width = totalLayoutParams.height;
                    is_first = false;
                }
                // The yearly bar uses getNiandu as its multiplier with the same per-unit height as
                // the total bar, so both bar kinds share one scale.
                totalLayoutParams.height = (int) Math.round(lp_width / Integer.parseInt(mUserData.getBiaoxian_max_num())) * Integer.parseInt(mUserData.getBiaoxian_data().get(0).getNiandu());
                biaoxian_total1.setLayoutParams(totalLayoutParams);

                biaoxian_niandu2.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_biaoxian_niandu2)).setText(mUserData.getBiaoxian_data().get(1).getTotal());
                ViewGroup.LayoutParams imgLayoutParams2 = biaoxian_niandu2.getLayoutParams();
                if (is_first) {
                    lp_width = imgLayoutParams2.height;
                    is_first = false;
                }
                imgLayoutParams2.height = (int) Math.round(lp_width / Integer.parseInt(mUserData.getBiaoxian_max_num())) * Integer.parseInt(mUserData.getBiaoxian_data().get(1).getTotal());
                biaoxian_niandu2.setLayoutParams(imgLayoutParams2);
                biaoxian_total2.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_biaoxian_total2)).setText(mUserData.getBiaoxian_data().get(1).getNiandu());
                ViewGroup.LayoutParams totalLayoutParams2 = biaoxian_total2.getLayoutParams();
                if (is_first) {
                    lp_width = totalLayoutParams2.height;
                    is_first = false;
                }
                totalLayoutParams2.height = (int) Math.round(lp_width / Integer.parseInt(mUserData.getBiaoxian_max_num())) * Integer.parseInt(mUserData.getBiaoxian_data().get(1).getNiandu());
                biaoxian_total2.setLayoutParams(totalLayoutParams2);

                biaoxian_niandu3.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_biaoxian_niandu3)).setText(mUserData.getBiaoxian_data().get(2).getTotal());
                ViewGroup.LayoutParams imgLayoutParams3 = biaoxian_niandu3.getLayoutParams();
                if (is_first) {
                    lp_width = imgLayoutParams3.height;
                    is_first = false;
                }
                imgLayoutParams3.height = (int) Math.round(lp_width / Integer.parseInt(mUserData.getBiaoxian_max_num())) * Integer.parseInt(mUserData.getBiaoxian_data().get(2).getTotal());
                biaoxian_niandu3.setLayoutParams(imgLayoutParams3);
                biaoxian_total3.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_biaoxian_total3)).setText(mUserData.getBiaoxian_data().get(2).getNiandu());
                ViewGroup.LayoutParams totalLayoutParams3 = biaoxian_total3.getLayoutParams();
                if (is_first) {
                    lp_width = totalLayoutParams3.height;
                    is_first = false;
                }
                totalLayoutParams3.height = (int) Math.round(lp_width / Integer.parseInt(mUserData.getBiaoxian_max_num())) * Integer.parseInt(mUserData.getBiaoxian_data().get(2).getNiandu());
                biaoxian_total3.setLayoutParams(totalLayoutParams3);
            }


            TongJiDataBean tongji_data = mUserData.getTongji_data();
            if (tongji_data != null) {
                TongJiInfo0Bean tongji_info0 = tongji_data.getTongji_info0();
                if (tongji_info0 != null) {
                    GanTouBean gantou = tongji_info0.getGantou();
                    if (gantou != null) {
                        xutilsBitmap.downImg(mTongjiGantouIcon, gantou.getIcon(), 0);
                        List<String> data = gantou.getData();
                        // Lines are drawn only with at least five points, and only the first five
                        // are plotted. Each point must parse as an int, or NumberFormatException
                        // is thrown.
                        if (ListUtils.isEmpty(data) == false && data.size() >= 5) {
                            LineView line_view = (LineView) findViewById(R.id.line_view);
                            // Five empty bottom labels are supplied so that the line view has one
                            // x-axis entry per plotted point without printing any text.
                            ArrayList<String> bottomDateList = new ArrayList<>();
                            for (int i = 0; i < 5; i++) {
                                bottomDateList.add("");
                            }
                            line_view.setBottomTextList(bottomDateList);
                            ArrayList<Integer> dataColoumeList = new ArrayList<>();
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
                    }

                    GanMianBean ganmian = tongji_info0.getGanmian();
                    if (ganmian != null) {
                        List<String> data = ganmian.getData();
                        if (ListUtils.isEmpty(data) == false && data.size() >= 5) {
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
                        // The ganmian icon is loaded even when the data has fewer than five
                        // points, whereas the gantou icon is loaded before its data is checked.
                        xutilsBitmap.downImg(mTongjiGanmianIcon, ganmian.getIcon(), 0);
                    }
                }

                // An empty or null show flag leaves the part's visibility untouched. Only an
                // explicit value toggles it.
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
                // The three summary rows need at least three entries. With fewer, the previous or
                // default texts stay.
                if (!ListUtils.isEmpty(tongji_data.getTongji_info1()) && tongji_data.getTongji_info1().size() >= 3) {
                    mTvTongjiName1.setText(tongji_data.getTongji_info1().get(0).getName());
                    mTvTongjiScore1.setText(tongji_data.getTongji_info1().get(0).getScore());

                    mTvTongjiName2.setText(tongji_data.getTongji_info1().get(1).getName());
                    mTvTongjiScore2.setText(tongji_data.getTongji_info1().get(1).getScore());

                    mTvTongjiName3.setText(tongji_data.getTongji_info1().get(2).getName());
                    mTvTongjiScore3.setText(tongji_data.getTongji_info1().get(2).getScore());
                }
                // tongji_info3 is mapped out of order onto the views. Item 0 goes to slot 1, item
                // 1 to slot 5, item 2 to slot 2 and item 3 to slot 3. At least four entries are
                // needed.
                if (!ListUtils.isEmpty(tongji_data.getTongji_info3()) && tongji_data.getTongji_info3().size() >= 4) {
                    mTvTongji2Name1.setText(tongji_data.getTongji_info3().get(0).getName_cn());
                    mTvTongji2NameEn1.setText(tongji_data.getTongji_info3().get(0).getName_en());
                    mTvTongji2Score1.setText(tongji_data.getTongji_info3().get(0).getScore());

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

            if (!ListUtils.isEmpty(mUserData.getRongyu_data())) {
                hListView_zhengshu = (HorizontalListView) findViewById(R.id.hListView_zhengshu);
                zhengshu_adapter = new UsercenterZhengshuListAdapter(mUserData.getRongyu_data());
                hListView_zhengshu.setAdapter(zhengshu_adapter);
                // setListViewHeightBasedOnChildren sizes the horizontal list to its measured
                // children, so it does not collapse inside the scrolling page.
                setListViewHeightBasedOnChildren(hListView_zhengshu);
            }

            if (mUserData.getSchool_data() != null){
                ((TextView) findViewById(R.id.tv_school_name)).setText(mUserData.getSchool_data().getName());
            }

            HorizontalListView hListView_photo;
            if (!ListUtils.isEmpty(mUserData.getPhoto_data())) {

                hListView_photo = (HorizontalListView) findViewById(R.id.hListView_photo);
                photo_new_adapter = new UsercenterPhotoNewListAdapter(mUserData.getPhoto_data());
                hListView_photo.setAdapter(photo_new_adapter);
                photo_new_adapter.notifyDataSetChanged();
            } else {
                hListView_photo = (HorizontalListView) findViewById(R.id.hListView_photo);
                // An empty photo list still gets an adapter, built with null, so any earlier
                // photos are cleared from the strip.
                UsercenterPhotoNewListAdapter photo_adapter1 = new UsercenterPhotoNewListAdapter(null);
                photo_new_adapter = photo_adapter1;
                hListView_photo.setAdapter(photo_adapter1);
                photo_new_adapter.notifyDataSetChanged();
            }


            // Up to three certification slots are filled. An empty list hides the row and shows
            // the empty-state text.
            if (ListUtils.isEmpty(mUserData.getRenzheng_list())){
                mTrRenZhengJiGou.setVisibility(View.GONE);
                renzhengjigou_zanwu.setVisibility(View.VISIBLE);
            }else {
                mTrRenZhengJiGou.setVisibility(View.VISIBLE);
                renzhengjigou_zanwu.setVisibility(View.GONE);
                if (mUserData.getRenzheng_list().size() > 0) {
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
                if (tool.isStrEmpty(mUserData.getJigou_data().getName())) {
                    ((TextView) findViewById(R.id.tv_jigou_name)).setText("暂无机构信息");
                } else {
                    ((TextView) findViewById(R.id.tv_jigou_name)).setText(mUserData.getJigou_data().getName());
                }
            }

            ((TextView) findViewById(R.id.tv_coach_jianjie)).setText(mUserData.getUser_show());
            ((TextView) findViewById(R.id.tv_comment)).setText("共" + mUserData.getComment_total() + "条》");
            // One comment shows the first card and hides every field of the second. Two comments
            // show both cards. Comments beyond the second are not shown.
            if (!ListUtils.isEmpty(mUserData.getComment_list())) {

                if (mUserData.getComment_list().size() > 0) {
                    xutilsBitmap.downImg(((UsercenterRoundImageView) findViewById(R.id.iv_coach_comment_icon1)), mUserData.getComment_list().get(0).getTouxiang(), 0);
                    ((TextView) findViewById(R.id.tv_coach_comment_name1)).setText(mUserData.getComment_list().get(0).getRealname());
                    ((TextView) findViewById(R.id.tv_coach_comment_time1)).setText(mUserData.getComment_list().get(0).getTime());
                    ((TextView) findViewById(R.id.tv_coach_comment_content1)).setText(mUserData.getComment_list().get(0).getComment());
                    findViewById(R.id.iv_coach_comment_icon2).setVisibility(View.GONE);
                    findViewById(R.id.tv_coach_comment_name2).setVisibility(View.GONE);
                    findViewById(R.id.tv_coach_comment_time2).setVisibility(View.GONE);
                    findViewById(R.id.tv_coach_comment_content2).setVisibility(View.GONE);
                    mRlCoachPinglun1.setVisibility(View.VISIBLE);
                    mRlCoachPinglun2.setVisibility(View.GONE);
                }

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
                mRlCoachPinglun1.setVisibility(View.GONE);
                mRlCoachPinglun2.setVisibility(View.GONE);
            }
            //赛事记录，最多显示两条

            if ("Y".equalsIgnoreCase(mUserData.is_show_event_log())) {
                findViewById(R.id.relative_saishijilu).setVisibility(View.VISIBLE);

                List<EventLogListItemNewBean> data = mUserData.getEvent_log_list_new();
                if (!ListUtils.isEmpty(data)) {
                    mEventLogListNew.clear();
                    // At most two event records are kept. mEventLogListNew is cleared first so
                    // that a repeated load does not append duplicates. The adapter is notified
                    // only when the new data is non-empty, so an empty response keeps the old
                    // rows.
                    if (data.size()>2){

                        for (int i = 0; i < 2; i++) {
                            mEventLogListNew.add(data.get(i));
                        }
                    }else {
                        mEventLogListNew.addAll(data);
                    }
                    mEventLogAdapter.notifyDataSetChanged();
                }

            }else {
                findViewById(R.id.relative_saishijilu).setVisibility(View.GONE);
            }

            //相关新闻

            if (!ListUtils.isEmpty(mUserData.getAbout_arc_list())) {
                XiangguanNewsAdapter xiangguanNewsAdapter = new XiangguanNewsAdapter(this, mUserData.getAbout_arc_list());
                xiangGuanNewsListview.setAdapter(xiangguanNewsAdapter);
                xiangGuanNewsListview.setOnItemClickListener((parent, view, position, id) -> {
                    // UserCenterStatic.checkFocus returning true blocks navigation for this tap.
                    if (UserCenterStatic.checkFocus(this)) {
                        return;
                    }
                    // The article is looked up by position in the current mUserData when tapped,
                    // not in the list that built the adapter.
                    FocusLink.focus_link(this, mUserData.getAbout_arc_list().get(position).getAction(), mUserData.getAbout_arc_list().get(position).getAction_id(), mUserData.getAbout_arc_list().get(position).getAction_text());

                });
            } else {
                xiangGuanNewsListview.setVisibility(View.GONE);
                xiangguanZhanwu.setVisibility(View.VISIBLE);
            }

            xutilsBitmap.downImg((ImageView) findViewById(R.id.roundImage), mUserData.getTouxiang(), 0);
            ((TextView) findViewById(R.id.name)).setText(mUserData.getRealname());
            // Setting user_type_name here overwrites the role-specific text set above. This
            // includes the organisation branch, which had put zhijiao_city in it.
            showClubLogoAndBeiGaoXieLogo();
            ((TextView) findViewById(R.id.user_type_name)).setText(mUserData.getUser_type_name());
            ((Button) findViewById(R.id.btn_renzheng)).setText(mUserData.getRenzheng_status());

            //关注状态
            if ("2".equalsIgnoreCase(mUserData.is_guanzhu())) {
                mIsGuanzhu.setVisibility(View.VISIBLE);
                mIsGuanzhu.setOnClickListener(v -> {
                    FocusLink.focus_link(this, mUserData.getGuanzhu_data());
                });

            } else if ("1".equalsIgnoreCase(mUserData.is_guanzhu())) {
                mIsGuanzhu.setVisibility(View.VISIBLE);
                mIsGuanzhu.setOnClickListener(v -> {
                    FocusLink.focus_link(this, mUserData.getGuanzhu_data());
                });
            } else if ("0".equalsIgnoreCase(mUserData.is_guanzhu())) {
                mIsGuanzhu.setVisibility(View.GONE);

            }

            //积分榜
            if ("Y".equalsIgnoreCase(mUserData.is_show_jifenbang())) {
                mLinearJifenbang.setVisibility(View.VISIBLE);
                if ("Y".equalsIgnoreCase(mUserData.is_click_jifenbang())) {
                    mTvJifenbangChengjika.setVisibility(View.VISIBLE);
                } else {
                    mTvJifenbangChengjika.setVisibility(View.GONE);
                }
            } else {
                mLinearJifenbang.setVisibility(View.GONE);
            }
            // This checks the visibility just set, so rank data is rebuilt only when the points
            // board is shown. mJiFenBangDatas is cleared first, and each inner list becomes one
            // row.
            if ( mLinearJifenbang.getVisibility() == View.VISIBLE) {
                JiFenBangRankBean jifenbangBean = mUserData.getJifenbang_rank();
                if (jifenbangBean != null) {
                    List<List<JiFenBangRank2019ItemDataBean>> data = jifenbangBean.getData_2019();
                    if (!ListUtils.isEmpty(data)) {
                        mJiFenBangDatas.clear();
                        for (List<JiFenBangRank2019ItemDataBean> dataBean : data) {
                            mJiFenBangDatas.add(new JiFenBangRank2019ItemTempBean(dataBean));
                        }
                        mJiFenbangRank2019Adapter.notifyDataSetChanged();
                    }
                }
            }

            //业余赛事
            if ("Y".equalsIgnoreCase(mData.is_show_yeyu())) {
                findViewById(R.id.linear_yeyu).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.linear_yeyu).setVisibility(View.GONE);
            }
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
                joinBut.setVisibility(View.GONE);
                textTishi.setVisibility(View.VISIBLE);
                textTishi.setText(mUserData.getNot_member_text());
            } else if ("2".equals(mUserData.getGcct_member_status())) {
                joinBut.setVisibility(View.VISIBLE);
                textTishi.setVisibility(View.VISIBLE);
                textTishi.setText(mUserData.getNot_member_text());
            }

            //监护选手
            if ("Y".equalsIgnoreCase(mUserData.is_show_jianhu_user())) {
                qingshaoLiner.setVisibility(View.VISIBLE);
                if (!ListUtils.isEmpty(mUserData.getJianhu_user_list())) {
                    QingShaoPhotoAdapter qingShaoPhotoAdapter = new QingShaoPhotoAdapter(mUserData.getJianhu_user_list());
                    qingshaoPhotoListview.setAdapter(qingShaoPhotoAdapter);
                    qingshaoPhotoListview.setOnItemClickListener((parent, view, position, id) ->
                            FocusLink.focus_link(this, mUserData.getJianhu_user_list().get(position).getAction(),
                                    mUserData.getJianhu_user_list().get(position).getAction_id(),
                                    mUserData.getJianhu_user_list().get(position).getAction_text()));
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
                teachLinre.setVisibility(View.VISIBLE);
                if (!ListUtils.isEmpty(mUserData.getUser_video_list())) {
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
                courseLinre.setVisibility(View.VISIBLE);
                if (!ListUtils.isEmpty(mUserData.getUser_kecheng_list())) {
                    CourseAdapter courseAdapter = new CourseAdapter(mUserData.getUser_kecheng_list());
                    courseListview.setAdapter(courseAdapter);
                    courseListview.setFocusable(true);
                    courseListview.setClickable(true);
                    courseListview.setOnItemClickListener((parent, view, position, id) ->
                            FocusLink.focus_link(this, mUserData.getUser_kecheng_list().get(position).getAction(),
                                    mUserData.getUser_kecheng_list().get(position).getAction_id(),
                                    mUserData.getUser_kecheng_list().get(position).getAction_text()));
                } else {
                    courseListview.setVisibility(View.GONE);
                    courseZanwu.setVisibility(View.VISIBLE);
                }
            }

            //擅长
            if ("Y".equalsIgnoreCase(mUserData.is_show_shanchang())) {
                shanchangLiner.setVisibility(View.VISIBLE);
                if (!ListUtils.isEmpty(mUserData.getShanchang_list())) {
                    ShanChangAdapter shanChangAdapter = new ShanChangAdapter(mUserData.getShanchang_list());
                    shanchangListView.setAdapter(shanChangAdapter);
                    setListViewHeightBasedOnChildren(shanchangListView);
                    ViewGroup.LayoutParams layoutParams = shanchangListView.getLayoutParams();
                    // After being sized to its children, the skills list is fixed at 75 pixels,
                    // which overrides the measured height.
                    layoutParams.height = 75;
                    shanchangListView.setLayoutParams(layoutParams);
                } else {
                    shanchangListView.setVisibility(View.GONE);
                }
            }

            //推荐教练
            if ("Y".equalsIgnoreCase(mUserData.is_show_my_coach_uids())) {
                tuijainLinre.setVisibility(View.VISIBLE);
                if (!ListUtils.isEmpty(mUserData.getMy_coach_uids_list())) {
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
                findViewById(R.id.video_bottom).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.video_bottom).setVisibility(View.GONE);
            }

            //赞助商
            if ("Y".equalsIgnoreCase(mUserData.is_show_zanzhushang())) {
                zanzhuRela.setVisibility(View.VISIBLE);
                if (!ListUtils.isEmpty(mUserData.getZanzhushang_data())) {
                    UsercenterZhanzuShangListAdapter zanzhuAdapter = new UsercenterZhanzuShangListAdapter(mUserData.getZanzhushang_data());
                    zanzhuListView.setAdapter(zanzhuAdapter);
                    setListViewHeightBasedOnChildren(tuijianCoachListview);
                } else {
                    tuijianCoachListview.setVisibility(View.GONE);
                    tuijainCoachZanwu.setVisibility(View.VISIBLE);
                }
            } else {
                zanzhuRela.setVisibility(View.GONE);
            }

            //所属选手
            if ("Y".equalsIgnoreCase(mUserData.is_show_my_uids())) {
                belongPlayerLinre.setVisibility(View.VISIBLE);
                if (!ListUtils.isEmpty(mUserData.getMy_uids_list())) {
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
                qianyuePlayerLinre.setVisibility(View.VISIBLE);
                if (!ListUtils.isEmpty(mUserData.getMy_qianyue_uids_list())) {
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
                vipIma1.setVisibility(View.VISIBLE);
            } else if ("2".equals(mUserData.getGcct_member_level())) {
                vipIma1.setVisibility(View.VISIBLE);
                vipIma2.setVisibility(View.VISIBLE);
            } else if ("3".equals(mUserData.getGcct_member_level())) {
                vipIma1.setVisibility(View.VISIBLE);
                vipIma2.setVisibility(View.VISIBLE);
                vipIma3.setVisibility(View.VISIBLE);
            }
            // The annual-review, certification and follow views are hidden at the end in every
            // case, overriding the flag-based visibility set near the top. Their texts are still
            // set for the role branches.
            findViewById(R.id.nianshen).setVisibility(View.GONE);
            findViewById(R.id.renzheng).setVisibility(View.GONE);
            findViewById(R.id.guanzhu).setVisibility(View.GONE);
        }


}
