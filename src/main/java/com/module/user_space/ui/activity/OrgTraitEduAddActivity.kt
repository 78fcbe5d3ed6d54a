/*
 * Lets the user pick and crop an image, give it a name and description, and upload it with
 * `presenter.uploadOrgCertificate`. The picker result comes back through `onActivityResult`, which
 * stores the file and shows a preview. Submitting is refused until a file is chosen. On success,
 * two empty events are posted so other screens reload, and the screen closes. The "isYz" extra
 * changes the title.
 */
package com.module.user_space.ui.activity

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.lornenex.baselib.widget.bar.TitleBar
import com.lornenex.baselib.widget.statebutton.StateButton
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.tool.SharedPreferencesUtils
import com.luck.picture.lib.config.PictureMimeType
import com.module.user_space.model.OrgPicListRsp
import com.module.user_space.model.OrgSpaceDataRsp
import events.EventBusHelper
import app.media.PictureHelper
import app.userspace.presenter.UserSpacePresenter
import user.space.view.OrgAddView
import java.io.File

/**
 * 特征展示-添加照片
 * */
class OrgTraitEduAddActivity : RootActivity<OrgAddView, UserSpacePresenter>(), OrgAddView {
    private var requestParams = mutableMapOf<String, String>()
    /**
     * Only set from a picker result; while it is null, submit shows a toast and returns.
     */
    private var selectedFile: File? = null


    private fun initListeners() {
        findViewById<ImageView>(R.id.ivAddPic).setOnClickListener {
            // Crop starts at a 168:96 ratio but may be resized freely. The chosen file comes back
            // through `onActivityResult`.
            PictureHelper.setEnableCrop(true)
                .setAspectRatio(168, 96)
                .setFreeStyleCropEnabled(true)
                .setMediaType(PictureMimeType.ofImage())
                .show(this@OrgTraitEduAddActivity)
        }
        findViewById<StateButton>(R.id.btSubmit).setOnClickListener {
            // Only the image is required; name and description may be sent as empty strings.
            if (selectedFile == null) {
                toast("请选择照片")
                return@setOnClickListener
            }
            requestParams["photo_content"] = findViewById<EditText>(R.id.etDes).text.toString().trim()
            requestParams["login_uid"] = SharedPreferencesUtils.getLoginUid()
            requestParams["pic_name"] = findViewById<EditText>(R.id.etName).text.toString().trim()
            selectedFile?.let {
                presenter.uploadOrgCertificate(true, requestParams, it)
            }
        }
    }
    override fun attachLayoutRes(): Int = R.layout.activity_org_trait_edu_add

    override fun initViews() {
        defaultImmersionBar()
        findViewById<TitleBar>(R.id.titleBar).run {
            initTitleBarListener(this)
        }
        initListeners()
        intent?.let {
            // The title is replaced only when the extra is true; otherwise the layout's title
            // stays.
            if (it.getBooleanExtra("isYz", false)){
                findViewById<TitleBar>(R.id.titleBar).setTitleText("产品展示")
            }
        }
    }


    override fun createPresenter(): UserSpacePresenter = UserSpacePresenter()

    override fun onAddPhotoSuccess() {
        super.onAddPhotoSuccess()
        // The empty response objects act only as signals on the event bus, posted before `finish`
        // closes the screen.
        EventBusHelper.getInstance().post(OrgPicListRsp())
        EventBusHelper.getInstance().post(OrgSpaceDataRsp())
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null intent, or no file from the picker, leaves any earlier selection and its preview
        // as they were.
        data?.let {
            PictureHelper.getSelectedFile(resultCode, requestCode, it)?.let { file ->
                selectedFile = file
                GlideUtils.loadFileImageView(
                    this@OrgTraitEduAddActivity,
                    file,
                    findViewById(R.id.ivAddPic)
                )
            }
        }
    }
}
