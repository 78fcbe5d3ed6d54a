/*
 * Maps one lesson row from JSON, carrying button label and action strings plus a nested time
 * object.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

/**
 * Defaults, including a fresh TimeSubBean for sub, give Gson a no-argument constructor, so rows
 * lacking a key keep these values.
 */
data class CoachLessBeanData(
        @SerializedName("btn_action") var btnAction: String = "",
        @SerializedName("btn_name") var btnName: String = "",
        @SerializedName("course_lesson_id") var courseLessonId: String = "",
        @SerializedName("name") var name: String = "",
        @SerializedName("name_time") var nameTime: String = "",
        @SerializedName("sub") var sub: TimeSubBean = TimeSubBean(),
        @SerializedName("sub_null_txt") var subNullTxt: String = ""
)
