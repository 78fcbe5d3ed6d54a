/*
 * Holds one ad entry as nullable strings, width and height included as text.
 */
package com.module.user_space.model

/**
 * Each var defaults to null, so an empty instance can be filled later.
 */
data class HotTuijian(
    var ad_action: String? = null,
    var ad_action_id: String? = null,
    var ad_action_text: String? = null,
    var ad_file: String? = null,
    var ad_height: String? = null,
    var ad_id: String? = null,
    var ad_width: String? = null
)
