/*
 * Holds a signing result parsed by Gson, with each field bound to the JSON key named in its
 * @SerializedName annotation.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, empty string or zero, so keys absent from the JSON keep these values.
 */
data class SignPackage(
    @SerializedName("appId")
    var appId: String = "",
    @SerializedName("desc")
    var desc: String = "",
    @SerializedName("imgUrl")
    var imgUrl: String = "",
    @SerializedName("link")
    var link: String = "",
    @SerializedName("nonceStr")
    var nonceStr: String = "",
    @SerializedName("rawString")
    var rawString: String = "",
    @SerializedName("signature")
    var signature: String = "",
    @SerializedName("timestamp")
    var timestamp: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("url")
    var url: String = ""
)
