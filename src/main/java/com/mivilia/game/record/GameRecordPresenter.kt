/*
 * Loads one page of game records for a uid and reports the result to the view. getGameRecordDatas
 * posts a form body to GameRecordService on the io scheduler and handles the reply on the main
 * thread. Progress shows on subscribe and hides on either outcome. Every failure path ends in
 * v.getDataFail with a message, and only a non-empty list with error 0 reaches
 * getRecordDataSuccess.
 */
package com.mivilia.game.record

import android.text.TextUtils
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.mivilia.R
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.lornenex.baselib.http.RetrofitClient
import okhttp3.FormBody
import logging.AppLogger
import app.util2.ListUtils
import app.util2.NetworkUtils

class GameRecordPresenter : BasePresenter<GameRecordView>() {
    private val TAG = "GameRecordPresenter"

    /**
     * pageSize defaults to 10, and the activity never passes its own.
     */
    fun getGameRecordDatas(uid: String, page: Int, pageSize: Int = 10) {
        val body = FormBody.Builder().add("uid", uid).add("page", page.toString()).add("page_size", pageSize.toString()).build()
        RetrofitClient
            .getInstance()
            .createService(GameRecordService::class.java)
            .getGameRecordDatas(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                v.showProgress()
            }
            .subscribe({
                v.hideProgress()
                AppLogger.log(TAG, "subscribe:$it")
                if (it == null) {
                    //未知异常
                    v.getDataFail(v.activity.getString(R.string.common_ept_content))
                    return@subscribe
                }
                // Uses the server message if there is one, else a generic string. It is worked out
                // before the error check so the empty-page case below can use it too.
                val error = if (TextUtils.isEmpty(it.message)) {
                    v.activity.getString(R.string.common_ept_content)
                } else {
                    it.message
                }
                if (it?.error != 0) {
                    //错误说明
                    v.getDataFail(error)
                    return@subscribe
                }
                val tDatas = it?.data
                if (!ListUtils.isCollectionNotEmpty(tDatas)) {
                    // An empty first page reports the server message, while an empty later page
                    // reports the no-more string. For example, page 3 returning [] after two full
                    // pages shows no-more.
                    if (page == 1) {
                        v.getDataFail(error)
                    } else {
                        v.getDataFail(v.activity.getString(R.string.no_more))
                    }
                    return@subscribe
                }
                v.getRecordDataSuccess(tDatas!!)
            }, {
                v.hideProgress()
                val error = if (NetworkUtils.isNetworkAvailable(v.activity)) {
                    //网络正常，说明连接数据出现异常 或者 服务器异常
                    v.activity.getString(R.string.common_syserror_exc)
                } else {
                    //网络异常
                    v.activity.getString(R.string.no_net)
                }
                v.getDataFail(error ?: "")
            })
    }
}
