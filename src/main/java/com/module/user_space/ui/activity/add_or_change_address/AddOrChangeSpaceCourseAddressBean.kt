/*
 * Wraps a single Boolean success flag in a BaseBean subtype.
 */
package com.module.user_space.ui.activity.add_or_change_address

import com.mivilia.bean.BaseBean

data class AddOrChangeSpaceCourseAddressBean(val isSuccess:Boolean): BaseBean()
