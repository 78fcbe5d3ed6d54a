/*
 * Fills a student name from a scan screen and shows a picked picture on the add-picture image.
 * Tapping the image starts the scan screen with request 20. onActivityResult writes the returned
 * "uid" into etName when both the request and the result are 20. It then, for any result with
 * data, asks PictureHelper for a selected file and loads that file into the same image through
 * GlideUtils.
 */
package com.module.user_space.ui.activity

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.lornenex.baselib.widget.bar.TitleBar
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.waika2015.WaikaInputPlayterScanActivity
import user.space.view.OrgAddView
import app.media.PictureHelper
import app.userspace.presenter.UserSpacePresenter

@Deprecated("")
class OrgStudentAddActivity : RootActivity<OrgAddView, UserSpacePresenter>(),
        OrgAddView {
    companion object {}

    private fun initPicClick() {
        findViewById<ImageView>(R.id.ivAddPic).setOnClickListener {
            val intent = Intent(this, WaikaInputPlayterScanActivity::class.java)
            // Request code 20 is the one onActivityResult checks for the scanned uid.
            startActivityForResult(intent, 20)
        }
    }

    override fun attachLayoutRes() = R.layout.activity_org_pic_student

    override fun createPresenter() = UserSpacePresenter()

    override fun initViews() {
        defaultImmersionBar()
        initTitleBarListener(findViewById<TitleBar>(R.id.titleBar))
        initPicClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // the scan screen answers request 20 with result 20 and the scanned uid
        if (requestCode == 20 && resultCode == 20) {
            val uid: String? = data?.extras?.getString("uid")
            findViewById<EditText>(R.id.etName).setText(uid ?: "")
        }
        // Runs for every result that carries data, including scan results, so PictureHelper
        // decides whether a file is returned.
        data?.also {
            PictureHelper.getSelectedFile(resultCode, requestCode, it)?.also { iv ->
                GlideUtils.loadFileImageView(this, iv, findViewById<ImageView>(R.id.ivAddPic))
            }
        }
    }


}
