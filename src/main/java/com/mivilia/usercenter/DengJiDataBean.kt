package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

/**
 * 等级信息
 */
data class DengJiDataBean(
    val zs_id: String?,
    val dengji_name: String?,
    val dengji_name_color: String?,
    val is_show_look_zs: String?,
    val zs_action: String?,
    val zs_action_id: String?,
    val zs_action_text: String?,
    val is_show_apply_btn: String?,
    val list: List<DengJiListItemBean>?,
):BaseBean()
