/*
 * Nullable pair of sub-beans held by TongJiDataBean.tongji_info0.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class TongJiInfo0Bean(
    val gantou: GanTouBean?,
    val ganmian: GanMianBean?
) : BaseBean()
