/*
 * Holds a name, an optional JifenbangRank and a mutable jf_type, all nullable and defaulting to
 * null.
 */
package com.module.user_space.model

data class jifenbangNewRankBean(
        val name: String? = null, val rank_many_data: JifenbangRank? = null,var jf_type:String? = null
        )
