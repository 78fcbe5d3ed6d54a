/*
 * Holds one event result row: event name and time, par, score, four score_lun fields, show_rank
 * and sum_lun, all as nullable strings.
 */
package com.module.user_space.model

/**
 * No field has a default, so every field must be passed at construction, even when null.
 */
data class RankData(
    var event_name: String?,
    var event_time: String?,
    var fenzhan_court: String?,
    var fenzhan_id: String?,
    var grade_code: String?,
    var kind_code_name: String?,
    var par: String?,
    var score: String?,
    var score_lun1: String?,
    var score_lun2: String?,
    var score_lun3: String?,
    var score_lun4: String?,
    var show_rank: String?,
    var sum_lun: String?
)
