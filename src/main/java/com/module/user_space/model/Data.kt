/*
 * Holds a group, rank and score, all kept as mutable strings.
 */
package com.module.user_space.model

data class Data(
    var group: String = "",
    var rank: String = "",
    var score: String = ""
)
