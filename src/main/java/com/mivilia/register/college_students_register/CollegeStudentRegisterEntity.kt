package com.mivilia.register.college_students_register

import com.mivilia.bean.BaseBean
import java.io.File

/**
 * 大学生注册提交实体
 */
class CollegeStudentRegisterEntity(
    val realname: String,
    val sex: String,
    val select_country: String,
    val select_province: String,
    val university: String,
    val university_province: String,
    val education: String,
    val idcardtype: String,
    val card: String,
    val birth: String,
    val mobile: String,
    val email: String,
    val captcha: String,
    val touxiang: File
) : BaseBean()
