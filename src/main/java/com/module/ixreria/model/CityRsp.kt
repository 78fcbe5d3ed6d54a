/*
 * Wraps a nullable list of Citys, which stays null unless assigned.
 */
package com.module.ixreria.model

data class CityRsp (
    var list: List<Citys>? = null
)
