/*
 * Maps a statistics response whose count_result is a single CountDetail object rather than a list,
 * with SaleCountDetail rows as its detail.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class SaleTongjibean(
    @SerializedName("count_detail")
    var countDetail: List<SaleCountDetail> = emptyList(),
    @SerializedName("count_result")
    var countResult: CountDetail = CountDetail(),
    @SerializedName("page_title")
    var pageTitle: String = "",
    @SerializedName("search_month")
    var searchMonth: List<CountResult> = emptyList(),
    @SerializedName("search_year")
    var searchYear: List<CountResult> = emptyList()
)
