/*
 * Holds an Info plus name/value SubX rows as a list entity reporting item type 1.
 */
package com.module.user_space.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Sub(
    var info: Info?,
    var list: List<SubX>?
): MultiItemEntity {
    override fun getItemType(): Int = 1
}
