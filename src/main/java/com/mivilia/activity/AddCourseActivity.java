/*
 * Collects the first step of a new course: title, introduction, base price with its note, any
 * number of extra price rows and two picked images. onClick drives the whole page. The add-price
 * button inflates child rows kept in childViewList, the two image views start a picture pick, and
 * setPicToView stores each resulting file path in stringStringHashMap under a field name. On next,
 * the base price and every child row are URL-encoded into a JSON array and the required fields are
 * checked. A DataLoader callback then sends the name, image paths and array, and on success posts
 * refresh events and starts AddCourseActivitytwo with the returned course id.
 */
package com.mivilia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;
import com.lornenex.baselib.widget.statebutton.StateButton;
import com.lornenex.supers.DataLoader;
import com.mivilia.AbstractReadImageActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.info.AddCourseOneInfo;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.tool;
import com.kongzue.dialog.v3.MessageDialog;
import com.module.user_space.model.CourseListRsp;
import com.module.user_space.model.OrgSpaceDataRsp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import events.EventBusHelper;

/**
 * 添加课程第一步
 */
@SuppressLint({"Override", "NewApi"})
public class AddCourseActivity extends AbstractReadImageActivity implements View.OnClickListener, DataLoader.DataCallback {
    private static final String TAG = "AddCourseActivity";
    private ImageView barBack;    //进入页面之后的返回键
    private EditText editCourse;    //输入课程名
    private ImageView addLogoPhoto;   //小图
    private ImageView addBigPhoto;    //大图
    private EditText editCourseIntor;     //编辑课程介绍
    private EditText editCoursePrice;     //编辑课程价格
    private TextView addCoursePriceIntor;   //添加费用详述
    private EditText childEditCourse; // 添加费用子view的对应的课程费用
    private EditText editCoursePriceMiaoshu; //编辑课程费用
    private StateButton next;   //下一步的按钮
    private ImageView delete; //添加费用详述里的
    private LinearLayout addLiner;  //包含添加费用详述的整体的view
    private RelativeLayout rela;
    private Bitmap bitmap;

    // Holds the last serialized {"intro_price": [...]} object built on next; the request itself is
    // given the array jsons, not this string.
    String jsonresult = "";
    // Scratch values overwritten on every next click; the child ones hold only the values of the
    // last row processed.
    private String coursePrice,coursePriceMiaoshu,childEditPriceTitleMiaoshu,childEditPriceTitle,childEditCourseTitle,courseTitle, courseIntor;

    //保存要上传的图片路径
    private HashMap<String, Object> stringStringHashMap = new HashMap<>();

    private String uid;
    // One entry per inflated price row, in the order the rows were added; this class only appends
    // to it, so the JSON array keeps that order.
    List<RelativeLayout> childViewList = new ArrayList<>();

    // Looks up the views from the inflated layout and sends clicks on logo, big photo, add-price,
    // next and back to the single onClick handler.
    private void initView() {
        defaultImmersionBar();
        barBack = findViewById(R.id.back_bar);
        editCourse = findViewById(R.id.edit_course);
        addLogoPhoto = findViewById(R.id.add_logo_photo);
        addBigPhoto = findViewById(R.id.add_course_big_photo);
        editCourseIntor = findViewById(R.id.edit_course_intor);
        editCoursePrice = findViewById(R.id.edit_course_price);
        editCoursePriceMiaoshu = findViewById(R.id.edit_course_price_miaoshu);
        addCoursePriceIntor = findViewById(R.id.add_course_price_intor);
        next = findViewById(R.id.next);
        addLiner = findViewById(R.id.add_liner);
        rela = findViewById(R.id.rela);

        addLogoPhoto.setOnClickListener(this);
        addBigPhoto.setOnClickListener(this);
        addCoursePriceIntor.setOnClickListener(this);
        next.setOnClickListener(this);
        barBack.setOnClickListener(this);
        inputType(editCoursePrice);
    }

    // Switches a field to the numeric keyboard that allows a decimal fraction; used for the main
    // price and for each added row's price.
    private void inputType(EditText text) {
        text.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_course;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all work happens in this activity's click handlers and DataLoader
        // callbacks.
        return null;
    }

    @Override
    protected void initViews() {
        AppLogger.log(TAG, TAG + TAG + "======");
        // The uid extra is the one put by startAddCourseActivity; the upload request takes its
        // user id from User.getUidString() instead.
        uid = getIntent().getStringExtra("uid");
        AppLogger.log(TAG, "uid=========uid======" + uid);
        initView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_course_price_intor) {
            // Each press inflates a fresh price row with its own intro, price and note fields; the
            // row is shown in addLiner and also kept in childViewList so next can read it back in
            // order.
            RelativeLayout childView = (RelativeLayout) View.inflate(AddCourseActivity.this, R.layout.child_view, null);
            childEditCourse = childView.findViewById(R.id.edit_course_intor);
            // This local is the new row's price field and shadows the activity's editCoursePrice
            // for the rest of this branch.
            EditText editCoursePrice = childView.findViewById(R.id.edit_course_price);
            inputType(editCoursePrice);
            addLiner.addView(childView);
            childViewList.add(childView);
        } else if (id == R.id.add_logo_photo) {
            // Request index 0 marks the logo picture when the result reaches setPicToView.
            showFromWhere(0);
        } else if (id == R.id.add_course_big_photo) {
            // Request index 1 marks the big picture; cropping is switched on for it here with a
            // 4:3 aspect and a 400 by 300 output, which has the same ratio.
            showFromWhere(1);
            setAspectWH_and_outWH(1, 4, 3, 400, 300);
            setOutWH(1, 400, 300);
            setNeedCrop(1, true);
        } else if (id == R.id.next) {//跳转到第下一个添加内容界面   点击下一步的按钮
            AppLogger.log(TAG, "课程描述的子View的个数是====" + addLiner.getChildCount());
            Intent intent = new Intent(AddCourseActivity.this, AddCourseActivitytwo.class);
            intent.putExtra("uid", uid);
            //把对应的第一页的获取到的数据传递到内容添加页面，方便绘制界面展示内容
            courseTitle = editCourse.getText().toString().trim();      //课程标题
            String encodedTitle = tool.urlCode(courseTitle);
            AppLogger.log(TAG, "课程标题是-----" + encodedTitle);
            courseIntor = editCourseIntor.getText().toString().trim();     //课程介绍
            coursePrice = editCoursePrice.getText().toString().trim();      //课程价格
            coursePriceMiaoshu = editCoursePriceMiaoshu.getText().toString().trim();     //课程价格描述

            // params carries only the URL-encoded course name; the image paths and the price array
            // go to add_course_one as separate arguments.
            final Map<String, Object> params = new HashMap<>();

            // The base price entry is always the first element of the intro_price array; intro and
            // note are URL-encoded, while the price is sent as typed.
            JSONObject jsonTeam = new JSONObject();
            JSONArray jsons = new JSONArray();
            JSONObject form = new JSONObject();
            {

                try {
                    form.put("intro", tool.urlCode(courseIntor));
                    form.put("price", coursePrice);
                    form.put("price_note", tool.urlCode(coursePriceMiaoshu));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            jsons.put(form);

            //遍历添加费用的  子View，获取子View的第一项编辑框   课程介绍
            if (childViewList != null) {
                AppLogger.log(TAG, "addLiner是====" + addLiner);
                AppLogger.log(TAG, "课程描述的子View的个数dasd是====" + childViewList.size());
                // Each child row becomes one more array element after the base entry. For example,
                // with two rows where the second has an empty note, the first row is appended, the
                // second triggers the toast, and no request is sent.
                for (int i = 0; i < childViewList.size(); i++) {
                    AppLogger.log(TAG, "childEditCourse是====" + childEditCourse);
                    childEditCourseTitle = ((EditText) childViewList.get(i).findViewById(R.id.edit_course_intor)).getText().toString();  //子View的课程介绍
                    childEditPriceTitle = ((EditText) childViewList.get(i).findViewById(R.id.edit_course_price)).getText().toString();  //子View的课程价格
                    childEditPriceTitleMiaoshu = ((EditText) childViewList.get(i).findViewById(R.id.edit_course_price_miaoshu)).getText().toString();  //子View的课程描述
                    childEditCourseTitle = tool.urlCode(childEditCourseTitle);
                    tool.urlCode(childEditPriceTitle);
                    childEditPriceTitleMiaoshu = tool.urlCode(childEditPriceTitleMiaoshu);
                    JSONObject formChild = new JSONObject();
                    try {
                        formChild.put("intro", childEditCourseTitle);
                        formChild.put("price", childEditPriceTitle);
                        formChild.put("price_note", childEditPriceTitleMiaoshu);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Checked before the row is appended, so a partly filled row aborts the whole
                    // submit instead of being skipped.
                    if (TextUtils.isEmpty(childEditCourseTitle) ||
                            TextUtils.isEmpty(childEditPriceTitle) ||
                            TextUtils.isEmpty(childEditPriceTitleMiaoshu)) {
                        ToastUtils.toast(AddCourseActivity.this, "请完善信息！");
                        return;
                    } else {
                        jsons.put(formChild);
                    }
                }
            }
            try {
                jsonTeam.put("intro_price", jsons);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonresult = jsonTeam.toString();
            // Title, introduction and price are required; the price note and the images are not
            // checked before sending.
            if (tool.isStrEmpty(courseTitle) || tool.isStrEmpty(courseIntor) || tool.isStrEmpty(coursePrice) || stringStringHashMap == null) {
                ToastUtils.toast(AddCourseActivity.this, "请完善信息");
                return;
            }
            else {

                intent.putExtra("editCourseTitle", courseTitle);   //课程标题
                intent.putExtra("editCourseIntor", courseIntor);      //课程内容
                intent.putExtra("editCoursePrice", coursePrice);     //课程价格
                params.put("kecheng_name", encodedTitle);   //kecheng_name
                // net() makes the add_course_one request with the uid from User, params, image
                // paths and the price array; suc() receives the response and casts it to
                // AddCourseOneInfo.
                new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
                    @Override
                    public Object net() {
                        AppLogger.log(TAG, "文件集合======sfsafs" + String.valueOf(stringStringHashMap));
                        return NetWorkGetter.add_course_one(User.getUidString(), params, stringStringHashMap, jsons);
                    }

                    @Override
                    public void suc(Object response) {
                        AddCourseOneInfo o = (AddCourseOneInfo) response;
                        // A non-zero error shows the server message in a dialog and keeps the user
                        // on this page with the form intact.
                        if (o.error != 0) {
                            MessageDialog.show(AddCourseActivity.this, "提示", o.message.toString());
                            return;
                        }
                        // Posts CourseListRsp and OrgSpaceDataRsp for subscribers, then hands only
                        // kecheng_id to the second step and closes this page so back does not
                        // return to the filled form.
                        EventBusHelper.getInstance().post(new CourseListRsp());
                        EventBusHelper.getInstance().post(new OrgSpaceDataRsp());
                        Intent intent = new Intent(AddCourseActivity.this, AddCourseActivitytwo.class);
                        intent.putExtra("kecheng_id", o.data.kecheng_id);
                        AppLogger.log(TAG, "获取返回的id" + o.data.kecheng_id);
                        startActivity(intent);
                        finish();
                    }
                }).client(AddCourseActivity.this);
            }
        } else if (id == R.id.back_bar) {//点击返回键的监听事件
            finish();
        }
    }

    // The activity-level DataCallback methods do nothing; each request here supplies its own
    // anonymous callback.
    @Override
    public Object net() {
        return null;
    }

    @Override
    public void suc(Object response) {

    }

    class SaveIntorPrice {
        IntorPrice intorPrice;

        public SaveIntorPrice(IntorPrice intorPrice) {
            this.intorPrice = intorPrice;
        }

    }

    class IntorPrice {
        String intor;
        String price;

        public IntorPrice(String intor, String price) {
            this.price = price;
            this.intor = intor;
        }

    }

    // Entry point for other screens: starts this activity with the uid extra that initViews reads
    // back.
    public static void startAddCourseActivity(Context context, String uid) {
        Intent intent = new Intent(context, AddCourseActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    public void onGetToImage(int reqGetIndex, File orgFile, Uri imageUri) {
        setPicToView(orgFile, reqGetIndex);
    }

    //此方法在onGetToImage方法中调用
    private void setPicToView(File f, int reqGetIndex) {//这里才是回调获取文件路径的方法
        AppLogger.log(TAG, "裁切之后的图------------");
        // A null file only shows a toast and leaves the stored paths unchanged.
        if (f == null) {
            ToastUtils.toast(this, "图片为空");
            return;
        }
        String originalPath = f.getAbsolutePath();
        // The file is decoded only to preview it; if decoding returns null, no path is stored for
        // that pick.
        bitmap = BitmapFactory.decodeFile(originalPath);
        if (bitmap != null) {
            AppLogger.log(TAG, "裁切之后的图" + bitmap);
            // Index 0 is stored as kecheng_pic and index 1 as kecheng_self_logo, matching the
            // indexes passed to showFromWhere; a second pick for the same index replaces the
            // earlier path.
            if (reqGetIndex == 0) {
                addLogoPhoto.setImageBitmap(bitmap);
                stringStringHashMap.put("kecheng_pic", originalPath);
            } else if (reqGetIndex == 1) {
                addBigPhoto.setImageBitmap(bitmap);
                stringStringHashMap.put("kecheng_self_logo", originalPath);
            }
        }
    }

}
