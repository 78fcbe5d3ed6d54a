/*
 * Holds one home-page entry's string fields and four optional lists of Sub, and every property is
 * a nullable var that defaults to null.
 */
package com.module.home_page.model

/**
 * Only sub_right is typed as a read-only List, while the other three Sub lists are MutableList and
 * can be edited in place.
 */
data class Data(
    var action: String? = null,
    var action_id: String? = null,
    var action_text: String? = null,
    var key_name: String? = null,
    var key_value: String? = null,
    var time_interval: String? = null,
    var sub: MutableList<Sub>? = null,
    var sub_right: List<Sub>? = null,
    var sub_right_up: MutableList<Sub>? = null,
    var sub_right_down: MutableList<Sub>? = null
)
