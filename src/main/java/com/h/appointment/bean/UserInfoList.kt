/*
 * Carries one course application record parsed by Gson, with @SerializedName mapping snake_case
 * JSON keys to camelCase properties.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so keys absent from the JSON keep that value.
 */
data class UserInfoList(
    @SerializedName("add_time")
    var addTime: String = "",
    @SerializedName("apply_status")
    var applyStatus: String = "",
    @SerializedName("apply_status_name")
    var applyStatusName: String = "",
    @SerializedName("coach_realname")
    var coachRealname: String = "",
    @SerializedName("coach_uid")
    var coachUid: String = "",
    @SerializedName("course_apply_id")
    var courseApplyId: String = "",
    @SerializedName("lesson_time")
    var lessonTime: String = ""
)
