/*
 * A selectable address entry whose display text is key_name, with an optional list of sub strings.
 */
package com.mivilia.register.college_students_register

import com.lornenex.baselib.common.bean.BaseSiftTxt
import com.mivilia.bean.BaseBean

/**
 * 选择地址数据
 */
data class CollegeStudentAddressItemBean(val key_name: String?, val sub: List<String>?) : BaseBean(), BaseSiftTxt {
    /**
     * Returns an empty string when key_name is null, so pickers never receive null text.
     */
    override fun getText(): String {
        return key_name ?: ""
    }
}
