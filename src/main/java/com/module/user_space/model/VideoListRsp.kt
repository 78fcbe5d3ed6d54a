/*
 * Wraps a nullable list of VideoList records, which stays null until assigned.
 */
package com.module.user_space.model

data class VideoListRsp(
        var list: List<VideoList>? = null
)
