/*
 * Wraps a nullable list of AppraiserList entries in annual_data alongside page-level strings, all
 * nullable and null by default.
 */
package com.module.appraiser.model

/**
 * A null annual_data is not the same as an empty list, so callers check both before iterating.
 */
data class AppraiserListRsp (
        var action:String?=null ,
        var action_id: String? = null,
        var action_text: String? = null,

        var annual_data: List<AppraiserList>? = null,
        var annual_notice: String? = null,

        var appraiser_top_pic : String? = null,
        var title: String? = null,
        var annual_notice_title: String? = null,
        var annual_notice_note: String? = null,
        var annual_notice_wap: String? = null,
        var annual_notice_text: String? = null
)
