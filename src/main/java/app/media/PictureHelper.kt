/*
 * Lets an activity pick or shoot images through a bottom menu and a picture selector, then turns
 * the returned intent into a File. Configuration lives in mutable fields of this singleton:
 * chainable setters write them, and openPicker reads them when a menu entry is tapped. So the
 * setters must run before show, and their values carry over into later uses. The selector is
 * launched with request code 188, which getSelectedFile and getResultFile match in the caller's
 * result handling. Separately, saveFrameToCache grabs a video's first frame and writes it as a
 * JPEG into the cache directory.
 */
package app.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Build
import android.support.v7.app.AppCompatActivity
import com.mivilia.R
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.v3.BottomMenu
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import logging.AppLogger
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object PictureHelper {

    private var freeStyleCropEnabled = false
    private var cameraOnly = false
    private var aspectX = 0
    private var aspectY = 0
    private var enableCrop = false
    private var dismissListener: DismissListener? = null

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Evaluated once when the object initializes, while cameraOnly is still false, so the menu
     * holds both labels.
     */
    private var menuItems = if (cameraOnly) arrayOf("相册") else arrayOf("相册", "相机")

    //是否为android Q
    private val isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    private var selectionMode = PictureConfig.SINGLE
    private var mediaType = PictureMimeType.ofImage()
    private var tag = ""


    /**
     * Opens the gallery when the tapped label equals the first label, otherwise the camera. Both
     * paths apply the same compression, engine, theme and crop settings from the fields, and
     * results come back under request code 188.
     */
    private fun openPicker(activity: Activity, menuText: String, position: Int) {
        val isGallery = menuItems.get(position) == "相册"
        val pictureSelectionModel = PictureSelector.create(activity)
        (if (isGallery) pictureSelectionModel.openGallery(mediaType)
            .compress(true)
            .compressQuality(90)
            .minimumCompressSize(100)
            .loadImageEngine(ImageEngineProvider.getEngine())
            .imageFormat(".jpeg")
            .theme(R.style.picture_Sina_style)
            .selectionMode(selectionMode)
            .enableCrop(enableCrop)
            .freeStyleCropEnabled(freeStyleCropEnabled)
            .withAspectRatio(aspectX, aspectY)
        else pictureSelectionModel.openCamera(mediaType)
            .compress(true)
            .compressQuality(90)
            .minimumCompressSize(100)
            .loadImageEngine(ImageEngineProvider.getEngine())
            .imageFormat(".jpeg")
            .theme(R.style.picture_Sina_style)
            .enableCrop(enableCrop)
            .withAspectRatio(aspectX, aspectY)
            .selectionMode(selectionMode)
            .freeStyleCropEnabled(freeStyleCropEnabled))
            .forResult(188)

    }

    private fun extractVideoFrame(videoFile: File,context: Context): Bitmap? {
        val retriever = MediaMetadataRetriever()
        val bitmap: Bitmap?
        try {
            retriever.setDataSource(videoFile.absolutePath)
            // Takes the sync frame closest to time zero; the finally block releases the retriever
            // even when setDataSource throws.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            retriever.release()
        }
        // A missing frame is replaced by a bundled placeholder image.
        return if (null == bitmap){
            BitmapFactory.decodeResource(context.resources,R.mipmap.icon_common_no_data)
        }else{
            bitmap
        }
    }

    /**
     * mkdir creates only the last directory level. The file is returned even if writing failed,
     * since I/O errors are only printed.
     */
    private fun saveBitmap(bm: Bitmap, path: String, fileName: String) :File{
        val dirFile = File(path)  //目录转化成文件夹
        if (!dirFile.exists()) {              //如果不存在，那就建立这个文件夹
            dirFile.mkdir()
        }                    //文件夹有啦，就可以保存图片啦

        val file = File(path, fileName)           //在该文件夹下建立文件

        try {
            val out = BufferedOutputStream(FileOutputStream(file))
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 80, out)
                out.flush()
            } finally {
                out.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return file

    }

    fun saveFrameToCache(context: Context,file: File): File? {
        val bitmap = extractVideoFrame(file,context)
        return if (null != bitmap){
            val cache = context.cacheDir
           // The name joins the source file name, the current millis and ".jpg", e.g. "a.mp4" at
           // 123 gives "a.mp4123.jpg", so repeated grabs of one video don't overwrite each other.
           saveBitmap(bitmap,cache.absolutePath, "${file.name}${System.currentTimeMillis()}" + ".jpg")
        }else{
            null
        }
    }

    fun isAndroidQ(): Boolean {
        return isAndroidQ
    }

    private fun notifyDismiss() {
        AppLogger.log("setOnDismissListener", "setOnDismissListener")
        // Nothing happens when no listener was registered.
        dismissListener?.let {
            it.onDismiss()
        }
    }

    /**
     * 获取图片文件，并对图片进行了压缩
     */
    @Throws
    fun getSelectedFile(resultCode: Int, requestCode: Int, data: Intent): File? {
        var file: File? = null
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // 已压缩时取压缩后的路径，否则取原图路径
                    val media = selectList[0]
                    val path: String
                    // Prefers the selector's compressed output; otherwise takes the original path,
                    // read from androidQToPath on Android Q and later.
                    path = if (media.isCompressed()) {
                        media.getCompressPath() // 压缩图片
                    } else { // 原图
                        if (!isAndroidQ) {
                            media.getPath()
                        } else {
                            media.getAndroidQToPath()
                        }
                    }
                    try {
                        file = File(path)
                        // If ImageCompressor throws, file keeps the uncompressed File assigned on
                        // the line above.
                        file = ImageCompressor.compress(file)  //压缩图片
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }
                }
            }
        }
        // Returns null for a non-OK result or any other request code.
        return file
    }

    /**
     * 进度文件，这里只支持图片文件
     */
    @Throws
    fun getResultFile(resultCode: Int, requestCode: Int, data: Intent): File? {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    val media = selectList.get(0)
                    val path: String
                    //获取原图文件的绝对路径
                    path = if (!isAndroidQ) {
                        media.path
                    } else {
                        media.androidQToPath
                    }
                    try {
                        return File(path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return null
    }

    /**
     * Setters write the shared state and return the object so calls can be chained, e.g.
     * setEnableCrop(true).setAspectRatio(1, 1).show(activity).
     */
    fun setEnableCrop(enableCrop: Boolean): PictureHelper {
        this.enableCrop = enableCrop
        return this
    }

    fun setFreeStyleCropEnabled(freeStyleCropEnabled: Boolean): PictureHelper {
        this.freeStyleCropEnabled = freeStyleCropEnabled
        return this
    }

    fun setMediaType(openGallery: Int): PictureHelper {
        PictureHelper.mediaType = openGallery
        return this
    }

    fun setAspectRatio(cutW: Int, cutH: Int): PictureHelper {
        this.aspectX = cutW
        this.aspectY = cutH
        return this
    }

    fun setOnDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    fun show(activity: Activity) {
        DialogSettings.style = DialogSettings.STYLE.STYLE_KONGZUE
        DialogSettings.cancelable = true
        // activity must be an AppCompatActivity or this cast throws. The later
        // setCancelable(false) overrides the global cancelable=true for this menu, and dismissing
        // the menu calls the registered listener.
        BottomMenu.show(activity as AppCompatActivity, menuItems) { menuText, position ->
            openPicker(activity, menuText, position)
        }.setStyle(DialogSettings.STYLE.STYLE_KONGZUE)
            .setCancelable(false)
            .setOnDismissListener { notifyDismiss() }
            .setCancelable(false)
    }
}
