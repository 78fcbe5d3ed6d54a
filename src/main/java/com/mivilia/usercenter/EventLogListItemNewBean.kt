package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

/**
 * 新版 我的足迹 的列表item的 bean
 */
data class EventLogListItemNewBean(
    val baofen_id: String?,
    val event_id: String?,
    val fz_id: String?,
    val event_logo: String?,
    val event_name: String?,
    val total_score: String?,
    val rank_num: String?,
    val field_name: String?,
    val event_time: String?
) : BaseBean()
