package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

/**
 * 描述:
 * 用户列表项Bean
 */
data class UidsListItemBean(
    val uid: String?,
    val realname: String?,
    val touxiang: String?,
    val space_action: String?,
    val space_action_id: String?,
    val space_action_text: String?,
    val action: String?,
    val action_id: String?,
    val action_text: String?
) : BaseBean()
