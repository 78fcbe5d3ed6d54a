/*
 * Course details read from JSON through the serialized names; every field has an empty default, so
 * the class can be built with no arguments.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("arr_banner")
    var arrBanner: List<String> = listOf(),
    @SerializedName("course_id")
    var courseId: String = "",
    @SerializedName("course_intro")
    var courseIntro: String = "",
    @SerializedName("course_name")
    var courseName: String = "",
    @SerializedName("space_action")
    var spaceAction: String = "",
    @SerializedName("space_action_id")
    var spaceActionId: String = "",
    @SerializedName("space_action_text")
    var spaceActionText: String = "",
    @SerializedName("uid")
    var uid: String = "",

    var is_show_course_manage: String = ""
)
