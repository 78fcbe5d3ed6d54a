/*
 * Groups four numbered sections. Each pairs a nullable String flag with nullable data, and
 * sections 2 and 3 share one item type.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class TongJiDataBean(
    val is_show_tongji0: String?,
    val tongji_info0: TongJiInfo0Bean?,

    val is_show_tongji1: String?,
    val tongji_info1: List<TongJiInfo1ItemBean>?,

    val is_show_tongji2: String?,
    val tongji_info2: List<TongJiInfo2ItemBean>?,

    val is_show_tongji3: String?,
    val tongji_info3: List<TongJiInfo2ItemBean>?
) : BaseBean()
