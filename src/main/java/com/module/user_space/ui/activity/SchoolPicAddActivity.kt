/*
 * Lets the logged-in user pick and crop an image, then upload it with a name as a school item. The
 * picker's result arrives in onActivityResult and is previewed in the add button. Submit sends the
 * file and form fields through the presenter, and on success both list screens are told to reload
 * before the activity closes.
 */
package com.module.user_space.ui.activity

import android.content.Intent
import android.view.View
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.tool.SharedPreferencesUtils
import com.luck.picture.lib.config.PictureMimeType
import com.module.user_space.model.OrgSpaceDataRsp
import com.module.user_space.model.OrgVideoListRsp
import app.userspace.presenter.UserSpacePresenter
import user.space.view.OrgAddView
import kotlinx.android.synthetic.main.activity_school_pic_add.*
import app.media.PictureHelper
import events.EventBusHelper
import java.io.File

class SchoolPicAddActivity : RootActivity<OrgAddView, UserSpacePresenter>(), OrgAddView {
    private var pickedFile: File? = null
    private val formParams = linkedMapOf<String, String>()
    /**
     * Set before each picker launch; onActivityResult reads a file only while it is true.
     */
    private var pickRequested = true

    override fun attachLayoutRes() = R.layout.activity_school_pic_add

    override fun initViews() {
        defaultImmersionBar()
        initTitleBarListener(titleBar)
        bindClickListeners()
    }

    override fun createPresenter() = UserSpacePresenter()

    private fun bindClickListeners() {
        ivAddPic.setOnClickListener { onPickImageClick(it) }
        btNext.setOnClickListener { onSubmitClick(it) }
    }

    private fun onPickImageClick(v: View) {
        pickRequested = true
        // The crop frame starts at a 168:96 ratio but can be resized freely.
        PictureHelper.setEnableCrop(true).setAspectRatio(168, 96).setFreeStyleCropEnabled(true)
            .setMediaType(PictureMimeType.ofImage()).show(this)
    }

    private fun onSubmitClick(v: View) {
        // Nothing is sent until a file has been picked; until then a toast asks for a photo.
        pickedFile?.let {
            formParams["uid"] = SharedPreferencesUtils.getLoginUid()
            formParams["video_name"] = etName.text.toString().trim()
            formParams["is_from_school"] = "1"
            presenter.uploadPhoto(true, formParams, it)
        } ?: toast("请选择照片~")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null && pickRequested) {
            // A null result, as from a cancelled pick, leaves any earlier file and preview in
            // place.
            val file = PictureHelper.getSelectedFile(resultCode, requestCode, data)
            file?.let {
                pickedFile = file
                GlideUtils.loadFileImageView(this, it, ivAddPic)
            }
        }
    }

    override fun onAddVideoSuccess() {
        super.onAddVideoSuccess()
        // Both events are empty signals; OrgVideoListActivity's subscriber reloads its list from
        // page 1 on the first.
        EventBusHelper.getInstance().post(OrgVideoListRsp())
        EventBusHelper.getInstance().post(OrgSpaceDataRsp())
        finish()
    }
}
