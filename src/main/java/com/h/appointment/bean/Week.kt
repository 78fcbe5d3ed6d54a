/*
 * Holds one Week entry and its WeekSublistBean list, mapped from JSON by Gson.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class Week(
    var isSelect: Boolean = false,
    @SerializedName("day2")
    var day2: String = "",
    @SerializedName("sub_list")
    var subList: List<WeekSublistBean> = emptyList(),
    @SerializedName("sub_total")
    var subTotal: String = "",
    @SerializedName("week")
    var week: String = "",
    var day_time: String = ""

)
