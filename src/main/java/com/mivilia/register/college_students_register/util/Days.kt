/*
 * Day entry for the birth date picker, shown as its number, keeping its own Calendar.
 */
package com.mivilia.register.college_students_register.util

import com.lornenex.baselib.common.bean.BaseSiftTxt

import java.util.Calendar

class Days(var day:Int, var calendar: Calendar):BaseSiftTxt{
    override fun getText(): String = day.toString()
}
