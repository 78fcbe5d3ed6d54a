/*
 * Pairs a nullable string key with a nullable string value.
 */
package com.module.user_space.model

data class Rank(
    var key: String?,
    var value: String?
)
