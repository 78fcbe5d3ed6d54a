/*
 * Pairs a week and a year as strings, both empty by default.
 */
package com.module.user_space.model

data class YearWeek(var week: String = "",var year: String = "")
