package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

/**
 * 报课-我的预约基础数据
 */
data class CourseApplyList(
    @SerializedName("list_data")
    var listData: List<CourseApplyBean> = listOf(),
    @SerializedName("page_title")
    var pageTitle: String = "",
    var status_data: List<Selectbean> = listOf(),
    var user_type: String
)
