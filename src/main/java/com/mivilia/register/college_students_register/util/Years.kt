/*
 * Year node of the birth date picker tree, displayed as the year.
 */
package com.mivilia.register.college_students_register.util

import com.lornenex.baselib.common.bean.BaseSiftTxt

class Years(var year: Int, var months:MutableList<Months>):BaseSiftTxt {
    override fun getText(): String = year.toString()
}
