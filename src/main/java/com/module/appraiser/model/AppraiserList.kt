/*
 * Holds one entry's fields as mutable nullable strings, each null by default, so an entry can be
 * built with no arguments and filled later.
 */
package com.module.appraiser.model

/**
 * As a data class, entries with equal field values compare equal, hash alike, and can be
 * duplicated with changes through copy.
 */
data class AppraiserList (
        var uid : String? = null,
        var project: String? = null,
        var endtime: String? = null,
        var item_pic: String? = null,

        var annual_starttime: String? = null,
        var annual_endtime: String? = null,

        var is_click: String? = null,
        var action:String?=null ,
        var action_id: String? = null,
        var action_text: String? = null,
        var action_title: String? = null,
        var is_valid: String? = null,
        var is_order: String? = null,

        var annual_buttom: String? = null,
        var annual_buttom_note: String? = null
)
