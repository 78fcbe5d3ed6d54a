/*
 * Holds one purchased-course row as Gson reads it, with every value kept as a String, including
 * the used, unused, added and total hour counts, so callers must parse them. Because every
 * parameter has a default, Kotlin adds a no-argument constructor, and keys missing from the JSON
 * keep their defaults.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class AllCourseListbean(
        @SerializedName("coach_uid")
        var coachUid: String = "",
        @SerializedName("course_buy_id")
        var courseBuyId: String = "",
        @SerializedName("menu_hour_notused")   //剩余未用课时
        var menuHourNotused: String = "",
        @SerializedName("menu_hour_used")       //已用课时
        var menuHourUsed: String = "",
        var coach_realname: String = "",
        @SerializedName("realname")
        var realname: String = "",
        @SerializedName("sale_realname")
        var saleRealname: String = "",
        @SerializedName("sale_uid")
        var saleUid: String = "",
        @SerializedName("touxiang")
        var touxiang: String = "",
        @SerializedName("uid")
        var uid: String = "",
        @SerializedName("validity_status_name")
        var validityStatusName: String = "",
        @SerializedName("validity_status_value")
        var validityStatusValue: String = "",
        @SerializedName("validity_time")
        var validityTime: String = "",

        var is_show_change_coach_btn: String = "0",
        var is_show_add_lesson_btn :String ="0" , //追加课时按钮
        var menu_hour_add :String="",    //追加课时
        var menu_hour :String=""         //总课时
)
