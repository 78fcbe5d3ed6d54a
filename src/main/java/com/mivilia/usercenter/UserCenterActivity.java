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

/**
 * Activity for the user center screen. It implements DataLoader.DataCallback and
 * View.OnClickListener, so the activity itself is the callback for loaded data and for clicks.
 */
public class UserCenterActivity extends DefaultActivity implements DataLoader.DataCallback,View.OnClickListener{

    /**
     * Static, so one value is shared by every instance of this activity. A second instance
     * overwrites what the first one stored.
     */
    private static int len;
    private ScrollView scrollview1;
    int lp_width ;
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
     * Both beans start as null. Any code that reads them must handle null until they are assigned.
     */
    private UserCenterDataBean mData;
    private UserCenterUserDataBean mUserData;

    private String mToUid = "";

    /**
     * Starts as an empty, non-null list, so reading it before any data arrives sees zero items
     * rather than null.
     */
    private List<JiFenBangRank2019ItemTempBean> mJiFenBangDatas = new ArrayList<>();
    private UserCenterGameRecordAdapter mEventLogAdapter;
    PhotoAdpter photo_adapter;
    UsercenterPhotoNewListAdapter photo_new_adapter;
    UsercenterZhengshuListAdapter zhengshu_adapter;
    /**
     * True for every new instance, so each freshly created screen starts in its first-pass state.
     */
    boolean is_first = true;

    private ListView lv_game_record;
    /**
     * Like the ranking list, this starts as an empty, non-null list.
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

}
