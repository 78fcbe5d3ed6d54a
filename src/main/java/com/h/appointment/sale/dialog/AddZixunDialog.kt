/*
 * Records a follow-up entry for a course message. The user picks a status from a four-row picker
 * shown in a bottom sheet and types a note, and submit posts uid, course_message_id, the status
 * index and the note through hpost. Call setDataed before showing the dialog, otherwise
 * course_message_id is sent as an empty string. The block passed as successblock runs the
 * caller-supplied reLoad and then closes the dialog.
 */
package com.h.appointment.sale.dialog

import android.support.design.widget.BottomSheetDialog
import com.h.appointment.R
import com.h.appointment.bean.SaleTongjibean
import com.h.appointment.databinding.DialogAddzixunBinding
import com.zentazo.base.ui.BaseFragmentDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import session.SessionUtil
import toast.ToastUtils2

class AddZixunDialog : BaseFragmentDialog<DialogAddzixunBinding>() {
    override val layoutId: Int
        get() = R.layout.dialog_addzixun
    var course_message_id: String = ""
    /**
     * This holds the picker row index, not the label. It stays 0, the first row, if the picker is
     * never opened, and submit sends that value.
     */
    var message_status = 0
    var reLoad: () -> Unit = {}

    override fun initView(binding: DialogAddzixunBinding) {
        super.initView(binding)
        binding.tvstatus.setOnClickListener {
            val list = listOf(
                "待联系",
                "联系中",
                "已结束",
                "已成单"
            )
            val dialogSelectTime = BottomSheetDialog(context!!)
            // options1 is the chosen row index and is used both as the stored status and to look
            // up the label. option2 and options3 are ignored because the picker has one column.
            val clickListener = OnOptionsSelectListener { options1, option2, options3, v ->
                message_status = options1
                binding.tvstatus.text = list.get(options1)
                dialogSelectTime.dismiss()
            }
            val pvOptions = OptionsPickerBuilder(context, clickListener).setSubmitText("确定")
                .setCancelText("取消").build<String>()
            pvOptions.setPicker(list)
            // The picker's root view is hosted in its own BottomSheetDialog, so dismissing that
            // sheet in the listener is what closes the picker.
            dialogSelectTime.setContentView(pvOptions.rootView)
            dialogSelectTime.show()
        }
        binding.imgSubmit.setOnClickListener {
            // Only the note is required, because the status always has a value.
            if (binding.etKeshi.text.isNullOrEmpty()) {
                ToastUtils2.show(context, "请输入说明")
                return@setOnClickListener
            }
            submit()
        }
        binding.tvQuxiao.setOnClickListener {
            dismiss()
        }
    }

    fun setDataed(
        id: String
    ): AddZixunDialog {
        course_message_id = id
        return this
    }


    fun submit() {
        val map = mapOf(
            "uid" to SessionUtil.getUid(),
            "course_message_id" to course_message_id,
            "message_status" to message_status.toString(),
            "intro" to binding.etKeshi.text.toString(),
        )
        // The trailing lambda ignores its SaleTongjibean, so only successblock has any effect.
        hpost(DBgetApi().sale_message_log_add(map), successblock = {
            reLoad()
            dismiss()
        }) { _: SaleTongjibean -> }
    }

}
