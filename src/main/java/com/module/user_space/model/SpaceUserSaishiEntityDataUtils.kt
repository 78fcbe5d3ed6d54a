/*
 * Folds a flat list of EventLog records into SpaceUserSaishiEntityData rows that each hold two
 * logs. The first log goes in the plain fields and the second in the fields suffixed with 1. For
 * example, five logs yield three rows, and the last row's second half is left as constructed.
 */
package com.module.user_space.model

object SpaceUserSaishiEntityDataUtils {
    // Pairs consecutive logs: odd entries start a new item, even entries fill the "1" fields of the previous item
    fun getData(event_log_list: List<EventLog>): List<SpaceUserSaishiEntityData> {
        var mData: MutableList<SpaceUserSaishiEntityData> = mutableListOf()

        // position advances once per iteration, so it always equals i and indexes the same log.
        var position = 0
        for (i in event_log_list.indices) {
            var mSpaceUserSaishiEntityData = SpaceUserSaishiEntityData()
            // (i + 1) % 2 is 1 for even indices 0, 2, 4 and 0 for odd indices 1, 3.
            when (((i + 1) % 2)) {
                // Each new row copies nine fields from the log and is appended.
                1 -> {
                    mSpaceUserSaishiEntityData.baofen_id = event_log_list.get(position).baofen_id
                    mSpaceUserSaishiEntityData.event_id = event_log_list.get(position).event_id
                    mSpaceUserSaishiEntityData.event_name = event_log_list.get(position).event_name
                    mSpaceUserSaishiEntityData.event_time = event_log_list.get(position).event_time
                    mSpaceUserSaishiEntityData.rank_num = event_log_list.get(position).rank_num
                    mSpaceUserSaishiEntityData.total_score = event_log_list.get(position).total_score
                    mSpaceUserSaishiEntityData.uid = event_log_list.get(position).uid
                    mSpaceUserSaishiEntityData.is_from_cga=event_log_list.get(position).is_from_cga
                    mSpaceUserSaishiEntityData.fenzhan_id=event_log_list.get(position).fenzhan_id
                    position += 1
                    mData.add(mSpaceUserSaishiEntityData)
                }
                0 -> {
                     // mData is never empty here, since index i - 1 took the other branch and
                     // appended a row; that row is updated in place.
                     mSpaceUserSaishiEntityData = mData.get(mData.size - 1)
                    mSpaceUserSaishiEntityData.baofen_id1 = event_log_list.get(position).baofen_id
                    mSpaceUserSaishiEntityData.event_id1 = event_log_list.get(position).event_id
                    mSpaceUserSaishiEntityData.event_name1 = event_log_list.get(position).event_name
                    mSpaceUserSaishiEntityData.event_time1 = event_log_list.get(position).event_time
                    mSpaceUserSaishiEntityData.rank_num1 = event_log_list.get(position).rank_num
                    mSpaceUserSaishiEntityData.total_score1 = event_log_list.get(position).total_score
                    mSpaceUserSaishiEntityData.uid1 = event_log_list.get(position).uid
                    mSpaceUserSaishiEntityData.is_from_cga1=event_log_list.get(position).is_from_cga
                    mSpaceUserSaishiEntityData.fenzhan_id1=event_log_list.get(position).fenzhan_id
                    position += 1
                }
            }
        }
        // An empty input returns an empty list.
        return mData
    }
}
