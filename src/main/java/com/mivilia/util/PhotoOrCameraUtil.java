/*
 * Drives the pick-or-shoot-then-crop image flow of an Activity: permission checks ask for camera
 * and storage access, getFromAlbum or getFromCamera start an external app for a result, and
 * onActivityResult routes the returned request code. Album results (12342) and camera results
 * (12331) become a File plus Uri, then either go to uCrop through startPhotoZoom, which relaunches
 * under code 12333, or are checked by checkWHL against the caller's ReadImageConfig. Each handled
 * outcome reaches the ReadImageInterface callback as onGetToImage or onGetToImageFail, keyed by
 * whichTime. The camera file and the crop target are owned by the caller, who must pass the same
 * File objects back into onActivityResult.
 */
package com.mivilia.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.mivilia.R;
import com.mivilia.ReadImageConfig;
import com.mivilia.ReadImageInterface;
import com.mivilia.tool.ToastUtils;
import com.kongzue.dialog.interfaces.OnShowListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.tools.AttrsUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import logging.AppLogger;

public class PhotoOrCameraUtil {
    private static final String TAG = "PhotoOrCameraUtil";
    /**
     * Template that getDefaultConfig starts every caller from; callers receive its clone() result
     * rather than this static field.
     */
    private static ReadImageConfig defaultConfig = new ReadImageConfig();


    /**
     * 检查相机权限
     *
     * @return {@code true} : 已授予相机权限
     * {@code false}: 未授予相机权限
     */
    public static boolean checkCameraPermission(Activity activity, int requestCode) {
        // Only CAMERA is checked, but the request also lists both storage permissions. Below API
        // 23 nothing is requested and a missing grant just yields false. On API 23 and up, the
        // answer arrives later in the Activity's onRequestPermissionsResult under requestCode, so
        // false here means "not granted yet".
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The rationale flag is true after an earlier denial, so the toast appears
                // alongside the new request rather than replacing it.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    ToastUtils.toast(activity, "您已禁止相机权限，需要在设置中手动开启。");
                }
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检查拍照权限
     */
    public static boolean checkSelfPermission(Activity context, int requestCode) {

        // Returns true only when CAMERA and READ_EXTERNAL_STORAGE are both granted;
        // WRITE_EXTERNAL_STORAGE is requested below but not checked here.
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) &&
                PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 显示自定义的dialog
                if (context instanceof AppCompatActivity) {
                    // The explanatory banner is shown only for AppCompatActivity hosts, and any
                    // inflation or dialog exception is swallowed so that the permission request
                    // below still runs.
                    try {
                        final View view = LayoutInflater.from(context).inflate(R.layout.ly_quanxian_msg, null, false);
                        CustomDialog.show((AppCompatActivity) context, view).setAlign(CustomDialog.ALIGN.TOP)
                                .setOnShowListener(new OnShowListener() {
                                    @Override
                                    public void onShow(final BaseDialog dialog) {
                                        // The Handler posts from the thread running onShow and
                                        // dismisses the dialog 3000 ms later, so it acts as a
                                        // timed banner alongside the system permission prompt.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.doDismiss();
                                            }
                                        }, 3000);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // At most one toast is shown: the camera rationale wins over the storage one when
                // both apply.
                if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.CAMERA)) {
                    ToastUtils.toast(context, "您已禁止相机权限，需要在设置中手动开启。");
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ToastUtils.toast(context, "您已禁止内存读写权限，需要在设置中手动开启。");
                }
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            }
            return false;
        }
    }

    /**
     * 检查读写权限
     */
    public static boolean checkStoragePermission(Activity context, int requestCode) {

        // The request path runs only when READ and WRITE are both denied; if either one is
        // granted, the method skips to return true.
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                try {
                    final View view = LayoutInflater.from(context).inflate(R.layout.ly_quanxian_msg, null, false);
                    // The cast is not guarded by an instanceof test here; a host that is not an
                    // AppCompatActivity throws ClassCastException, which the catch absorbs,
                    // skipping only the banner.
                    CustomDialog.show((AppCompatActivity) context, view).setAlign(CustomDialog.ALIGN.TOP)
                            .setOnShowListener(new OnShowListener() {
                                @Override
                                public void onShow(final BaseDialog dialog) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.doDismiss();
                                        }
                                    }, 3000);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ToastUtils.toast(context, "您已禁止内存读写权限，需要在设置中手动开启。");
                }
                ActivityCompat.requestPermissions(context, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            }
            return false;
        }
        return true;

    }


    /**
     * Checks an image against config in a fixed order: byte length first, then pixel size,
     * stopping at the first failure and toasting the reason only when tipSizeNotOk is set. The
     * byte check runs before decoding, so oversized files are rejected without being loaded.
     * Example: with checkMaxLength 2097152, a 3145728-byte file gives the tip
     * "图片文件为3.000M，不能大于2.000M" and false.
     */
    public static boolean checkWHL(Context context, File fi, ReadImageConfig config) {
        long size = fi.length();
        boolean islong = size <= config.checkMaxLength;
        String tip = "";

        if (islong == false) {
            tip = "图片文件为" + getKM(size) + "，不能大于" + getKM(config.checkMaxLength);
            Log.i(TAG, "checkWHL: tip=" + tip);
            if (config.tipSizeNotOk) {
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            }

            return false;
        } else {
            // Decodes the full bitmap just to read its dimensions; decodeFile returns null for an
            // unreadable file, which fails the check.
            Bitmap bp = BitmapFactory.decodeFile(fi.getAbsolutePath());
            if (bp == null) {
                return false;
            }
            int w = bp.getWidth();
            int h = bp.getHeight();

            // Both bounds are inclusive: with checkMinW 100, an image exactly 100 pixels wide
            // passes. A too-small image is reported before any too-large check.
            boolean isMin = w >= config.checkMinW && h >= config.checkMinH;
            boolean isMax = w <= config.checkMaxW && h <= config.checkMaxH;
            if (isMin == false) {
                tip = "图片宽高为[" + w + "*" + h + "]，不能小于宽高[" + config.checkMinW + "*" + config.checkMinH + "]";
                Log.i(TAG, "checkWHL: tip=" + tip);
                if (config.tipSizeNotOk) {
                    Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
                }

                return false;
            }

            if (isMax == false) {
                tip = "图片宽高为[" + w + "*" + h + "]，不能大于宽高[" + config.checkMaxW + "*" + config.checkMaxH + "]";
                Log.i(TAG, "checkWHL: tip=" + tip);
                if (config.tipSizeNotOk) {
                    Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
                }
                return false;
            }

        }
        return true;

    }


    public static ReadImageConfig getDefaultConfig() {
        return defaultConfig.clone();
    }


    public static Uri getFileUriV7(Context context, File file) {
        // 7.0以前直接获取 Uri,7.0及以上通过 FileProvider 获取
        String authority = context.getApplicationContext().getPackageName();
        Log.i(TAG, "getFileUriV7:file exist?+" + file.exists() + " filepath=" + file.getAbsolutePath());
        authority += ".fileprovider";
        Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ?
                Uri.fromFile(file) :
                FileProvider.getUriForFile(context, authority, file);
        return uri;
    }


    /**
     * 来自相册
     */
    public static boolean getFromAlbum(Activity activity, int requestcode) {

        try {
            // The chosen item comes back as data.getData(), which getPhotoFile resolves. If no app
            // handles the intent, startActivityForResult throws, and the method returns false
            // after a toast.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setType("image/*");
            activity.startActivityForResult(intent, requestcode);
            return true;

        } catch (Exception e) {
            Toast.makeText(activity, "打开相册异常", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return false;
        }

    }


    /**
     * 来自相机
     */
    public static void getFromCamera(Activity activity, File file, int requestcode) {

        // The camera app writes the full-size photo into file through EXTRA_OUTPUT, so the caller
        // must later pass this same file to onActivityResult as fromImage. Any exception,
        // including a FileProvider path that does not cover file, ends in a toast with no activity
        // started.
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = getFileUriV7(activity, file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            grantPermissions(activity, intent, uri, true);
            activity.startActivityForResult(intent, requestcode);
        } catch (Exception e) {
            Toast.makeText(activity, "打开相机异常", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    /**
     * Formats a byte count with three decimals using the default locale. Examples: 3145728 gives
     * "3.000M", 1536 gives "1.500K" and 500 gives "500字节". Negative values also fall through to
     * the byte form.
     */
    public static String getKM(long bb) {
        String tip;
        if (bb >= 1024 * 1024) {
            tip = String.format("%.3f", (float) bb / (1024 * 1024)) + "M";
        } else if (bb >= 1024) {
            tip = String.format("%.3f", (float) bb / 1024) + "K";
        } else if (bb >= 0 && bb < 1024) {
            tip = bb + "字节";
        } else {
            tip = bb + "字节";
        }
        Log.i(TAG, "getKM: " + tip);
        return tip;

    }


    /**
     * Resolves a gallery result to a File by reading the DATA column of data.getData(), so data
     * must be non-null. MiPictureHelper.getPath is consulted only when the resolver returns no
     * cursor at all; a cursor with no rows does not fall back to it.
     */
    public static File getPhotoFile(Context context, Intent data) {
        Uri photoUri = data.getData();
        // 可以在这里获取更多选中图片的信息
        String[] proj = {MediaStore.Images.Media.DATA};
        // 获取选中图片的路径
        Cursor cursor = context.getContentResolver().query(photoUri, proj, null, null, null);

        String path = null;
        if (cursor != null) {
            // An empty cursor or a null path gives a null result.
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(proj[0]);
                    path = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        } else {
            path = MiPictureHelper.getPath(context, photoUri);
        }
        return path == null ? null : new File(path);
    }

    public static void grantPermissions(Context context, Intent intent, Uri uri, boolean isWrite) {
        // 总是授予读写权限
        int mode = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        intent.addFlags(mode);
        PackageManager pm = context.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the loop to activities in the default category, the set an
        // implicit startActivity can choose from, and each of their packages gets the read/write
        // grant on uri.
        List<ResolveInfo> resInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resInfo : resInfoList) {
            String packName = resInfo.activityInfo.packageName;
            context.grantUriPermission(packName, uri, mode);
        }
    }


    /**
     * 获取可写的缓存根目录，依次尝试外部缓存、内部缓存和文件目录。
     */
    public static File makeRootDir(Activity activity, boolean isInternal) {

        File file = null;
        // For isInternal false the order is external cache, internal cache, internal cache again,
        // then the files dir, each taken only when the previous one is null or unwritable. For
        // isInternal true the external cache is never tried, and the internal cache is the first
        // candidate.
        if (!isInternal) {
            file = activity.getExternalCacheDir();
        }
        if (file == null || file.canWrite() == false) {
            if (!isInternal) {
                file = activity.getCacheDir();
            }

            if (file == null || file.canWrite() == false) {
                file = activity.getCacheDir();

                if (file == null || file.canWrite() == false) {
                    file = activity.getFilesDir();
                }
            }
        }

        File filedir = new File(file, "");
        filedir.mkdirs();
        AppLogger.log(TAG, "makeRootDir: " + filedir.getAbsolutePath());
        return filedir;
    }


    /**
     * Builds prefix + timestamp + "_" + requestcode + subffix. Example: prefix "IMG_", code 12331
     * and subffix ".jpg" give "IMG_<yyyy_MM_dd_hh_mm_ss>_12331.jpg". The pattern uses hh, a
     * 12-hour clock without AM/PM, at second resolution. Two calls with the same code in the same
     * second, or exactly twelve hours apart on one day, therefore produce the same name.
     */
    public static String makeTempFileNme(String prefix, String subffix, int requestcode) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_hh_mm_ss");
        String nowtime = format.format(date);

        nowtime += "_" + requestcode;
        return prefix + nowtime + subffix;
    }


    /**
     * 获取临时文件路径
     *
     * @param dir
     * @param prefix
     * @param subffix
     * @param requestCode
     * @return
     */
    public static String makeTempPath(File dir, String prefix, String subffix, int requestCode) {
        // Only composes an absolute path inside dir; neither the file nor dir is created.
        String filepath = makeTempFileNme(prefix, subffix, requestCode);
        File file = new File(dir, filepath);
        return file.getAbsolutePath();
    }


    /**
     * Must be forwarded from the Activity's own onActivityResult for all three codes: 12342 from
     * the album, 12331 from the camera and 12333 from uCrop. Any other code returns without
     * touching callback. Successful branches return early; every branch that does not, including a
     * failed checkWHL, reaches the onGetToImageFail call at the end.
     */
    public static final void onActivityResult(int whichTime, File fromImage, File toImage, int requestCode, int resultCode, Intent data, Activity context, ReadImageInterface callback) {
        //切图后文件格式为file,需要转换为uri.大多数图片选择器返回的为uri,需要反向转换.

        if (12342 == requestCode) {
            //相册选择
            if (data == null) {
                callback.onGetToImageFail(whichTime);
                return;
            }

            ReadImageConfig config = callback.getConfig(whichTime);
            File file = getPhotoFile(context, data);
            if (file == null) {
                callback.onGetToImageFail(whichTime);
                return;
            }
            // fromUri is derived from the resolved File, not from data.getData(), so from API 24
            // on the crop input is a FileProvider Uri whose path configuration must cover that
            // file.
            Uri fromUri = getFileUriV7(context, file);

            // With needCrop set, the callback is not called now; the result arrives later under
            // code 12333, with toImage as the output.
            if (config.needCrop) {
                startPhotoZoom(context, fromUri, toImage, 12333, config);
                return;
            } else {
                // The Uri is resolved a second time here instead of reusing file; both calls read
                // the same data Uri.
                File fromFile = getPhotoFile(context, data);
                boolean checkSize = checkWHL(context, fromFile, config);
                if (checkSize) {
                    callback.onGetToImage(whichTime, fromFile, fromUri);
                    return;
                }
            }
        } else if (12331 == requestCode) {
            //拍照
            if (resultCode != Activity.RESULT_OK) {
                callback.onGetToImageFail(whichTime);
                return;
            }

            // Only resultCode is checked and the result Intent is ignored, because the photo was
            // written to fromImage, the file handed to getFromCamera.
            ReadImageConfig config = callback.getConfig(whichTime);
            Uri fromUri = getFileUriV7(context, fromImage);

            if (config.needCrop) {
                //拍照图片剪切
                startPhotoZoom(context, fromUri, toImage, 12333, config);
                return;

            } else {
                boolean checkSize = checkWHL(context, fromImage, config);
                if (checkSize) {
                    callback.onGetToImage(whichTime, fromImage, fromUri);
                    return;
                }


            }
        } else if (12333 == requestCode) {
            //剪切结果
            Uri toUri = data == null ? null : UCrop.getOutput(data);
            // uCrop writes into toImage through the destination Uri given to startPhotoZoom. A
            // non-null output Uri counts as success, with toImage reported as the file; null data
            // or a missing output fails.
            if (toUri != null) {
                callback.onGetToImage(whichTime, toImage, toUri);
                return;
            }
        } else {
            return;
        }
        callback.onGetToImageFail(whichTime);
    }

    public static boolean saveImageToGallery(Context context, File f) {
        try {
            // true only means the scan broadcast was sent, not that the image was indexed.
            Uri u = Uri.fromFile(f);
            // The media scanner expects a file Uri on every API level.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, u));

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Prepares a capture intent the same way getFromCamera does but leaves starting it to the
     * caller. The intent's action must already be set, because grantPermissions resolves the
     * intent to find the apps to grant.
     */
    public static void setUri(Context c, Intent i, File f) {
        Uri u = getFileUriV7(c, f);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        i.putExtra(MediaStore.EXTRA_OUTPUT, u);
        grantPermissions(c, i, u, true);
    }

    public static void startPhotoZoom(Activity context, Uri uri, File destinationUri, int requestcode, ReadImageConfig cb) {


        UCrop.Options options = new UCrop.Options();
        PictureSelectionConfig config = PictureSelectionConfig.getCleanInstance();

        int cropTitleBarBackgroundColor;
        int cropStatusBarColorPrimaryDark;
        int cropTitleColor;
        boolean isChangeStatusBarFontColor;
        PictureCropParameterStyle cropStyle = config.cropStyle;
        // A cropStyle, when present, supplies its colors as they are, zero included. Without one,
        // each zero color and a false status-bar flag are replaced from the theme attributes
        // picture_crop_toolbar_bg, picture_crop_status_color, picture_crop_title_color and
        // picture_statusFontColor.
        if (cropStyle != null) {
            cropTitleBarBackgroundColor = cropStyle.cropTitleBarBackgroundColor;
            if (cropTitleBarBackgroundColor == 0) {
                cropTitleBarBackgroundColor = 0;
            }
            cropStatusBarColorPrimaryDark = cropStyle.cropStatusBarColorPrimaryDark;
            if (cropStatusBarColorPrimaryDark == 0) {
                cropStatusBarColorPrimaryDark = 0;
            }
            cropTitleColor = cropStyle.cropTitleColor;
            if (cropTitleColor == 0) {
                cropTitleColor = 0;
            }
            isChangeStatusBarFontColor = cropStyle.isChangeStatusBarFontColor;
        } else {
            cropTitleBarBackgroundColor = config.cropTitleBarBackgroundColor;
            if (cropTitleBarBackgroundColor == 0) {
                cropTitleBarBackgroundColor = AttrsUtils.getTypeValueColor(context, R.attr.picture_crop_toolbar_bg);

            }
            cropStatusBarColorPrimaryDark = config.cropStatusBarColorPrimaryDark;
            if (cropStatusBarColorPrimaryDark == 0) {
                cropStatusBarColorPrimaryDark = AttrsUtils.getTypeValueColor(context, R.attr.picture_crop_status_color);

            }
            cropTitleColor = config.cropTitleColor;
            if (cropTitleColor == 0) {
                cropTitleColor = AttrsUtils.getTypeValueColor(context, R.attr.picture_crop_title_color);

            }
            isChangeStatusBarFontColor = config.isChangeStatusBarFontColor;
            if (!isChangeStatusBarFontColor) {
                isChangeStatusBarFontColor = AttrsUtils.getTypeValueBoolean(context, R.attr.picture_statusFontColor);

            }
        }
        options.isOpenWhiteStatusBar(isChangeStatusBarFontColor);
        options.setToolbarColor(cropTitleBarBackgroundColor);
        options.setStatusBarColor(cropStatusBarColorPrimaryDark);
        options.setToolbarWidgetColor(cropTitleColor);
        options.setCircleDimmedLayer(config.circleDimmedLayer);
        options.setShowCropFrame(config.showCropFrame);
        options.setShowCropGrid(config.showCropGrid);
        options.setDragFrameEnabled(config.isDragFrame);
        options.setScaleEnabled(config.scaleEnabled);
        // Rotation is always off whatever config says; the other switches copy config as they are.
        options.setRotateEnabled(false);
        options.setCompressionQuality(config.cropCompressQuality);
        options.setHideBottomControls(config.hideBottomControls);
        options.setFreeStyleCropEnabled(config.freeStyleCropEnabled);
        options.setCropExitAnimation(config.windowAnimationStyle != null ?
                config.windowAnimationStyle.activityCropExitAnimation : 0);
        options.setNavBarColor(config.cropStyle != null ? config.cropStyle.cropNavBarColor : 0);
        // withMaxResultSize takes checkMaxW and checkMaxH from cb, so the crop output is limited
        // to the same maximum that checkWHL enforces on uncropped images.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(destinationUri))
                .withAspectRatio(cb.aspectW, cb.aspectH)
                .withMaxResultSize(cb.checkMaxW, cb.checkMaxH)
                .withOptions(options);
        uCrop.start(context, requestcode);
    }


}
