/*
 * Runs the two appraiser network calls, the list query and the payment, and passes each outcome to
 * AppraiserView. Each method optionally shows progress, builds the AdApi service, composes the two
 * response transformers and keeps the subscription in mCompositeDisposable. Every callback hides
 * progress, whether or not it was shown.
 */
package app.appraiser.list

import app.appraiser.view.AppraiserView
import app.appraiser.api.AdApi
import com.lornenex.baselib.http.HttpObserver
import com.lornenex.baselib.http.ResponseTransformers
import com.lornenex.baselib.http.RetrofitClient
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.module.appraiser.model.AppraiserListRsp
import com.module.appraiser.model.ApprsiserPayRsp

class AppraiserPresenter : BasePresenter<AppraiserView>() {
    /**
     * The map goes unchanged to queryAppraiser. With isProgressEnable false no progress is shown,
     * but every callback still calls hideProgress.
     */
    fun loadAppraiserList(map: Map<String, String>, isProgressEnable: Boolean) {
        if (isProgressEnable)
            view.showProgress()
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(AdApi::class.java)
                .queryAppraiser(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<AppraiserListRsp>(context) {
                    // A null rsp only clears progress; the list is shown only for a non-null
                    // response.
                    override fun onSuccess(rsp: AppraiserListRsp?) {
                        view.hideProgress()
                        rsp?.let {
                            view.showAppraiserList(it)
                        }
                    }

                    // Empty data is reported through showMessage, like a failure; a null text
                    // becomes an empty string, so showMessage never gets null.
                    override fun onEmptyData(emptyData: String?) {
                        super.onEmptyData(emptyData)
                        view.hideProgress()
                        view.showMessage(emptyData ?: "")
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                        view.showMessage(msg ?: "")
                    }
                })
        )
    }

    /**
     * Follows the same flow as loadAppraiserList, but results go to showPayResult or showPayError,
     * whose default bodies in AppraiserView do nothing.
     */
    fun payAppraiser(map: Map<String, String>, isProgressEnable: Boolean) {
        if (isProgressEnable)
            view.showProgress()
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(AdApi::class.java)
                .payAppraiser(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<ApprsiserPayRsp>(context) {
                    override fun onSuccess(rsp: ApprsiserPayRsp?) {
                        view.hideProgress()
                        rsp?.let {
                            view.showPayResult(it)
                        }
                    }

                    // Unlike the list call, the empty-data text is dropped, so empty data and
                    // failure both end in showPayError.
                    override fun onEmptyData(emptyData: String?) {
                        super.onEmptyData(emptyData)
                        view.hideProgress()
                        view.showPayError()
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                        view.showPayError()
                    }
                })
        )
    }
}
