/*
 * Read-only user record of seven strings; with no defaults, every field must be supplied.
 */
package com.h.appointment.bean

data class JianhuUser(
    val realname: String,
    val space_action: String,
    val space_action_id: String,
    val space_action_text: String,
    val touxiang: String,
    val uid: String,
    val user_group: String
)
