/*
 * Gson model of one course user: coach level, picture, name, uid and a space action with its id
 * and text.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to "", so a key missing from the JSON stays an empty string, not null.
 */
data class CourseUser(
    @SerializedName("coach_level_name")
    var coachLevelName: String = "",
    @SerializedName("public_pic")
    var publicPic: String = "",
    @SerializedName("realname")
    var realname: String = "",
    @SerializedName("space_action")
    var spaceAction: String = "",
    @SerializedName("space_action_id")
    var spaceActionId: String = "",
    @SerializedName("space_action_text")
    var spaceActionText: String = "",
    @SerializedName("uid")
    var uid: String = ""
)
