/*
 * Defaults let a missing field become an empty list and a fresh YearWeek.
 */
package com.module.user_space.model

data class JifenbangRank(
        var data: List<Data> = listOf(),
        var year_week: YearWeek = YearWeek()
)
