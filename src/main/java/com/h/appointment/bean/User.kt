/*
 * User record parsed from JSON with a coach data list; isSelect is an extra boolean defaulting to
 * false.
 */
package com.h.appointment.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("coach_data")
    var coachData: List<CoachData> = listOf(),
    @SerializedName("realname")
    var realname: String = "",
    @SerializedName("uid")
    var uid: String = "",
    @Expose
    var isSelect:Boolean = false
)
