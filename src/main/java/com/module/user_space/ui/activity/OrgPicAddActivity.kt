/*
 * Lets the user pick and crop one image, preview it, name it and upload it through the presenter.
 * Tapping the add image opens the picker, and onActivityResult stores the chosen file and shows
 * it. Submit sends the file with the login uid and the trimmed name. When onAddPhotoSuccess fires,
 * the screen posts refresh events and closes.
 */
package com.module.user_space.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import app.media.PictureHelper
import app.userspace.presenter.UserSpacePresenter
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.lornenex.baselib.widget.statebutton.StateButton
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.tool.SharedPreferencesUtils
import com.luck.picture.lib.config.PictureMimeType
import com.module.user_space.model.OrgPicListRsp
import com.module.user_space.model.OrgSpaceDataRsp
import user.space.view.OrgAddView
import java.io.File
import events.EventBusHelper
import kotlinx.android.synthetic.main.activity_org_pic_add.*

class OrgPicAddActivity : RootActivity<OrgAddView, UserSpacePresenter>(), OrgAddView {

    // Set only from a picker result. While it is null, submit shows a toast and sends nothing.
    private var picFile: File? = null
    // Reused across submits; each submit overwrites both keys before the upload.
    private val params = mutableMapOf<String, String>()
    // An empty or missing "title" extra selects the photo heading; any other value selects the
    // qualification heading.
    private var title: String = ""

    override fun createPresenter(): UserSpacePresenter = UserSpacePresenter()

    override fun onAddPhotoSuccess() {
        // The qualifier calls the OrgAddView implementation of this callback explicitly.
        super<OrgAddView>.onAddPhotoSuccess()
        // Empty instances act as refresh signals; OrgPicListActivity.refreshList subscribes to
        // OrgPicListRsp and reloads its list.
        EventBusHelper.getDefault().post(OrgPicListRsp())
        EventBusHelper.getDefault().post(OrgSpaceDataRsp())
        finish()
    }

    override fun attachLayoutRes(): Int = R.layout.activity_org_pic_add

    override fun initViews() {
        title = intent?.getStringExtra("title") ?: ""
        if (TextUtils.isEmpty(title)) titleBar.setTitle("添加照片") else titleBar.setTitle("添加教练资质")
        defaultImmersionBar()
        initTitleBarListener(titleBar)
        initListeners()
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.ivAddPic).setOnClickListener {
            // Crop starts at a 168:96 ratio, but free-style crop lets the user change the frame.
            PictureHelper
                .setEnableCrop(true)
                .setAspectRatio(168, 96)
                .setFreeStyleCropEnabled(true)
                .setMediaType(PictureMimeType.ofImage())
                .show(this)
        }
        findViewById<StateButton>(R.id.btSubmit).setOnClickListener {
            when {
              picFile == null -> toast("请选择照片")
                else -> {
                    params["login_uid"] = SharedPreferencesUtils.getLoginUid()
                    // The name is only trimmed, so an empty name is still sent.
                    params["pic_name"] = etName.text.toString().trim()
                    // let re-reads the mutable property, because a smart cast cannot apply to a
                    // var.
                    picFile?.let { presenter.uploadOrgCertificate(true, params, it) }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 图片选择结果回调
        data?.let {
            // A null result leaves the previously picked file and preview in place.
            val file = PictureHelper.getSelectedFile(resultCode, requestCode, it)
            file?.let { f ->
                picFile = f
                GlideUtils.loadFileImageView(this, f, ivAddPic)
            }
        }
    }


}
