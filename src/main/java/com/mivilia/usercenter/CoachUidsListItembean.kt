/*
 * Immutable holder for one list entry whose fields are all nullable Strings, including two action,
 * id and text groups.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class CoachUidsListItembean(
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
