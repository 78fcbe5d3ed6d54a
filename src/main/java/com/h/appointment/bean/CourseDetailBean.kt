/*
 * Gson model of a course detail response: grouped menus, course info, page title and sign package.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class CourseDetailBean(
    @SerializedName("course_menu")
    var courseMenu: List<List<CourseMenu>> = listOf(),
    @SerializedName("info")
    var info: Info = Info(),
    @SerializedName("page_title")
    var pageTitle: String = "",
    @SerializedName("signPackage")
    var signPackage: SignPackage = SignPackage()
)
