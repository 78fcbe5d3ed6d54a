/*
 * One menu entry of a course, which Gson fills from the snake_case keys named in the annotations.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class CourseMenu(
    @SerializedName("course_menu_id")
    var courseMenuId: String = "",
    @SerializedName("menu_hour")
    var menuHour: String = "",
    @SerializedName("menu_name")
    var menuName: String = "",
    @SerializedName("menu_price_show")
    var menuPriceShow: String = ""
)
