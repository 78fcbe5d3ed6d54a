/*
 * Carries a nullable list of Provinces plus a nullable list of card_type strings.
 */
package com.module.ixreria.model

data class ProvinceRsp (
    var card_type: List<String>? = null,
    var list: List<Provinces>? = null
)
