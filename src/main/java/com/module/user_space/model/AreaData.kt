/*
 * Pairs a province id with its name; both may be null.
 */
package com.module.user_space.model

data class AreaData(
        var province_id:  String?,
        var province_name:  String?
)
