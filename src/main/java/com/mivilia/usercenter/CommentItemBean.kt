package com.mivilia.usercenter

import com.lornenex.baselib.common.bean.BaseBean

/**
 * All fields are nullable strings; time stays text and is never parsed here.
 */
data class CommentItemBean(
    val uid: String?,
    val comment: String?,
    val time: String?,
    val realname: String?,
    val touxiang: String?
) : BaseBean()
