/*
 * Lets the user pick a video from the media store and a cover image from the camera or gallery,
 * then uploads both file paths. Results come back through onActivityResult by request code: 0
 * gallery, 1 camera, 2 video, 3 crop. Gallery and camera results go to the system crop activity,
 * which writes a 150x150 image to outputFile; setPicToView saves a copy and stores its path in the
 * cover view's tag. submit reads that tag and videoPath, fills the files map and sends it with the
 * user id and vid through DataLoader. Shared fields such as img, inputFile, outputFile and
 * temp_path carry state between a request and its result, so a crop result depends on the pick
 * that started it.
 */
package com.mivilia.fancygolf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.util.MiPictureHelper;
import com.mivilia.util.TakePhotoUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import logging.AppLogger;

public class UploadVideoActivity extends Activity implements View.OnClickListener {

    private ImageView mIvBack;
    private RelativeLayout mRlAddVideoFaceIcon;
    private ImageView mIvUploadVideo;
    private ImageView mIvVideoFaceIcon;
    private ImageView mIvVideoFaceAddicon;
    private TextView mIvVideoFaceTishiyu;
    private TextView mTvVideoTishiyu;
    private TextView mTvVideoTishiyuSucces;
    private static final String TAG = "UploadVideoActivity";
    private Uri imageUri;//选择图片的uri
    private Uri imageuri;//保存后的uri；
    private String temp_path;//路径
    private File inputFile, outputFile;//要裁减的文件  文件裁减后的内容放在outputFile中 并保存
    private ImageView img;
    /**
     * Video length in milliseconds from the metadata retriever, or 0 after a failed read.
     */
    private int duration;
    /**
     * File path of the picked video. Empty means no video is chosen: chooseVideo, a failed or
     * too-long pick, and a successful upload all clear it.
     */
    private String videoPath;
    private String bitmapFilePath;
    private Bitmap bitmap = null;
    /**
     * Read from the launching intent's "vid" extra and passed unchanged to video_add; it is null
     * if the extra is absent.
     */
    public String vid = "";
    /**
     * Upload parameters keyed "video_pic" and "video_url". The same map is reused on every submit,
     * so each put overwrites the previous value.
     */
    private final Map<String, String> files = new HashMap<>();
    /**
     * 选择视频
     */
    private void chooseVideo() {
        try {
            // Cleared before picking so that a cancelled pick leaves no earlier video selected,
            // since case 2 does nothing unless RESULT_OK.
            videoPath = "";
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 2);
        } catch (ActivityNotFoundException e) {
            mToast.show(UploadVideoActivity.this,
                    R.string.activity_not_found);
        }

    }

    /**
     * Resolves the picked content Uri to a file path through the DATA column, then reads the
     * duration from the file's metadata.
     */
    private void getVideoUrl(Intent data){
        Uri uri = data.getData();
        ContentResolver cr = this.getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);

        try {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the provider has no DATA column; the outer
                // finally still closes the cursor.
                videoPath = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));

                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(videoPath);
                    // The duration key gives milliseconds as a string, for example "95000" becomes
                    // 95000, under the limit, so it is accepted. A null or non-numeric value
                    // throws NumberFormatException, which the RuntimeException catch turns into an
                    // empty path and 0.
                    duration = Integer.parseInt(mmr
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (RuntimeException e) {
                    videoPath = "";
                    duration = 0;
                } finally {
                    try {
                        // Released in finally so the retriever is freed on both paths; it has its
                        // own try so a failing release cannot hide the result.
                        mmr.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                AppLogger.log("视频地址",videoPath);
                AppLogger.log("视频时长","" + duration);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Videos of 120000 ms (two minutes) or longer are rejected and videoPath is cleared,
        // since submit only checks that it is non-empty. A failed metadata read clears both
        // videoPath and duration.
        if (duration >= 120 * 1000) {
            videoPath = "";
            new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("视频太大，请限制视频时长在两分钟之内").setPositiveButton("确定",null).show();
            return;
        }
        // The label shows the chosen state only when a path survived the checks above.
        mTvVideoTishiyu.setText(!tool.isStrEmpty(videoPath) ? "视频已选择"
                : "你目前还没有上传视频哦！");
    }

    //    初始化view
    private void initView() {
        // Needs the layout from setContentView, which onCreate runs first.
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mRlAddVideoFaceIcon = (RelativeLayout) findViewById(R.id.rl_add_video_face_icon);
        mIvUploadVideo = (ImageView) findViewById(R.id.iv_upload_video);
        mIvVideoFaceIcon = (ImageView) findViewById(R.id.iv_video_face_icon);
        // the cover view, whose tag submit checks before choosePhoto has run
        img = mIvVideoFaceIcon;
        mIvVideoFaceAddicon = (ImageView) findViewById(R.id.iv_video_face_addicon);
        mIvVideoFaceTishiyu = (TextView) findViewById(R.id.iv_video_face_tishiyu);
        mTvVideoTishiyu = (TextView) findViewById(R.id.tv_video_tishiyu);
        mTvVideoTishiyuSucces = (TextView) findViewById(R.id.tv_video_tishiyu_succes);
    }

    //注册监听事件
    private void setListener() {
        mIvBack.setOnClickListener(this);
        mRlAddVideoFaceIcon.setOnClickListener(this);
        mIvUploadVideo.setOnClickListener(this);
    }

    //保存并显示裁剪后的封面图片
    private void setPicToView(File f) throws FileNotFoundException {
        // A missing or undecodable file gives a null bitmap, and then nothing changes: the tag
        // keeps its old value.
        bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
        if (bitmap != null) {
            AppLogger.log(TAG, "bitmap按时哈" + bitmap);
            try {
                tool.creatRootFile();
                Calendar cal = Calendar.getInstance();
                long time = cal.getTimeInMillis();

                // A millisecond timestamp names the saved copy, so each cover gets its own file
                // under /lornenex/.
                bitmapFilePath = tool.getSDPath() + "/lornenex/" + time + ".jpg";
                AppLogger.log("UploadVideoActivity", "bitmapFilePath按时哈" + bitmapFilePath);
                tool.saveFile(bitmap, bitmapFilePath);
                img.setImageBitmap(bitmap);
                // The tag holds the saved path; submit uploads the file at that path, not the
                // bitmap in the view.
                img.setTag(bitmapFilePath);

                mIvVideoFaceAddicon.setVisibility(View.GONE);
                mIvVideoFaceTishiyu.setVisibility(View.VISIBLE);

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    //相册选择照片
    void camera_get() {
        try {
            // Request code 0 sends the chosen image to the gallery branch of onActivityResult.
            bitmapFilePath = "";
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");

            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            mToast.show(UploadVideoActivity.this,
                    R.string.activity_not_found);
        }
    }

    //拍照
    void camera_make() {
        Calendar c = Calendar.getInstance();
        long time = c.getTimeInMillis();

        tool.creatRootFile();
        // The timestamp in milliseconds keeps each capture in its own file, for example
        // /lornenex/iamhere/1700000000000.jpg.
        temp_path = tool.getSDPath() + "/lornenex/iamhere/" + time + ".jpg";
        AppLogger.log(temp_path + "路劲uri", temp_path);

        // The camera writes into this file, and the camera branch of onActivityResult later crops
        // it.
        inputFile = new File(temp_path);
        AppLogger.log(inputFile + "保存的uri", "" + inputFile);
        imageuri = Uri.fromFile(inputFile);
        // The parent folders must exist first, otherwise createNewFile throws and the capture has
        // no target file.
        inputFile.getParentFile().mkdirs();
        if (!inputFile.exists()) {
            try {
                inputFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Intent intent = new Intent(

        MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The camera app gets its output target as a Uri built for inputFile. The read/write grant
        // flags and TakePhotoUtil.grantPermissions go with it so that app can write the photo.
        Uri imageUriNew = TakePhotoUtil.getFileUriV7(this, inputFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriNew);
        imageuri = imageUriNew;
        TakePhotoUtil.grantPermissions(this, intent, imageUriNew, true);
        // Request code 1 routes the result to the crop step for inputFile.
        startActivityForResult(intent,
                1);

    }

    public void choosePhoto(View v) {
        // Later results are drawn into img, so the view clicked here gets the cropped cover.
        img = (ImageView) v;
        final View v_view = v;
        Object c = v.getTag();
        // A non-empty tag means a cover is already saved. That menu adds a delete entry at index 2
        // and shifts cancel to 3; without a cover, index 2 is cancel.
        if (c != null && !tool.isStrEmpty(c.toString())) {
            new AlertDialog.Builder(this)
                    .setItems(
                            new String[] {
                                    getResources().getString(R.string.photograph),
                                    getResources().getString(R.string.choose_from_phonealbum),
                                    getResources().getString(R.string.delete),
                                    getResources().getString(R.string.cancle) },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0:
                                            camera_make();
                                            break;
                                        case 1:
                                            camera_get();
                                            break;
                                        case 2:
                                            // Clearing the tag makes submit reject until a new
                                            // cover is saved; resetView only clears the image and
                                            // icons.
                                            v_view.setTag("");
                                            resetView(v_view);
                                            break;
                                        case 3:
                                            dialog.dismiss();
                                            break;

                                        default:
                                            break;
                                    }
                                }
                            }).show();
        } else {
            new AlertDialog.Builder(this)
                    .setItems(
                            new String[] {
                                    getResources().getString(R.string.photograph),
                                    getResources().getString(R.string.choose_from_phonealbum),

                                    getResources().getString(R.string.cancle) },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0:
                                            camera_make();
                                            break;
                                        case 1:
                                            camera_get();
                                            break;

                                        case 2:
                                            dialog.dismiss();
                                            break;

                                        default:
                                            break;
                                    }
                                }
                            }).show();
        }
    }

    //选择图片后处理 request
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        switch (requestCode) {
            case 0://相册选取
                if (resultCode == RESULT_OK && null != returnedIntent) {
                    Uri pickedUri = returnedIntent.getData();
                    AppLogger.log("UploadVideoActivity", "相册选择的uri:" + pickedUri);
                    String filePath = null;
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };
                    // The path comes from the DATA column. If there is no cursor, no row or a null
                    // value, MiPictureHelper.getPath is tried instead. If both give null, the
                    // branch ends without cropping.
                    Cursor c = getContentResolver().query(pickedUri, filePathColumn, null, null, null);
                    if (c != null) {
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(filePathColumn[0]);
                            filePath = c.getString(columnIndex);
                        }
                        c.close();
                    }
                    if (filePath == null) {
                        filePath = MiPictureHelper.getPath(this, pickedUri);
                    }
                    if (filePath == null) {
                        break;
                    }
                    File tempFile = new File(filePath);//找到指定路径的图片
                    Calendar cal = Calendar.getInstance();
                    long time = cal.getTimeInMillis();
                    // outputFile is a field because the crop result in case 3 reads it. A second
                    // pick before the crop returns would replace it.
                    outputFile = new File(tool.getSDPath() + "/lornenex/iamhere/" + time + "_output.jpg");
                    startPhotoZoom(tempFile, outputFile);
                }
                break;

            case 1://拍照
                if (resultCode == RESULT_OK) {
                    // temp_path is set only by camera_make. If it is empty there is no capture
                    // file to crop, so the user is told to retry.
                    if (tool.isStrEmpty(temp_path)) {
                        mToast.show(UploadVideoActivity.this,getResources().getString(R.string.please_try_close_useless));
                        return;
                    }
                    Calendar c = Calendar.getInstance();
                    long time = c.getTimeInMillis();
                    outputFile = new File(tool.getSDPath() + "/lornenex/iamhere/" + time + "_output.jpg");
                    imageuri = TakePhotoUtil.getFileUriV7(this, outputFile);
                    // inputFile is the file that camera_make created and the camera wrote into.
                    startPhotoZoom(inputFile, outputFile);
                }
                break;

            case 2:
                if (resultCode == RESULT_OK) {
                    getVideoUrl(returnedIntent);
                }
                break;

            case 3:// 裁剪后的回调
                // Decodes whichever outputFile the gallery or camera branch last set.
                if (resultCode == RESULT_OK && null != returnedIntent) {
                    try {
                        setPicToView(outputFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon finishes the activity, and the upload icon opens the video picker;
            // other ids do nothing here.
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_upload_video:
                chooseVideo();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_video);
        initView();
        Intent intent = getIntent();
        // vid must be read here because submit passes it unchanged to the server call.
        vid = intent.getStringExtra("vid");
        setListener();
    }

    // 清除已选的封面图片
    protected void resetView(View v) {
        ((ImageView) v).setImageBitmap(null);
        // Shows the add icon again and hides the hint, undoing what setPicToView set.
        mIvVideoFaceAddicon.setVisibility(View.VISIBLE);
        mIvVideoFaceTishiyu.setVisibility(View.GONE);

    }

    public void startPhotoZoom(File tempFile, File outputFile) {
        // Asks the system crop activity for a square 1:1 crop scaled to 150x150 JPEG. With
        // return-data false the image is written to the EXTRA_OUTPUT file instead of coming back
        // in the intent, which is why case 3 reads outputFile.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri mImgUri = TakePhotoUtil.getImageContentUri(this, tempFile);

        intent.setDataAndType(mImgUri, "image/*");
        AppLogger.log("UploadVideoActivity", "裁剪:" + mImgUri);
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("scale", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        // The output target is a plain file Uri for outputFile, unlike the input, which
        // TakePhotoUtil resolves to a content Uri.
        Uri mUriNew = Uri.fromFile(outputFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriNew);
        startActivityForResult(intent, 3);
    }

    public void submit(View v){
        // A null or empty tag means no cover has been saved yet, so nothing is sent.
        if(img.getTag()== null || img.getTag() == ""){
            mToast.show(this, "请添加视频封面图");
            return;
        }
        bitmapFilePath = img.getTag().toString();
        files.put("video_pic", bitmapFilePath);
        AppLogger.log("param--图片图片图片图片图片---", bitmapFilePath + files.toString());
        // Both checks must pass before the request starts, so the server always receives both
        // video_pic and video_url.
        if (!tool.isStrEmpty(videoPath)) {
            files.put("video_url", videoPath);
        } else {
            mToast.show(this, "请选择你要上传的视频");
            return;
        }

        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                // Sends the user id, the two file paths and vid; the returned object reaches suc.
                return NetWorkGetter.video_add(User.getUidString(), files, vid);
            }

            @Override
            public void suc(Object object) {
                // The result is expected to be a NetWorkError whose message is shown in every
                // case.
                NetWorkError error = (NetWorkError) object;
                mToast.show(UploadVideoActivity.this, error.message);
                // An error code of "0" means success. The cover tag and videoPath are then cleared
                // and the view reset, so a repeat tap fails validation until a new video and cover
                // are chosen. Any other code leaves the selection in place and shows the message
                // in the label.
                if(error.error.equalsIgnoreCase("0")){
                    mTvVideoTishiyu.setVisibility(View.GONE);
                    mTvVideoTishiyuSucces.setVisibility(View.VISIBLE);
                    mIvVideoFaceIcon.setImageBitmap(null);
                    mIvVideoFaceIcon.setTag("");
                    mIvVideoFaceAddicon.setVisibility(View.VISIBLE);
                    mIvVideoFaceTishiyu.setVisibility(View.GONE);
                    videoPath = "";
                }else{
                    mTvVideoTishiyu.setText(error.message);
                }
            }
        }).client(this);
    }
}
