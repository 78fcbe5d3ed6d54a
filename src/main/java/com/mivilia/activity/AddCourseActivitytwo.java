/*
 * Builds the second step of a course: an ordered list of text and image blocks that the user adds,
 * fills and deletes, submitted as one body string plus one upload per image. Each block gets an id
 * from curIds, kept as a view tag and as its key in contents, and the picked image path for a
 * block is stored under the same key in imagePath. On submit, text blocks are wrapped in paragraph
 * tags and URL-encoded while image blocks insert numbered {imgN} placeholders. uploadContent sends
 * that string with kecheng_id, and its success starts uploadImages, which sends each image with
 * its order number and closes the page once the success count reaches the number of images.
 */
package com.mivilia.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;
import com.lornenex.baselib.widget.statebutton.StateButton;
import com.lornenex.supers.DataLoader;
import com.mivilia.AbstractReadImageActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.fileTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.module.user_space.model.CourseListRsp;
import com.module.user_space.model.OrgSpaceDataRsp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logging.AppLogger;

import events.EventBusHelper;

public class AddCourseActivitytwo extends AbstractReadImageActivity implements View.OnClickListener {
    private static final String TAG = "AddCourseActivitytwo";
    private ImageView back;    //返回键
    private LinearLayout addLyout;    //添加图片，文字的容器
    private TextView addWord;     //添加文字
    private TextView addPhoto;    //添加图片
    private StateButton submit;   //提交按钮
    /**
     * list holds every block in screen order and drives the body string; list_pic is rebuilt on
     * each submit with only the image blocks, in the same order.
     */
    private List<View> list, list_pic;
    private String inputWord;
    private String kecheng_id;    //特别注意课程的id
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * Block id to block view; ids grow by one and are not reused, so a deleted block leaves a gap
     * in the keys.
     */
    private SparseArray<View> contents  = new SparseArray() ;
    /**
     * Block id to the absolute path of its picked image; an image block gets an entry only after a
     * picture has been decoded for it.
     */
    private SparseArray<String> imagePath = new SparseArray();

    /**
     * Reads the block id stored as a tag on a block's clickable controls; each of those controls
     * is tagged when its block is created.
     */
    private int getObjectIndex(View view) {
        //删除按钮的父布局 删除按钮  的 contentid == 父布局 的id
        return (int) view.getTag(R.id.key_content_id);
    }
    /*
删除指定路径的文件
param path 完整绝对路径
 */
    private void delImageFile(String path)
    {
        // An IOException is only printed, so a failed file delete does not stop the block from
        // being removed.
        try {
            fileTool.deleteFolderFile(path, true);
        }
        catch (IOException e){
            e.printStackTrace();
        }
    }
    /**
     * Next block id; it starts at 0, so the first image block added asks the picker for index 0.
     */
    private int curIds = 0 ;
    private void initView() {
        defaultImmersionBar();
        back = (ImageView) findViewById(R.id.back_bar);
        addLyout = (LinearLayout) findViewById(R.id.add_layout);
        addPhoto = (TextView) findViewById(R.id.add_photo);
        addWord = (TextView) findViewById(R.id.add_word);
        submit = (StateButton) findViewById(R.id.next);
        back.setOnClickListener(this);
        addPhoto.setOnClickListener(this);
        addWord.setOnClickListener(this);
        submit.setOnClickListener(this);
        // kecheng_id comes from the first step's success and is sent with both the body upload and
        // every image upload.
        kecheng_id = getIntent().getStringExtra("kecheng_id");
        AppLogger.log("AddCourseActivitytwo", "拿到的课程id" + kecheng_id);

        list = new ArrayList<>();
        list_pic = new ArrayList<>();
        // Reset so a new page starts with image order 1 and an empty body string.
        pic_order_submit = 1;
        context = "";

        list.clear();
        list_pic.clear();
        map.clear();
        contents.clear();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_course2;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        initView();
    }

    private String context; //拼接的整个string字符串

    @SuppressLint("NewApi")
    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.back_bar) {
            finish();
        } else if (id == R.id.add_photo) { //添加图片
            // An image block is tagged "image" for the submit loop, and its id goes on the block,
            // the picker and the delete control so that clicks and the picked file can find the
            // block again.
            View childView = View.inflate(this, R.layout.child_photo, null);
            ImageView chooseImage = childView.findViewById(R.id.ima);
            ImageView imageParent = childView.findViewById(R.id.delete_layout);
            chooseImage.setOnClickListener(this);
            imageParent.setOnClickListener(this);
            childView.setTag("image");
            childView.setTag(R.id.key_content_id, curIds);
            list.add(childView);
            addLyout.addView(childView);
            chooseImage.setTag(R.id.key_content_id, curIds);
            imageParent.setTag(R.id.key_content_id, curIds);
            contents.append(curIds,childView);
            curIds++;
        } else if (id == R.id.add_word) { //添加文字
            // Text blocks are tagged "text"; only their delete control carries the id, since the
            // text itself is read from the block at submit time.
            View childView2 = View.inflate(this, R.layout.child_text, null);
            ImageView delete = childView2.findViewById(R.id.delete);
            delete.setTag(R.id.key_content_id, curIds);
            delete.setOnClickListener(this);
            childView2.setTag("text");
            list.add(childView2);
            addLyout.addView(childView2);
            contents.put(curIds,childView2);
            curIds++;
        } else if (id == R.id.next) {             //提交按钮的监听事件
            //清空资源
            list_pic.clear();
            context = "";
            int i; int pic_cou=1;
            // Walks the blocks in screen order. Text "a\nb" becomes the encoded form of
            // <p>a</p><p>b</p>, and images add {img1}, {img2} and so on, numbered by position
            // among images only. An empty text block breaks out early.
            for (i = 0; i < list.size(); i++) {
                if (list.get(i).getTag().toString().equals("text")) {
                    inputWord = ((EditText) list.get(i).findViewById(R.id.input_word)).getText().toString();
                    if(tool.isStrEmpty(inputWord))break; //为空的时候直接break
                    context += tool.urlCode(("<p>" + inputWord + "</p>").replace("\n", "</p><p>"));
                }//文字
                else if (list.get(i).getTag().toString().equals("image")) {
                    //图片总数目
                    list_pic.add(list.get(i));
                    context = context+"{img"+pic_cou+"}";
                    pic_cou++;
                }//图片
            }
            // 一张图片没有传 也不能提交，还有 每张Image 都没有选择 也不能提交
            if(i < list.size() || list_pic.isEmpty() || imagePath.size() != list_pic.size())
            {
                mToast.show(this,getResources().getString(R.string.must_notnull));
                return;
            }

            uploadContent(kecheng_id);
        } else if (id == R.id.delete) { //删除按钮
            // Removes a text block from the ordered list and from the screen, found through the id
            // on its delete control.
            int idx = getObjectIndex(v);
            View viewP_del_v =  contents.get(idx);

            list.remove(viewP_del_v);
            addLyout.removeView(viewP_del_v);
            addLyout.invalidate();
        } else if (id == R.id.ima) { //选择图片
            // The block id doubles as the picker request index, so setPicToView can find the block
            // that asked for the picture.
            int curImaIndex = getObjectIndex(v);
            showFromWhere(curImaIndex);
        } else if (id == R.id.delete_layout) {
            // Deleting an image block also drops its contents and imagePath entries and the picked
            // file, keeping imagePath.size() equal to the number of image blocks that have
            // pictures.
            int idx_p = getObjectIndex(v);
            View viewP_del = contents.get(idx_p);
            list.remove(viewP_del);
            addLyout.removeView(viewP_del);
            addLyout.invalidate();
            //删除对应的contents列表
            contents.delete(idx_p);
            String path = imagePath.get(idx_p);
            delImageFile(path);
            imagePath.delete(idx_p);
        }
    }

    private  int pic_order = 0 ;
    private  int pic_order_submit = 1;     //这是递加的上传图片的计数

    @Override
    public void onGetToImage(int reqGetIndex, File orgFile, Uri imageUri)
    {
        setPicToView(orgFile,reqGetIndex);
    }

    //此方法在onGetToImage方法中调用

    private void setPicToView(File f,int reqGetIndex) {//这里才是回调获取文件路径的方法
        // The picture is shown in the block whose id came back as reqGetIndex and its path is
        // recorded there; if decoding returns null, neither happens.
        String originalPath = f.getAbsolutePath();
        Bitmap bitmap = BitmapFactory.decodeFile(originalPath);
        if (bitmap != null) {
            ImageView childChooseImage = contents.get(reqGetIndex).findViewById(R.id.ima);
            childChooseImage.setImageBitmap(bitmap);
            imagePath.put(reqGetIndex,originalPath);
        }
    }

    private void uploadContent(final String keid)
    {
        // The body string is sent first, and the image uploads start only from this request's suc
        // callback.
        AppLogger.log(TAG, "提交按钮的点击提交按钮的点击zouguofssafsa" + context);

        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                return NetWorkGetter.add_course_two(User.getUidString(), context,keid);
            }

            @Override
            public void suc(Object response) {
                uploadImages(keid);
            }
        }).client(this);
    }
    //逐张上传全部图片
    int sucessCount = 0;
    /**
     * Starts one request per image block in a single pass, each with its order captured before
     * pic_order_submit advances; for three images the orders are 1, 2 and 3, matching the {img1}
     * to {img3} placeholders because both count image blocks in list order.
     */
    private void uploadImages(final String keid)
    {
        if(list_pic.size() > 0)
        {
            pic_order_submit = 1;

            if(imagePath.size() == list_pic.size()) {
                sucessCount = 0;
                for (int i = 0; i < list_pic.size(); i++) {
                    // The path is looked up through the block id rather than the loop position,
                    // because ids can have gaps after deletions.
                    final int index = (int) list_pic.get(i).getTag(R.id.key_content_id);
                    final String path = imagePath.get(index);;
                    final int order = pic_order_submit;
                    new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
                        @Override
                        public Object net() {
                            return NetWorkGetter.add_course_three(User.getUidString(), keid, order + "", path);
                        }

                        @Override
                        public void suc(Object response) {
                            sucessCount ++;
                            Log.i(TAG,"suc: 上传成功[" + index + "] " + path);

                            // The suc callback that brings the count up to the number of image
                            // blocks posts the refresh events, shows the toast and closes the
                            // page.
                            if (sucessCount == list_pic.size()) {
                                EventBusHelper.getInstance().post(new CourseListRsp());
                                EventBusHelper.getInstance().post(new OrgSpaceDataRsp());
                                ToastUtils.toast(AddCourseActivitytwo.this,"提交成功");
                                finish();
                            }

                        }
                    }).client(this);

                    pic_order_submit ++;
                }
            }
            else
            {
                mToast.show(this,getResources().getString(R.string.must_notnull));
            }
        }
    }
}
