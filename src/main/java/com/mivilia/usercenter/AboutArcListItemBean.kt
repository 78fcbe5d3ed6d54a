/*
 * Holds one article list entry. Every field, counts included, is a nullable String, so callers
 * must handle missing values.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class AboutArcListItemBean(
        val arc_id: String?,
        val arc_name: String?,
        val arc_pic: String?,
        val arc_time: String?,
        val arc_addtime: String?,
        val share_total: String?,
        val comment_num: String?,
        val action: String?,
        val action_id: String?,
        val action_text: String?
) : BaseBean()
