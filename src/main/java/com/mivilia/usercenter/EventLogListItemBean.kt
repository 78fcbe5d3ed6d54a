package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

/**
 * 我的足迹 的列表item的 bean
 */
data class EventLogListItemBean(
    val date: String?,
    val event_name: String?,
    val event_logo: String?,
    val total: String?,
    val to_par: String?,
    val rank: String?
) : BaseBean()
