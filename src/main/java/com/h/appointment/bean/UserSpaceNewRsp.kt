/*
 * Response payload whose property names match JSON keys directly, without @SerializedName.
 */
package com.h.appointment.bean

data class UserSpaceNewRsp(
    val is_show_yeyu: String,
    val user_data: UserData?,
    val yeyu_event_data: Any
)
