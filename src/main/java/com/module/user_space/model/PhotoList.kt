/*
 * Holds one photo record: its id, name, text, owner uid, and a full-size and a small URL, each
 * with width and height stored as strings.
 */
package com.module.user_space.model

/**
 * isSelect is mutable and starts false, and every other field defaults to null, so a no-argument
 * construction works.
 */
data class PhotoList(
    var isSelect: Boolean = false,
    var photo_height: String? = null,
    var photo_height_small: String? = null,
    var photo_id: String? = null,
    var photo_name: String? = null,
    var photo_url: String? = null,
    var photo_url_small: String? = null,
    var photo_width: String? = null,
    var photo_width_small: String? = null,
    var uid: String? = null,
    var photo_content: String? = null,
)
