/*
 * Holds nine mutable String fields, each defaulting to an empty string.
 */
package com.module.user_space.model

/**
 * Because every field has a default, the class can be built with no arguments.
 */
data class EventLog(
    var baofen_id: String = "",
    var event_id:String="",
    var event_name: String = "",
    var event_time: String = "",
    var rank_num: String = "",
    var total_score: String = "",
    var fenzhan_id: String = "",
    var is_from_cga: String = "",
    var uid: String = ""
)
