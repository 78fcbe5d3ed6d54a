/*
 * Wraps a list of PhotoList entries, and the list stays null unless set.
 */
package com.module.user_space.model

data class PhotoListRsp(
    var list: List<PhotoList>? = null
)
