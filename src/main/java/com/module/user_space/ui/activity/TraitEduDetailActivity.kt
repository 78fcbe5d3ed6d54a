/*
 * Displays a single picture record passed in the intent as a serializable OrgPicListRsp extra,
 * showing its image, name and description. The presenter is created for the base class, but no
 * requests are made here.
 */
package com.module.user_space.ui.activity

import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.OrgPicListRsp
import app.userspace.presenter.UserSpacePresenter
import user.space.view.OrgAddView
import kotlinx.android.synthetic.main.activity_trait_edu_detail.*

class TraitEduDetailActivity : RootActivity<OrgAddView, UserSpacePresenter>(), OrgAddView {

    companion object {}

    override fun initViews() {

        initTitleBarListener(titleBar)
        defaultImmersionBar()

        val orgPicListRsp = intent?.getSerializableExtra("OrgPicListRsp");

        // If the extra is missing or of another type, the views keep their layout defaults, and
        // null fields show as empty text.
        if(orgPicListRsp is OrgPicListRsp){
            GlideUtils.loadImageView(this@TraitEduDetailActivity, orgPicListRsp.photo_url.orEmpty(), ivPic)
            tvTitleDetail.text = orgPicListRsp.photo_name.orEmpty()
            tvDes.text = orgPicListRsp.photo_content.orEmpty()
        }




    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_trait_edu_detail
    }

    override fun createPresenter(): UserSpacePresenter {
        return UserSpacePresenter()
    }





}
