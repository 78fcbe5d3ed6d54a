/*
 * Carries the same list and page title as ZiXunDetailBean, but without the info item.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

/**
 * Both properties have defaults, an empty list and an empty string.
 */
data class ZiXunInfoBean(
        @SerializedName("list")
        var list: List<ZiXunListBean> = listOf(),
        @SerializedName("page_title")
        var pageTitle: String = ""
)
