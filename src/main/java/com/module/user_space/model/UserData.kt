/*
 * Holds one user-space record as a single Kotlin data class, with no behaviour of its own. Every
 * constructor parameter has a default, so an instance can be built with no arguments and filled in
 * field by field.
 */
package com.module.user_space.model

/**
 * Only jigou_list is a val; every other property can be reassigned after construction. jigou_list
 * and jifenbang_new_rank default to null and need null checks, while the other lists default to
 * empty. dengji_data and jifenbang_rank start as fresh DengjiData() and JifenbangRank() instances.
 * Flags such as is_show_video are strings, not booleans.
 */
data class UserData(
    var is_tys: String="",
    var beigaoxie_member_logo: String="",
    var beigaoxie_member_name: String="",
    var beigaoxie_member_time: String="",
    var club_logo: String="",
    val jigou_list: List<ClubListItBean>? = null,
    var club_name : String="",
    var coach_space_action: String="",
    var coach_space_action_id: String="",
    var coach_space_action_text: String="",
    var coach_touxiang: String="",
    var coach_uid: String="",
    var dengji_data: DengjiData= DengjiData(),
    var dengji_title: String="",
    var event_log_list: List<EventLog> = listOf(),
    var event_log_title: String="",
    var gcct_member_level: String="",
    var gcct_member_status: String="",
    var is_gcct_member: String="",
    var is_show_dengji: String="",
    var is_show_event_log: String="",
    var is_show_jifenbang: String="",
    var is_show_renzheng: String="",
    var is_show_video: String="",
    var jifenbang_rank: JifenbangRank = JifenbangRank(),
    var jifenbang_new_rank: List<jifenbangNewRankBean>? = null,
    var jifenbang_title: String="",
    var jigou_space_action: String="",
    var jigou_space_action_id: String="",
    var jigou_space_action_text: String="",
    var jigou_uid: String="",
    var not_member_pic: String="",
    var not_member_text: String="",
    var not_member_url: String="",
    var gcct_icon: String="",
    var qingshao_rank_name: String="",
    var realname: String="",
    var renzheng_list: List<Renzheng> = listOf(),
    var renzheng_title: String="",
    var share_title: String="",
    var touxiang: String="",
    var uid: String="",
    var user_role: String="",
    var user_type_name: String="",
    var user_video_list: List<UserVideo> = listOf(),
    var video_title: String="",
    var wap_url: String="",
    var is_show_member: String="",
    var member_title: String="",
    var member_list: List<HNVipBean> = listOf()
)
