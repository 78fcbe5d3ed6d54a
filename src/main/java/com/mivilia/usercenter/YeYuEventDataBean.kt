/*
 * Holds seven nullable String fields; even total_rank and avg_score are typed as String, not
 * numbers.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class YeYuEventDataBean(
    val field_uid: String?,
    val banner_pic: String?,
    val event_jifen: String?,
    val total_rank: String?,
    val avg_score: String?,
    val city_rank: String?,
    val city_name: String?
) : BaseBean()
