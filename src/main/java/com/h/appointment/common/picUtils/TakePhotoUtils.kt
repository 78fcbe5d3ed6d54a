/*
 * Lets the user pick or shoot images or video through PictureSelector from a bottom menu, then
 * turns the activity result into Files. Options live in the singleton's mutable fields, are set
 * through chained setters that return the same object, and are read by showDialog when a menu item
 * is tapped, so a setting persists for later callers until changed again. Gallery and camera both
 * launch with request code 188, and the three result methods return null unless the result is
 * RESULT_OK with that code. Video first frames come from MediaMetadataRetriever and are written as
 * JPEG files into the app cache directory.
 */
package com.h.appointment.common.picUtils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Build
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import com.h.appointment.R
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.v3.BottomMenu
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import logging.AppLogger
import app.media.ImageEngineProvider
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

@SuppressLint("ResourceType")
object TakePhotoUtils {

    /**
     * True on API 29 and above; the result methods then read androidQToPath instead of path.
     */
    val isAndroidQ = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) true else false

    var isSelectPhoto = false
    /**
     * When true, showDialog offers only the album entry and the camera is hidden.
     */
    var isClose = false

    private var filePath: String = ""
    const val CSEA = "CSEA"

    //图片选择模式
    private var selectionMode: Int = PictureConfig.SINGLE
    //是否启用裁剪
    private var enableCrop: Boolean = false
    //是否开启自由裁减模式
    private var freeStyleCropEnabled: Boolean = false
    //设置裁剪比例
    private var cutW: Int = 0
    /**
     * Passed with cutW to withAspectRatio for both gallery and camera launches.
     */
    private var cutH: Int = 0
    /**
     * Called from the bottom menu's dismiss handler in showDialog; only one listener is held at a
     * time.
     */
    private var mOnDismissListener: OnDismissListener? = null
    //选择类型
    private var openGallery: Int = PictureMimeType.ofImage()

    /**
     * Rebuilt from isClose each time showDialog runs.
     */
    private var mList = if (isClose) arrayOf("相册") else arrayOf("相册", "相机")


    /**
     * 调起相册选择方法
     */
    fun showDialog(activity: Activity) {
        // The field initializer runs only once when the object is created, so the list is
        // recomputed here to pick up later changes to isClose.
        mList = if (isClose) arrayOf("相册") else arrayOf("相册", "相机")
        var kongzueStyle = DialogSettings.STYLE.STYLE_KONGZUE
        // DialogSettings is global, so this style and the cancelable default also apply to every
        // dialog the library shows afterwards.
        DialogSettings.style = kongzueStyle
        DialogSettings.cancelable = true
        // The cast throws if the caller is not an AppCompatActivity.
        BottomMenu.show(activity as AppCompatActivity,mList) { text, index ->
            val mSelect = mList[index]
            // Choice is made by label rather than index, so it works with both the one-entry and
            // two-entry lists; any label other than the album one opens the camera.
            val isAlbum = TextUtils.equals(mSelect, "相册")
            if (isAlbum) {
//                相册
                PictureSelector.create(activity)
                        .openGallery(openGallery)
                        .compress(true)
                        .compressQuality(90)
                        .minimumCompressSize(100)
                        .loadImageEngine(ImageEngineProvider.getEngine())
                        .imageFormat(".jpeg")
                        .selectionMode(selectionMode)
                        .enableCrop(enableCrop)// 是否裁剪  true or false
                        .freeStyleCropEnabled(freeStyleCropEnabled)
                        .withAspectRatio(cutW, cutH)
                        .forResult(188)
            } else {
//                相机
                PictureSelector.create(activity)
                        .openCamera(openGallery)
                        .compress(true)
                        .compressQuality(90)
                        .minimumCompressSize(100)
                        .loadImageEngine(ImageEngineProvider.getEngine())
                        .imageFormat(".jpeg")
                        .enableCrop(enableCrop)// 是否裁剪  true or false
                        .withAspectRatio(cutW, cutH)
                        .selectionMode(selectionMode)
                        .freeStyleCropEnabled(freeStyleCropEnabled)
                        .forResult(188)
            }
        }
                .setStyle(kongzueStyle)
                .setCancelable(false)
                .setOnDismissListener {
                    AppLogger.log("setOnDismissListener", "setOnDismissListener")
                    mOnDismissListener?.onDismiss()
                }.cancelable = false
    }

    /**
     * 设置选择模式【多选 or 单选】
     */
    fun setSelectionMode(selectionMode: Int): TakePhotoUtils {
        // Returns the singleton for chaining, e.g.
        // setSelectionMode(PictureConfig.SINGLE).setEnableCrop(true).showDialog(activity);
        // showDialog returns nothing, so it must come last.
        this.selectionMode = selectionMode
        return this
    }

    /**
     * 是否启用裁剪
     */
    fun setEnableCrop(enableCrop: Boolean): TakePhotoUtils {
        this.enableCrop = enableCrop
        return this
    }

    /**
     * 是否开启自由裁减
     */
    fun setFreeStyleCropEnabled(freeStyleCropEnabled: Boolean): TakePhotoUtils {
        this.freeStyleCropEnabled = freeStyleCropEnabled
        return this
    }

    /**
     * 设置裁剪比例
     * @param cutW
     * @param cutH
     */
    fun setWithAspectRatio(cutW: Int, cutH: Int): TakePhotoUtils {
        this.cutW = cutW
        this.cutH = cutH
        return this
    }

    /**
     * 设置选择模式【视频 or 图片】
     */
    fun setOpenGallery(openGallery: Int): TakePhotoUtils {
        this.openGallery = openGallery
        return this
    }


    /**
     * 获取视频的第一帧图片，取不到时使用默认图片
     * @param videoFile 视频文件
     * @return Bitmap
     */
    private fun getVideoFirstFrame(videoFile: File, context: Context): Bitmap {
        // The retriever is released in the finally block even when setDataSource throws; the
        // exception still propagates to the caller.
        val retriever = MediaMetadataRetriever()
        val frame = try {
            retriever.setDataSource(videoFile.absolutePath)
            // OPTION_CLOSEST_SYNC returns the sync frame nearest to time 0, which may be null for
            // unreadable media.
            retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } finally {
            retriever.release()
        }
        // A null frame falls back to the bundled no-data image, so the method always returns a
        // Bitmap.
        return if (frame == null) {
            BitmapFactory.decodeResource(context.resources, R.mipmap.icon_common_no_data)

        } else {
            frame
        }
    }

    /**
     * 保存图片文件到指定路径
     *
     * @return 保存后的文件
     */
    private fun saveBitmap2File(bm: Bitmap, path: String, fileName: String): File? {
        val destDir = File(path)
        if (!destDir.exists()) {
            // mkdir creates only the last directory level and its result is not checked; a missing
            // parent surfaces later as FileNotFoundException.
            destDir.mkdir()
        }
        val file = File(path, fileName)
        // Write errors are printed and null is returned.
        try {
            // use closes the stream on every path, including the early return when JPEG encoding
            // at quality 80 fails.
            BufferedOutputStream(FileOutputStream(file)).use { bos ->
                if (!bm.compress(Bitmap.CompressFormat.JPEG, 80, bos)) return null
                bos.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return file
    }

    fun getVideoFirstFrameFile(context: Context, file: File): File? {

        val videoFirstFrame = getVideoFirstFrame(file, context)


        return if (videoFirstFrame != null) {
            val destDir = context.cacheDir.absolutePath
            // The timestamp is appended straight after the full video name, so a video named
            // clip.mp4 yields clip.mp4 followed by the milliseconds and then .jpg.
            saveBitmap2File(videoFirstFrame, destDir, file.name + System.currentTimeMillis() + ".jpg")
        } else {
            null
        }
    }

    /**
     * 拍照完成返回的图片路径
     * selectionMode = PictureConfig.SINGLE  单选 返回的时候 data 只返回第一张
     */
    fun photoFileActiviResult(resultCode: Int, requestCode: Int, data: Intent): File? {
        // Only the first selected item is read; an empty result list would throw on result[0].
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            val result = PictureSelector.obtainMultipleResult(data)
            var path = ""
            // The compressed copy is preferred; otherwise the path is chosen by Android version,
            // as in videoFileActiviResult.
            if (result[0].isCompressed) {
                path = result[0].compressPath
            } else {
                if (isAndroidQ) {
                    path = result[0].androidQToPath
                } else {
                    path = result[0].path
                }
            }
            var file: File? = null
            try {
                file = File(path)
                // If the conversion throws, the error is printed and the unconverted File built
                // from path is returned.
                file = PicUtils.singleImgToJpg(file)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return file
        } else {
            return null
        }
    }

    /**
     * 选择图片完成返回图片链接
     * selectionMode = PictureConfig.MULTIPLE  多选 返回 多个图片
     */
    fun photosFileActiviResult(resultCode: Int, requestCode: Int, data: Intent): List<LocalMedia>? {
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // Returns the whole selection list, suited to multi-select mode, leaving path choice
            // to the caller.
            return PictureSelector.obtainMultipleResult(data)
        } else {
            return null
        }
    }

    /**
     * 拍摄完成返回的视频路径
     */
    fun videoFileActiviResult(resultCode: Int, requestCode: Int, data: Intent): File? {
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            val result = PictureSelector.obtainMultipleResult(data)
            var path = ""
            if (isAndroidQ) {
                // Unlike the photo result, no compressed path is checked here.
                path = result[0].androidQToPath
            } else {
                path = result[0].path
            }

            try {
                return File(path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        } else {
            return null
        }
    }


    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * 设置对话框消失监听
     */
    fun setOnDismissListener(listener: OnDismissListener) {
        // Stored on the singleton, so it replaces any earlier listener and persists for later
        // showDialog calls.
        mOnDismissListener = listener
    }

}
