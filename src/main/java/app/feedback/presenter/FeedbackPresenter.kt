/*
 * Fetches the feedback list through YoungsterApi and hands it to FeedbackView, with the
 * subscription kept in mCompositeDisposable. Only success reaches the view. Empty data and failure
 * just clear progress and show no message, so the view keeps whatever it showed before.
 */
package app.feedback.presenter

import app.feedback.view.FeedbackView
import com.lornenex.baselib.http.HttpObserver
import com.lornenex.baselib.http.ResponseTransformers
import com.lornenex.baselib.http.RetrofitClient
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.module.feedback.model.FeedBacksRsp
import app.ixreria.api.YoungsterApi

class FeedbackPresenter : BasePresenter<FeedbackView>() {
    /**
     * The flag comes first and the map second, the reverse of AppraiserPresenter's order; the map
     * is sent unchanged to getFeedbackList.
     */
    fun loadFeedbacks(isProgressVisible: Boolean, map: Map<String, String>) {
        if (isProgressVisible)
            view.showProgress()
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(YoungsterApi::class.java)
                .getFeedbackList(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<FeedBacksRsp>(context) {
                    // Here rsp is non-null, so it goes straight to showFeedbacks without a check;
                    // progress is hidden even if it was never shown.
                    override fun onSuccess(rsp: FeedBacksRsp) {
                        view.hideProgress()
                        view.showFeedbacks(rsp)
                    }

                    override fun onEmptyData(emptyData: String?) {
                        super.onEmptyData(emptyData)
                        view.hideProgress()
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                    }

                })
        )

    }
}
