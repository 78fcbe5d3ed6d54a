/*
 * Pairs a realname with a uid, both defaulting to empty strings.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class JIanhuren(
    @SerializedName("realname")
    var realname: String = "",
    @SerializedName("uid")
    var uid: String = "",
)
