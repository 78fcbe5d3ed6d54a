/*
 * Setting for one lesson detail, parsed by Gson and keyed by courseLessonDetailId, carrying
 * am_start, am_end and an is_edit string flag.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class LessonSet(
    @SerializedName("am_end") var amEnd: Am = Am(),
    @SerializedName("am_start") var amStart: Am = Am(),
    @SerializedName("course_lesson_detail_id") var courseLessonDetailId: String = "",
    @SerializedName("is_edit") var isEdit: String = ""
)
