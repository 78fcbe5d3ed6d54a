/*
 * Holds one kecheng entry's id, name, picture, price and detail wap URL, plus an action set.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

/**
 * Every property is a nullable String, so the price arrives as text rather than a number.
 */
data class KeChengItemBean(
    val kecheng_id: String?,
    val kecheng_name: String?,
    val kecheng_pic: String?,
    val kecheng_price: String?,
    val kecheng_detail_wap_url: String?,
    val action: String?,
    val action_id: String?,
    val action_text: String?
) : BaseBean()
