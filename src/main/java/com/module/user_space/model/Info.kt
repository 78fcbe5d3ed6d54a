/*
 * Holds three nullable strings, with no defaults, so all must be passed.
 */
package com.module.user_space.model

data class Info(
    var dengji: String?,
    var realname: String?,
    var score: String?
)
