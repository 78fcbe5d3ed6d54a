/*
 * Holds one result row as nullable strings, extending BaseBean, and implements ViewTyped so the
 * recycler list can tell this row apart from other item kinds by its view type.
 */
package com.mivilia.teenagers.career

import com.mivilia.bean.BaseBean
import com.zy.libs.recycler_view.ViewTyped

data class TeenagersListItemDataBean(
        val rank_log_id:String?,
        val event_user_id:String?,
        val event_id:String?,
        val fenzhan_id:String?,
        val rank_num:String?,
        val rank_score:String?,
        val event_score_total:String?,
        val other_baofen_id:String?,
        val uid:String?,
        val group:String?,
        val event_name:String?,
        val event_logo:String?,
        val event_time:String?,
        val field_name:String?,
        val baofen_id:String?) :BaseBean(), ViewTyped {
    /**
     * Returns the same constant for every instance, whatever the field values are.
     */
    override fun getViewType(): Int = TEENAGERS_CAREER_DATA_LIST_ITEM_TYPE
}
