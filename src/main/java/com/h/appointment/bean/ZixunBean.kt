/*
 * Gson holder for a page's banner image list and title, both empty by default.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class ZixunBean (
    @SerializedName("arr_banner")
    var arrBanner: List<String> = listOf(),
    @SerializedName("page_title")
    var pageTitle: String = ""
        )
