/*
 * Holds an ad's action, file, id and size strings, all defaulting to null.
 */
package com.module.user_space.model

data  class SubLeft(
    var ad_action: String? = null,
    var ad_action_id: String? = null,
    var ad_action_text: String? = null,
    var ad_file: String? = null,
    var ad_height: String? = null,
    var ad_id: String? = null,
    var ad_width: String? = null
)
