/*
 * Collects a name, description, cover image and video, then sends both files through
 * `presenter.uploadVideoAndPhoto`. Two pickers share `onActivityResult`, so `isImageMode` records
 * which one was opened last and decides how the result is read. Picking a video also takes a frame
 * from it, which becomes the cover only when none is set yet. On success, list and space-data
 * events are posted and the screen closes.
 */
package com.module.user_space.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.lornenex.baselib.widget.bar.TitleBar
import com.lornenex.baselib.widget.statebutton.StateButton
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.tool.SharedPreferencesUtils
import com.luck.picture.lib.config.PictureMimeType
import com.module.user_space.model.OrgSpaceDataRsp
import com.module.user_space.model.OrgVideoListRsp
import events.EventBusHelper
import app.media.PictureHelper
import app.userspace.presenter.UserSpacePresenter
import user.space.view.OrgAddView
import java.io.File

/**
 * 添加视频
 * */
class OrgVideoAddActivity : RootActivity<OrgAddView, UserSpacePresenter>(), OrgAddView {
    private var requestParams = mutableMapOf<String, String>()
    /**
     * Set just before each picker opens; `onActivityResult` reads it to tell a cover result from a
     * video result.
     */
    private var isImageMode = true
    private var videoFile: File? = null
    /**
     * Either picked by the user or filled from a frame of the chosen video.
     */
    private var coverFile: File? = null


    private fun initListeners() {
        findViewById<ImageView>(R.id.ivAddPic).setOnClickListener {
            isImageMode = true
            PictureHelper.setEnableCrop(true)
                .setAspectRatio(168, 96)
                .setFreeStyleCropEnabled(true)
                .setMediaType(PictureMimeType.ofImage())
                .show(this@OrgVideoAddActivity)
        }
        findViewById<ImageView>(R.id.ivAddVideo).setOnClickListener {
            isImageMode = false
            // No crop options are set for video, unlike the cover picker.
            PictureHelper.setMediaType(PictureMimeType.ofVideo()).show(this@OrgVideoAddActivity)
        }
        findViewById<StateButton>(R.id.btNext).setOnClickListener {
            // Checks run in order: name, description, cover, video. The first one missing shows
            // its toast and stops the upload.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.etName).text.toString().trim())) {
                toast("请输入名称~")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.etDes).text.toString().trim())) {
                toast("请输入简介~")
                return@setOnClickListener
            }
            if (coverFile == null) {
                toast("请选择视频封面~")
                return@setOnClickListener
            }
            if (videoFile == null) {
                toast("请选择视频~")
                return@setOnClickListener
            }
            requestParams["uid"] = SharedPreferencesUtils.getLoginUid()
            requestParams["video_name"] = findViewById<EditText>(R.id.etName).text.toString().trim()
            requestParams["video_intro"] = findViewById<EditText>(R.id.etDes).text.toString().trim()
            // A missing "is_from_school" extra is sent as an empty string.
            requestParams["is_from_school"] = intent?.getStringExtra("is_from_school") ?: ""
            // The `!!` operators cannot fail here, because the checks above return when either
            // file is null.
            presenter.uploadVideoAndPhoto(true, requestParams, videoFile!!, coverFile!!)
        }
    }

    override fun attachLayoutRes(): Int = R.layout.activity_org_video_add

    override fun initViews() {
        defaultImmersionBar()
        findViewById<TitleBar>(R.id.titleBar).run {
            initTitleBarListener(this)
        }
        initListeners()
    }


    override fun createPresenter(): UserSpacePresenter = UserSpacePresenter()

    override fun onAddVideoSuccess() {
        super.onAddVideoSuccess()
        EventBusHelper.getInstance().post(OrgVideoListRsp())
        EventBusHelper.getInstance().post(OrgSpaceDataRsp())
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data?.let {
            // A cover picked here always replaces the current cover, including one taken from a
            // video frame.
            if (isImageMode) {
                // 图片模式：设置封面
                PictureHelper.getSelectedFile(resultCode, requestCode, it)?.let { file ->
                    coverFile = file
                    GlideUtils.loadFileImageView(
                        this@OrgVideoAddActivity,
                        file,
                        findViewById(R.id.ivAddPic)
                    )
                }
            } else {
                // 视频模式：设置视频和封面
                PictureHelper.getResultFile(resultCode, requestCode, it)?.let { file ->
                    videoFile = file
                    // 如果没有手动选择封面，自动生成视频封面
                    PictureHelper.saveFrameToCache(this@OrgVideoAddActivity, file)?.let { coverFile ->
                        if (this.coverFile == null) {
                            // A cover the user already picked is kept. For example, picking a
                            // cover and then a video leaves the picked cover as the upload.
                            this.coverFile = coverFile
                        }
                        // The video frame is shown on the video button whether or not it became
                        // the cover.
                        GlideUtils.loadFileImageView(
                            this@OrgVideoAddActivity,
                            coverFile,
                            findViewById(R.id.ivAddVideo)
                        )
                    }
                }
            }
        }
    }
}
