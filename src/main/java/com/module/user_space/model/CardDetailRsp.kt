/*
 * Pairs nullable RankData and UserDataDetail; neither has a default, so both must be passed.
 */
package com.module.user_space.model

data class CardDetailRsp(
    var rank_data: RankData?,
    var user_data: UserDataDetail?
)
