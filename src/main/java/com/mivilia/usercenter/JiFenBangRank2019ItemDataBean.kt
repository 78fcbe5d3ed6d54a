package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

/**
 * 积分榜 的item里面的数据bean
 */
data class JiFenBangRank2019ItemDataBean(
    val group: String?,
    val score: String?
) : BaseBean()
