/*
 * Per-person lesson, money and order totals, which Gson reads as strings.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, keys missing from the JSON stay empty strings.
 */
data class CountDetail(
        @SerializedName("count_lesson")
        var countLesson: String = "",
        @SerializedName("realname")
        var realname: String = "",
        @SerializedName("count_money")
        var countMoney: String = "",
        @SerializedName("count_order")
        var countOrder: String = ""
)
