/*
 * Holds one entry of a week's list as Gson reads it from JSON: the ids of the application,
 * purchase, lesson and lesson detail, the uids of the coach, the sales user and the user, display
 * text such as status, time and names, and two button labels.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class WeekSublistBean(
    @SerializedName("apply_status_name")
    var applyStatusName: String = "",
    @SerializedName("coach_uid")
    var coachUid: String = "",
    @SerializedName("course_apply_id")
    var courseApplyId: String = "",
    @SerializedName("course_buy_id")
    var courseBuyId: String = "",
    @SerializedName("course_lesson_detail_id")
    var courseLessonDetailId: String = "",
    @SerializedName("course_lesson_id")
    var courseLessonId: String = "",
    @SerializedName("lesson_apm_name")
    var lessonApmName: String = "",
    @SerializedName("lesson_time")
    var lessonTime: String = "",
    @SerializedName("realname")
    var realname: String = "",
    @SerializedName("sale_uid")
    var saleUid: String = "",
    @SerializedName("touxiang")
    var touxiang: String = "",
    @SerializedName("uid")
    var uid: String = "",
    var coach_realname: String="",
    var coach_touxiang: String="",
    var btn_name_cancel: String="",
    var btn_name_sign: String=""
)
