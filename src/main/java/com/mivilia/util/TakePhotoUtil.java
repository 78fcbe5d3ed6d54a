package com.mivilia.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class TakePhotoUtil {
    /**
     * Uses the same authority rule as PhotoOrCameraUtil.getFileUriV7, package name plus
     * ".fileprovider", but reads the name from context.getPackageName() directly.
     */
    public static Uri getFileUriV7(Context context, File file) {
        Uri uri;
        String authority = context.getPackageName();
        // 7.0以前直接获取 Uri,7.0及以上通过 FileProvider 获取
        uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ?
                Uri.fromFile(file) :
                FileProvider.getUriForFile(context, authority + ".fileprovider", file);
        return uri;
    }


public static Uri getImageContentUri(Context context, File imageFile) {
    String filePath = imageFile.getAbsolutePath();
    Cursor cursor = context.getContentResolver().query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            new String[]{MediaStore.Images.Media._ID},
            MediaStore.Images.Media.DATA + "=? ",
            new String[]{filePath}, null);
    if (cursor != null && cursor.moveToFirst()) {
        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
        cursor.close();
        Uri baseUri = Uri.parse("content://media/external/images/media");
        return Uri.withAppendedPath(baseUri, "" + id);
    } else {
        if (cursor != null) cursor.close();
        if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            return null;
        }
    }
}

    public static void grantPermissions(Context context, Intent intent, Uri uri, boolean isWrite) {
        // Read is always granted, write only with isWrite: with isWrite false, only
        // FLAG_GRANT_READ_URI_PERMISSION is added to the intent and granted to each resolving
        // package.
        int mode = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if (isWrite) mode |= Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        intent.addFlags(mode);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resInfo : resInfoList) {
            String packName = resInfo.activityInfo.packageName;
            context.grantUriPermission(packName, uri, mode);
        }
    }

    public static File getPhotoFile(Context context, Intent data) {
        Uri photoUri = data.getData();
        // 可以在这里获取更多选中图片的信息
        String[] proj = {MediaStore.Images.Media.DATA};
        // 获取选中图片的路径
        Cursor cursor = context.getContentResolver().query(photoUri, proj, null, null, null);

        String path = null;
        if (cursor != null) {
            // The cursor is not closed if getString fails.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(proj[0]);
                path = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        // Lookup order: the DATA column first, then MiPictureHelper.getPath, then a byte copy of
        // the content.
        if (path == null) {
            path = MiPictureHelper.getPath(context, photoUri);
        }
        if (path == null) {
            // A document or cloud provider gives no path: the picked file is copied to the cache.
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(photoUri));
            // The copy is named picked_<millis> plus an extension from the Uri's MIME type, so
            // image/jpeg gives ".jpg"; an unknown type leaves the name without an extension.
            File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + (ext == null ? "" : "." + ext));
            try (InputStream in = context.getContentResolver().openInputStream(photoUri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buf = new byte[8192];
                // read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The partial file is deleted, yet copy is still returned, naming a file that no
                // longer exists.
                copy.delete();
            }
            return copy;
        }
        return new File(path);
    }


    /**
     * Throws if data is null, since getPhotoFile reads data.getData() before anything else.
     */
    public static Uri getPhotoUri(Context context, Intent data) {
        return getFileUriV7(context, getPhotoFile(context, data));
    }

}
