/*
 * Holds one selectable user: real name, tag and uid, all nullable.
 */
package com.module.hunanreg

data class HNSelectUserBean(
    var realname: String?,
    var tag: String?,
    var uid: String?
)
