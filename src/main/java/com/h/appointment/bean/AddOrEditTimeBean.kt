/*
 * Gson-mapped holder whose defaults leave empty values when the lesson_set, name or page_title
 * keys are absent.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class AddOrEditTimeBean(
        @SerializedName("lesson_set")
        var lessonSet: List<LessonSet> = listOf(),
        @SerializedName("name")
        var name: String = "",
        @SerializedName("page_title")
        var pageTitle: String = ""
)
