/*
 * A key and value pair with action fields; every field defaults to null, and sub holds a nested
 * SpaceLists list.
 */
package com.module.user_space.model

data class JigouData(
    var action: String? = null,
    var action_id: String? = null,
    var action_text: String? = null,
    var key_name: String? = null,
    var key_value: String? = null,
    var sub: List<SpaceLists>? = null
)
