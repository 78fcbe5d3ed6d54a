/*
 * Holds one user entry: uid, realname, user_group and touxiang, plus two action groups.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

/**
 * The space_action and action fields each form a separate value/id/text set, and any of them may
 * be null.
 */
data class JianhuUserListItemBean(
    val uid: String?,
    val realname: String?,
    val user_group: String?,
    val touxiang: String?,
    val space_action: String?,
    val space_action_id: String?,
    val space_action_text: String?,
    val action: String?,
    val action_id: String?,
    val action_text: String?
) : BaseBean()
