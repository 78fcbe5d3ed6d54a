/*
 * Lets the user pick a single picture or video, give it a title, and upload it through
 * FileUploadPresenter. The IS_VIDEO_PHOTO extra is read in initViews and fixes the mode before the
 * grid adapter is set up. The grid's add tile opens a bottom menu for gallery or camera, whose
 * result comes back to onActivityResult under request code 188 and fills imageFile, or videoFile
 * and compressedVideo. The right title-bar button checks these files and starts the upload, and
 * either upload callback returns RESULT_OK and closes the screen.
 */
package com.module.user_space.ui.activity

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.R
import com.mivilia.tool.SharedPreferencesUtils
import com.mivilia.tool.stringTool
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.v3.BottomMenu
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.widget.adapter.GridImageAdapter
import com.widget.bar.OnTitleBarListener
import com.lornenex.baselib.widget.bar.TitleBar
import com.widget.manager.FullyGridLayoutManager
import app.userspace.presenter.FileUploadPresenter
import app.media.ImageEngineProvider
import app.media.PictureHelper
import user.space.view.UploadView2
import toast.ToastUtils2
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 个人视频图片插入界面
 */
class VideoPhotoInsertActivity : RootActivity<UploadView2, FileUploadPresenter>(), UploadView2{
    /**
     * Set only in picture mode from the picker result; cleared when the grid item is deleted.
     */
    private var imageFile: File?=null
    /**
     * Set only in video mode from the picker result; cleared when the grid item is deleted.
     */
    private var videoFile: File?=null
    /**
     * The file PictureHelper.saveFrameToCache returns for videoFile; it is uploaded alongside the
     * video and is not cleared on delete.
     */
    private var compressedVideo:File?=null
    /**
     * False unless the starting intent carries IS_VIDEO_PHOTO as true.
     */
    private var isVideo:Boolean = false
    private lateinit var mGridImageAdapter: GridImageAdapter
    /**
     * Starts empty and is replaced by each picker result, which is then also added to the adapter.
     */
    private var selectedMedia: List<LocalMedia> = ArrayList()

    private fun initListener() {
        findViewById<TitleBar>(R.id.titleBar).setOnTitleBarListener(object : OnTitleBarListener{
            override fun onLeftClick(view: View?) {
                finish()
            }

            // The mode read at start decides which file must be present and which presenter call
            // is made.
            override fun onRightClick(view: View?) {
                //判断视频模式/图片模式提交
                if(!isVideo){
                    //图片
                    if(imageFile==null){
                        ToastUtils2.show("请选择图片")
                        return
                    }
                    imageFile?.let {
                        // A chosen file may have been removed from storage since it was picked, so
                        // existence is checked before uploading.
                        if(it.exists()){
                            val parmas=LinkedHashMap<String,String>()
                            parmas.put("uid", SharedPreferencesUtils.getLoginUid())
                            parmas.put("no_token", stringTool.getToken())
                            // The title comes from the input field, trimmed; an empty title is
                            // sent as it is.
                            parmas.put("pic_name", findViewById<EditText>(R.id.et_add_title).text.toString().trim())
                            presenter.uploadPicture(true,parmas,imageFile!!)
                        }else{
                            ToastUtils2.show("文件异常,请重新选择")
                        }
                    }
                }else{
                    //视频
                    if(videoFile==null){
                        ToastUtils2.show("请选择视频")
                        return
                    }
                    // Both the video and its companion file must exist; otherwise the user is told
                    // to choose again.
                    if(videoFile!=null && compressedVideo!=null &&videoFile!!.exists() && compressedVideo!!.exists()){
                        val parmas=LinkedHashMap<String,String>()
                        parmas.put("uid", SharedPreferencesUtils.getLoginUid())
                        parmas.put("video_name", findViewById<EditText>(R.id.et_add_title).text.toString().trim())
                        // The intro is always this fixed text, not user input.
                        parmas.put("video_intro","视频简介")
                        parmas.put("no_token", stringTool.getToken())
                        presenter.uploadVideoWithPic(true,parmas,videoFile!!,compressedVideo!!)
                    }else{
                        ToastUtils2.show("文件异常,请重新选择")
                    }
                }
            }

            override fun onTitleClick(view: View?) {
            }
        })
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_video_photo_insert
    }


    /**
     * RESULT_OK tells the launching screen that a picture was uploaded.
     */
    override fun showPictureUploaded() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showVideoUploaded() {
        // A video upload ends the same way as a picture upload.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun createPresenter(): FileUploadPresenter {
        return FileUploadPresenter()
    }

    override fun initViews() {
        // readVideoFlag must run before initView, because initView reads isVideo to set up the
        // adapter.
        setIosDialogStyle()
        initListener()
        defaultImmersionBar()
        readVideoFlag()
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // 188 is the request code passed to forResult in showMediaMenu.
                188 -> {
                    // 图片选择结果回调
                    selectedMedia= PictureSelector.obtainMultipleResult(data)
                    // Only the first selected item is used; on Android Q its androidQToPath is
                    // taken instead of path.
                    val absolutePath = if (PictureHelper.isAndroidQ())
                        selectedMedia[0].androidQToPath else selectedMedia[0].path
                    if(isVideo){
                        videoFile=File(absolutePath)
                        // The companion file is derived right away, so it always belongs to the
                        // latest chosen video.
                        compressedVideo=PictureHelper.saveFrameToCache(this,videoFile!!)
                    }else{
                        imageFile=File(absolutePath)
                    }
                    // The new selection is added to what the adapter already shows, then the grid
                    // is redrawn.
                    mGridImageAdapter.addMedias(selectedMedia)
                    mGridImageAdapter.notifyDataSetChanged()

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    private val addClickListener = GridImageAdapter.OnAddPicClickListener { showMediaMenu() }

    /**
     * recylerView 初始化
     */
    private fun initView(){
        //照片选择界面相关
        mGridImageAdapter= GridImageAdapter(this, addClickListener)
        // Two columns, vertical.
        val manager = FullyGridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_add_pic_video).setAdapter(mGridImageAdapter)
        findViewById<RecyclerView>(R.id.rv_add_pic_video). layoutManager=manager
        mGridImageAdapter.setShowVideo(isVideo)
        // The grid allows one item, matching the single-selection picker.
        mGridImageAdapter.setMaxSelectNum(1)
        mGridImageAdapter.addMedias(selectedMedia)
        // Deleting an item clears both file fields, so a later submit asks the user to choose
        // again.
        mGridImageAdapter.setOnItemDeleteClickListener {
             videoFile=null
             imageFile=null
        }
    }
    private fun setIosDialogStyle() {
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
    }
    private fun readVideoFlag(){
       // Defaults to picture mode when the extra is absent.
       isVideo=intent.getBooleanExtra(IS_VIDEO_PHOTO, false)
    }
    private fun showMediaMenu() {
        // The picker shows videos or images according to the mode.
        val mediaType = if (isVideo) PictureMimeType.ofVideo() else PictureMimeType.ofImage()
        BottomMenu.show(this, arrayOf("相册", "相机")) { text, index ->
            val pictureSelector = PictureSelector.create(this)
            // Index 0 is "相册" (gallery); any other index opens the camera.
            val selector = if (index == 0) {
                pictureSelector.openGallery(mediaType)
                    .theme(R.style.picture_Sina_style)
                    .loadImageEngine(ImageEngineProvider.getEngine())
            } else {
                pictureSelector.openCamera(mediaType)
                    .loadImageEngine(ImageEngineProvider.getEngine())
                    .theme(R.style.picture_Sina_style)
            }
            // Single selection with the same request code for both gallery and camera, so one
            // branch in onActivityResult handles either.
            selector.selectionMode(PictureConfig.SINGLE)
                .forResult(188);
        }
    }

    companion object{
        /**
         * The launching screen sets this boolean extra to choose video mode.
         */
        const val IS_VIDEO_PHOTO:String="IS_VIDEO_PHOTO"//用来判断是视频还是图片的标记
    }

}
