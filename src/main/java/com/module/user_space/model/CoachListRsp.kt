package com.module.user_space.model

/**
 *  教练链表元素
 * */
data class CoachListRsp(
    var realname: String? = null,
    var space_action: String? = null,
    var space_action_id: String? = null,
    var space_action_text: String? = null,
    var touxiang: String? = null,
    var uid: String? = null,
    var user_id: String? = null,
    var isSelect:Boolean = false,
)
