/*
 * Holds a user's profile for Gson, which maps each snake_case JSON key named in @SerializedName
 * onto a camelCase property; every value field has a matching *_is_modify string beside it.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Kotlin emits a no-argument constructor, so Gson can build
 * instances and any key missing from the JSON stays an empty string.
 */
data class UserInfo(
    @SerializedName("golf_avg_score")
    var golfAvgScore: String = "",
    @SerializedName("golf_avg_score_is_modify")
    var golfAvgScoreIsModify: String = "",
    @SerializedName("idcard")
    var idcard: String = "",
    @SerializedName("idcard_is_modify")
    var idcardIsModify: String = "",
    @SerializedName("jiaolian_year")
    var jiaolianYear: String = "",
    @SerializedName("jiaolian_year_is_modify")
    var jiaolianYearIsModify: String = "",
    @SerializedName("mobile")
    var mobile: String = "",
    @SerializedName("mobile_is_modify")
    var mobileIsModify: String = "",
    @SerializedName("realname")
    var realname: String = "",
    @SerializedName("realname_is_modify")
    var realnameIsModify: String = "",
    @SerializedName("touxiang")
    var touxiang: String = "",
    @SerializedName("touxiang_is_modify")
    var touxiangIsModify: String = "",
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("uid_is_modify")
    var uidIsModify: String = ""
)
