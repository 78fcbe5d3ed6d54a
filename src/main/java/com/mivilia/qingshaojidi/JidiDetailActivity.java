/*
 * Shows the detail page for one item whose id comes from the "jidi_id" intent extra. onCreate
 * binds the views and hands the activity to a DataLoader as its DataCallback: net() returns the
 * detail request for that id, and suc() casts the result to Jidi and fills the page. After suc()
 * fills the text, it starts a downImg thread that fetches up to two player and two coach avatars
 * into the shared jidi object, then posts message 0 so mHandler applies them on the main thread.
 * The click handlers below read jidi and expect suc() to have run, and the menu handlers expect
 * show() to have created d1.
 */
package com.mivilia.qingshaojidi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import app.loading.LoadingDialog;

import com.lornenex.supers.DefaultActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.view.mListView;
import com.mivilia.MyGallery;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.homepage_new.IndexGallery_adapter;
import com.mivilia.LoginActivity;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.mapTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.util.ShareUtils;
import com.mivilia.vo.Ad;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Stays on screen while the detail loads and acts as the DataLoader callback, so jidi remains null
 * until suc() runs.
 */
public class JidiDetailActivity extends DefaultActivity implements DataLoader.DataCallback{
    MyGallery gallery;
    String title = "基地详情页";
    mListView mListView;
    ImageView jidi_logo;
    private static final String TAG = "JidiDetailActivity";
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: "+this.getClass().getName() );
        setContentView(R.layout.jidi_detail);
        MobclickAgent.onEvent(this, "base_center_homepage");
        EditText et = (EditText) findViewById(R.id.et);
        et.setFocusable(true);
        jidi_logo = (ImageView) this.findViewById(R.id.jidi_logo);
        // Read before the loader starts, because net() and every navigation handler forward this
        // id.
        jidi_id = this.getIntent().getStringExtra("jidi_id");
        ((TextView) this.findViewById(R.id.title)).setText(title);
        mListView = (mListView) this.findViewById(R.id.mListView);
        gallery = (MyGallery) this.findViewById(R.id.mGallery);
        // Passing this activity as the listener and client means net() and suc() below are the
        // callback pair the loader uses.
        new DataLoader().setDefaultThreadListener(this).client(this);
    }

    public Object net() {
        return NetWorkGetter.jidi_detail(jidi_id);
    }
    Jidi jidi;
    String jidi_id;
    /**
     * Created on the thread that builds the activity, which is the main thread, so handleMessage
     * can touch views after the downImg worker posts to it.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Closes the shared loading dialog if it is showing, then applies the bitmaps downImg
            // stored on jidi.
            dismissDialog();
            switch (msg.what) {
            // Message 0 is only sent at the end of downImg.run, so the bitmap fields are written
            // before they are read here.
            case 0:
                Drawable drawable= new BitmapDrawable(jidi.bitmap_qiuyuan1);
                ImageView qiuyuan1 = (ImageView) findViewById(R.id.qiuyuan_img1);
                qiuyuan1.setBackgroundDrawable(drawable);
                Drawable drawable2= new BitmapDrawable(jidi.bitmap_qiuyuan2);
                ImageView qiuyuan2 = (ImageView) findViewById(R.id.qiuyuan_img2);
                qiuyuan2.setBackgroundDrawable(drawable2);
                Drawable coach_img1= new BitmapDrawable(jidi.coach_img1);
                ((ImageView) findViewById(R.id.coach_img1)).setBackgroundDrawable(coach_img1);
                Drawable coach_img2= new BitmapDrawable(jidi.coach_img2);
                ImageView viewById = (ImageView) findViewById(R.id.coach_img2);
                viewById.setBackgroundDrawable(coach_img2);
                break;
            }
        }
    };
    @Override
    public void suc(Object o) {
        // Every later step in this method dereferences jidi and its lists, so it relies on the
        // loader passing a non-null Jidi.
        jidi = (Jidi) o;
        // Banner monitoring requests fire only when there is at least one banner.
        if (jidi!=null&&jidi.jidi_banner_list!=null&&jidi.jidi_banner_list.size()!=0){
            miaoZhenMonitor();
        }
        IndexGallery_adapter mAdapter = new IndexGallery_adapter(this, jidi.jidi_banner_list);
        gallery.setAdapter(mAdapter);
        // Taking the gallery position modulo the banner count maps it back into the list, so with
        // 3 banners position 7 opens banner 1.
        gallery.setOnItemClickListener(( v, view, position, l) -> {
            String ad_action;
            String ad_action_id;
            String ad_action_text;
            // Action and id are passed for every banner, but the caption text goes to FocusLink
            // only when the action is "WAP_uid" (case-insensitive); any other action gets an empty
            // string.
            if (jidi.jidi_banner_list.get(position%jidi.jidi_banner_list.size()).ad_action.equalsIgnoreCase("WAP_uid")) {
                ad_action = jidi.jidi_banner_list.get(position%jidi.jidi_banner_list.size()).ad_action;
                ad_action_id = jidi.jidi_banner_list.get(position%jidi.jidi_banner_list.size()).ad_action_id;;
                ad_action_text = jidi.jidi_banner_list.get(position%jidi.jidi_banner_list.size()).ad_action_text;;
            }else {
                ad_action = jidi.jidi_banner_list.get(position%jidi.jidi_banner_list.size()).ad_action;
                ad_action_id = jidi.jidi_banner_list.get(position%jidi.jidi_banner_list.size()).ad_action_id;;
                ad_action_text = "";
            }
            FocusLink.focus_link(this, ad_action, ad_action_id,ad_action_text);
        });
        xutilsBitmap.downImg(jidi_logo,jidi.login_uid,0);
        // The manage entry shows only when uid_is_admin equals "Y", ignoring case, and is hidden
        // for any other value.
        if (jidi.uid_is_admin.equalsIgnoreCase("Y")) {
            findViewById(R.id.manage).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.manage).setVisibility(View.GONE);
        }
        // With no coaches, the coach block is hidden and the backgrounds of the next two sections
        // are swapped, so the white and grey bands still alternate; with coaches, zixun is grey
        // and lianxifangshi is white.
        if (jidi.coach_list.size() == 0 || jidi.coach_list == null) {
            findViewById(R.id.linear_coach).setVisibility(View.GONE);
            findViewById(R.id.linear_zixun).setBackgroundColor(0xFFFFFFFF);
            findViewById(R.id.linear_lianxifangshi).setBackgroundColor(0xFFF1F1F1);
        } else {
            
            findViewById(R.id.linear_coach).setVisibility(View.VISIBLE);
            findViewById(R.id.linear_zixun).setBackgroundColor(0xFFF1F1F1);
            findViewById(R.id.linear_lianxifangshi).setBackgroundColor(0xFFFFFFFF);
           
            // With exactly one coach, the second avatar and name are hidden, so coach2() can only
            // be reached when a second entry exists.
            if (jidi.coach_list.size() == 1) {
                findViewById(R.id.coach_img2).setVisibility(View.GONE);
                findViewById(R.id.coach_name2).setVisibility(View.GONE);
            }
        }
        // With no players, the player row and its label give way to the qiuyuan_zanwu placeholder;
        // with exactly one player, the second slot is hidden, as for coaches.
        if (jidi.qiuyuan_list.size() == 0 || jidi.qiuyuan_list == null) {
           
            findViewById(R.id.tabrow_qiuyuan).setVisibility(View.GONE);
            findViewById(R.id.textView_qiuyuan).setVisibility(View.GONE);
            findViewById(R.id.qiuyuan_zanwu).setVisibility(View.VISIBLE);
        } else {
        	  Log.e(TAG, "jidi.qiuyuan_list.size()000000000"+jidi.qiuyuan_list.size());
            findViewById(R.id.tabrow_qiuyuan).setVisibility(View.VISIBLE);
            findViewById(R.id.textView_qiuyuan).setVisibility(View.VISIBLE);
            findViewById(R.id.qiuyuan_zanwu).setVisibility(View.GONE);
            if (jidi.qiuyuan_list.size() == 1) {
                findViewById(R.id.qiuyuan_img2).setVisibility(View.GONE);
                findViewById(R.id.qiuyuan_name2).setVisibility(View.GONE);
            }
        }
        JidiOpenTimeAdapter adapter = new JidiOpenTimeAdapter(jidi.jidi_open_time);
        mListView.setAdapter(adapter);
        // When the list gains focus, resetting it to row 0 at the front of myHandler's queue runs
        // before other pending posts.
        mListView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View arg0, boolean arg1) {
                if (arg1) {
                    myHandler.postAtFrontOfQueue(new Runnable() {
                        public void run() {
                            mListView.setSelection(0);
                        }
                    });
                }
            }
        });
        // A logged-out user goes to login instead; otherwise the clicked row index picks the
        // week_value sent with the id to the weekly booking list.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (User.user == null) {
                    startActivity(new Intent(JidiDetailActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(JidiDetailActivity.this, JidiWeekYuyueListActivity.class).putExtra("jidi_id", jidi_id).putExtra("week_value",
                            jidi.jidi_open_time.get(arg2).week_value));
                }
            }
        });
        ((TextView) findViewById(R.id.jidi_name)).setText(jidi.jidi_name);
        ((TextView) findViewById(R.id.open_time_en)).setText(jidi.open_time_en);
        ((TextView) findViewById(R.id.open_time_cn)).setText(jidi.open_time_cn);
        ((TextView) findViewById(R.id.yuyue_note_en)).setText(jidi.yuyue_note_en);
        ((TextView) findViewById(R.id.yuyue_note_cn)).setText(jidi.yuyue_note_cn);
        // An empty booking note is hidden and textview_zixun is shown instead; a non-empty note is
        // shown and textview_zixun is hidden.
        if (tool.isStrEmpty(jidi.yuyue_note)) {
        	 Log.e("666666666666666", "6666666666666");
            findViewById(R.id.yuyue_note).setVisibility(View.GONE);
            findViewById(R.id.textview_zixun).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.yuyue_note).setVisibility(View.VISIBLE);
            findViewById(R.id.textview_zixun).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.yuyue_note)).setText(jidi.yuyue_note);
        ((TextView) findViewById(R.id.time_tongji_en)).setText(jidi.time_tongji_en);
        ((TextView) findViewById(R.id.time_tongji_cn)).setText(jidi.time_tongji_cn);
        ((TextView) findViewById(R.id.year_num)).setText(jidi.year_num);
        ((TextView) findViewById(R.id.total_num)).setText(jidi.total_num);
        ((TextView) findViewById(R.id.year_time)).setText(jidi.year_time);
        ((TextView) findViewById(R.id.total_time)).setText(jidi.total_time);
        ((TextView) findViewById(R.id.qianyue_user_en)).setText(jidi.qianyue_user_en);
        ((TextView) findViewById(R.id.qianyue_user_cn)).setText(jidi.qianyue_user_cn);
        // Started after the text fields are set; the avatars appear later, once mHandler receives
        // message 0.
        downImg downimg = new downImg();
        downimg.start();
        // Names go into at most two slots, matching the at-most-two avatars that downImg fetches.
        if (jidi.qiuyuan_list.size() != 0) {
            ((TextView) findViewById(R.id.qiuyuan_name1)).setText(jidi.qiuyuan_list.get(0).name);
            if (jidi.qiuyuan_list.size() > 1) {
                ((TextView) findViewById(R.id.qiuyuan_name2)).setText(jidi.qiuyuan_list.get(1).name);
            }
        }
        ((TextView) findViewById(R.id.zhuchang_coach_en)).setText(jidi.zhuchang_coach_en);
        ((TextView) findViewById(R.id.zhuchang_coach_cn)).setText(jidi.zhuchang_coach_cn);
        if (jidi.coach_list.size() != 0) {
            ((TextView) findViewById(R.id.coach_name1)).setText(jidi.coach_list.get(0).name);
            if (jidi.coach_list.size() > 1) {
                ((TextView) findViewById(R.id.coach_name2)).setText(jidi.coach_list.get(1).name);
            }
        }
        ((TextView) findViewById(R.id.jidi_intro_en)).setText(jidi.jidi_intro_en);
        ((TextView) findViewById(R.id.jidi_intro_cn)).setText(jidi.jidi_intro_cn);
        ((TextView) findViewById(R.id.jidi_intro)).setText(jidi.jidi_intro);
        // The expand toggle and its icon appear only at four or more lines, one more than the
        // three that zhankai() shows when collapsed.
        if (((TextView) findViewById(R.id.jidi_intro)).getLineCount() < 4) {
            findViewById(R.id.zhankai).setVisibility(View.GONE);
            findViewById(R.id.zhankai_img).setVisibility(View.GONE);
        } else {
            findViewById(R.id.zhankai).setVisibility(View.VISIBLE);
            findViewById(R.id.zhankai_img).setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.contact_en)).setText(jidi.contact_en);
        ((TextView) findViewById(R.id.contact_cn)).setText(jidi.contact_cn);
        ((TextView) findViewById(R.id.jidi_yuyue_mobile)).setText(jidi.jidi_yuyue_mobile);
        ((TextView) findViewById(R.id.jidi_mobile)).setText(jidi.jidi_mobile);
        ((TextView) findViewById(R.id.jidi_address)).setText(jidi.jidi_address);
      
    }

    /**
     * Used only by the focus listener above to queue the scroll-to-top.
     */
    private Handler myHandler = new Handler();

    /**
     * Chooses direction by comparing the toggle's current label, so the label text itself holds
     * the expanded state: expanding lifts the line limit to 100 and swaps the label and icon, and
     * collapsing restores 3 lines.
     */
    public void zhankai(View v) {
        if (((TextView) findViewById(R.id.zhankai)).getText().toString().equalsIgnoreCase("展开全部")) {
            ((TextView) findViewById(R.id.zhankai)).setText("收起");
            ((ImageView) findViewById(R.id.zhankai_img)).setBackgroundResource(R.drawable.jidi_detail_shouqi);
            ((TextView) findViewById(R.id.jidi_intro)).setMaxLines(100);
        } else {
            ((TextView) findViewById(R.id.zhankai)).setText("展开全部");
            ((ImageView) findViewById(R.id.zhankai_img)).setBackgroundResource(R.drawable.jidi_detail_zhaikai);
            ((TextView) findViewById(R.id.jidi_intro)).setMaxLines(3);
        }
    }
    /**
     * Menu dialog built by show(); the three menu actions dismiss it without a null check, so they
     * depend on show() having run first.
     */
    Dialog d1;


    private Dialog loadingDialog;
    /**
     * Keeps a single lazily created loading dialog: a second call while it is showing does
     * nothing, and once created it can be cancelled with back but not by touching outside.
     */
    private void showDialog(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(context, "");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        loadingDialog.show();
    }
    private void dismissDialog() {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    /**
     * Each menu action opens its screen with the item id and then closes the menu dialog.
     */
    public void yuyueqiuyuan_manage(View v) {
    	startActivity(new Intent(this, JidiYuyueUserListActivity.class).putExtra("jidi_id", jidi_id));
        d1.dismiss();
    }
    public void qingxuntongji(View v) {
        startActivity(new Intent(this, JidiTongjiListActivity.class).putExtra("jidi_id", jidi_id));
        d1.dismiss();
    }
    public void manage(View v) {
        // Opens the scan screen with fixed "qiandao_v2" and "zuzhizhe" extras next to the id.
        startActivity(new Intent(this, JidiScanActivity.class).putExtra("jidi_id", jidi_id).putExtra("qiandao_type", "qiandao_v2").putExtra("zuzhizhe", "zuzhizhe"));
        d1.dismiss();
    }
    /**
     * Builds a new dialog on each call, and reads jidi.qiandao_type, so it needs suc() to have
     * run. Type "2" hides the manage action and its divider view1.
     */
    public void show(View v) {
        d1 = new Dialog(this, R.style.dialog);
        d1.setContentView(LayoutInflater.from(this).inflate(R.layout.jidi_detail_dialog, null));
        if (jidi.qiandao_type.equalsIgnoreCase("2")) {
            d1.findViewById(R.id.manage).setVisibility(View.GONE);
            d1.findViewById(R.id.view1).setVisibility(View.GONE);
        } else {
            d1.findViewById(R.id.manage).setVisibility(View.VISIBLE);
            d1.findViewById(R.id.view1).setVisibility(View.VISIBLE);
        }
        // A full-width dialog whose height fits its content.
        d1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        d1.show();
    }

    /**
     * Clearing d1 after dismissing means the next show() builds a fresh dialog, and a repeat call
     * finds nothing to close.
     */
    public void dismiss_new(View v) {
        if (d1 != null && d1.isShowing()) {
            d1.dismiss();
            d1 = null;
        }
    }

    /**
     * Feedback and booking both send a logged-out user to login first, and otherwise open their
     * screen with the item id.
     */
    public void feedback(View v) {
        if (User.user == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, JidiFeedBackActivity.class).putExtra("jidi_id", jidi_id));
        }
    }

    public void lijiyuyue(View v) {
        if (User.user == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, JidiNewActivity.class).putExtra("jidi_id", jidi_id));
        }
    }

    /**
     * With no space_action, the player's user center opens by uid; otherwise the action, id and
     * text go to FocusLink. qiuyuan2 does the same for index 1, whose slot suc() hides unless
     * there are two players.
     */
    public void qiuyuan1(View v) {
        if (TextUtils.isEmpty(jidi.qiuyuan_list.get(0).space_action)) {
            startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", jidi.qiuyuan_list.get(0).uid));
        } else {
            FocusLink.focus_link(this, jidi.qiuyuan_list.get(0).space_action,jidi.qiuyuan_list.get(0).space_action_id,jidi.qiuyuan_list.get(0).space_action_text);
        }
    }

    public void qiuyuan2(View v) {
        if (TextUtils.isEmpty(jidi.qiuyuan_list.get(1).space_action)) {
            startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", jidi.qiuyuan_list.get(1).uid));
        } else {
            FocusLink.focus_link(this, jidi.qiuyuan_list.get(1).space_action,jidi.qiuyuan_list.get(1).space_action_id,jidi.qiuyuan_list.get(1).space_action_text);
        }
    }

    /**
     * Same routing as the player slots, but using the coach_space_action fields of coach 0; coach2
     * uses coach 1.
     */
    public void coach1(View v) {
        if (TextUtils.isEmpty(jidi.coach_list.get(0).coach_space_action)) {
            startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", jidi.coach_list.get(0).uid));
        } else {
            FocusLink.focus_link(this, jidi.coach_list.get(0).coach_space_action,jidi.coach_list.get(0).coach_space_action_id,jidi.coach_list.get(0).coach_space_action_text);
        }
    }

    public void coach2(View v) {
        if (TextUtils.isEmpty(jidi.coach_list.get(1).coach_space_action)) {
            startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", jidi.coach_list.get(1).uid));
        } else {
            FocusLink.focus_link(this, jidi.coach_list.get(1).coach_space_action,jidi.coach_list.get(1).coach_space_action_id,jidi.coach_list.get(1).coach_space_action_text);
        }
    }
    /**
     * Both "more" screens take the item id plus a type letter, "J" for coaches and "Q" for
     * players.
     */
    public void more_coach(View v){
        startActivity(new Intent(this,JidiQianyueListActivity.class).putExtra("jidi_id", jidi_id).putExtra("type", "J"));
    }
    public void more_qiuyuan(View v){
        startActivity(new Intent(this,JidiQiuyuanListActivity.class).putExtra("jidi_id", jidi_id).putExtra("type", "Q"));
    }
    /**
     * Dials straight away only if CALL_PHONE is already granted; otherwise it returns without
     * asking for the permission. jidi_yuyue_mobile does the same for the booking number.
     */
    public void jidi_mobile(View v){
    	Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + jidi.jidi_mobile));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }
    public void jidi_yuyue_mobile(View v){
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + jidi.jidi_yuyue_mobile));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }
    /**
     * Until a Jidi with a share URL exists, this shows the loading toast; otherwise it fills a
     * one-key share with title, link, intro text and the logo, falling back to a fixed image when
     * the logo is empty.
     */
    public void share(View v) {
        if (null==jidi||tool.isStrEmpty(jidi.wap_share_url)){
            mToast.loading(this);
        }else {
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            oks.setTitle(jidi.share_title);
            oks.setTitleUrl(jidi.wap_share_url);
            oks.setText(jidi.jidi_intro);
            //网络图片的url:所有平台
            oks.setImageUrl(tool.isStrEmpty(jidi.jidi_logo)?"https://www.brand.example/skin/images/logo_300X300.jpg":jidi.jidi_logo);
            oks.setUrl(jidi.wap_share_url);
            oks.setComment("");


            oks.setSite(this.getString(R.string.my_app_name));
            oks.setSiteUrl(jidi.wap_share_url);
            // The callback below rewrites the text and image for the two platforms it checks; all
            // other platforms use the values set here.
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
            // ShareUtils receives the logo URL together with the prepared share and decides how to
            // continue from there.
            ShareUtils.checkNeedDown(this, oks,jidi.jidi_logo);
        }
    }
    /**
     * Runs the blocking bitmap downloads off the main thread, writing results into jidi's bitmap
     * fields, and then signals mHandler.
     */
    class downImg extends Thread {
        public void run() {
            super.run();
            // Each list yields at most two avatars, matching the two visible slots per list; with
            // an empty list none are fetched.
            if (jidi.qiuyuan_list.size() != 0) {
                jidi.bitmap_qiuyuan1 = tool.getBitmap(jidi.qiuyuan_list.get(0).touxiang);
                if (jidi.qiuyuan_list.size() > 1) {
                    jidi.bitmap_qiuyuan2 = tool.getBitmap(jidi.qiuyuan_list.get(1).touxiang);
                }
            }
            if (jidi.coach_list.size() != 0) {
                jidi.coach_img1 = tool.getBitmap(jidi.coach_list.get(0).touxiang);
                if (jidi.coach_list.size() > 1) {
                    jidi.coach_img2 = tool.getBitmap(jidi.coach_list.get(1).touxiang);
                }
            }
            // Sent even when both lists are empty, so the handler always runs once and dismisses
            // the loading dialog.
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Hands the address text to mapTool.baidu, and needs jidi to be loaded.
     */
    public void map(View v) {
        mapTool.baidu(this, jidi.jidi_address);

    }
    List<Ad> ad_list;
    // Requests a banner's monitoring URL in the background
    class miaoZhen extends Thread{
        private String url;
        public miaoZhen(String url){
            this.url = url;
        }
        public void run(){
            DownLoadData.get(url);
        }
    }
    /**
     * Starts one unjoined thread per banner whose jiance_code is non-empty: with 3 banners and one
     * empty code, 2 requests go out, and their results are not read.
     */
    protected void miaoZhenMonitor(){
        for (int i=0;i<jidi.jidi_banner_list.size();i++){
            if(!tool.isStrEmpty(jidi.jidi_banner_list.get(i).jiance_code))
                new miaoZhen(jidi.jidi_banner_list.get(i).jiance_code).start();
        }
    }
   /**
    * For the two platforms it names, the text becomes share_title, a space and wap_share_url, and
    * the image follows the same logo-or-fallback rule as share().
    */
   class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		if (Twitter.NAME.equals(platform.getName())
				|| SinaWeibo.NAME.equals(platform.getName())) {
			paramsToShare.setText(jidi.share_title + " " + jidi.wap_share_url);
            paramsToShare.setImageUrl(tool.isStrEmpty(jidi.jidi_logo)?"https://www.brand.example/skin/images/logo_300X300.jpg":jidi.jidi_logo);
		}
		
	}

}
}
