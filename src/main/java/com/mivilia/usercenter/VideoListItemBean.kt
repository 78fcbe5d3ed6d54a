/*
 * Holds one video entry as six nullable String fields, so callers must handle null in each.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class VideoListItemBean(
    val video_id: String?,
    val video_pic: String?,
    val video_file: String?,
    val action: String?,
    val action_id: String?,
    val action_text: String?
) : BaseBean()
