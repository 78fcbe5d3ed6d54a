/*
 * Holds one user list entry as six nullable Strings; data-class equality compares all six.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class UserListItemBean(
    val uid: String?,
    val realname: String?,
    val touxiang: String?,
    val space_action: String?,
    val space_action_id: String?,
    val space_action_text: String?
) : BaseBean()
