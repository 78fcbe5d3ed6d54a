/*
 * Mutable record of a user's string fields, where only space_action is non-nullable.
 */
package com.module.user_space.model

data class UserDataDetail(
    var country_ico:String?,
    var realname:String?,
    var touxiang:String?,
    var uid:String?,
    var space_action:String,
    var space_action_id:String?,
    var space_action_text:String?,
)
