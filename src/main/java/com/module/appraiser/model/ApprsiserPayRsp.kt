/*
 * Holds order number, price and target as nullable strings, all null by default.
 */
package com.module.appraiser.model

data class ApprsiserPayRsp(
        var order_number: String? = null,

        var order_price: String? = null,

        var order_to: String? = null
)
