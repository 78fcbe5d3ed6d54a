/*
 * Mutable record of five nullable strings for one uid, including rank_order and rank_score.
 */
package com.module.user_space.model

data class UserDataJIfen(
    var rank_order:String?,
    var rank_score:String?,
    var realname:String?,
    var uid:String?,
    var user_group:String?,
)
