/*
 * Holds one record of ten mutable strings, each empty by default, so it can be built without
 * arguments.
 */
package com.module.user_space.model


/**
 * As a data class, equals, hashCode and copy cover all ten fields.
 */
data class DengjiData(
    var dengji_name: String = "",
    var exam_time: String = "",
    var kaoguan_id: String = "",
    var kaoguan_realname: String = "",
    var name: String = "",
    var unit_id: String = "",
    var unit_logo: String = "",
    var kaoguan_space_action:String = "",
    var kaoguan_space_action_id:String = "",
    var kaoguan_space_action_text:String = ""

)
