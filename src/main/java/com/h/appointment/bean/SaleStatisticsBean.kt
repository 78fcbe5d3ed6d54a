/*
 * Maps a sales-statistics JSON response: detail and result lists, a page title, and option lists
 * for searching by month, year and user.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class SaleStatisticsBean(
    @SerializedName("count_detail")
    var countDetail: List<CountDetail> = emptyList(),
    @SerializedName("count_result")
    var countResult: List<CountResult> = emptyList(),
    @SerializedName("page_title")
    var pageTitle: String = "",
    @SerializedName("search_month")
    var searchMonth: List<CountResult> = emptyList(),
    @SerializedName("search_user")
    var searchUser: List<SearchUser> = emptyList(),
    @SerializedName("search_year")
    var searchYear: List<CountResult> = emptyList()
)
