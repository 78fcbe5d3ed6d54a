/*
 * Gson model of a week view with its current day, week list, month label and lesson length
 * setting.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class CourseWeenBean(
    @SerializedName("page_title")
    var pageTitle: String = "",
    var now_day: String,
    @SerializedName("week_list")
    var weekList: List<Week> = listOf(),
    @SerializedName("week_month")
    var weekMonth: String = "",
    var lesson_set: LessonLengthBean
)
