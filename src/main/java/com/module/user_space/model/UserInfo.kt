/*
 * Holds a user's profile as a data class of nullable string properties, each defaulting to null,
 * so any subset can be set.
 */
package com.module.user_space.model

/**
 * Flags like is_show_gcct_icon are strings, so callers compare text rather than booleans.
 */
data class UserInfo(
    var background_image:String?=null,
    var gcct_icon:String?=null,
    var birth:String?=null,
    var city:String?=null,
    var erweima:String?=null,
    var intro:String?=null,
    var realname:String?=null,
    var touxiang:String?=null,
    var touxiang_big:String?=null,

    var uid:String?=null,
    var is_show_gcct_icon:String?=null,
    var is_show_full_intro:String?=null,
    var user_type_name:String?=null,
    var zhijiao_city:String?=null,
    var is_gcct_member:String?=null,

    var club_name:String?=null,
    var club_logo:String?=null,
    var jigou_space_action:String?=null,
    var jigou_space_action_id:String?=null,
    var jigou_space_action_text:String?=null,

    )
