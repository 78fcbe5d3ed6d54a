/*
 * Holds the course purchase form's page data as Gson reads it from JSON; @SerializedName maps
 * snake_case keys to these properties, while note matches a key named note directly.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so keys
 * missing from the JSON keep these empty defaults instead of null.
 */
data class CourseBuyFromBean(
    @SerializedName("arr_banner")
    var arrBanner: Any = Any(),
    @SerializedName("coach_user")
    var coachUser: List<CoachUser> = listOf(),
    @SerializedName("is_show_parent_info")
    var isShowParentInfo: String = "",
    @SerializedName("page_title")
    var pageTitle: String = "",
    @SerializedName("parent_info")
    var parentInfo: ParentInfo = ParentInfo(),
    @SerializedName("sale_user")
    var saleUser: List<SaleUser> = listOf(),
    @SerializedName("user_info")
    var userInfo: UserInfo = UserInfo(),
    var note: String = ""
)
