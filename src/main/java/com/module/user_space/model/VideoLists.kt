/*
 * Holds the same video fields as VideoList but with isSelect last, so positional arguments and
 * componentN order differ between the two.
 */
package com.module.user_space.model

data class VideoLists(
        var uid: String? = null,
        var video_addtime: String? = null,
        var video_file: String? = null,
        var video_id: String? = null,
        var video_intro: String? = null,
        var video_name: String? = null,
        var video_pic: String? = null,
        var video_pic_height: String? = null,
        var video_pic_width: String? = null,
        var isSelect: Boolean = false
)
