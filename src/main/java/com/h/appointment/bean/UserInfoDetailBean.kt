/*
 * Gson target for a response carrying course_buy_info, list, page_title and user_type.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class UserInfoDetailBean(
    @SerializedName("course_buy_info")
    var courseBuyInfo: CourseBuyInfo = CourseBuyInfo(),
    @SerializedName("list")
    var list: List<UserInfoList> = listOf(),
    @SerializedName("page_title")
    var pageTitle: String = "",
    var user_type: String = ""
)
