/*
 * Mutable holder of one user's fields plus an action and its arc_ item fields.
 */
package com.module.user_space.model

/**
 * All properties default to null, which allows a no-argument constructor.
 */
data class OrgShows(
    var uid: String? = null,
    var realname: String? = null,
    var space_action: String? = null,//操作
    var space_action_id: String? = null,
    var space_action_text: String? = null,
    var touxiang: String? = null,
    var arc_id: String? = null,
    var arc_name: String? = null,
    var arc_pic: String? = null,
    var arc_addtime: String? = null,
    var school_name: String? = null
)
