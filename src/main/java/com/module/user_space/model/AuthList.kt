/*
 * Holds eight nullable strings, all defaulting to null, so it can be built with no arguments.
 */
package com.module.user_space.model

data class AuthList(
    var go_action: String? = null,
    var go_action_id: String? = null,
    var go_action_text: String? = null,
    var pic: String? = null,
    var renzheng_jigou_name: String? = null,
    var renzheng_log_id: String? = null,
    var renzheng_log_name: String? = null,
    var renzheng_log_pic: String? = null
)
