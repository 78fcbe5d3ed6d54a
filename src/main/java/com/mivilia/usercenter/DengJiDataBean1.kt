/*
 * Immutable holder whose flag fields stay nullable Strings, so callers must null-check and compare
 * them as text.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

/**
 * Nests a nullable list of DengJiListItemBean entries, which data-class equality compares element
 * by element.
 */
data class DengJiDataBean1(
    val zs_apply_btn_name: String?,
    val is_allow_click_btn: String?,
    val zs_id: String?,
    val dengji_name: String?,
    val dengji_name_color: String?,
    val is_show_look_zs: String?,
    val zs_action: String?,
    val zs_action_id: String?,
    val zs_action_text: String?,
    val is_show_apply_btn: String?,
    val list: List<DengJiListItemBean>?,
    val certificate_url: String?
) : BaseBean()
