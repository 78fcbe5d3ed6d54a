/*
 * Presenter for college student registration that loads address choices, requests a verification
 * code and submits the registration form. All three methods follow the same pipeline. The request
 * runs on the io scheduler and the result is observed on the Android main thread. Progress is
 * shown on subscribe and hidden on every outcome. The result then goes to exactly one view
 * callback: a success method or getDataFail. Success requires a non-null response with error equal
 * to 0 and non-null data. Every other case, including a thrown error, ends in getDataFail with
 * server or localized text.
 */
package com.mivilia.register.college_students_register

import android.text.TextUtils
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.lornenex.baselib.http.BaseResponse
import com.mivilia.R
import io.reactivex.schedulers.Schedulers
import com.lornenex.baselib.http.RetrofitClient
import logging.AppLogger
import app.util2.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 大学生注册
 */
class CollegeStudentRegisterPresenter : BasePresenter<CollegeStudentRegisterView>() {
    private val TAG = "CollegeStudentRegisterPresenter"

    /**
     * 获取选择的地址的数据
     */
    fun getChooseAddressData() {
        // A new service proxy is created on each call. Because of observeOn, every view callback
        // below runs on the main thread.
        RetrofitClient.getInstance().createService(CollegeStudentRegisterService::class.java).getChooseAddressData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { v.showProgress() }
            .subscribe({
                v.hideProgress()
                AppLogger.log(TAG, "subscribe:$it")
                // A missing response is reported with the generic empty-content text.
                if (it == null) {
                    v.getDataFail(v.activity.getString(R.string.common_ept_content))
                    return@subscribe
                }
                // Uses the server message when it is non-empty, otherwise the localized fallback.
                // Both failure branches below use this text.
                val msg = if (TextUtils.isEmpty(it.message))
                    v.activity.getString(R.string.common_ept_content)
                else
                    it.message!!
                // A nonzero error code fails even if data is present. Error 0 with null data also
                // fails.
                if (it.error != 0) {
                    v.getDataFail(msg)
                } else {
                    val data = it.data
                    if (data == null) {
                        v.getDataFail(msg)
                    } else
                        v.getChooseAddressDataSuccess(data)
                }
            }, {
                v.hideProgress()
                // Transport or parsing errors pick their text from connectivity. With a network,
                // the text is the system-error string; without one, it is no-net.
                val msg = if (NetworkUtils.isNetworkAvailable(v.activity))
                    R.string.common_syserror_exc else R.string.no_net
                v.getDataFail(v.activity.getString(msg) ?: "")
            })
    }

    /**
     * 获取验证码
     */
    fun getVerifiyCode(mobile: String, pcode: String, pecode: String) {
        // Form-encoded body carrying the mobile number and the two code fields, in that order.
        val formBodyBuilder = FormBody.Builder()
            .add("mobile", mobile)
            .add("pcode", pcode)
            .add("pecode", pecode)
            .build()
        RetrofitClient.getInstance().createService(CollegeStudentRegisterService::class.java).getVerifiyCode(formBodyBuilder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { v.showProgress() }
            .subscribe({
                v.hideProgress()
                AppLogger.log(TAG, "subscribe:$it")
                if (it == null) {
                    v.getDataFail(v.activity.getString(R.string.common_ept_content))
                    return@subscribe
                }
                val msg = if (TextUtils.isEmpty(it.message))
                    v.activity.getString(R.string.common_ept_content)
                else
                    it.message!!
                if (it.error != 0) {
                    v.getDataFail(msg)
                } else {
                    val data = it.data
                    if (data == null) {
                        v.getDataFail(msg)
                    } else
                        v.getVerifiyCode(it.message ?: "", data)
                }
            }, {
                v.hideProgress()
                val msg = if (NetworkUtils.isNetworkAvailable(v.activity))
                    R.string.common_syserror_exc else R.string.no_net
                v.getDataFail(v.activity.getString(msg) ?: "")
            })
    }

    /**
     * 注册大学生
     */
    fun registerCollegeStudent(param: CollegeStudentRegisterEntity) {
        // linkedMapOf keeps insertion order, so the multipart text parts are written in exactly
        // this field order.
        val params = linkedMapOf(
            "realname" to param.realname,
            "sex" to param.sex,
            "select_country" to param.select_country,
            "select_province" to param.select_province,
            "university" to param.university,
            "university_province" to param.university_province,
            "education" to param.education,
            "idcardtype" to param.idcardtype,
            "card" to param.card,
            "birth" to param.birth,
            "mobile" to param.mobile,
            "email" to param.email,
            "captcha" to param.captcha
        )
        // Multipart form so the text fields and the avatar image can travel in a single request.
        val formBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        params.forEach {
            formBodyBuilder.addFormDataPart(it.key, it.value)
        }
        formBodyBuilder.addFormDataPart("touxiang", param.touxiang.name, RequestBody.create(MediaType.parse("image/*"), param.touxiang))
        RetrofitClient.getInstance().createService(CollegeStudentRegisterService::class.java)
            .registerCollegeStudent(formBodyBuilder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { v.showProgress() }
            .subscribe({
                v.hideProgress()
                AppLogger.log(TAG, "subscribe:$it")
                // Registration uses the register-fail string as its default text instead of the
                // empty-content one.
                if (it == null) {
                    v.getDataFail(v.activity.getString(R.string.college_register_fail))
                    return@subscribe
                }
                val msg = if (TextUtils.isEmpty(it.message))
                    v.activity.getString(R.string.college_register_fail)
                else
                    it.message!!
                if (it.error != 0) {
                    v.getDataFail(msg)
                } else {
                    val data = it.data
                    if (data == null) {
                        v.getDataFail(msg)
                    } else
                        v.registerSuccess(msg, data)
                }
            }, {
                v.hideProgress()
                val msg = if (NetworkUtils.isNetworkAvailable(v.activity))
                    // When a network is available, an error is shown as register-fail rather than
                    // as a system error.
                    R.string.college_register_fail else R.string.no_net
                v.getDataFail(v.activity.getString(msg) ?: "")
            })
    }
}
