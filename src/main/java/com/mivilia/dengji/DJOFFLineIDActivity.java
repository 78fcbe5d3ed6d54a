/*
 * Identity-confirmation screen for an offline exam sign-up. It checks the stored login id, asks
 * the server which player the user acts for, fills name, phone and email from the server's answer,
 * and lets the user pick a level, a region and a photo. onResume drives a chain of loads: initNet
 * fetches the player list, a choice sets touid, and this activity's own net/suc pair fetch the
 * confirmation info that fills mRankDatas and mAreaDatas. The confirm button checks the fields,
 * then either submits the sign-up directly (test-detail flow) or forwards the choices to the area
 * screen. Photos pass through request codes 1, 2 and 3 and end in a crop.
 */
package com.mivilia.dengji;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.supers.DefaultActivity;
import com.lornenex.supers.DataLoader;
import com.mivilia.NoScrollListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.databinding.ChooseBaomingPlayerItem2Binding;
import com.mivilia.homepage_new.Homepage2015Activity;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.PopupWindowTool;
import com.mivilia.tool.SharedPreferencesUtils;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.util.MiPictureHelper;
import com.mivilia.util.TakePhotoUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import logging.AppLogger;

/**
 * Acts as its own DataLoader.DataCallback for the confirmation-info request; net() and suc() below
 * are that callback, and taps on the six views bound in initView all arrive in onClick.
 */
public class DJOFFLineIDActivity extends DefaultActivity implements View.OnClickListener, DataLoader.DataCallback {

    private Button barBack;
    private TextView barTitle;

    private TextView tvID;
    private EditText etName;
    private Button btnLevel;
    private Button btnArea;
    private EditText etPhoneNum;
    private EditText etEmail;
    private LinearLayout llMain;
    private LinearLayout llPhoto;
    private ImageView imPhoto;
    private TextView tvPicNotice;
    private Button btnQuery;

    private static final String TAG = "DJOFFLineIDActivity";
    private View rootView;
    /**
     * Read from the launch intent. A case-insensitive match with "DJOffTestDetailActivity"
     * switches to direct submission and hides the region container, and any non-null value changes
     * the confirm button text.
     */
    private String Flag_From;
    Intent intent;
    /**
     * Logged-in user id, reloaded from the "Login_id" preference on every onResume; an empty
     * string means not logged in.
     */
    private String uid = "";
    /**
     * Mirrors of the edit fields kept current by TextWatchers, plus the rank and province ids set
     * by the popups; enterToNextActicity checks these strings, not the widgets.
     */
    private String realName = "";
    private String rankId = "";
    private String provinceId = "";
    private String phoneNum = "";
    private String emailNum = "";
    private String imagePath;
    /**
     * Set true when a popup is closed by a tap that restores the window alpha itself, so the
     * dismiss listeners of the rank and message popups skip a second restore; only showAllRankPop
     * resets it to false.
     */
    protected boolean isClickDismiss = false;
    /**
     * Rank choices are replaced wholesale by suc(), while region choices are cleared and refilled
     * in place by chooseAreaList.
     */
    private List<DJOffIDConfirmInfoBean.DataBean.DengjiListBean> mRankDatas = new ArrayList<>();
    private List<DJOffIDConfirmInfoBean.DataBean.AreaListBean> mAreaDatas = new ArrayList<>();
    /**
     * Path of the last saved cropped picture; cleared when a gallery pick starts and set in
     * setPicToView.
     */
    private String bitmapFilePath;
    /**
     * inputFile is the captured or picked image and outputFile the crop target; both are replaced
     * on each pick or capture, and inputUri is the shared URI handed to the camera.
     */
    private Uri inputUri;
    private File inputFile;
    private File outputFile;
    /**
     * Millisecond timestamp set only by takePhoto. It names both the capture file and the crop
     * output, and stays 0 until a photo has been taken in this instance.
     */
    private long unixTime;
    private Bitmap bitmap = null;
    /**
     * touid is the player the confirmation request is made for. chooseUid is the uid sent on with
     * the sign-up: it is set in the single-player case and then overwritten by the server's info
     * uid in showInfoView.
     */
    private String touid = "";
    private String chooseUid;
    private List mListDatas;
    private Button btnChange;

    /**
     * The activity itself, used as the context and for runOnUiThread from the loader thread.
     */
    private DJOFFLineIDActivity mContext;
    /**
     * Last confirmation payload from suc(); chooseAreaList reads its area_list and info to pick
     * the regions for a level.
     */
    private DJOffIDConfirmInfoBean.DataBean data;
    /**
     * Exam site and unit ids from the launch intent, passed unchanged to the direct sign-up
     * request.
     */
    private String site_id;
    private String unit_id;
    private LinearLayout llKaodianContainer;
    /**
     * Grid position of the chosen level, used as the index into data.area_list for first-time
     * applicants.
     */
    private int currentChooseLevel;
    private String temp_path;



    /**
     * Shows the value and locks the field when the value is non-empty, so server-provided data
     * cannot be edited; an empty value leaves the field editable. setText also fires the field's
     * TextWatcher, which copies the value into realName, phoneNum or emailNum.
     */
    private void changeEditTextState(EditText editText, String value) {
        editText.setText(value);
        editText.setEnabled(value.isEmpty());

    }

    /**
     * Logs the user out locally. It clears the in-memory User, removes the saved name and password
     * from the "user" preferences, resets two Homepage2015Activity flags and blanks "Login_id".
     * The blank id makes the next initNet treat the user as logged out.
     */
    private void changeIDLogin() {
        User.user = null;
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("name");
        editor.remove("pwd");
        editor.commit();
        Homepage2015Activity.isZhuXiao = false;
        Homepage2015Activity.isFrist = 1;

        SharedPreferencesUtils.setParam(mContext, "Login_id", "");
    }

    /**
     * area_list holds one region list per level. First-time applicants (is_first_apply equal to Y
     * in any case) get the list at the chosen level's position, so position 2 gives
     * area_list.get(2). Everyone else gets list 0. A null inner list leaves mAreaDatas unchanged.
     */
    private void chooseAreaList() {
        if (data != null && data.area_list != null) {
            List<DJOffIDConfirmInfoBean.DataBean.AreaListBean> listBeans = null;
            if ("Y".equalsIgnoreCase(data.info.is_first_apply)) {
                listBeans = data.area_list.get(currentChooseLevel);
            } else {
                listBeans = data.area_list.get(0);
            }
            if (listBeans != null) {
                mAreaDatas.clear();
                mAreaDatas.addAll(listBeans);
            }
        }
    }

    private void enterToNextActicity() {
        btnLevel.getText().toString().trim();
        // All five strings must be non-empty. The region is required only outside the test-detail
        // flow, and the photo is not checked here.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(realName) || TextUtils.isEmpty(rankId) || TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(emailNum)) {
            showEmptyPopWindow("请确认将信息补充完整^_^");
            return;
        }
        //ProvinceId为空
        if (!"DJOffTestDetailActivity".equalsIgnoreCase(Flag_From) && TextUtils.isEmpty(provinceId)) {
            showEmptyPopWindow("请确认将信息补充完整^_^");
            return;
        }
        AppLogger.log(TAG, "enterToNextActicity: Flag_From:" + Flag_From);
        // From the test-detail screen the sign-up is sent right away; otherwise the choices go to
        // the area screen.
        if ("DJOffTestDetailActivity".equalsIgnoreCase(Flag_From)) {
            submitBaoMing();
        } else {

            postInformation();
        }
    }

    /**
     * Runs on every onResume. With no stored login id it disables the level, region, photo and
     * confirm controls, greys the confirm button and offers login; the dialog's cancel button
     * closes the screen. Otherwise it re-enables the controls and starts the first request, the
     * player list for uid.
     */
    private void initNet() {
        uid = (String) SharedPreferencesUtils.getParam(mContext, "Login_id", "");
        if (TextUtils.isEmpty(uid)) {
            btnLevel.setClickable(false);
            btnQuery.setClickable(false);
            btnArea.setClickable(false);
            llPhoto.setClickable(false);
            btnQuery.setBackgroundResource(R.color.fengexian);

            showDailog("您还未登录，无法报名", "取消", "登录", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return;
        } else {

            btnLevel.setClickable(true);
            btnQuery.setClickable(true);
            btnArea.setClickable(true);
            llPhoto.setClickable(true);
            btnQuery.setBackgroundResource(R.drawable.a_radius_shen_blue_shape);
        }
        // Exactly one player is chosen automatically and goes straight to the confirmation
        // request; any other count, including zero, shows a picker dialog instead.
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                return NetWorkGetter.chhose_qiuyuan(uid);
            }

            @Override
            public void suc(Object o) {
                ChoseInfo choseInfo = (ChoseInfo) o;
                if (choseInfo.error == 0) {
                    if (choseInfo.data != null) {
                        if (choseInfo.data.user_list != null) {
                            if (choseInfo.data.user_list.size() == 1) {
//                                现在选择代报名人

                                touid = choseInfo.data.user_list.get(0).uid;
                                // chooseUid is set here only in the single-player case; on the
                                // picker path it is left to showInfoView.
                                chooseUid = touid;

                                // A fresh loader with this activity as the callback runs net() and
                                // suc() below, which read touid.
                                new DataLoader().setDefaultThreadListener(DJOFFLineIDActivity.this).client(DJOFFLineIDActivity.this);

                            } else {
                                List<String> listChoosePlayer = new ArrayList<>();
                                for (int i = 0; i < choseInfo.data.user_list.size(); i++) {
                                    String name = choseInfo.data.user_list.get(i).realname;
                                    listChoosePlayer.add(name);

                                }
                                // The dialog cannot be cancelled by back or an outside tap; a name
                                // row or the exit view must close it, and exit closes it without
                                // loading anything.
                                Dialog dialog = new Dialog(DJOFFLineIDActivity.this, R.style.dialog);
                                dialog.setCancelable(false);
                                View view = LayoutInflater.from(DJOFFLineIDActivity.this).inflate(R.layout.choose_baoming_player2, null, false);
                                LinearLayout container = view.findViewById(R.id.lv_choose_player_history);
                                for (int i = 0; i < listChoosePlayer.size(); i++) {
                                    String name = listChoosePlayer.get(i);
                                    // Each row is inflated without attaching to container, then
                                    // added once its listener is set.
                                    ChooseBaomingPlayerItem2Binding viewBinding = ChooseBaomingPlayerItem2Binding.inflate(getLayoutInflater(), container, false);
                                    viewBinding.tvChoosePlayerName.setText(name);
                                    TextView tvQingsaoqiuyuan = viewBinding.qinghsaoqiuyuan;
                                    // Only the first row shows the extra label view.
                                    if (i == 0) {
                                        tvQingsaoqiuyuan.setVisibility(View.VISIBLE);
                                    } else {
                                        tvQingsaoqiuyuan.setVisibility(View.INVISIBLE);
                                    }

                                    // Copied to an effectively final local so each row's listener
                                    // keeps its own index into user_list.
                                    int finalI = i;
                                    viewBinding.getRoot().setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            touid = choseInfo.data.user_list.get(finalI).uid;

                                            dialog.dismiss();

                                            new DataLoader().setDefaultThreadListener(DJOFFLineIDActivity.this).client(DJOFFLineIDActivity.this);


                                        }
                                    });

                                    container.addView(viewBinding.getRoot());
                                }
                                view.findViewById(R.id.exit).setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });


                                dialog.setContentView(view);
                                dialog.show();

                            }
                        }
                    }


                } else {
                    // A non-zero error shows the server message and disables the same controls as
                    // the logged-out case, so the form cannot be submitted.
                    try {
                        showEmptyPopWindow(choseInfo.message);
                        btnLevel.setClickable(false);
                        btnQuery.setClickable(false);
                        btnArea.setClickable(false);
                        llPhoto.setClickable(false);
                        btnQuery.setBackgroundResource(R.color.fengexian);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        }).client(this);
        AppLogger.log(TAG, "---onCreate()--- uid = " + uid);
    }

    private void initView() {
        rootView = findViewById(R.id.ll_off_line_id_root_main);
        barBack = (Button) findViewById(R.id.dengji_bar_back);
        barTitle = (TextView) findViewById(R.id.dengji_bar_title);
        tvID = (TextView) findViewById(R.id.dj_off_idquery_tv_id);
        etName = (EditText) findViewById(R.id.dj_off_idquery_et_name);
        // Each watcher copies the text on every change, so the field strings stay in step with
        // both typing and setText calls.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                realName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnLevel = (Button) findViewById(R.id.dj_off_idquery_btn_level);
        btnArea = (Button) findViewById(R.id.dj_off_idquery_btn_area);
        etPhoneNum = (EditText) findViewById(R.id.dj_off_idquery_et_phonenum);
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneNum = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etEmail = (EditText) findViewById(R.id.dj_off_idquery_et_email);
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emailNum = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        llMain = (LinearLayout) findViewById(R.id.ll_off_line_id_main);
        llPhoto = (LinearLayout) findViewById(R.id.dj_off_idquery_ll_photo);
        imPhoto = (ImageView) findViewById(R.id.dj_off_idquery_im_photo);
        tvPicNotice = (TextView) findViewById(R.id.dj_off_idquery_tv_photo_notice);
        btnQuery = (Button) findViewById(R.id.dj_off_idquery_btn_query);
        btnChange = (Button) findViewById(R.id.dj_off_idquery_btn_changeid);
        barTitle.setText("身份确认");
        barBack.setOnClickListener(this);
        btnLevel.setOnClickListener(this);
        btnArea.setOnClickListener(this);
        llPhoto.setOnClickListener(this);
        btnQuery.setOnClickListener(this);
        btnChange.setOnClickListener(this);
        llKaodianContainer = findViewById(R.id.ll_kaodian_container);
        // The region picker is hidden in the direct-submission flow, in line with
        // enterToNextActicity not requiring provinceId there.
        llKaodianContainer.setVisibility("DJOffTestDetailActivity".equalsIgnoreCase(Flag_From) ? View.GONE : View.VISIBLE);

    }

    /**
     * Passes level, province and chosen uid to DJOFFLineTestAeraActivity. It also stores level,
     * name, phone, province and email in preferences under fixed keys.
     */
    private void postInformation() {
        Intent intent = new Intent(mContext, DJOFFLineTestAeraActivity.class);
        intent.putExtra("dengji_id", rankId);
        intent.putExtra("province_id", provinceId);
        intent.putExtra("chooseUid", chooseUid);


        SharedPreferencesUtils.setParam(mContext, "dengji_id", rankId);
        SharedPreferencesUtils.setParam(mContext, "realname", realName);
        SharedPreferencesUtils.setParam(mContext, "mobile", phoneNum);
        SharedPreferencesUtils.setParam(mContext, "province_id", provinceId);
        SharedPreferencesUtils.setParam(mContext, "email", emailNum);

        startActivity(intent);
    }

    /**
     * Clears the last saved path, then opens the image picker with request code 1; a device with
     * no picker gets a toast instead.
     */
    private void selectedPhoto() {
        try {
            bitmapFilePath = "";

            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            mToast.show(this, R.string.activity_not_found);
        }
    }

    /**
     * Huawei crops return the bitmap in the "data" extra; other brands are read back from
     * outputFile. The picture is then saved as lornenex/<current millis>.jpg under the SD path.
     */
    private void setPicToView(Intent picdata) {

        AppLogger.log(TAG, "setPicToView===setPicToView" + inputUri);
        // A null result intent ends processing here, before either the extras or outputFile is
        // read.
        if (picdata == null) {
            return;
        }
        try {
            if (android.os.Build.BRAND.equalsIgnoreCase("huawei")) {
                Bundle extras = picdata.getExtras();
                bitmap = extras.getParcelable("data");
            } else {
                bitmap = BitmapFactory.decodeFile(outputFile.getPath());
            }

            AppLogger.log(TAG, "setPicToView==ssssssss=" + bitmap);
            // Only a non-null bitmap is saved and shown; a failed decode leaves the preview and
            // bitmapFilePath unchanged.
            if (bitmap != null) {
                AppLogger.log(TAG, "=====宽是======" + bitmap.getWidth());
                AppLogger.log(TAG, "=====高是======" + bitmap.getHeight());
                tool.creatRootFile();
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                bitmapFilePath = tool.getSDPath() + "/lornenex/" + timeInMillis + ".jpg";
                tool.saveFile(bitmap, bitmapFilePath);
                imPhoto.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            // Any failure, such as a missing extras bundle, is only logged and the previous
            // preview stays.
            AppLogger.log(TAG, "exception = " + e);
        }
    }

    /**
     * Opens the region list as a full-width focusable popup at the bottom of the root view and
     * dims the window to 0.4; its dismiss listener always restores full opacity.
     */
    private void showAllAreaPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.dengji_pop_list, null);
        // The cast needs the layout's list view to be a NoScrollListView.
        ListView mListView = (NoScrollListView) view.findViewById(R.id.dengji_home_area_list);
        mListView.setAdapter(new MyAreaAdapter(this, mAreaDatas));

        final PopupWindow mListPopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        mListPopWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        setBackgroundAlpha(0.4f);

        mListPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mListPopWindow.setOutsideTouchable(true);
        mListPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);
            }
        });

        view.findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dismiss();
            }
        });
        // Choosing a region shows its name on the button and stores its id in provinceId, which
        // enterToNextActicity requires outside the test-detail flow.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isClickDismiss = true;
                setBackgroundAlpha(1);
                mListPopWindow.dismiss();
                btnArea.setText(mAreaDatas.get(position).province_name);
                provinceId = mAreaDatas.get(position).province_id;
                AppLogger.log(TAG, "  位置   " + position + "   地区provinceId  =  " + provinceId);

            }
        });
        PopupWindowTool.setBackKeyListener(mListPopWindow);
    }

    /**
     * Shows the levels in a centred grid popup. isClickDismiss is reset first so that a dismissal
     * by an outside tap or back restores the alpha in the listener, while an item tap restores it
     * directly.
     */
    private void showAllRankPop() {

        View popView = LayoutInflater.from(this).inflate(R.layout.dengji_pop_grid, null);
        GridView mGridView = (GridView) popView.findViewById(R.id.dengji_home_level_grid);
        mGridView.setAdapter(new MyAdapter(this, mRankDatas));

        final PopupWindow mGridPopWindow = new PopupWindow(popView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        isClickDismiss = false;
        setBackgroundAlpha(0.4f);
        mGridPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);


        mGridPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mGridPopWindow.setOutsideTouchable(true);

        mGridPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!isClickDismiss) {
                    setBackgroundAlpha(1);
                }
            }
        });

        // Picking a level rebuilds the region list for that position and blanks the region button,
        // so the region must be chosen again; rankId takes the level's key_id.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
//                重新选择等级

                currentChooseLevel = arg2;
                chooseAreaList();
                btnLevel.setText(mRankDatas.get(arg2).key_name);
                btnArea.setText(null);
                mGridPopWindow.dismiss();
                setBackgroundAlpha(1);
                rankId = mRankDatas.get(arg2).key_id;
                AppLogger.log(TAG, "mGridView.setOnItemClickListener:position:" + currentChooseLevel + "   等级 id =  " + rankId);


            }

        });
        PopupWindowTool.setBackKeyListener(mGridPopWindow);

    }

    /**
     * Builds a two-button dialog with the caller's texts. The ok button logs out and opens
     * LoginActivity whatever the caller passed. The cancle button closes the dialog and then runs
     * onClickListener when one is given: initNet passes a listener that finishes the screen, and
     * the change-identity button passes null.
     */
    @SuppressLint("NewApi")
    private void showDailog(String content, String btn1, String btn2, final OnClickListener onClickListener) {
        AlertDialog.Builder ad = new AlertDialog.Builder(mContext, R.style.MyAlertDialog);
        View view_d = View.inflate(mContext, R.layout.my_normal_dialog, null);
        TextView contentTxt = (TextView) view_d.findViewById(R.id.my_dialog_content);
        Button ok = (Button) view_d.findViewById(R.id.my_dialog_btn_ok);
        Button cancle = (Button) view_d.findViewById(R.id.my_dialog_btn_cancle);
        contentTxt.setText(content);
        cancle.setText(btn1);
        ok.setText(btn2);
        ad.setView(view_d);
        final AlertDialog dialog = ad.create();
        dialog.show();
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setBackgroundAlpha(1f);
                changeIDLogin();

                startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
        cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setBackgroundAlpha(1);
                if (onClickListener != null) {

                    onClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Shows a centred message popup and dims the window. Outside touch is off, and the OK text
     * sets isClickDismiss before dismissing, so the dismiss listener skips the restore and the tap
     * handler restores the alpha itself.
     */
    private void showEmptyPopWindow(String message) {
        View view = LayoutInflater.from(this).inflate(R.layout.dengji_pop_queryid_empty, null);
        TextView tvBtnOK = (TextView) view.findViewById(R.id.dengji_pop_queryid_empty_ok);
        ((TextView) view.findViewById(R.id.dengji_pop_queryid_content)).setText(message);
        PopupWindow mDialogPopWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        setBackgroundAlpha(0.4f);
        mDialogPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mDialogPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        mDialogPopWindow.setOutsideTouchable(false);
        mDialogPopWindow.setFocusable(false);
        mDialogPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!isClickDismiss) {
                    setBackgroundAlpha(1);
                }
            }
        });
        tvBtnOK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isClickDismiss = true;
                mDialogPopWindow.dismiss();
                setBackgroundAlpha(1);
            }
        });
    }

    /**
     * Fills the form from the server info; chooseUid is replaced by the info uid and shown as the
     * id. When the server has no mobile, the phone falls back to the "input_tel" preference saved
     * after a direct sign-up, so an empty mobile with a stored number fills and locks the field
     * with the stored number.
     */
    private void showInfoView(DJOffIDConfirmInfoBean.DataBean.InfoBean infoBean) {
        chooseUid = infoBean.uid;
        tvID.setText(chooseUid);
        changeEditTextState(etName, infoBean.realname);
        changeEditTextState(etPhoneNum, TextUtils.isEmpty(infoBean.mobile) ? (String) SharedPreferencesUtils.getParam(this, "input_tel", "") : infoBean.mobile);
        changeEditTextState(etEmail, infoBean.email);

    }

    /**
     * Opens the system crop action on a content URI for inputFile with request code 3. Aspect
     * 500:700 asks for a 5:7 frame, while the output size is 150 by 150. For the one brand
     * checked, the cropped bitmap comes back inside the result intent; for others it is written to
     * outputFile through a file URI, which setPicToView then decodes.
     */
    private void startPhotoCrop2(File inputFile, File outputFile) {


        Uri inputContentUri = TakePhotoUtil.getImageContentUri(this, inputFile);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inputContentUri, "image/*");
        intent.putExtra("crop", "true");
        Build.MODEL.contains("HUAWEI");
        intent.putExtra("aspectX", 500);
        intent.putExtra("aspectY", 700);

        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);


        if (Build.BRAND.equalsIgnoreCase("huawei")) {
            intent.putExtra("return-data", true);
        } else {
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
        }

        startActivityForResult(intent, 3);
    }

    /**
     * Sends the direct sign-up with the site, unit and form values and an empty extra map.
     */
    private void submitBaoMing() {
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                // If the request throws, a toast is shown on the UI thread, the screen is closed
                // and null is returned to the loader.
                try {

                    HashMap<String, String> map = new HashMap<>();

                    return
                            NetWorkGetter.dj_offline_baoming(uid, chooseUid, unit_id, site_id, realName, rankId, provinceId, phoneNum, emailNum, map);


                } catch (Exception e) {
                    AppLogger.log(TAG, "---net()--- exception = " + e);

                    mContext.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Toast.makeText(mContext, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
                        }
                    });
                    finish();

                }

                return null;
            }

            @Override
            public void suc(Object o) {
                // The entered phone is remembered as "input_tel" whatever the result, for
                // showInfoView to reuse. Errors 0, 1, 7 and 8 show the server message. Error 9
                // opens the payment screen with the order number under request code 1000. Other
                // codes show nothing.
                DJBaomingResultBean bean = (DJBaomingResultBean) o;
                SharedPreferencesUtils.setParam(DJOFFLineIDActivity.this, "input_tel", etPhoneNum.getText().toString().trim());
                AppLogger.log(TAG, "message  =  " + bean.message + "    error = " + bean.error);
              try {
                  if (bean.error == 0) {
                      AppLogger.log(TAG, "message  =  " + bean.message + "    error = " + bean.error);
                      showEmptyPopWindow("     " + bean.message + "     ");
                  } else if (bean.error == 1) {
                      AppLogger.log(TAG, "message  =  " + bean.message + "    error = " + bean.error);
                      showEmptyPopWindow("     " + bean.message + "     ");
                  } else if (bean.error == 7) {
                      AppLogger.log(TAG, "message  =  " + bean.message + "    error = " + bean.error);
                      showEmptyPopWindow("     " + bean.message + "     ");

                  } else if (bean.error == 8) {
                      AppLogger.log(TAG, "message  =  " + bean.message + "    error = " + bean.error);
                      showEmptyPopWindow("     " + bean.message + "     ");

                  } else if (bean.error == 9) {
                      AppLogger.log(TAG, "message  =  " + bean.message + "    error = " + bean.error);

                      startActivityForResult(new Intent(mContext, OrderPayDetailActivity.class).putExtra("order_number", bean.data.order_number), 1000);
                  }
              }catch (Exception e){
                  e.printStackTrace();
              }
            }
        }).client(this);
    }

    /**
     * Offers the camera or the gallery in a custom dialog; each choice dismisses the dialog first.
     */
    @SuppressLint("NewApi")
    private void takeAndChoicePhoto() {
        AlertDialog.Builder ad = new AlertDialog.Builder(mContext, R.style.MyAlertDialog);
        View view_d = View.inflate(mContext, R.layout.dialog_chose, null);
        TextView xiangji = (TextView) view_d.findViewById(R.id.xiangji);
        TextView xiangce = (TextView) view_d.findViewById(R.id.xiangce);
        TextView cacle = (TextView) view_d.findViewById(R.id.cacle);
        ad.setView(view_d);
        final AlertDialog dialog = ad.create();
        dialog.show();
        xiangji.setOnClickListener(v -> {
            dialog.dismiss();
            takePhoto();
        });

        xiangce.setOnClickListener(v -> {
            dialog.dismiss();
            selectedPhoto();
        });

        cacle.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * The capture file lornenex/iamhere/<unixTime>.jpg is created before launching the camera, so the
     * shared URI points at an existing file. Read and write access is granted to the camera app.
     */
    private void takePhoto() {
        // unixTime later also names the crop output, so 12345 gives iamhere/12345.jpg for the
        // capture and iamhere/12345_output.jpg for the crop.
        unixTime = Calendar.getInstance().getTimeInMillis();
        tool.creatRootFile();
        //用于保存调用相机拍照后所生成的文件


        temp_path = tool.getSDPath() + "/lornenex/iamhere/" + unixTime + ".jpg";
        inputFile = new File(temp_path);
        inputFile.getParentFile().mkdirs();

        if (!inputFile.exists()) {
            try {
                inputFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        inputUri = TakePhotoUtil.getFileUriV7(this, inputFile);

        // 指定照片保存路径
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, inputUri);
        TakePhotoUtil.grantPermissions(this, intent, inputUri, true);

        startActivityForResult(intent, 2);

    }

    /**
     * Second request of the chain, run by loaders created in initNet's callback; it asks for the
     * confirmation info of uid acting for touid.
     */
    @Override
    public Object net() {
        return NetWorkGetter.dj_offline_ID_confirm_info(uid, touid);
    }

    /**
     * Request codes are 1 for a gallery pick, 2 for a camera capture, 3 for a crop and 1000 for
     * payment; a result code of 1001 from any request closes the screen.
     */
    @Override
    public void onActivityResult(int arg0, int resultCode, Intent picdata) {
        super.onActivityResult(arg0, resultCode, picdata);
        if (resultCode == 1001) {
            finish();
            return;
        }
        if (arg0 == 0 && resultCode == RESULT_OK && picdata == null) {
            return;
        }

        AppLogger.log(TAG, "请求码-requestCode -" + arg0 + "     ======= resultCode   " + resultCode);
        switch (arg0) {
            case 1:
                AppLogger.log(TAG, "1111111111111111111");
                if (picdata == null) {
                    return;
                } else {
                    //选择完成后获取对于的uri
                    Uri uri = picdata.getData();
                    AppLogger.log(TAG, "相册选择的uri:" + uri);
                    // The gallery URI is resolved to a file path through the media DATA column;
                    // when the query gives no cursor, MiPictureHelper.getPath is used instead.
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(uri, filePathColumns, null, null, null);
                    String picPath = "";
                    if (c != null) {
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePathColumns[0]);
                        picPath = c.getString(columnIndex);
                        c.close();
                    } else {
                        picPath = MiPictureHelper.getPath(this, uri);
                    }
                    inputFile = new File(picPath);
                    // The crop output borrows unixTime from the last camera capture, so before any
                    // capture the file is 0_output.jpg.
                    outputFile = new File(tool.getSDPath() + "/lornenex/iamhere/" + unixTime + "_output.jpg");
                    startPhotoCrop2(inputFile, outputFile);

                }
                break;
            case 2:
                AppLogger.log(TAG, "22222222222222222222222");
                // A cancelled capture stops here; on success, the inputFile created by takePhoto
                // is cropped.
                if (resultCode != RESULT_OK) {
                    break;
                }

                outputFile = new File(tool.getSDPath() + "/lornenex/iamhere/" + unixTime + "_output.jpg");

                startPhotoCrop2(inputFile, outputFile);
                break;

            case 3:
                AppLogger.log(TAG, "33333333333333333333333");
                setPicToView(picdata);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dengji_bar_back:
                finish();
                AppLogger.log(TAG, "---返回按钮点击---");

                break;
            case R.id.dj_off_idquery_btn_level:
                showAllRankPop();
                AppLogger.log(TAG, "---选择等级按钮点击---");
                break;
            case R.id.dj_off_idquery_btn_area:
                // The region picker needs a chosen level and a non-empty region list for it;
                // otherwise a toast explains which one is missing.
                if (!TextUtils.isEmpty(btnLevel.getText().toString())) {
                    if (mAreaDatas != null && mAreaDatas.size() > 0) {
                        showAllAreaPop();
                    } else {
                        Toast.makeText(mContext, "暂时没有报考地区", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请先选择考试等级", Toast.LENGTH_SHORT).show();
                }
                AppLogger.log(TAG, "---选择地区按钮点击---");
                break;
            case R.id.dj_off_idquery_ll_photo:
                takeAndChoicePhoto();
                AppLogger.log(TAG, "---选择照片按钮点击---");
                break;
            case R.id.dj_off_idquery_btn_query:
                enterToNextActicity();
                AppLogger.log(TAG, "---确认身份按钮点击---");
                break;
            case R.id.dj_off_idquery_btn_changeid:
                showDailog("你将退出当前登录账号,是否继续", "取消", "确认", null);
                AppLogger.log(TAG, "---切换身份按钮点击---");
                break;
            default:
                break;
        }
    }

    /**
     * Reads the three launch extras before initView, which uses Flag_From to hide the region
     * container. Loading starts in onResume, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dengji_off_line_idquery_activity);
        mContext = this;
        Flag_From = getIntent().getStringExtra("Flag_From");
        site_id = getIntent().getStringExtra("site_id");
        unit_id = getIntent().getStringExtra("unit_id");

        initView();

        if (Flag_From != null) {
            btnQuery.setText("确认当前身份报名");
        }
    }

    /**
     * Running initNet on each resume re-checks the login after returning from LoginActivity and
     * reloads the players.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initNet();
    }


    /**
     * 设置当前页面的背景颜色的 透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Alpha ranges from 0 to 1; popups use 0.4 while open and 1 to restore. FLAG_DIM_BEHIND is
        // added on each call and never cleared here.
        LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Callback for net(). A payload with data stores it, fills the form, replaces the level list
     * and refreshes the regions for currentChooseLevel. Without data, the server message is shown
     * and the controls are disabled as in initNet.
     */
    @Override
    public void suc(Object o) {
        DJOffIDConfirmInfoBean djOffIDConfirmInfoBean = (DJOffIDConfirmInfoBean) o;
        DJOffIDConfirmInfoBean.DataBean data = djOffIDConfirmInfoBean.data;
        if (data != null) {
            this.data = data;
            if (data.info != null) {

                showInfoView(data.info);
            }
            if (data.dengji_list != null) {
                mRankDatas = data.dengji_list;
            }

            chooseAreaList();
        } else {
            try {
                showEmptyPopWindow(djOffIDConfirmInfoBean.message);
                btnLevel.setClickable(false);
                btnQuery.setClickable(false);
                btnArea.setClickable(false);
                llPhoto.setClickable(false);
                btnQuery.setBackgroundResource(R.color.fengexian);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Grid adapter for levels; a new row is inflated for each position without reusing
     * convertView.
     */
    public class MyAdapter extends BaseAdapter {

        private Context context;
        private List<DJOffIDConfirmInfoBean.DataBean.DengjiListBean> listDatas;

        public MyAdapter(Context context, List<DJOffIDConfirmInfoBean.DataBean.DengjiListBean> list) {
            super();
            this.context = context;
            this.listDatas = list;
        }


        @Override
        public int getCount() {

            return listDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return listDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.dengji_home_level_grid_item, null);
            TextView text_level = (TextView) view.findViewById(R.id.text_level);
            String level_name = listDatas.get(position).key_name;
            LinearLayout ll_main = (LinearLayout) view.findViewById(R.id.grid_main_level);
            text_level.setText(level_name);
            // Rows marked Y are blue and left non-clickable, so taps reach the grid's item
            // listener. Other rows are grey and clickable, so they consume the tap themselves and
            // cannot be chosen.
            if ("Y".equalsIgnoreCase(listDatas.get(position).is_allow_click)) {
                ll_main.setBackgroundColor(getResources().getColor(R.color.blue1));
                ll_main.setClickable(false);
            } else {
                ll_main.setClickable(true);
                ll_main.setBackgroundColor(getResources().getColor(R.color.fengexian));

            }
            return view;
        }

    }

    /**
     * List adapter for regions, also inflating a fresh row for each position.
     */
    public class MyAreaAdapter extends BaseAdapter {

        private Context context;
        private List<DJOffIDConfirmInfoBean.DataBean.AreaListBean> mAreaAdapterDatas;

        public MyAreaAdapter(Context context, List<DJOffIDConfirmInfoBean.DataBean.AreaListBean> list) {
            super();
            this.context = context;
            this.mAreaAdapterDatas = list;
        }


        @Override
        public int getCount() {

            return mAreaAdapterDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mAreaAdapterDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.dengji_home_area_list_item, null);
            TextView text_level = (TextView) view.findViewById(R.id.text_level);
            // The label is the name plus its count, so name X with num 12 shows "X  ( 12 )".
            String level_name = mAreaAdapterDatas.get(position).province_name + "  ( " + mAreaAdapterDatas.get(position).num + " )";
            text_level.setText(level_name);
            return view;
        }


    }

}
