/*
 * Takes a photo of the paper score sheet for the card whose id arrives in the intent, then uploads
 * it. make asks for storage, camera and audio permissions, and camera_make then sends the camera
 * output to a fixed file. onActivityResult shrinks large shots, rewrites the file and asks for
 * confirmation before the upload thread runs. On success mHandler notifies subscribers, closes
 * AddActivity and finishes this screen; nopic skips straight to the card's detail page, and back
 * only shows a reminder.
 */
package com.mivilia.card;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.Method;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.util.TakePhotoUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import app.loading.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import logging.AppLogger;

import toast.ToastUtils2;

import events.EventBusHelper;

public class AddCamera extends DefaultActivity {
    private static final String TAG = "AddCamera";
    String bitmapFilePath;
    int id;
    private Uri inputUri;
    private Dialog loadingDialog;
    private File inputFile = null;  //拍照后文件
    private File outputFile = null; //调用（剪切）后文件

    /**
     * All four must be granted before the camera opens.
     */
    private String[] permissionArray = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Formats a byte count with up to two decimals: 512000 bytes is under one megabyte and gives
     * 500KB, while 2097152 gives 2M.
     */
    public static String setFileSize(long size) {
        DecimalFormat df = new DecimalFormat("###.##");
        float f = ((float) size / (float) (1024 * 1024));
        if (f < 1.0) {
            float f2 = (float) size / (float) 1024;
            return df.format(Float.valueOf(f2)) + "KB";
        } else {
            return df.format(Float.valueOf(f)) + "M";
        }
    }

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

    Bitmap bitmap = null;

    /**
     * Each shot overwrites the same file under the SD path, whose folders are created first.
     */
    void camera_make() {
        tool.creatRootFile();
        inputFile = new File(tool.getSDPath() + "/lornenex/camera.jpg");
        inputFile.getParentFile().mkdirs();
        if (!inputFile.exists()) {
            try {
                inputFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The file is shared as a Uri with read and write grants so the camera app can write the
        // full-size image there; request code 1 is the one onActivityResult handles.
        inputUri = TakePhotoUtil.getFileUriV7(this, inputFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, inputUri);
        TakePhotoUtil.grantPermissions(this, intent, inputUri, true);
        startActivityForResult(intent, 1);
    }

    public void complete(View view) {
        ToastUtils2.show("请上传本次比赛纸质成绩照片。");
    }

    /**
     * 先获取相应权限
     */
    @SuppressLint("CheckResult")
    public void make(View view) {
        // requestEachCombined calls back once for all permissions, so a denial shows a toast, and
        // camera_make is called only once, when every permission is granted.
        new RxPermissions(this).requestEachCombined(permissionArray).subscribe(p -> {
            if (!p.granted) {
                ToastUtils2.show("您已禁止相应权限，需要在设置中手动开启。");
            } else {
                camera_make();
            }
        });
    }

    public void nopic(View view) {
        // Skips the photo and opens the card's detail page through handler code 3, without
        // finishing this screen.
        mHandler.sendMessage(mHandler.obtainMessage(3));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK) {
                    if (bitmap != null) {
                        bitmap = null;
                    }
                    // inputFile is only set by camera_make, so it is rebuilt from the same fixed
                    // path when missing.
                    if (inputFile == null) {
                        inputFile = new File(tool.getSDPath() + "/lornenex/camera.jpg");
                    }
                    bitmapFilePath = inputFile.getAbsolutePath();
                    File file = new File(bitmapFilePath);
                    // Size in whole kilobytes, truncated.
                    long a = file.length() / 1024;
                    if (a >= 500) {
                        //压到500k
                        AppLogger.debug(TAG, "加载超大图片========");
                        AppLogger.debug(TAG, "文件大小" + setFileSize(a * 1024));
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = false;
                        // The sample size is the size divided by 475, truncated: a 1900 KB file
                        // gives 4, which decodes at a quarter of the width and height, while 600
                        // KB gives 1, which means no reduction.
                        options.inSampleSize = (int) (((double) a) / 475d);
                        AppLogger.debug(TAG, "预计压缩比" + ((double) 475 / (double) a * 100) + "%");
                        bitmap = BitmapFactory.decodeFile(bitmapFilePath, options);
                    } else {
                        bitmap = BitmapFactory.decodeFile(bitmapFilePath);
                    }
                    // An undecodable file stops here with a toast, and nothing is uploaded.
                    if (bitmap == null) {
                        mToast.cannotLoadPic(this);
                        return;
                    }
                    try {
                        // The decoded bitmap is written back over the file, so the upload sends
                        // this re-encoded copy.
                        tool.saveFile(bitmap, bitmapFilePath);
                        AppLogger.debug(TAG, "实际大小" + setFileSize((new File(bitmapFilePath)).length()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ImageView imageView = new ImageView(this);
                    imageView.setImageBitmap(bitmap);
                    imageView.setAdjustViewBounds(true);
                    // Confirming shows the loading dialog and starts the upload; retaking opens
                    // the camera again onto the same file.
                    new AlertDialog.Builder(this)
                            .setView(imageView)
                            .setTitle(getResources().getString(R.string.photograph))
                            .setPositiveButton(getResources().getString(R.string.confirm_use), (dialog, which) -> {
                                showDialog(AddCamera.this);
                                new upload().start();
                            })
                            .setNegativeButton(getResources().getString(R.string.rephotograph), (dialog, which) -> camera_make()).create().show();
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave this screen.
        ToastUtils2.show("请上传本次比赛纸质成绩照片。");
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Every result closes the loading dialog first.
            dismissDialog();
            switch (msg.what) {
                case 3:
                    Intent intent = new Intent(AddCamera.this, HistoryDetailActivityNew.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    break;
                case 0:
                    // Code 0 is success: subscribers are notified, the server message is shown,
                    // and both AddActivity and this activity are closed.
                    EventBusHelper.getDefault().post(new MessageWrap());
                    mToast.show(AddCamera.this, msg.obj.toString());
                    AddActivity.finishAddActivity();
                    finish();
                    break;
                case 1:
                    mToast.error(AddCamera.this);
                    break;
                case 2:
                    mToast.show(AddCamera.this, msg.obj.toString());
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2add_camera_waika);
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Sends the file with the card id as a form field. Any non-null result from JsonGet.general is
     * handled as success and its message passed on; null gives the generic error, and a thrown
     * NetWorkError shows its own message as code 2.
     */
    class upload extends Thread {
        @Override
        public void run() {
            super.run();

            try {
                Map<String, String> map = new HashMap<>();
                map.put("id", id + "");
                String result = DownLoadData.uploadFile((new Method().up_pic), map, bitmapFilePath, null);
                NetWorkError e = JsonGet.general(result);
                if (e != null) {
                    Message message = mHandler.obtainMessage(0, e.message);
                    mHandler.sendMessage(message);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            } catch (NetWorkError e) {

                Message message = mHandler.obtainMessage(2, e.message);
                mHandler.sendMessage(message);
            }
        }

    }
}
