/*
 * Collects a certificate name, an organization name, a date and a photo, then uploads them through
 * ImageUploadPresenter. The photo comes back from the picker inherited from
 * AbstractReadImageActivity through onGetToImage, which stores it in photoFile. The date comes
 * from a time picker that writes into et_get_date. The title bar's right button checks the fields
 * in order and calls uploadCertificate only when all are filled and a photo exists, and
 * onUploadSuccess returns RESULT_OK and closes the screen.
 */
package com.module.user_space.ui.activity

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.userspace.presenter.ImageUploadPresenter
import com.mivilia.AbstractReadImageActivity
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.tool.SharedPreferencesUtils
import com.mivilia.tool.stringTool
import com.widget.bar.OnTitleBarListener
import user.space.view.UploadView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.io.File
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_auth_add.*
import java.text.SimpleDateFormat
import com.bigkoo.pickerview.view.TimePickerView
import toast.ToastUtils2

class AuthAddActivity : AbstractReadImageActivity<UploadView, ImageUploadPresenter>(),
        UploadView {

    override fun attachLayoutRes(): Int {
        return R.layout.activity_auth_add
    }

    /**
     * Null until an image is picked; submission is refused while it stays null.
     */
    private var photoFile: File? = null

    override fun initViews() {
        titlebar.title = "添加专业认证"
        titlebar.setRightTitle("提交")
        initListener()
    }

    private fun initListener() {
        // Starts image selection; the chosen file arrives in onGetToImage.
        iv_add_identity.setOnClickListener {
            setNeedCrop(0, true)
            showFromWhere(0)
        }
        titlebar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(v: View?) {
            }

            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onRightClick(v: View?) {
                // The checks run in order and stop at the first failure, with the photo checked
                // last; for example, if name and organization are filled and the date is empty,
                // only the date message shows and nothing uploads, even with a photo picked.
                when {
                    TextUtils.isEmpty(et_name.text.toString().trim()) -> ToastUtils2.show("请输入专业证书名称")
                    TextUtils.isEmpty(et_org_name.text.toString().trim()) -> ToastUtils2.show("请输入授予机构名称")
                    TextUtils.isEmpty(et_get_date.text.toString().trim()) -> ToastUtils2.show("请选择获得时间")
                    photoFile != null -> photoFile?.let {
                        var params = mutableMapOf<String, String>()
                        // The uid comes from stored preferences and the token from stringTool; the
                        // three text fields are sent trimmed.
                        params["uid"] = SharedPreferencesUtils.getLoginUid()
                        params["renzheng_name"] = et_name.trimEditText()
                        params["renzheng_jigou_name"] = et_org_name.trimEditText()
                        params["renzheng_log_time"] = et_get_date.trimTextView()
                        params["no_token"] = stringTool.getToken()
                        presenter.uploadCertificate(true, params, it)
                    }
                    else -> ToastUtils2.show("请选择证书")
                }
            }

        })
        et_get_date.setOnClickListener {
            createTimePicker().show()
        }
    }

    /**
     * Trims the same way the empty checks do, so a value that passed validation is sent without
     * surrounding spaces.
     */
    private fun EditText.trimEditText(): String {
        return this.text.toString().trim()
    }

    private fun TextView.trimTextView(): String {
        return this.text.toString().trim()
    }

    /**
     * RESULT_OK tells the caller that a certificate was added before this screen closes.
     */
    override fun onUploadSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Only a non-null file replaces photoFile, so a null result keeps any photo picked earlier.
     */
    override fun onGetToImage(fromWhere: Int, file: File?, uri: Uri?) {
        GlideUtils.loadFileImageView(this, file, iv_add_identity)
        file?.let {
            photoFile = it
        }
    }

    override fun createPresenter(): ImageUploadPresenter {
        return ImageUploadPresenter()
    }

    /**
     * The picker opens on the current time and allows days from 1900 up to now. It shows labels
     * only for year, month and day, and it writes the chosen day into et_get_date as yyyy-MM-dd.
     */
    private fun createTimePicker(): TimePickerView {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        return TimePickerBuilder(this,
                { date, v ->
                    et_get_date.text = SimpleDateFormat("yyyy-MM-dd").format(date)
                })
                .setDate(Calendar.getInstance())
                .setSubmitText("确定")
                .setCancelText("取消")
                .setRangDate(Calendar.getInstance().apply { set(1900, 1, 23) }, Calendar.getInstance())
                .setContentTextSize(18)
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xffc6c6c6.toInt())
                .build()

    }
}
