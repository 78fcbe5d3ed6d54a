/*
 * Lets the user pick and crop a certificate image, preview it, and upload it with a name for the
 * logged-in user. bindListeners attaches the image picker to the add-picture view and the upload
 * to the submit button. The picked file comes back through onActivityResult and is stored in file.
 * submitAuth reads that file. When the presenter reports success, onAddHonorSuccess posts two
 * events and closes the screen.
 */
package com.module.user_space.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.lornenex.baselib.mvp.activitys.RootActivity
import com.lornenex.baselib.widget.statebutton.StateButton
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.tool.SharedPreferencesUtils
import com.luck.picture.lib.config.PictureMimeType
import com.module.user_space.model.CoachListRsp
import com.module.user_space.model.CourseListRsp
import com.module.user_space.model.OrgAuthListRsp
import com.module.user_space.model.OrgSpaceDataRsp
import com.module.user_space.model.OrgVideoListRsp

import user.space.view.OrgAddView

import app.userspace.presenter.UserSpacePresenter

import app.media.PictureHelper

import java.io.File
import java.util.LinkedHashMap

import events.EventBusHelper

import kotlinx.android.synthetic.main.activity_org_auth_add.*

class OrgAuthAddActivity : RootActivity<OrgAddView, UserSpacePresenter>(), OrgAddView {

    // Reused across submits; each submit overwrites the login_uid and name keys.
    private val params = LinkedHashMap<String, String>()
    // Set only in onActivityResult; submitAuth refuses to upload while it is null.
    private var file: File? = null;

    override fun attachLayoutRes(): Int {
        return R.layout.activity_org_auth_add
    }

    override fun initViews() {
        defaultImmersionBar()
        initTitleBarListener(titleBar)

        bindListeners()
    }

    private fun bindListeners() {
        findViewById<ImageView>(R.id.ivAddPic).setOnClickListener { openImagePicker(it) }
        findViewById<StateButton>(R.id.btSubmit).setOnClickListener { submitAuth(it) }
    }

    private fun openImagePicker(view: View) {
        // Cropping uses a fixed 168:96 aspect ratio with free-style cropping enabled, limited to
        // images.
        PictureHelper
            .setEnableCrop(true)
            .setAspectRatio(168, 96)
            .setFreeStyleCropEnabled(true)
            .setMediaType(PictureMimeType.ofImage())
            .show(this)
    }

    private fun submitAuth(view: View) {
        if (file == null) {
            // Stops here without uploading until an image has been picked.
            toast("请选择证书")
            return
        }
        val uid = SharedPreferencesUtils.getLoginUid()
        params["login_uid"] = uid

        // The name is trimmed, but an empty name is not rejected here.
        params["name"] = findViewById<EditText>(R.id.etName).text.toString().trim()
        // The null check above guarantees file is set when this line runs.
        presenter.uploadOrgPic(true, params, file!!)
    }

    override fun createPresenter(): UserSpacePresenter {
        return UserSpacePresenter()
    }

    override fun onActivityResult(reqCode: Int, respCode: Int, res: Intent?) {
        // A null result intent is ignored. When the helper returns a file, it replaces any earlier
        // choice and is previewed in the add-picture view.
        if(res!=null){
                val f = PictureHelper.getSelectedFile(respCode, reqCode, res)
                if (f != null) {
                    file = f
                    GlideUtils.loadFileImageView(this, f, findViewById<ImageView>(R.id.ivAddPic))
                }
        }
    }

    override fun onAddHonorSuccess() {
        super.onAddHonorSuccess()
        // Posts new, empty response objects on the event bus for subscribers of those types before
        // the screen finishes.
        EventBusHelper.getDefault().post(OrgAuthListRsp())
        EventBusHelper.getDefault().post(OrgSpaceDataRsp())
        finish()
    }

    override fun showCourseList(list: List<CourseListRsp>) {
        super.showCourseList(list)
    }

    override fun showHonorList(list: List<OrgAuthListRsp>) {
        super.showHonorList(list)
    }

    override fun showCoachList(list: List<CoachListRsp>) {
        super.showCoachList(list)
    }

    override fun showOrgVideoList(rsp: OrgVideoListRsp) {
        super.showOrgVideoList(rsp)
    }
}
