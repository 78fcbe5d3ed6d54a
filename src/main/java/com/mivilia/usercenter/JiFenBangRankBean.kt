package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

/**
 * 积分榜 的bean
 */
data class JiFenBangRankBean(
    val name: String?,
    val data: List<JiFenBangRankItemBean>?,
    val data_2019: List<List<JiFenBangRank2019ItemDataBean>>?
) : BaseBean()
