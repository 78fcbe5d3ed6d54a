/*
 * Wraps a nullable list of Nationalitys, which stays null unless assigned.
 */
package com.module.ixreria.model

data class NationalityRsp (
    var list: List<Nationalitys>? = null
)
