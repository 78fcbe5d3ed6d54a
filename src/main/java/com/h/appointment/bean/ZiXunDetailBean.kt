/*
 * Pairs a list of ZiXunListBean items with a single separate ZiXunListBean in info and a page
 * title.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

/**
 * info has no default value, so code that builds this directly must always pass it.
 */
data class ZiXunDetailBean(
    @SerializedName("list")
    var list: List<ZiXunListBean> = listOf(),
    var info: ZiXunListBean,
    @SerializedName("page_title")
    var pageTitle: String = ""
)
