/*
 * Holds one event card entry as a mutable data class; every property is nullable and all but par
 * and score are plain strings, so callers must null-check and parse numeric or time values
 * themselves.
 */
package com.module.user_space.model

/**
 * No constructor parameter has a default, so building one directly requires passing all of them,
 * even when null.
 */
data class EventCardListRsp(
    var addtime: String?,
    var baofen_id: String?,
    var dateline: String?,
    var event_id: String?,
    var event_logo: String?,
    var event_name: String?,
    var fenzhan_id: String?,
    var fenzhan_name: String?,
    var field_name: String?,
    var fuid: String?,
    var fz_id: String?,
    var icon: String?,
    var id: String?,
    var is_from_cga: String?,
    var lun: String?,
    var par: List<String>?,
    var parent_fenzhan_id: String?,
    var pars: String?,
    var rank_num: String?,
    var sais_name: String?,
    var score: List<String>?,
    var start_time: String?,
    var total_score: String?,
    var uid: String?,
    var uploadimg: String?,
    var uploadimg_small: String?,
    var zong_score: String?
)
