/*
 * Groups SubAm slots into two JSON lists, each paired with its own text string; missing lists
 * default to empty.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class TimeSubBean(
    @SerializedName("sub_am")
    var subAm: List<SubAm> = listOf(),
    @SerializedName("sub_am_null_txt")
    var subAmNullTxt: String = "",
    @SerializedName("sub_pm")
    var subPm: List<SubAm> = listOf(),
    @SerializedName("sub_pm_null_txt")
    var subPmNullTxt: String = ""
)
