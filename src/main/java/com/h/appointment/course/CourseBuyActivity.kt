/*
 * Collects a buyer's details for buying a course and submits them through the presenter. BindView
 * stores the course id and asks the presenter for the page; setData then fills the fields from the
 * returned bean and sets up pickers for year, sales user, coach and hour package. Each picker
 * writes its chosen id into a presenter field, and the submit button reads those fields. The
 * isClick flag blocks submission until the terms are accepted; the check row or a Tongyi event
 * toggles it. A successful submit opens the payment route, and an IndexHolder event or result code
 * 1001 closes the screen.
 */
package com.h.appointment.course

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.lornenex.baselib.common.navigate
import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.h.appointment.R
import com.h.appointment.bean.CourseBuyFromBean
import com.h.appointment.bean.SubmitBean
import com.h.appointment.coach.gone
import com.h.appointment.coach.show
import com.h.appointment.common.activity.Tongyi
import com.h.appointment.common.activity.startTextinfo
import com.h.appointment.common.fragment.getColor
import com.h.appointment.common.picUtils.TakePhotoUtils
import com.h.appointment.databinding.AcCourseBuyBinding
import com.h.appointment.dp2px
import com.h.appointment.getBLbg
import com.h.appointment.load
import com.h.appointment.showOptionsPicker
import com.h.appointment.str
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.index.IndexHolder
import org.greenrobot.eventbus.Subscribe
import util.IdCardInfo
import session.SessionUtil
import java.io.File
import java.util.Calendar

class CourseBuyActivity :
    DataBindingBaseActivity<AcCourseBuyBinding, CourseBuyActivityView, CourseBuyActivityPresenter>(),
    CourseBuyActivityView {
    override fun attachLayoutRes(): Int {
        return R.layout.ac_course_buy
    }

    override fun clickErrorBottom(data: String?) {
        super.clickErrorBottom(data)
        // Only these two exact error texts close the screen; any other error leaves it open after
        // the base handling.
        if (data == "您是课程管理中的教练身份，不允许此操作" || data == "您是课程管理中的销售身份，不允许此操作") {
            finish()
        }
    }

    /**
     * Whether the terms box is ticked; the submit listener checks it and the tongyi handler keeps
     * it in sync.
     */
    var isClick = false;
    override fun BindView() {
        noStatusImmersionBar(false, true)
        // With no "id" extra the course id falls back to "1"; an extra holding null becomes an
        // empty string.
        val id = if (intent.hasExtra("id")) {
            intent.getStringExtra("id") ?: ""
        } else {
            "1"
        }
        presenter.courseId = id
        setTitle("课程购买")
        presenter.getPage()
        binding.etUserIdCar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A valid ID card showing an age under 18 reveals the guardian block, and an invalid
            // number hides it. A valid number with age 18 or more leaves the block as it was.
            override fun afterTextChanged(s: Editable?) {
                val idCardInfo = IdCardInfo(s.toString())
                if (idCardInfo.errorCode == 0) {
                    if (idCardInfo.age < 18) {
                        binding.llJianhuren.show()
                    }
                } else {
                    binding.llJianhuren.gone()
                }
            }
        })
        binding.tvSubmit.setOnClickListener {
            if (!isClick) {
                toast("请阅读并同意《用户需知》条款")
                return@setOnClickListener
            }
            // Coach, hour and sales ids come from presenter fields that the pickers set. Any
            // picker left unused sends whatever the presenter holds by default.
            presenter.submit(
                mapOf(
                    "buy_from" to "0",
                    "uid" to SessionUtil.getUid(),
                    "realname" to binding.etUserName.str(),
                    "idcard" to binding.etUserIdCar.str(),
                    "jiaolian_year" to binding.etQiuling.text.toString(),
                    "golf_avg_score" to binding.etGanShu.str(),
                    "mobile" to binding.etUserPhone.str(),
                    "parent_realname" to binding.etPName.str(),
                    "parent_mobile" to binding.etPPhone.str(),
                    "coach_uid" to presenter.selectCoachId,
                    "course_id" to presenter.courseId,
                    "course_menu_id" to presenter.selectHourId,
                    "sale_uid" to presenter.selectXiaoShouId
                )
            )
        }
    }

    override fun createPresenter(): CourseBuyActivityPresenter {
        return CourseBuyActivityPresenter()
    }

    private var selectList: MutableList<LocalMedia> = mutableListOf()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1001 finishes the screen for any request code and skips the photo handling
        // below.
        if (resultCode == 1001) {
            finish()
            return
        }
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188 -> {
                    // Only the first selected item's cropped path is used as the avatar file, and
                    // it is shown at once.
                    selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList.size > 0) {
                        presenter.picFile = File(selectList.get(0).cutPath)
                        presenter.picFile?.absolutePath?.let { binding.ImgTouXiang.load(it) }
                    }
                }

            }
        }
    }

    @Subscribe
    fun payEnd(data: IndexHolder) {
        finish()
    }

    override fun setData(data: CourseBuyFromBean) {
        binding.ImgTouXiang.setOnClickListener {
            TakePhotoUtils
                .setEnableCrop(true)
                .showDialog(this)
        }
        binding.tvCheck.setOnClickListener {
            var color=R.color.appintment_999999
            this.getColor(color)
            if (isClick) {
                isClick = false
                binding.imgSelect.setImageResource(R.mipmap.ic_coach_noxuanzhong)
            } else {
                isClick = true
                binding.imgSelect.setImageResource(R.mipmap.ic_xuanzhong)
                color=R.color.appintment_C61F3B
            }
            // Rebuilds the button background so it turns to the accent colour when ticked and to
            // grey when not, with 5.5dp corners.
            binding.tvSubmitLayout.background= getBLbg().setSolidColor(this.getColor(color)).setCornersRadius(this.dp2px(5.5f).toFloat()).build()

        }
        binding.tvClick.setOnClickListener {
            this.startTextinfo(data.note)
        }
        data.userInfo?.let {
            // Each field gets its server value and stops taking focus when its IsModify flag is
            // "0".
            binding.etUserName.setTextAndFocusable(it.realname, it.realnameIsModify)
            binding.etUserIdCar.setTextAndFocusable(it.idcard, it.idcardIsModify)
            binding.etQiuling.setTextAndFocusable(it.jiaolianYear, it.jiaolianYearIsModify)
            binding.etGanShu.setTextAndFocusable(it.golfAvgScore, it.golfAvgScoreIsModify)
            binding.etUserPhone.setTextAndFocusable(it.mobile, it.mobileIsModify)
            if (!it.touxiang.isNullOrEmpty()) {
                binding.ImgTouXiang.load(it.touxiang)
            }
            if (it.touxiangIsModify != "1") {
                // Replaces the crop dialog listener with one that does nothing, so the avatar
                // can't be changed unless the flag is "1".
                binding.ImgTouXiang.setOnClickListener {

                }
            }
        }
        binding.etQiuling.setOnClickListener {
            val list = mutableListOf<String>()
            // Year options run from the current year down to 1949, with the newest first.
            for (index in Calendar.getInstance().get(Calendar.YEAR) downTo 1949) {
                list.add(index.toString())
            }
            showOptionsPicker(this@CourseBuyActivity, list) { value, position ->
                binding.etQiuling.setText(value)
            }
        }
        data.parentInfo?.let {
            // Guardian info from the server always shows the block, whatever the entered ID says.
            binding.llJianhuren.show()
            binding.etPName.setTextAndFocusable(it.parentRealname, it.parentRealnameIsModify)
            binding.etPPhone.setTextAndFocusable(it.parentMobile, it.parentMobileIsModify)
        }
        // The sales picker is wired only when saleUser is non-null; otherwise tapping the field
        // does nothing.
        data.saleUser?.let { saleUser ->
            binding.tvXiaoshou.setOnClickListener {
                showOptionsPicker(this@CourseBuyActivity, saleUser) { value, position ->
                    binding.tvXiaoshou.setText(value.realname)
                    presenter.selectXiaoShouId = value.uid
                }
            }
        }
        binding.etSCoach.setOnClickListener {
            data.coachUser?.let {
                if (it.isEmpty()) {
                    return@setOnClickListener
                }
                // Picking a coach clears the hour, the price and selectHourId, because the hour
                // options come from that coach's sub list. This keeps an earlier coach's package
                // from being submitted.
                showOptionsPicker(this@CourseBuyActivity, it) { value, position ->
                    presenter.selectCoachId = value.uid
                    binding.etSCoach.setText(value.realname)
                    binding.etKeshi.setText("")
                    binding.etMoney.setText("")
                    presenter.selectHourId = ""
                    val sub = value.sub
                    if (sub.isNullOrEmpty()) {
                        // A coach with no packages disables the hour field. Its old click listener
                        // stays but can't fire while the field is disabled.
                        binding.etKeshi.isEnabled = false
                        return@showOptionsPicker
                    }
                    binding.etKeshi.isEnabled = true
                    // The listener captures this coach's sub list, and choosing another coach
                    // replaces it with that coach's list.
                    binding.etKeshi.setOnClickListener {
                        showOptionsPicker(this@CourseBuyActivity, sub) { value, position ->
                            binding.etKeshi.setText(value.menuHour)
                            binding.etMoney.setText(value.menuPriceShow)
                            presenter.selectHourId = value.courseMenuId
                        }
                    }
                }
            }
        }
    }

    /**
     * Only "0" locks the field. Null or any other value leaves focusability as it was, so a field
     * locked earlier stays locked.
     */
    private fun TextView.setTextAndFocusable(text: String?, canEdit: String?) {
        setText(text)
        if (canEdit == "0") {
            isFocusable = false
        }
    }

    override fun submitSuc(it: SubmitBean) {
        // Navigation happens only when the response holds an order number; otherwise nothing
        // visible happens.
        it.order_number?.let {
            navigate("/order/topay", it)
        }
    }

    @Subscribe
    fun tongyi(tongyi: Tongyi) {
        // The check row's click is performed only when the event's state differs from isClick.
        // This lets the same toggle update the icon and button colour rather than setting the flag
        // directly.
        if (tongyi.isTrue) {
            if (!isClick) {
                binding.tvCheck.performClick()
            }
        } else {
            if (isClick) {
                binding.tvCheck.performClick()
            }
        }
    }
}
