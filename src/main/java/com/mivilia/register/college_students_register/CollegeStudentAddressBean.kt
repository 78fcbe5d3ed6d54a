/*
 * Response model for the address lookup: three optional lists of selectable items for country,
 * province and university.
 */
package com.mivilia.register.college_students_register

import com.mivilia.bean.BaseBean

data class CollegeStudentAddressBean(val country_data: List<CollegeStudentAddressItemBean>?
                                     , val province_data: List<CollegeStudentAddressItemBean>?
                                     , val university_data: List<CollegeStudentAddressItemBean>?) : BaseBean()
