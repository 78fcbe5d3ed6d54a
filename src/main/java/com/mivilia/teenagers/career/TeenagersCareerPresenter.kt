/*
 * Posts a uid, page and page_size form to the career service and turns the reply into one view
 * callback. The request runs on the io scheduler and the reply is observed on the main thread,
 * because every callback touches views. Progress is shown on subscribe and hidden in both the
 * success and error handlers. Only a non-null reply with error 0 and non-null data reaches
 * getTeenagersDataSuccess. Every other outcome, including transport errors, becomes getDataFail
 * with a readable message.
 */
package com.mivilia.teenagers.career

import android.annotation.SuppressLint
import android.text.TextUtils
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.mivilia.R
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.lornenex.baselib.http.RetrofitClient
import app.util2.NetworkUtils
import okhttp3.FormBody
import logging.AppLogger

/**
 *Describe : 青少年 生涯 Presenter
 */
class TeenagersCareerPresenter : BasePresenter<TeenagersCareerView>(){

    /**
     * Log tag for the raw reply.
     */
    private val TAG = "TeenagersCareerPresenter"

    /**
     * 查看青少年生涯数据
     * @param uid 查看的用户uid
     * @param page 加载第几页
     * @param pageSize 每页多少条数据
     */
    @SuppressLint("CheckResult")
    fun getTeenagersCareerData(uid : String, page : Int, pageSize : Int = 10){
        // pageSize defaults to 10, and the activity never passes another value.
        val requestBody = FormBody.Builder()
            .add("uid", uid)
            .add("page", page.toString())
            .add("page_size", pageSize.toString())
            .build()

        RetrofitClient.getInstance()
            .createService(com.mivilia.teenagers.career.TeenagersCareerService::class.java)
            .getTeenagersCareerData(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{
                v.showProgress()
            }
            .subscribe({
                //请求成功
                v.hideProgress()
                AppLogger.log(TAG, "subscribe:$it")
                // A null reply is reported as empty content.
                if (null == it){
                    v.getDataFail(v.getActivity().getString(R.string.common_ept_content))
                    return@subscribe
                }
                // The server's message is used when present; otherwise the empty-content string.
                // It is shown for both a nonzero error and a missing data payload.
                val message = if (TextUtils.isEmpty(it.message)) {
                    v.getActivity().getString(R.string.common_ept_content)
                }else{
                    it.message!!
                }
                // error 0 marks success, and any other code goes straight to getDataFail.
                if (0 == it.error){
                    val data = it.data
                    if (null == data){
                        v.getDataFail(message)
                        return@subscribe
                    }
                    v.getTeenagersDataSuccess(it.data!!)
                }else{
                    v.getDataFail(message)
                }
            },{
                //请求失败
                v.hideProgress()
                // On a transport error, a device with network gets the system-error string and one
                // without gets the no-network string.
                val loadError = if (NetworkUtils.isNetworkAvailable(v.getActivity())) R.string.common_syserror_exc else R.string.no_net
                val result = v.getActivity().getString(loadError)
                val message = if (TextUtils.isEmpty(result)) "" else result
                v.getDataFail(message)
            })
    }
}
