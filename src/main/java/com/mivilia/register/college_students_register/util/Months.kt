/*
 * Month node; month is zero-based like Calendar.MONTH, displayed plus one.
 */
package com.mivilia.register.college_students_register.util

import com.lornenex.baselib.common.bean.BaseSiftTxt

class Months(var month:Int, var days:MutableList<Days>):BaseSiftTxt{
    override fun getText(): String = (month+1).toString()
}
