/*
 * Holds one ranking entry's year, month, group order, order and total score, all as nullable
 * strings.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class JiFenBangRankItemBean(
    val rank_number_year: String?,
    val rank_number_month: String?,
    val rank_group_order: String?,
    val rank_order: String?,
    val rank_total_score: String?,
) : BaseBean()
