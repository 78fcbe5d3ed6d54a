/*
 * Loads the home screen's banners, ad dialogs and main list for a HomeView, with one request per
 * method. Each method can show progress first. It then builds the HomeApi service from
 * RetrofitClient, passes the call through the two ResponseTransformers and subscribes with an
 * HttpObserver whose callbacks report back to the view. Every subscription goes into
 * mCompositeDisposable, so the three requests can run side by side and be disposed together. Only
 * the banner request reports failure or empty data to the view as an error.
 */
package home.presenter

import app.home.api.HomeApi
import com.lornenex.baselib.http.HttpObserver
import com.lornenex.baselib.http.ResponseTransformers
import com.lornenex.baselib.http.RetrofitClient
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.module.appraiser.model.HomePageAdDialogRsp
import com.module.home_page.model.HomeBannerRsp
import com.module.home_page.model.HomeMainListRsp
import home.view.HomeView

class HomePagePresenter : BasePresenter<HomeView>() {

    /**
     * The params map is passed unchanged as the request's fields. hideProgress is called in every
     * callback below, whether or not isShowProgress was true.
     */
    fun loadBanners(isShowProgress: Boolean, params: Map<String, String>) {
        if (isShowProgress) view.showProgress()
        // Keeping the Disposable in mCompositeDisposable lets it be cancelled together with the
        // presenter's other requests.
        mCompositeDisposable.add(
                RetrofitClient.getInstance().createService(HomeApi::class.java)
                        .fetchBanners(params)
                        .compose(ResponseTransformers.ioMainTransformer())
                        .compose(ResponseTransformers.handleResponse())
                        .subscribeWith(object : HttpObserver<List<HomeBannerRsp>>(context) {
                            // A null list still hides progress, but it leaves the banners
                            // untouched and shows no error.
                            override fun onSuccess(rsp: List<HomeBannerRsp>?) {
                                view.hideProgress()
                                if (rsp != null) view.showBanners(rsp)
                            }

                            // Empty data is treated like a failure for the banners. The inherited
                            // handling runs first, and then the error state is shown.
                            override fun onEmptyData(error: String?) {
                                super.onEmptyData(error)
                                view.hideProgress()
                                view.showLoadError()
                            }

                            override fun onFailure(error: String?) {
                                view.hideProgress()
                                view.showLoadError()
                            }
                        })
        )
    }

    /**
     * Unlike loadBanners, no outcome here shows an error. An empty or failed ad request only hides
     * progress, so no dialog appears.
     */
    fun loadAdDialogs(isShowProgress: Boolean, params: Map<String, String>) {
        if (isShowProgress) view.showProgress()
        mCompositeDisposable.add(
                RetrofitClient.getInstance().createService(HomeApi::class.java)
                        .fetchAdDialogs(params)
                        .compose(ResponseTransformers.ioMainTransformer())
                        .compose(ResponseTransformers.handleResponse())
                        .subscribeWith(object : HttpObserver<List<HomePageAdDialogRsp>>(context) {
                            // This override does not call super.onEmptyData, unlike the empty-data
                            // handlers in the other two requests.
                            override fun onEmptyData(error: String?) {
                                view.hideProgress()
                            }

                            override fun onFailure(error: String?) {
                                view.hideProgress()
                            }

                            override fun onSuccess(rsp: List<HomePageAdDialogRsp>?) {
                                view.hideProgress()
                                if (rsp != null) view.showAdDialogs(rsp)
                            }
                        })
        )
    }

    /**
     * Failure and empty data both end with only hideProgress, so whatever list the view already
     * shows stays in place.
     */
    fun loadMainList(isShowProgress: Boolean, params: Map<String, String>) {
        if (isShowProgress) view.showProgress()
        mCompositeDisposable.add(
                RetrofitClient.getInstance().createService(HomeApi::class.java)
                        .fetchMainList(params)
                        .compose(ResponseTransformers.ioMainTransformer())
                        .compose(ResponseTransformers.handleResponse())
                        .subscribeWith(object : HttpObserver<HomeMainListRsp>(context) {
                            override fun onSuccess(rsp: HomeMainListRsp?) {
                                view.hideProgress()
                                if (rsp != null) view.showMainList(rsp)
                            }

                            override fun onFailure(error: String?) {
                                view.hideProgress()
                            }

                            override fun onEmptyData(error: String?) {
                                super.onEmptyData(error)
                                view.hideProgress()
                            }
                        })
        )
    }
}
