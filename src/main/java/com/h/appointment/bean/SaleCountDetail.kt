/*
 * One sale record that Gson reads from JSON, with each snake_case key mapped onto a String
 * property.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin gives the class a no-argument constructor, so
 * missing keys stay empty strings.
 */
data class SaleCountDetail(
    @SerializedName("add_time")
    var addTime: String = "",
    @SerializedName("course_buy_id")
    var courseBuyId: String = "",
    @SerializedName("menu_hour")
    var menuHour: String = "",
    @SerializedName("menu_price")
    var menuPrice: String = "",
    @SerializedName("order_number")
    var orderNumber: String = "",
    @SerializedName("realname")
    var realname: String = "",
    @SerializedName("uid")
    var uid: String = ""
)
