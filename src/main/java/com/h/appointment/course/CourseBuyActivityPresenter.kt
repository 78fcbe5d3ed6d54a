/*
 * Loads the course purchase form and submits the filled-in order as a multipart form, handing each
 * server reply to the view through setData or submitSuc. courseId stays "1" unless it is set
 * before getPage. picFile must be set before submit for the picture to go with the order.
 */
package com.h.appointment.course

import com.h.appointment.base.BaseLifePresenter
import com.h.appointment.getPicRequestBody
import session.SessionUtil
import okhttp3.MultipartBody
import java.io.File

class CourseBuyActivityPresenter : BaseLifePresenter<CourseBuyActivityView>() {
    var courseId: String = "1"
    var selectXiaoShouId = ""
    var selectCoachId = ""
    var selectHourId = ""
    var picFile: File? = null
    fun getPage(is_sale_code_id: String? = null) {
        val map = mutableMapOf(
            "course_id" to courseId,
            "uid" to SessionUtil.getUid(),
            "buy_from" to "0",
        )
        // When a sale-code id is passed, the request is marked with is_sale_code "1" and carries
        // that id as sale_uid.
        if (is_sale_code_id != null) {
            map["is_sale_code"] = "1"
            map["sale_uid"] = is_sale_code_id
        }
        hpost(DBgetApi().course_buy_form(map), success = {
            v.setData(it)
        })
    }

    fun submit(map: Map<String, String>) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Every map entry becomes a plain text part, and duplicate keys cannot occur because they
        // come from a Map.
        map.forEach { (key, value) ->
            builder.addFormDataPart(key, value)
        }
        // The picture is added under the "touxiang" part, with its file name, only when picFile is
        // set.
        if (picFile != null) {
            builder.addFormDataPart("touxiang", picFile!!.name, picFile!!.getPicRequestBody())
        }
        hpost(DBgetApi().course_buy_add(builder.build()), success = {
            v.submitSuc(it)
        })
    }
}
