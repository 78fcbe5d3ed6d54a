/*
 * Holds one video's details, picture width and height included, as nullable strings, alongside a
 * selection flag.
 */
package com.module.user_space.model

/**
 * Every property has a default, so it can be constructed with no arguments.
 */
data class VideoList(
        var isSelect: Boolean = false,
        var uid: String? = null,
        var video_addtime: String? = null,
        var video_file: String? = null,
        var video_id: String? = null,
        var video_intro: String? = null,
        var video_name: String? = null,
        var video_pic: String? = null,
        var video_pic_height: String? = null,
        var video_pic_width: String? = null
)
