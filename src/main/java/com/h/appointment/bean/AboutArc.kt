/*
 * Immutable record of six String fields; none has a default, so every one must be supplied.
 */
package com.h.appointment.bean

data class AboutArc(
    val arc_addtime: String,
    val arc_id: String,
    val arc_name: String,
    val arc_pic: String,
    val comment_num: String,
    val share_total: String
)
