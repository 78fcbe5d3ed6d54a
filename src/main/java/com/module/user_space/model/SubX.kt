/*
 * Pairs a nullable name with a nullable string value.
 */
package com.module.user_space.model

data class SubX(
    var name: String?,
    var value: String?,
)
