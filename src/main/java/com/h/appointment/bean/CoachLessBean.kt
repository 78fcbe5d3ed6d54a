/*
 * Wraps a list of lesson rows and a title; course_id needs no annotation because its name already
 * matches its key.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class CoachLessBean(
        @SerializedName("list_data") var listData: List<CoachLessBeanData> = listOf(),
        @SerializedName("page_title") var pageTitle: String = "",
        var course_id: String = ""
)
