/*
 * Shows a level-exam detail page for one unit and signs the user up for one of its test sites.
 * onCreate reads unit_id, Flag_From and chooseUid from the intent, binds the views, and starts the
 * detail request only when unit_id is non-empty. DataLoader calls back into net() for the request
 * and into suc() for the result, which fills the title, the sections and the site list. Tapping a
 * site row updates the shared selection fields site_id and mSelectSiteListBean. The sign-up button
 * then checks those fields and either shows the pending-order dialog, asks for a site, submits
 * directly, or opens DJOFFLineIDActivity.
 */
package com.mivilia.dengji;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.GlideUtils;
import com.mivilia.NoScrollListView;
import com.mivilia.R;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.SharedPreferencesUtils;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.HashMap;
import java.util.List;

import navigation.SpaceActionHelper;

/**
 * 等级考试详情界面
 */
public class DJOffTestDetailActivity extends DefaultActivity implements View.OnClickListener, DataLoader.DataCallback {
    private static final String TAG = "DJOffTestDetailActivity";
    private static final String SAVE_REAL_PATH = "/storage/emulated/0/sampleapp/photo";

    /**
     * One flag serves both expandable panels, the description and the test unit. True means
     * collapsed, so the first tap on either panel expands it. After that, a tap on the other panel
     * takes the collapse branch.
     */
    private boolean isClose = true;// 默认关闭说明显示
    private TextView tvPhone1, tvPhone2;

    /**
     * Numbers that the contact rows actually dial. They stay empty until the detail data supplies
     * them, so tapping a row before then does nothing.
     */
    private String tvPhone1Num = "";
    private String tvPhone2Num = "";

    /**
     * Starts as the stored Login_id from initNet, then showTopInfo replaces it with info.uid.
     * Whichever value is current is what the sign-up request and the course list receive.
     */
    private String uid = "";
    /**
     * Never null after onCreate, because a missing extra becomes the empty string. An empty value
     * means no detail request is made.
     */
    private String unit_id = "";
    /**
     * The currently chosen test site. It defaults to the first site once the list arrives, and
     * stays empty when the list is empty.
     */
    private String site_id = "";

    private TextView tv_choose_project_level_tips;

    private RelativeLayout dj_test_relative_baoming;
    private Button barBack;
    private TextView barTitle;
    private ImageView barShare;

    private TableRow mCanyuTableRow;
    private NoScrollListView mCourseListView, mTestSiteListView;

    private TextView tvAnPaiEn, tvAnPaiZh, tvShuoMingEn, tvShuoMingZh, tvTongJiEn, tvTongJiZh, tvCanYuEn, tvCanYuZh,
            tvCanYuName1, tvCanYuName2, tvCourseEn, tvCourseZh,
            tvTestUnitEn, tvTestUnitZh, tvContactEn, tvContactZh,
            tvZhanKai, llShuoMingContent, tvTestUnitZhankai, llTestUnitContent,
            tvContact1, tvContact2;
    private TextView tvTongJiTitleYear, tvTongJiTitleSum, tvTongJiTitlePersonSum,
            tvTongJiNumYear, tvTongJiNumTotal;

    private ImageView imTopPic, imPicZhankai, imTestUnitZhankai, erweima,
            tvCanYuPic1, tvCanYuPic2;
    private LinearLayout llShuoMingExtand, llTestUnitExpand, llCabYuMore, llCourseMore;

    private String provinceId, emailNum, phoneNum, bitmapFilePath;
    private String rankId, realName;
    /**
     * Arguments for opening the first participant's space on tap. showAllInfos fills them, and
     * they stay null until then.
     */
    private String space_action, space_action_id, space_action_text, canYuUid1 = "";
    private String space_action2, space_action_id2, space_action_text2, canYuUid2 = "";
    private DJOffTestDetailActivity mContext;

    /**
     * Caller tag taken from the intent and possibly null. The sign-up check compares it with a
     * constant's equalsIgnoreCase, so a null tag simply falls through to the default path.
     */
    private String Flag_From = "";
    /**
     * Passed only to the sign-up request in submitBaoMing.
     */
    private String chooseUid;
    private Button dj_test_btn_baoming;
    private TableRow trContact2;
    private TableRow trContact1;

    /**
     * Dials directly with ACTION_CALL instead of opening the dialer, which requires the CALL_PHONE
     * runtime permission. An empty number skips everything. Without the permission the method
     * returns without dialing and without asking for it.
     */
    private void dealPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            Log.e(TAG, "phoneNum = " + phone);
            Uri data = Uri.parse("tel:" + phone);
            Intent intent = new Intent(Intent.ACTION_CALL, data);
            if (ContextCompat.checkSelfPermission(DJOffTestDetailActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // 未获得 CALL_PHONE 权限时不拨号
                return;
            }
            startActivity(intent);
        }
    }

    /**
     * Hands the chosen site and unit to the next screen and tags this screen as the caller.
     */
    private void enterToNextActivity() {
        Intent intent = new Intent(mContext, DJOFFLineIDActivity.class);
        intent.putExtra("site_id", site_id);
        intent.putExtra("unit_id", unit_id);
        intent.putExtra("Flag_From", "DJOffTestDetailActivity");
        startActivity(intent);
    }

    /**
     * Profile values that only submitBaoMing sends. Each one falls back to an empty string when it
     * has not been stored.
     */
    private void getMySharePrefrence() {
        rankId = (String) SharedPreferencesUtils.getParam(mContext, "dengji_id", "");
        realName = (String) SharedPreferencesUtils.getParam(mContext, "realname", "");
        phoneNum = (String) SharedPreferencesUtils.getParam(mContext, "mobile", "");
        provinceId = (String) SharedPreferencesUtils.getParam(mContext, "province_id", "");
        emailNum = (String) SharedPreferencesUtils.getParam(mContext, "email", "");
        bitmapFilePath = (String) SharedPreferencesUtils.getParam(mContext, "bitmapFilePath", "");
    }

    /**
     * Registers this activity as the DataLoader callback, so the request is built in net() and its
     * result arrives in suc(). uid must be read first, because net() sends it.
     */
    private void initNet() {
        uid = (String) SharedPreferencesUtils.getParam(mContext, "Login_id", "");
        new DataLoader().setDefaultThreadListener(this).client(this);
    }

    /**
     * Binds every view and routes all taps to onClick. The share icon is forced visible here, but
     * onClick only shares once titleInfo has loaded.
     */
    private void initView() {
        tv_choose_project_level_tips = findViewById(R.id.tv_choose_project_level_tips);
        dj_test_relative_baoming = findViewById(R.id.dj_test_relative_baoming);
        barBack = findViewById(R.id.dengji_bar_back);
        barTitle = findViewById(R.id.dengji_bar_title);
        barShare = findViewById(R.id.dengji_bar_share);
        barShare.setVisibility(View.VISIBLE);

        imTopPic = findViewById(R.id.dj_test_detail_topPic);
        tvAnPaiEn = findViewById(R.id.dj_test_detail_arrange_en);
        tvAnPaiZh = findViewById(R.id.dj_test_detail_arrange_zh);
        mTestSiteListView = findViewById(R.id.dj_test_detail_arrangelist);

        tvShuoMingEn = findViewById(R.id.dj_test_detail_descrip_en);
        tvShuoMingZh = findViewById(R.id.dj_test_detail_descrip_zh);
        llShuoMingExtand = findViewById(R.id.dj_test_detail_descrip_extand);
        tvZhanKai = findViewById(R.id.dj_test_detail_descrip_tvzhankai);
        imPicZhankai = findViewById(R.id.dj_test_detail_descrip_piczhankai);
        llShuoMingContent = findViewById(R.id.dj_test_detail_descrip_content);

        tvTongJiEn = findViewById(R.id.dj_test_detail_tongji_en);
        tvTongJiZh = findViewById(R.id.dj_test_detail_tongji_zh);
        tvTongJiTitleYear = findViewById(R.id.dj_test_detail_tongji_title_year);
        tvTongJiTitleSum = findViewById(R.id.dj_test_detail_tongji_title_sum);
        tvTongJiTitlePersonSum = findViewById(R.id.dj_test_detail_tongji_title_personsum);
        tvTongJiNumYear = findViewById(R.id.dj_test_detail_tongji_num_year);
        tvTongJiNumTotal = findViewById(R.id.dj_test_detail_tongji_num_total);

        tvCanYuEn = findViewById(R.id.dj_test_detail_canyu_en);
        tvCanYuZh = findViewById(R.id.dj_test_detail_canyu_zh);
        mCanyuTableRow = findViewById(R.id.dj_test_detail_canyu_picname);
        tvCanYuName1 = findViewById(R.id.dj_test_detail_canyu_name1);
        tvCanYuName2 = findViewById(R.id.dj_test_detail_canyu_name2);
        tvCanYuPic1 = findViewById(R.id.dj_test_detail_canyu_pic1);
        tvCanYuPic2 = findViewById(R.id.dj_test_detail_canyu_pic2);
        llCabYuMore = findViewById(R.id.dj_test_detail_canyu_more_main);

        tvCourseEn = findViewById(R.id.dj_test_detail_course_en);
        tvCourseZh = findViewById(R.id.dj_test_detail_course_zh);
        llCourseMore = findViewById(R.id.dj_test_detail_course_more_main);
        mCourseListView = findViewById(R.id.dj_test_detail_course_list);

        tvTestUnitEn = findViewById(R.id.dj_test_detail_testunit_en);
        tvTestUnitZh = findViewById(R.id.dj_test_detail_testunit_zh);
        tvTestUnitZhankai = findViewById(R.id.dj_test_detail_testunit_tvzhankai);
        imTestUnitZhankai = findViewById(R.id.dj_test_detail_testunit_piczhankai);
        llTestUnitExpand = findViewById(R.id.dj_test_detail_testunit_expand);
        llTestUnitContent = findViewById(R.id.dj_test_detail_testunit_content);

        tvContactEn = findViewById(R.id.dj_test_detail_contact_en);
        tvContactZh = findViewById(R.id.dj_test_detail_contact_zh);
        tvContact1 = findViewById(R.id.dj_test_detail_contact_tv1);
        tvPhone1 = findViewById(R.id.dj_test_detail_contact_phone1);
        trContact1 = findViewById(R.id.dj_test_detail_contact_tabrow1);

        tvContact2 = findViewById(R.id.dj_test_detail_contact_tv2);
        tvPhone2 = findViewById(R.id.dj_test_detail_contact_phone2);
        trContact2 = findViewById(R.id.dj_test_detail_contact_tabrow2);
        erweima = findViewById(R.id.erweima);

        dj_test_btn_baoming = findViewById(R.id.dj_test_btn_baoming);

        // The sign-up button is shown only when the launching intent carries no MIME type. A
        // caller that sets a type gets a read-only page.
        String type = getIntent().getType();
        dj_test_btn_baoming.setVisibility(tool.isStrEmpty(type) || type == null ? View.VISIBLE : View.GONE);
        barTitle.setText("等级考试");
        barBack.setOnClickListener(this);
        barShare.setOnClickListener(this);
        llShuoMingExtand.setOnClickListener(this);
        tvCanYuName1.setOnClickListener(this);
        tvCanYuName2.setOnClickListener(this);
        tvCanYuPic1.setOnClickListener(this);
        tvCanYuPic2.setOnClickListener(this);
        llCabYuMore.setOnClickListener(this);
        llCourseMore.setOnClickListener(this);
        llTestUnitExpand.setOnClickListener(this);
        trContact1.setOnClickListener(this);
        trContact2.setOnClickListener(this);
        dj_test_btn_baoming.setOnClickListener(this);
    }

    /**
     * Fills every section from the server data. A section whose data is missing is hidden or shows
     * 暂无, so a partial response never throws here.
     */
    private void showAllInfos(DJBaomingDetailBean.DataBean.ListDataBean list_data) {
        String unit_banner = list_data.unit_banner;
        // An empty banner URL hides the picture; otherwise it loads through the disk cache.
        if (TextUtils.isEmpty(unit_banner)) {
            imTopPic.setVisibility(View.GONE);
        } else {
            Log.e(TAG, "头部图片 URL= " + unit_banner);
            GlideUtils.loadImageViewDiskCache(mContext, unit_banner, imTopPic);
        }
        // The QR code image is fetched only when a URL is present, with null_loads as its
        // placeholder.
        if (!tool.isStrEmpty(list_data.erweima)) {
            xutilsBitmap.downImg(erweima, list_data.erweima, R.drawable.null_loads);
        }

        String dengji_intro = list_data.dengji_intro;
        // INVISIBLE rather than GONE hides the expand bar but keeps its space, so the layout does
        // not shift when there is no description.
        if (TextUtils.isEmpty(dengji_intro)) {
            llShuoMingContent.setText("暂无");
            llShuoMingExtand.setVisibility(View.INVISIBLE);
        } else {
            llShuoMingContent.setText(dengji_intro);
            llShuoMingExtand.setVisibility(View.VISIBLE);
        }

        String unit_intro = list_data.unit_intro;
        if (TextUtils.isEmpty(unit_intro)) {
            llTestUnitContent.setText("暂无");
            llTestUnitContent.setVisibility(View.INVISIBLE);
        } else {
            llTestUnitContent.setText(unit_intro);
            llTestUnitContent.setVisibility(View.VISIBLE);
        }

        DJBaomingDetailBean.DataBean.ListDataBean.BaomingNumBean baoming_num = list_data.baoming_num;
        // Without a counts object, both count views keep their layout text.
        if (baoming_num != null) {
            tvTongJiNumYear.setText(baoming_num.month_num);
            tvTongJiNumTotal.setText(baoming_num.total_num);
        }
        List<DJBaomingDetailBean.DataBean.ListDataBean.BaomingUserBean> baoming_user = list_data.baoming_user;
        if (baoming_user != null && !baoming_user.isEmpty()) {
            // The loop body ignores i and branches on the list size, so the users fill the slots
            // the same way on every pass. One user hides the second slot; two or more show the
            // first two. An empty list hides both slots, as a missing one does.
            for (int i = 0; i < baoming_user.size(); i++) {
                if (baoming_user.size() == 1) {
                    tvCanYuName1.setText(baoming_user.get(0).realname);
                    canYuUid1 = baoming_user.get(0).uid;

                    space_action = baoming_user.get(0).space_action;
                    space_action_id = baoming_user.get(0).space_action_id;
                    space_action_text = baoming_user.get(0).space_action_text;

                    GlideUtils.loadImageViewDiskCache(mContext, baoming_user.get(0).touxiang, tvCanYuPic1);
                    tvCanYuName2.setVisibility(View.GONE);
                    tvCanYuPic2.setVisibility(View.GONE);
                } else if (baoming_user.size() >= 2) {
                    tvCanYuName1.setText(baoming_user.get(0).realname);
                    canYuUid1 = baoming_user.get(0).uid;

                    space_action = baoming_user.get(0).space_action;
                    space_action_id = baoming_user.get(0).space_action_id;
                    space_action_text = baoming_user.get(0).space_action_text;

                    GlideUtils.loadImageViewDiskCache(mContext, baoming_user.get(0).touxiang, tvCanYuPic1);

                    tvCanYuName2.setText(baoming_user.get(1).realname);
                    canYuUid2 = baoming_user.get(1).uid;

                    space_action2 = baoming_user.get(1).space_action;
                    space_action_id2 = baoming_user.get(1).space_action_id;
                    space_action_text2 = baoming_user.get(1).space_action_text;

                    GlideUtils.loadImageViewDiskCache(mContext, baoming_user.get(1).touxiang, tvCanYuPic2);
                }
            }
        } else {
            tvCanYuName1.setVisibility(View.GONE);
            tvCanYuPic1.setVisibility(View.GONE);
            tvCanYuName2.setVisibility(View.GONE);
            tvCanYuPic2.setVisibility(View.GONE);
        }

        List<DJBaomingDetailBean.DataBean.ListDataBean.KechengListBean> kecheng_list = list_data.kecheng_list;
        // A null course list leaves the list view without an adapter, so the section renders
        // empty.
        if (kecheng_list != null) {
            Log.e(TAG, "     DJDetailCourseAdapter(this, kecheng_list)     ");
            mCourseListView.setAdapter(new DJDetailCourseAdapter(this, kecheng_list));
        }

        final List<DJBaomingDetailBean.DataBean.ListDataBean.SiteListBean> site_list = list_data.site_list;
        // With no sites, the sign-up area and tip are hidden and the button's listener is removed,
        // so it ignores taps. The else branch reattaches the listener for a later non-empty list.
        if (site_list == null || site_list.isEmpty()) {
            dj_test_relative_baoming.setVisibility(View.GONE);
            dj_test_btn_baoming.setOnClickListener(null);
            tv_choose_project_level_tips.setVisibility(View.GONE);
        } else {
            dj_test_relative_baoming.setVisibility(View.VISIBLE);
            dj_test_btn_baoming.setOnClickListener(this);
            tv_choose_project_level_tips.setVisibility(View.VISIBLE);
            Log.e(TAG, "     DJDetailTestSiteAdapter(this, site_list)     ");
            DJDetailTestSiteAdapter adapter = new DJDetailTestSiteAdapter(site_list);
            mTestSiteListView.setAdapter(adapter);

            // The first site is preselected, so site_id is set as soon as sites exist. Exactly one
            // row carries isFocus, which the adapter uses to draw the highlight.
            site_id = site_list.get(0).site_id;
            mSelectSiteListBean = site_list.get(0);
            for (int i = 0; i < site_list.size(); i++) {
                site_list.get(i).isFocus = i == 0;
            }

            // Moves the single focus to the tapped row and updates both selection fields together.
            // notifyDataSetChanged makes the highlight redraw, for example from row 0 to row 2.
            mTestSiteListView.setOnItemClickListener((adapterView, view, position, l) -> {
                site_id = site_list.get(position).site_id;
                mSelectSiteListBean = site_list.get(position);
                for (int j = 0; j < site_list.size(); j++) {
                    site_list.get(j).isFocus = j == position;
                }
                adapter.notifyDataSetChanged();
            });
        }

        List<DJBaomingDetailBean.DataBean.ListDataBean.TelInfoBean> tel_info = list_data.tel_info;
        // Up to two entries fill the contact rows; with only one, the second row stays empty and
        // dials nothing, as does an entry without key_value. The trimmed numbers are what the
        // contact rows dial, not the displayed text.
        if (tel_info != null && !tel_info.isEmpty()) {
            tvContact1.setText(tel_info.get(0).key_name);
            tvPhone1.setText(tel_info.get(0).key_value);
            tvPhone1Num = tel_info.get(0).key_value == null ? "" : tel_info.get(0).key_value.trim();
        }
        if (tel_info != null && tel_info.size() > 1) {
            tvContact2.setText(tel_info.get(1).key_name);
            tvPhone2.setText(tel_info.get(1).key_value);
            tvPhone2Num = tel_info.get(1).key_value == null ? "" : tel_info.get(1).key_value.trim();
        }

        List<DJBaomingDetailBean.DataBean.ListDataBean.CnEnBean> cn_en = list_data.cn_en;
        // Headers come from fixed positions 0 to 6: arrangement, description, statistics,
        // participants, courses, test unit and contact. With fewer than seven entries, every
        // header keeps its layout text.
        if (cn_en != null && cn_en.size() >= 7) {
            tvAnPaiEn.setText(cn_en.get(0).en_name);
            tvAnPaiZh.setText(cn_en.get(0).cn_name);

            tvShuoMingEn.setText(cn_en.get(1).en_name);
            tvShuoMingZh.setText(cn_en.get(1).cn_name);

            tvTongJiEn.setText(cn_en.get(2).en_name);
            tvTongJiZh.setText(cn_en.get(2).cn_name);

            tvCanYuEn.setText(cn_en.get(3).en_name);
            tvCanYuZh.setText(cn_en.get(3).cn_name);

            tvCourseEn.setText(cn_en.get(4).en_name);
            tvCourseZh.setText(cn_en.get(4).cn_name);

            tvTestUnitEn.setText(cn_en.get(5).en_name);
            tvTestUnitZh.setText(cn_en.get(5).cn_name);

            tvContactEn.setText(cn_en.get(6).en_name);
            tvContactZh.setText(cn_en.get(6).cn_name);
        }
    }

    /**
     * Shows a centred message popup and dims the activity to 0.4 alpha. Alpha returns to 1 either
     * in the OK handler or, when the popup closes another way, in the dismiss listener.
     */
    private void showEmptyPopWindow(String tips) {
        final View view = LayoutInflater.from(DJOffTestDetailActivity.this).inflate(R.layout.dengji_pop_queryid_empty, null);
        final TextView emptyOK = view.findViewById(R.id.dengji_pop_queryid_empty_ok);
        final TextView tv_content = view.findViewById(R.id.dengji_pop_queryid_content);
        tv_content.setText(tips);
        // 参数2,3：指明popupwindow的宽度和高度
        // 参数4：是否支持获取popupwindow的焦点
        final PopupWindow mDialogPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);// 显示的布局，还可以是包含自定义view的布局
        setBackgroundAlpha(0.4f);
        mDialogPopWindow.setBackgroundDrawable(new BitmapDrawable());// 设置弹出窗体的背景
        mDialogPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mDialogPopWindow.setOutsideTouchable(false);
        mDialogPopWindow.setFocusable(false);
        // The listener skips the restore once isClickDismiss is true, because the OK handler has
        // already restored alpha itself.
        mDialogPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!isClickDismiss) {
                    setBackgroundAlpha(1f);
                }

            }
        });
        emptyOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isClickDismiss = true;
                mDialogPopWindow.dismiss();
                setBackgroundAlpha(1f);
            }
        });

    }

    /**
     * Replaces the default title with the page title from the server. It also replaces uid, which
     * later requests send.
     */
    private void showTopInfo(DJBaomingDetailBean.DataBean.InfoBean info) {
        barTitle.setText(info.page_title);
        uid = info.uid;
    }

    /**
     * Uses its own DataLoader callback, so the sign-up reply does not go through the activity's
     * suc(). The request sends the chosen site, the unit, chooseUid and the stored profile values,
     * plus an empty extra parameter map.
     */
    private void submitBaoMing() {
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                HashMap<String, String> params = new HashMap<>();
                return NetWorkGetter.dj_offline_baoming(uid, chooseUid, unit_id, site_id, realName, rankId, provinceId, phoneNum, emailNum, params);
            }

            @Override
            public void suc(Object object2) {
                DJBaomingResultBean resultBean = (DJBaomingResultBean) object2;
                Log.e(TAG, "message  =  " + resultBean.message + "    error = " + resultBean.error);
                try {
                    // Codes 0, 1, 7 and 8 all show the server message in the popup, padded with
                    // spaces. Code 9 opens payment for the returned order number. Any other code
                    // is silently ignored.
                    switch (resultBean.error) {
                        case 0:
                            Log.e(TAG, "message  =  " + resultBean.message + "    error = " + resultBean.error);
                            showEmptyPopWindow("     " + resultBean.message + "     ");
                            break;
                        case 1:
                            Log.e(TAG, "message  =  " + resultBean.message + "    error = " + resultBean.error);
                            showEmptyPopWindow("     " + resultBean.message + "     ");
                            break;
                        case 7:
                            Log.e(TAG, "message  =  " + resultBean.message + "    error = " + resultBean.error);
                            showEmptyPopWindow("     " + resultBean.message + "     ");
                            break;
                        case 8:
                            Log.e(TAG, "message  =  " + resultBean.message + "    error = " + resultBean.error);
                            showEmptyPopWindow("     " + resultBean.message + "     ");
                            break;
                        case 9:
                            Log.e(TAG, "message  =  " + resultBean.message + "    error = " + resultBean.error);
                            startActivity(new Intent(mContext, OrderPayDetailActivity.class)
                                    .putExtra("order_number", resultBean.data.order_number));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        }).client(DJOffTestDetailActivity.this);
    }

    /**
     * Expanding lifts the limit to 200 lines and shows 收起. Collapsing cuts back to 3 lines with a
     * trailing ellipsis and shows 展开. The branch taken depends on the shared isClose flag, not on
     * the panel passed in.
     */
    private void turnOpenClose(TextView tvzhankai, ImageView piczhankai, TextView textView) {
        if (isClose) {
            isClose = false;
            tvzhankai.setText("收起");
            piczhankai.setImageResource(R.drawable.shouqi);
            textView.setMaxLines(200);
        } else {
            isClose = true;
            tvzhankai.setText("展开");
            piczhankai.setImageResource(R.drawable.zhankai);
            textView.setMaxLines(3);
            textView.setEllipsize(TextUtils.TruncateAt.END); //超出显示...
        }
    }

    /**
     * Builds the detail request from the current uid and unit_id. Its result is delivered to
     * suc().
     */
    @Override
    public Object net() {
        return NetWorkGetter.dj_baoming_detail_info(uid, unit_id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dengji_bar_back:
                finish();
                Log.e(TAG, "---返回按钮点击---");
                break;
            case R.id.dengji_bar_share:
                // Sharing needs the info that suc() stores; before the detail loads, a tap only
                // logs.
                if (titleInfo != null) {
                    shareView(titleInfo);
                }
                Log.e(TAG, "---分享按钮点击---");
                break;
            case R.id.dj_test_detail_canyu_more_main:
                startActivity(new Intent(mContext, XueyuanListActivity.class).putExtra("unit_id", unit_id));
                break;
            // The name and avatar of each slot open the same space. They use the values
            // showAllInfos stored for that slot, which are null until data arrives.
            case R.id.dj_test_detail_canyu_name1:
            case R.id.dj_test_detail_canyu_pic1:
                SpaceActionHelper.open(mContext, space_action, space_action_id, space_action_text, canYuUid1);
                break;
            case R.id.dj_test_detail_canyu_name2:
            case R.id.dj_test_detail_canyu_pic2:
                SpaceActionHelper.open(mContext, space_action2, space_action_id2, space_action_text2, canYuUid2);
                break;
            // Passes the current uid, which may already be the server's info.uid.
            case R.id.dj_test_detail_course_more_main:
                startActivity(new Intent(mContext, DJOffCourseListActivity.class).putExtra("uid", uid).putExtra("unit_id", unit_id));
                break;
            case R.id.dj_test_detail_descrip_extand:
                turnOpenClose(tvZhanKai, imPicZhankai, llShuoMingContent);
                break;
            case R.id.dj_test_detail_testunit_expand:
                turnOpenClose(tvTestUnitZhankai, imTestUnitZhankai, llTestUnitContent);// 测评单位展开
                break;
            case R.id.dj_test_detail_contact_tabrow1:
                Log.e(TAG, "---11111--按钮点击---");
                dealPhone(tvPhone1Num);
                break;
            case R.id.dj_test_detail_contact_tabrow2:
                Log.e(TAG, "---22222--按钮点击---");
                dealPhone(tvPhone2Num);
                break;
            // An existing order for the chosen site wins over everything else. Next, an empty
            // site_id asks the user to pick a time. Next, a caller tagged as the area search
            // submits here directly. Every other caller continues to DJOFFLineIDActivity.
            case R.id.dj_test_btn_baoming:
                Log.e(TAG, "---报名按钮点击---Flag_From:" + Flag_From);
                // Any non-empty order_status shows order_note. Only status "0" adds a cancel
                // button, and in that case OK opens payment for the site's order number.
                if (mSelectSiteListBean != null && !TextUtils.isEmpty(mSelectSiteListBean.order_status)) {
                    MessageDialog dialog = MessageDialog.build(this).setTitle("提示")
                            .setMessage(mSelectSiteListBean.order_note)
                            .setOkButton("确定", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    if ("0".equals(mSelectSiteListBean.order_status)) {
                                        OrderPayDetailActivity.startOrderPayActivity(DJOffTestDetailActivity.this, mSelectSiteListBean.order_number);
                                    }
                                    return false;
                                }
                            });
                    if ("0".equals(mSelectSiteListBean.order_status)) {
                        dialog.setCancelButton("取消");
                    }
                    dialog.show();
                } else if (TextUtils.isEmpty(site_id)) {
                    showEmptyPopWindow("请选择测评时间");
                } else if ("DJOFFLineTestAeraActivity".equalsIgnoreCase(Flag_From)) {//按地区搜索
                    submitBaoMing();
                } else {
                    enterToNextActivity();
                }
                break;
        }
    }

    /**
     * Binds the layout, then reads the intent extras. Views must exist before initNet, because
     * suc() writes straight into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dj_test_detail_activity);
        mContext = this;
        unit_id = getIntent().getStringExtra("unit_id") == null ? "" : getIntent().getStringExtra("unit_id");
        Flag_From = getIntent().getStringExtra("Flag_From");
        chooseUid = getIntent().getStringExtra("chooseUid");
        Log.e(TAG, "---onCreate()---  unit_id = " + unit_id + "   Flag_From = " + Flag_From + "--chooseUid:" + chooseUid);
        initView();
        if (!TextUtils.isEmpty(unit_id)) {
            initNet();
        }
        // Profile values are read after the request starts; they are first needed only when
        // sign-up is submitted.
        getMySharePrefrence();
    }

    /**
     * Changes the alpha of the whole activity window: 0.4 dims it behind a popup and 1 restores
     * it. The edited attributes take effect only when passed back through setAttributes.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.1--1f
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //以下这句重新设置
        getWindow().setAttributes(lp);
    }

    /**
     * 分享
     *
     * @param info 实体类
     */
    public void shareView(DJBaomingDetailBean.DataBean.InfoBean info) {
        // Without a share URL there is nothing to share, so only a loading toast appears.
        if (info == null || tool.isStrEmpty(info.share_url)) {
            mToast.loading(this);
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(info.share_title);
        // titleUrL是标题的网络链接
        oks.setTitleUrl(info.share_url);
        oks.setText(info.share_title);   //分享文本
        // Falls back to a fixed logo when the server sends none; the customize callback applies
        // the same fallback.
        oks.setImageUrl(tool.isStrEmpty(info.share_logo) ? "https://logo.example/skin/images/logo_300X300.jpg" : info.share_logo); // 分享网络图片
        oks.setUrl(info.share_url); // 分享链接
        oks.setComment("");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(info.share_url); // 设置分享内容的网站地址

        // Gives Twitter and Sina Weibo their own text and image, while the settings above cover
        // every other platform.
        ShareContentCustomizeDemo customizeDemo = new ShareContentCustomizeDemo(info);
        oks.setShareContentCustomizeCallback(customizeDemo);

        // 启动分享GUI
        ShareUtils.checkNeedDown(this, oks, info.share_logo);
    }
    /**
     * Stores titleInfo before the null check, so a reply without info leaves sharing disabled. A
     * non-zero error code shows only the server message as a toast.
     */
    @Override
    public void suc(Object object2) {
        DJBaomingDetailBean bean = (DJBaomingDetailBean) object2;
        DJBaomingDetailBean.DataBean data = bean.data;
        if (bean.error == 0) {
            DJBaomingDetailBean.DataBean.InfoBean info = data.info;
            titleInfo = info;
            if (info != null) {
                showTopInfo(info);
            }
            DJBaomingDetailBean.DataBean.ListDataBean list_data = data.list_data;
            if (list_data != null) {
                showAllInfos(list_data);
            }
        } else {
            ToastUtils.toast(DJOffTestDetailActivity.this, "" + bean.message);
        }


    }


    /**
     * Set together with site_id, both at first load and on each row tap. The sign-up button reads
     * its order fields from here.
     */
    DJBaomingDetailBean.DataBean.ListDataBean.SiteListBean mSelectSiteListBean;

    /**
     * Set by the popup's OK button so the dismiss listener does not restore alpha a second time.
     */
    protected boolean isClickDismiss = false;

    /**
     * Server share and title info; it stays null until a successful detail reply arrives.
     */
    private DJBaomingDetailBean.DataBean.InfoBean titleInfo;

    /**
     * Holds the share info captured when sharing started. For Twitter or Sina Weibo it rewrites
     * the text as title, a space and the URL, and sets the image with the fallback logo. Every
     * other platform is left as configured.
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
        private DJBaomingDetailBean.DataBean.InfoBean shareInfo;
        public ShareContentCustomizeDemo(DJBaomingDetailBean.DataBean.InfoBean info) {
            shareInfo = info;
        }
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (Twitter.NAME.equals(platform.getName()) || SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setText(shareInfo.share_title + " " + shareInfo.share_url);
                paramsToShare.setImageUrl(tool.isStrEmpty(shareInfo.share_logo) ? "https://logo.example/skin/images/logo_300X300.jpg" : shareInfo.share_logo);
            }
        }

    }
}
