/*
 * Image helpers: one compresses a picture file into a target directory, the other grabs a frame
 * from a local or remote video and optionally shrinks it to a thumbnail size.
 */
package com.mivilia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

import id.zelory.compressor.Compressor;

public class ImageUtils {

    /**
     * 压缩图片
     *
     * @param originPath 原始图片路径
     * @param targetDir  产出目录
     * @return 压缩成功返回 true，否则 false
     */
    public static boolean compressImage(Context context, String originPath, String targetDir, String targetFileName) {
        // The output is capped at 1080x1920 and written as JPEG at quality 75; only an IOException
        // yields false, while other exceptions reach the caller.
        try {
            new Compressor(context)
                    .setMaxWidth(1080)
                    .setMaxHeight(1920)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(targetDir)
                    .compressToFile(new File(originPath), targetFileName);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    private static final String TAG = "ImageUtils";

    public static Bitmap createVideoThumbnail(String filePath, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Remote schemes go through the overload that takes a header map, here empty; anything
            // else is treated as a local path.
            if (filePath.startsWith("http://")
                    || filePath.startsWith("https://")
                    || filePath.startsWith("widevine://")) {
                retriever.setDataSource(filePath, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(filePath);
            }
            // Takes the sync frame closest to time zero, which is usually the first key frame.
            bitmap = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            // Release runs even when extraction fails, and its own failures are only logged, so
            // the method still returns normally.
            try {
                retriever.release();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returns null when the source could not be read or no frame was decoded.
        if (bitmap == null) return null;

        // Keeps the aspect ratio and caps the longer side at 512: a 1920x1080 frame gives scale
        // 512/1920 ≈ 0.267, so w = 512 and h = 288; frames already 512 or smaller are left
        // unchanged.
        if (kind == 1 /*Images.Thumbnails.MINI_KIND*/) {
            // Scale down the bitmap if it's too large.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == 3 /*Images.Thumbnails.MICRO_KIND*/) {
            // Center-crops to 96x96 and recycles the full frame; any kind other than 1 or 3
            // returns the full-size frame.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }
}
