/*
 * Holds seven mutable string fields, each defaulting to empty, so an instance can be built without
 * arguments.
 */
package com.module.user_space.model

data class  Renzheng(
    var renzheng_jigou_name: String = "",
    var  renzheng_log_pic: String = "",
    var renzheng_log_name: String = "",
    var pic: String = "",
    var go_action: String = "",
    var go_action_id: String = "",
    var go_action_text: String = ""
)
