package com.mivilia.register.college_students_register

import com.lornenex.baselib.net.bean.BaseResult
import io.reactivex.e_2
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 大学生注册
 */
interface CollegeStudentRegisterService {
    /**
     * 获取选择的地址的数据
     */
    @POST("bw_api.php?no_token=1&mod=qingshaonian&ac=student_select_area")
    fun getChooseAddressData(): e_2<BaseResult<CollegeStudentAddressBean>>

    /**
     * 获取验证码
     */
    @POST("bw_api.php?mod=qingshaonian&ac=get_captcha_student&no_token=1")
    fun getVerifiyCode(@Body body: RequestBody): e_2<BaseResult<VerificationCodeBean>>

    /**
     * 注册大学生
     */
    @POST("bw_api.php?mod=qingshaonian&ac=student_add_action&no_token=1")
    fun registerCollegeStudent(@Body body: RequestBody): e_2<BaseResult<CollegeStudentRegisterBean>>
}
