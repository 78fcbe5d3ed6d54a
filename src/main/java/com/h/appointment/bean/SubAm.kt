/*
 * One lesson slot from JSON: its detail id and time text.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class SubAm(
    @SerializedName("course_lesson_detail_id")
    var courseLessonDetailId: String = "",
    @SerializedName("lesson_time")
    var lessonTime: String = ""
)
