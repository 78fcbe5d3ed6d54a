/*
 * Wraps a nullable list of group and score entries as one ViewTyped item whose view type is always
 * 16.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean
import com.zy.libs.recycler_view.ViewTyped

/**
 * 积分榜 数据部分的bean
 */
data class JiFenBangRank2019ItemTempBean(
    val data_2019: List<JiFenBangRank2019ItemDataBean>?
) : BaseBean(), ViewTyped {
    override fun getViewType(): Int = 16
}
