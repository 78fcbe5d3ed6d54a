/*
 * Adds a coach or student to a user's organisation by ID, either typed in or scanned from a QR
 * code. The "user_type" extra picks the labels and is sent along with the "uid" extra and the
 * entered ID through presenter.loadUserProfile. A scan result fills the ID field and submits at
 * once. On success the screen posts refresh events and closes.
 */
package com.module.user_space.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.waika2015.WaikaInputPlayterScanActivity
import com.module.user_space.model.CoachListRsp
import com.module.user_space.model.OrgSpaceDataRsp
import kotlinx.android.synthetic.main.activity_org_pic_coach.*
import app.userspace.presenter.UserSpacePresenter
import user.space.view.OrgAddView
import app.media.PictureHelper
import events.EventBusHelper

/**
 * 添加教练/学员
 */
class OrgCoachAddActivity : RootActivity<OrgAddView, UserSpacePresenter>(), OrgAddView {

    override fun createPresenter(): UserSpacePresenter {
        return UserSpacePresenter()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_org_pic_coach
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        defaultImmersionBar()
        initTitleBarListener(titleBar)
        bindListeners()

        // "1" sets the coach labels, while "2" and "3" both set student labels with different
        // titles; any other value keeps the layout's default text.
        when(intent?.getStringExtra("user_type")?:"") {
            "1" -> {
                titleBar.setCenterTitle("所属教练")
                tv.text = "教练ID"
                tvScanDes.text = "点击扫描二维码添加教练信息"
            }
            "2" -> {
                titleBar.setCenterTitle("所属学员")
                tv.text = "学员ID"
                tvScanDes.text = "点击扫描二维码添加学员信息"
            }

            "3" -> {
                tv.text = "学员ID"
                titleBar.setCenterTitle("签约球员")
                tvScanDes.text = "点击扫描二维码添加学员信息"
            }

            else -> {}
        }
    }

    /**
     * Filled on each submit, with the same three keys overwritten every time.
     */
    private val requestParams = mutableMapOf<String, String>()
    private fun bindListeners() {
        ivAddPic.setOnClickListener(this::onAddPicClicked)
        btSubmit.setOnClickListener(this::onSubmitClicked)
    }

    private fun onAddPicClicked(view: View) {
        // onActivityResult matches request code 20 to recognise the scan result.
        startActivityForResult(Intent(this, WaikaInputPlayterScanActivity::class.java), 20)
    }

    private fun onSubmitClicked(view: View) {
        intent?.let {
            requestParams["uid"] = it.getStringExtra("uid")?:""
            requestParams["user_type"] = it.getStringExtra("user_type")?:""
            requestParams["to_uid"] = etName.text.toString().trim()
            presenter.loadUserProfile(true, requestParams)
        }
    }

    override fun onAddUserMySuccess() {
        super.onAddUserMySuccess()
        // New empty instances are posted as refresh signals for subscribers of these types before
        // the screen closes.
        EventBusHelper.getDefault().post(OrgSpaceDataRsp())
        EventBusHelper.getDefault().post(CoachListRsp())
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both the request code and the result code must be 20. The scanned "uid" fills etName and
        // is submitted straight away with the same parameters the submit button builds.
        if(requestCode == 20 && resultCode == 20) {
            val bundle = data?.extras?.let {
                it.getString("uid")
            }
            etName.setText(bundle?:"");
            intent?.let {
                requestParams["uid"] = it.getStringExtra("uid")?:""
                requestParams["user_type"] = it.getStringExtra("user_type")?:""
                requestParams["to_uid"] = etName.text.toString().trim()
                presenter.loadUserProfile(true, requestParams)
            }
        }

        // This runs for every result that carries data, including the scan result, and shows the
        // picture only when PictureHelper returns a file.
        data?.let {
            PictureHelper.getSelectedFile(resultCode, requestCode, data)?.let {
                GlideUtils.loadFileImageView(this, it, ivAddPic)
            }
        }
    }

    companion object
}
