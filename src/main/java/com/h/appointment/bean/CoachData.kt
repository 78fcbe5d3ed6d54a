/*
 * Holds one coach entry parsed by Gson from snake_case JSON keys, with that coach's lessons nested
 * as a list.
 */
package com.h.appointment.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson leaves
 * absent keys at these values; isSelect has no serialized name, so it maps to the key isSelect.
 */
data class CoachData(
        @Expose
        var isSelect: Boolean = false,

        @SerializedName("coach_level_name") var coachLevelName: String = "",
        @SerializedName("coach_realname") var coachRealname: String = "",
        @SerializedName("coach_uid") var coachUid: String = "",
        @SerializedName("course_buy_id") var courseBuyId: String = "",
        @SerializedName("lesson_data") var lessonData: ArrayList<LessonBeanItem> = arrayListOf(),
        @SerializedName("public_pic") var publicPic: String = "",
        @SerializedName("sale_realname") var saleRealname: String = "",
        @SerializedName("sale_uid") var saleUid: String = ""
)
