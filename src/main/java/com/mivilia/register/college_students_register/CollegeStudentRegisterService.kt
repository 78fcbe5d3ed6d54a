package com.mivilia.register.college_students_register

import com.lornenex.baselib.http.BaseResponse
import io.reactivex.Flowable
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
    fun getChooseAddressData(): Flowable<BaseResponse<CollegeStudentAddressBean>>

    /**
     * 获取验证码
     */
    @POST("bw_api.php?mod=qingshaonian&ac=get_captcha_student&no_token=1")
    fun getVerifiyCode(@Body body: RequestBody): Flowable<BaseResponse<VerificationCodeBean>>

    /**
     * 注册大学生
     */
    @POST("bw_api.php?mod=qingshaonian&ac=student_add_action&no_token=1")
    fun registerCollegeStudent(@Body body: RequestBody): Flowable<BaseResponse<CollegeStudentRegisterBean>>
}
