/*
 * One row of a personal points event list; every field, including score and rank, is a nullable
 * string.
 */
package com.module.user_space.model

data class JIFenListData(
    var is_from_cga: String?,   //是否是cga的分组
    var event_name: String?,
    var event_time: String?,    //比赛时间
    var event_type_name: String?,
    var fenzhan_id: String?,    //站ID
    var baofen_id: String?,    //站细分ID
    var score: String?,    //积分
    var show_rank: String?    //比赛排名
)
