/*
 * Pairs a unit's id and name; inside this package, plain Unit means this class, not kotlin.Unit.
 */
package com.module.user_space.model

data class Unit(
    var unit_id: String?,
    var unit_name: String?
)
