/*
 * Pairs a page title with a list of VideoLists, and both default to null.
 */
package com.module.user_space.model

data class OrgVideoListRsp(
    var page_title: String? = null,
    var list: List<VideoLists>? = null
)
