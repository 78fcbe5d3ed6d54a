/*
 * Gives presenters a base that runs request streams on an io-to-main transformer and hands each
 * outcome to caller lambdas. post unwraps BaseResponse through handleResponse and an HttpObserver,
 * while postBase passes the whole envelope through, and both hpost forms only reorder arguments
 * into post. Both post and postBase register their subscription through addDisposable into the
 * shared mCompositeDisposable. Failures in post also show one MessageDialog, kept in
 * messageDialog, on the hosting RootViewActivity.
 */
package com.h.appointment.base

import android.arch.lifecycle.LifecycleObserver
import com.lornenex.baselib.http.BaseResponse
import com.lornenex.baselib.http.HttpObserver
import com.lornenex.baselib.http.ResponseTransformers
import com.lornenex.baselib.http.RetrofitClient
import com.lornenex.baselib.mvp.activitys.RootViewActivity
import com.lornenex.baselib.mvp.fragment.RootViewFragment
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.h.appointment.AppointmentApi
import com.kongzue.dialog.v3.MessageDialog
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.lornenex.baselib.mvp.BaseView

open class BaseLifePresenter<V : BaseView> : BasePresenter<V>()
        , LifecycleObserver {
    /**
     * Holds the last error dialog opened by post, shared by every request of this presenter, so a
     * later failure can close it before showing its own.
     */
    var messageDialog:MessageDialog?=null
    /**
     * Every callback defaults to a no-op, so callers pass only the ones they need.
     */
    open fun <T> post(
        observer: Observable<BaseResponse<T>>,
        succ: (T) -> Unit = {},
        error: (String) -> Unit = {},
        onEmptyData: (String) -> Unit={}){

        addDisposable {
            observer.compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse<T>())
                .subscribeWith(object : HttpObserver<T>(context, false) {
                    override fun onEmptyData(type: String?) {
                        super.onEmptyData(type)
                        // The parent handler runs first; the caller's onEmptyData runs only when a
                        // type string is given.
                        if (type != null) {
                            onEmptyData.invoke(type)
                        }
                    }
                    override fun onSuccess(t: T) {
                        succ(t)
                    }

                    // Replaces any open error dialog with a new one; dismissing it reports the error to the hosting activity
                    override fun onFailure(onFailure: String?) {
                        if (onFailure != null) {
                            // A fragment view gets a dialog only when its activity is a
                            // RootViewActivity; otherwise only the error callback below runs.
                            if(v  is RootViewFragment){
                                (v as RootViewFragment).run {
                                    if(requireActivity() is RootViewActivity){
                                        messageDialog?.run {
                                            if(isShow){
                                                // The old listener is cleared before dismissing, so
                                                // closing the stale dialog does not report its
                                                // message to clickErrorBottom.
                                                setOnDismissListener({})
                                                doDismiss()
                                            }
                                        }

                                        messageDialog = MessageDialog.show( requireActivity() as RootViewActivity,onFailure,"")
                                        messageDialog?.setOnDismissListener({
                                            (requireActivity() as RootViewActivity).clickErrorBottom(onFailure)
                                        })
                                    }
                                }

                            }
                            if(v  is RootViewActivity){
                                messageDialog?.run {
                                    if(isShow){
                                        setOnDismissListener({})
                                        doDismiss()
                                    }
                                }
                                messageDialog = MessageDialog.show( v  as RootViewActivity,onFailure,"")
                                messageDialog?.setOnDismissListener({
                                    (v  as RootViewActivity).clickErrorBottom(onFailure)
                                })
                            }
                            // Runs after any dialog is shown, and only for a non-null message, so
                            // a null failure reaches no callback at all.
                            error(onFailure)
                        }

                    }


                })

        }

    }

    /**
     * Skips handleResponse, so succ receives the full BaseResponse, no dialog is shown, and error
     * gets the throwable's message, which may be null.
     */
    open fun <T> postBase(
        observer: Observable<BaseResponse<T>>,
        succ: (BaseResponse<T>) -> Unit = {},
        error: (error:String?) -> Unit = {}) {
        addDisposable {
            observer.compose(ResponseTransformers.ioMainTransformer())
                .subscribe(
                    {
                        succ(it)
                    },
                    {
                        error(it.message)
                    }
                )
        }
    }

    /**
     * Extension form lets a call chain end in hpost with succ last, so it can be written as a
     * trailing lambda.
     */
    fun <T> Observable<BaseResponse<T>>.hpost(
        error: (String) -> Unit = {},
        onEmptyData:(String) -> Unit = {},
        succ: (T) -> Unit = {}
    ) {
        post(this, succ, error,onEmptyData)

    }

    /**
     * Function form of post: successblock runs before success, both only on a successful reply.
     */
    fun <T> hpost(
        observer: Observable<BaseResponse<T>>,
        error: (String) -> Unit = {},
        successblock: () -> Unit = {},
        success: (T) -> Unit = {}
    ) {
        // onEmptyData is not forwarded, so it stays post's no-op default here.
        post(observer, { successblock(); success(it) }, error)
    }

    open fun addDisposable(mf: () -> Disposable) {
        // The container is created on first use, and mf runs only afterwards, inside the add call,
        // which is where the subscription starts.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable.add(mf())
    }


    /**
     * Builds the AppointmentApi service from RetrofitClient's shared instance on every call.
     */
    open fun DBgetApi(): AppointmentApi {
        return RetrofitClient.getInstance().run {
            createService(AppointmentApi::class.java)
        }
    }
}
