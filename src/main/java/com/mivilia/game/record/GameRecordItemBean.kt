/*
 * One game record row as the service returns it. Every field is a nullable string, and the row
 * reports GAME_RECORD_ITEM_TYPE so the adapter picks GameRecordItemHolder.
 */
package com.mivilia.game.record

import com.mivilia.bean.BaseBean
import com.zy.libs.recycler_view.ViewTyped

data class GameRecordItemBean(
    val baofen_id: String?,
    val event_id: String?,
    val fz_id: String?,
    val event_logo: String?,
    val event_name: String?,
    val total_score: String?,
    val rank_num: String?,
    val field_name: String?,
    val event_time: String?
) : BaseBean(), ViewTyped {

    override fun getViewType(): Int = GAME_RECORD_ITEM_TYPE
}
