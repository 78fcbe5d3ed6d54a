/*
 * Holds one record as nineteen nullable String fields, so ranks, scores and times stay as text and
 * callers must parse and null-check them.
 */
package com.module.user_space.model

/**
 * None has a default, so every argument must be passed, even as null.
 */
data class HnGroupBeanBean (
    val event_group: String?,
    val rank: String?,
    val score: String?,
    val create_time: String?,
    val event_coefficient: String?,
    val event_endtimestr: String?,
    val event_id: String?,
    val event_name: String?,
    val event_score: String?,
    val event_starttimestr: String?,
    val event_status: String?,
    val event_type_str: String?,
    val level_name: String?,
    val name: String?,
    val par_num: String?,
    val sex: String?,
    val sub_site_id: String?,
    val true_rank: String?,
    val uid: String?
)
