package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

/**
 * 申请课程记录
 */
data class CourseApplyBean(
    @SerializedName("add_time")
    var addTime: String = "",
    @SerializedName("apply_status_name")
    var applyStatusName: String = "",
    @SerializedName("btn_name_action_cancel")
    var btnNameActionCancel: String = "",
    @SerializedName("btn_name_action_sign")
    var btnNameActionSign: String = "",
    @SerializedName("btn_name_cancel")
    var btnNameCancel: String = "",
    @SerializedName("btn_name_sign")
    var btnNameSign: String = "",
    @SerializedName("coach_realname")
    var coachRealname: String = "",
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
    @SerializedName("lesson_end_time")
    var lessonEndTime: String = "",
    @SerializedName("lesson_start_time")
    var lessonStartTime: String = "",
    @SerializedName("lesson_time")
    var lessonTime: String = "",
    @SerializedName("realname")
    var realname: String = "",
    @SerializedName("sale_uid")
    var saleUid: String = "",

    /**
     * 头像
     */
    @SerializedName("touxiang")
    var touxiang: String = "",
    /**
     * 顾问姓名
     */
    var sale_realname:String="",

    @SerializedName("uid")
    var uid: String = "",

    /**
     * 操作按钮
     */
    var btn_action:String=""
)
