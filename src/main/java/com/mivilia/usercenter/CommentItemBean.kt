/*
 * Immutable holder for one comment entry whose five fields are nullable Strings.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class CommentItemBean(
    val uid: String?,
    val comment: String?,
    val time: String?,
    val realname: String?,
    val touxiang: String?
) : BaseBean()
