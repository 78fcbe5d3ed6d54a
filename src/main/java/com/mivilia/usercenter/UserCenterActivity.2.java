package com.mivilia.usercenter;
import android.support.v7.widget.LinearLayoutManager;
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
import com.mivilia.R;
import com.mivilia.homepage_menu.HorizontalListView;
import com.mivilia.usercenter.holders.QingShaoJiFenBangItemHolder;
import com.zy.libs.recycler_view.RecyclerViewAdapter;

/**
 * Profile screen for a user, coach or junior player; most fields are view references that initView
 * fills, and they stay null until it has run.
 */
public class UserCenterActivity extends DefaultActivity implements DataLoader.DataCallback, View.OnClickListener {
    private ListView lv_game_record;
    private TextView shizhan_clube_name;
    private ImageView biaoxian_niandu1, biaoxian_niandu2, biaoxian_niandu3;
    private ImageView biaoxian_total1, biaoxian_total2, biaoxian_total3;
    private ScrollView scrollview1;
    private TextView textView_renzheng;
    private ImageView weixin_img, weixin_img_bigtouxiang;
    private Button mIsGuanzhu;
    private TextView mTvJifenbangChengjika;
    private LinearLayout mLLJishutongji;
    private Button mBtnJishubaogao;
    private LinearLayout mLLTongjiPart0;
    private RelativeLayout mRLTongjiPart1;
    private LinearLayout mLLTongjiPart2;
    private ImageView mTongjiGantouIcon;
    private ImageView mTongjiGanmianIcon;
    private TextView mTvTongjiName1;
    private TextView mTvTongjiScore1;
    private TextView mTvTongjiName2;
    private TextView mTvTongjiScore2;
    private TextView mTvTongjiName3;
    private TextView mTvTongjiScore3;
    private TextView mTvTongji2Name1;
    private TextView mTvTongji2NameEn1;
    private TextView mTvTongji2Score1;
    private TextView mTvTongji2Name2;
    private TextView mTvTongji2NameEn2;
    private TextView mTvTongji2Score2;
    private TextView mTvTongji2Name3;
    private TextView mTvTongji2NameEn3;
    private TextView mTvTongji2Score3;
    private TextView mTvTongji2Name5;
    private TextView mTvTongji2NameEn5;
    private TextView mTvTongji2Score5;
    private LinearLayout mLLShengyaLayout;
    private LinearLayout mLinearJifenbang;
    private RecyclerView rv_qingshao_jifenbang;
    private RecyclerViewAdapter<JiFenBangRank2019ItemTempBean> mJiFenbangRank2019Adapter;
    private LinearLayout mLlCoach;
    private TextView intor;
    private View viewBeigaoxieLine;
    private RelativeLayout rlBeigaoxieContainer;
    private ImageView ivBeigaoxieLogo;
    private TextView tvBeigaoxieName;
    private RelativeLayout mRlCoachPinglun1;
    private RelativeLayout mRlCoachPinglun2;
    private TextView mTvTeachWeiduNum;

    private LinearLayout relative_xueyuan, line1, line2, line3;
    private TableRow tablerow_xueyuan;
    private TableRow mTrRenZhengJiGou;
    private TextView renzhengjigou_zanwu;

    private LinearLayout shanchangLiner;
    private TextView shanchangTitle;
    private HorizontalListView shanchangListView;
    private LinearLayout qingshaoLiner;
    private TextView qingshaoCN;
    private TextView qingshaoEN;
    private HorizontalListView qingshaoPhotoListview;
    private TextView qingshaoplayerZanwu;
    private LinearLayout teachLinre;
    private TextView teachCN;
    private TextView teachEN;
    private HorizontalListView teachVideoListview;
    private TextView teachVideoZanwu;
    private LinearLayout courseLinre;
    private TextView courseCN;
    private TextView courseEN;
    private NoScrollListView courseListview;
    private TextView courseZanwu;
    private LinearLayout peixunLinre;
    private TextView peixunCN;
    private TextView peixunEN;
    private NoScrollListView peixunListview;
    private TextView peixunZanwu;
    private LinearLayout tuijainLinre;
    private TextView tuijainCN;
    private TextView tuijainEN;
    private HorizontalListView tuijianCoachListview;
    private TextView tuijainCoachZanwu;
    private LinearLayout belongPlayerLinre;
    private TextView belongPlayerCN;
    private TextView belongPlayerEN;
    private HorizontalListView belogPlayerListview;
    private TextView belongPlayerZanwu;
    private LinearLayout qianyuePlayerLinre;
    private TextView qianyuePlayerCN;
    private TextView qianyuePlayerEN;
    private HorizontalListView qianyuePlayerListview;
    private TextView qianyuePlayerZanwu;

    private TextView txt_join;
    private LinearLayout noVipLiner;//不是会员
    private LinearLayout uidLiner;//是会员
    private Button joinBut;
    private TextView uidText;
    private TextView textTishi;
    private LinearLayout jiaolianLiner;//教练
    private LinearLayout allInfoLiner;
    private ImageView vipIma1, vipIma2, vipIma3;
    private TableRow tableClub;
    private TextView xiangguanZhanwu;
    //证书
    private RelativeLayout relativeDengjizhengshu;
    private ImageView ima1, ima2, ima3;
    //******************************************少儿****************************************//
    private LinearLayout qingshaoTouline;
    private LinearLayout llJoinVip;
    private LinearLayout qingshaoDengjiline;
    //体育课程
    private LinearLayout sportKejiLayout;
    private UserCenterGameRecordAdapter mEventLogAdapter;

    /**
     * Looks up every view from the content view, so it must run after setContentView. Any id
     * missing from the current layout leaves its field null, and the first use of that field then
     * throws.
     */
    private void initView() {
        viewBeigaoxieLine = findViewById(R.id.view_beigaoxie_line);
        rlBeigaoxieContainer = (RelativeLayout) findViewById(R.id.rl_beigaoxie_container);
        ivBeigaoxieLogo = (ImageView) findViewById(R.id.iv_beigaoxie_logo);
        tvBeigaoxieName = (TextView) findViewById(R.id.tv_beigaoxie_name);
        lv_game_record = (ListView) findViewById(R.id.lv_game_record);
        // The adapter is built over the mEventLogListNew list, so that list must already exist
        // when initView runs.
        mEventLogAdapter = new UserCenterGameRecordAdapter(this, mEventLogListNew, R.layout.item_user_center_game_record);
        lv_game_record.setAdapter(mEventLogAdapter);
        // Row taps go to onGameRecordItemClick through a method reference, so that method must
        // keep the signature of an item click listener.
        lv_game_record.setOnItemClickListener(this::onGameRecordItemClick);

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
        // Nested scrolling is turned off so this list scrolls together with the outer page instead
        // of taking the scroll gesture itself.
        rv_qingshao_jifenbang.setNestedScrollingEnabled(false);
        // Wraps mJiFenBangDatas, so that list must be created before this line. Rows then come
        // from whatever that list holds at the time the adapter is notified.
        mJiFenbangRank2019Adapter = new RecyclerViewAdapter<>(this, rv_qingshao_jifenbang,mJiFenBangDatas );
        // Items whose view type is 16 get a QingShaoJiFenBangItemHolder, so the items in
        // mJiFenBangDatas must report that same value.
        mJiFenbangRank2019Adapter.registerViewHolderClass(16, QingShaoJiFenBangItemHolder.class);
        // Vertical layout with reverseLayout set to false, so the first item in the data list
        // appears at the top.
        rv_qingshao_jifenbang.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_qingshao_jifenbang.setAdapter(mJiFenbangRank2019Adapter);

        mLlCoach = (LinearLayout) findViewById(R.id.ll_coach);
        // Despite its name, intor holds the Chinese intro text view tv_jianjie_cn.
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

        // The sponsor fields are filled here even though their declarations are kept apart from
        // the other view fields.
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
        // noVipLiner holds the layout for non-members and uidLiner holds the one for members; the
        // two are looked up next to each other.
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
        // The related news list and its empty-state text below come from different ids, so the
        // spelling "xaingguan" in the id has to stay as it is.
        xiangGuanNewsListview = (NoScrollListView) findViewById(R.id.xiangguan_news_listview);
        xiangguanZhanwu = (TextView) findViewById(R.id.xaingguan_zanwu);


        //证书
        relativeDengjizhengshu = (RelativeLayout) findViewById(R.id.relative_dengji_zhengshu);
        ima1 = (ImageView) findViewById(R.id.ima1);
        ima2 = (ImageView) findViewById(R.id.ima2);
        ima3 = (ImageView) findViewById(R.id.ima3);
        //******************************************少儿****************************************//
        qingshaoTouline = (LinearLayout) findViewById(R.id.qingsaho_tou_line);
        youngTouxiang = (ImageView) findViewById(R.id.qingshao_touxiang);
        youngName = (TextView) findViewById(R.id.qingshao_name);
        // The field is named youngShenfen but the id is qingshao_shengfen; the two spellings
        // differ and each must stay as it is.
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
        // Although its name ends in Value, this field is an ImageView, and so is
        // youngDengjiShizhanClubeValue.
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
}
