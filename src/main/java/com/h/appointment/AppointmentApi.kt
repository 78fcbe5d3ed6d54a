/*
 * Declares the Retrofit endpoints for the appointment and course screens. Each method sends a POST
 * relative to the client's base URL and returns an RxJava Observable of a BaseResponse wrapper
 * typed per endpoint. Almost all calls send form-encoded fields built from the caller's map. The
 * server action is picked by the a= query parameter on default.php. Two calls differ:
 * course_buy_add sends a multipart body, and user_center targets bw_api.php with its own query
 * parameters.
 */
package com.h.appointment

import com.lornenex.baselib.http.BaseResponse
import com.h.appointment.bean.ABapplyformBean
import com.h.appointment.bean.AddOrEditTimeBean
import com.h.appointment.bean.AllCoursebean
import com.h.appointment.bean.CoachLessBean
import com.h.appointment.bean.CourseApplyList
import com.h.appointment.bean.CourseBuyFromBean
import com.h.appointment.bean.CourseDetailBean
import com.h.appointment.bean.CourseWeenBean
import com.h.appointment.bean.SaleStatisticsBean
import com.h.appointment.bean.SaleTongjibean
import com.h.appointment.bean.SeachCoachBean
import com.h.appointment.bean.SelectCoachBean
import com.h.appointment.bean.ShuoMingbean
import com.h.appointment.bean.SubmitBean
import com.h.appointment.bean.UserInfoDetailBean
import com.h.appointment.bean.UserSpaceNewRsp
import com.h.appointment.bean.ZiXunDetailBean
import com.h.appointment.bean.ZiXunInfoBean
import com.h.appointment.bean.ZixunBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Callers get an instance from a Retrofit client configured with an RxJava call adapter and a
 * converter that can parse BaseResponse. With Retrofit's RxJava adapter the returned Observable is
 * cold, so no request goes out until it is subscribed, and each new subscription sends the request
 * again.
 */
interface AppointmentApi {
    /**
     * FormUrlEncoded together with FieldMap turns every map entry into a key=value field of the
     * request body. The fixed g, m and a values stay in the path's query string. Every form method
     * below follows this same pattern and differs only in the a= action and the response type.
     */
    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=list_count")
    fun list_count(@FieldMap data: Map<String, String>): Observable<BaseResponse<AllCoursebean>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=detail_count")
    fun detail_count(@FieldMap data: Map<String, String>): Observable<BaseResponse<UserInfoDetailBean>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=sale_count")
    fun sale_count(@FieldMap data: Map<String, String>): Observable<BaseResponse<SaleTongjibean>>

    /**
     * course_lesson_form, course_apply_status and course_apply_near all parse into CourseWeenBean,
     * so a change to that bean affects all three responses.
     */
    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_lesson_form")
    fun course_lesson_form(@FieldMap data: Map<String, String>): Observable<BaseResponse<CourseWeenBean>>

    /**
     * Endpoints typed BaseResponse<String>, like this one, expect the payload field to deserialize
     * as a plain string. A structured payload there would fail to convert and reach the
     * subscriber's error path.
     */
    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_apply_add")
    fun course_apply_add(@FieldMap data: Map<String, String>): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_apply_status")
    fun course_apply_status(@FieldMap data: Map<String, String>): Observable<BaseResponse<CourseWeenBean>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_apply_list")
    fun course_apply_list(@FieldMap data: Map<String, String>): Observable<BaseResponse<CourseApplyList>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_apply_form")
    fun course_apply_form(@FieldMap data: Map<String, String>): Observable<BaseResponse<ABapplyformBean>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_apply_near")
    fun course_apply_near(@FieldMap data: Map<String, String>): Observable<BaseResponse<CourseWeenBean>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_lesson_add")
    fun course_lesson_add(@FieldMap data: Map<String, String>): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=change_coach_form")
    fun change_coach_form(@FieldMap data: Map<String, String>): Observable<BaseResponse<SelectCoachBean>>

    /**
     * Shares AddOrEditTimeBean with no other endpoint. The copy, edit_action, delete and
     * detail_delete calls that follow return only BaseResponse<String>.
     */
    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_lesson_edit_form")
    fun course_lesson_edit_form(@FieldMap data: Map<String, String>): Observable<BaseResponse<AddOrEditTimeBean>>


    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_lesson_copy")
    fun course_lesson_copy(@FieldMap data: Map<String, String>): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_lesson_edit_action")
    fun course_lesson_edit_action(@FieldMap data: Map<String, String>): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_lesson_delete")
    fun course_lesson_delete(@FieldMap data: Map<String, String>): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_lesson_detail_delete")
    fun course_lesson_detail_delete(@FieldMap data: Map<String, String>): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=coach_list")
    fun coach_list(@FieldMap data: Map<String, String>): Observable<BaseResponse<SeachCoachBean>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=change_coach_action")
    fun change_coach_action(@FieldMap data: Map<String, String>): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_lesson_list")
    fun course_lesson_list(@FieldMap data: Map<String, String>): Observable<BaseResponse<CoachLessBean>>

    /**
     * sale_count, sale_apply_add_lesson and sale_message_log_add all parse into SaleTongjibean.
     */
    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=sale_apply_add_lesson")
    fun sale_apply_add_lesson(@FieldMap data: Map<String, String>): Observable<BaseResponse<SaleTongjibean>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=intro")
    fun intro(@FieldMap data: Map<String, String>): Observable<BaseResponse<CourseDetailBean>>

    /**
     * There is no FormUrlEncoded here because Retrofit rejects a form encoding combined with a
     * Body parameter. The caller must build the whole MultipartBody, with its boundary and parts,
     * and can add image parts made by File.getPicRequestBody.
     */
    @POST("default.php?g=api&m=course&a=course_buy_add")
    fun course_buy_add(@Body requestBody: MultipartBody): Observable<BaseResponse<SubmitBean>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_lesson_submit")
    fun course_lesson_submit(@FieldMap data: Map<String, String>): Observable<BaseResponse<String>>

    /**
     * This is the only endpoint outside default.php. It is still resolved against the same base
     * URL, so both scripts must sit under that base.
     */
    @FormUrlEncoded
    @POST("bw_api.php?mod=user_center&ac=index")
    fun user_center(@FieldMap data: Map<String, String>): Observable<BaseResponse<UserSpaceNewRsp>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_buy_form")
    fun course_buy_form(@FieldMap data: Map<String, String>): Observable<BaseResponse<CourseBuyFromBean>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=common")
    fun common(@FieldMap data: Map<String, String>): Observable<BaseResponse<ShuoMingbean>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=lesson_over_count")
    fun lesson_over_count(@FieldMap data: Map<String, String>): Observable<BaseResponse<SaleStatisticsBean>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=sale_message_list")
    fun sale_message_list(@FieldMap data: Map<String, String>): Observable<BaseResponse<ZiXunInfoBean>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_message_form")
    fun course_message_form(@FieldMap data: Map<String, String>): Observable<BaseResponse<ZixunBean>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=course_message_add")
    fun course_message_add(@FieldMap data: Map<String, String>): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=sale_message_log")
    fun sale_message_log(@FieldMap data: Map<String, String>): Observable<BaseResponse<ZiXunDetailBean>>

    @FormUrlEncoded
    @POST("default.php?g=api&m=course&a=sale_message_log_add")
    fun sale_message_log_add(@FieldMap data: Map<String, String>): Observable<BaseResponse<SaleTongjibean>>


}
