/*
 * Holds the reply to saving a youngster registration; every field is a nullable string defaulting
 * to null.
 */
package com.module.ixreria.model

data class YoungsterRegisterSaveRsp(
        var uid: String? = null,
        var user_status: String? = null, // 通过1 不通过0
        var user_status_message: String? = null, // 失败原因
        var order_number: String? = null, // 订单号
)
