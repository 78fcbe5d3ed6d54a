/*
 * Holds a verification code reply, whose code may be null.
 */
package com.mivilia.register.college_students_register

import com.mivilia.bean.BaseBean

data class VerificationCodeBean(val code:String?):BaseBean()
