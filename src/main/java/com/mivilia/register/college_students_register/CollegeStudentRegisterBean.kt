package com.mivilia.register.college_students_register

import com.mivilia.bean.BaseBean

/**
 * 大学生注册
 */
data class CollegeStudentRegisterBean(val uid: String?
                                      , val user_status: String?
                                      , val user_status_message: String?) : BaseBean()
