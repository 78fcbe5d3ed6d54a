/*
 * Fetches an organisation's show page, recommended coaches, enrollment news, VIP organisation
 * index and top banner for an OrgGoodTeacherView through OrgApi. Each method may show progress,
 * runs its call through ioMainTransformer and then handleResponse, and adds the subscribed
 * HttpObserver to the shared mCompositeDisposable. The observer hides progress on every outcome
 * and passes a non-null result to a view method. Three methods decode into OrgShowRsp and report
 * through the same showOrgShow and showOrgError pair, so the callback alone does not tell the view
 * which request answered. The requests are independent, so several started together can finish in
 * any order.
 */
package app.userspace.presenter

import com.lornenex.baselib.http.HttpObserver
import com.lornenex.baselib.http.ResponseTransformers
import com.lornenex.baselib.http.RetrofitClient
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.module.user_space.model.OrgShowRsp
import com.module.user_space.model.VipOrgRsp
import com.module.user_space.model.VipOrgTopBannerRsp
import user.space.api.OrgApi
import user.space.view.OrgGoodTeacherView

class VipOrgPresenter : BasePresenter<OrgGoodTeacherView>() {
    /**
     * 机构首页
     */
    fun fetchOrgShow(loading: Boolean, params: Map<String, String>) {
        // loading only decides whether the spinner is shown. With loading=false, each reply still
        // makes exactly one hideProgress call.
        if (loading)
            view.showProgress()
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(OrgApi::class.java)
            .getSchoolShow(params)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<OrgShowRsp>(context) {
                override fun onSuccess(t: OrgShowRsp?) {
                    view.hideProgress()
                    if (t!=null)
                    view.showOrgShow(t)
                }

                // Empty data is treated like a failure here, so the view gets showOrgError rather
                // than an empty state.
                override fun onEmptyData(response: String?) {
                    super.onEmptyData(response)
                    view.hideProgress()
                    view.showOrgError()
                }

                // The failure message is discarded.
                override fun onFailure(message: String?) {
                    view.hideProgress()
                    view.showOrgError()
                }
            }))
    }
    /**
     * 机构首页
     */
    fun fetchRecommendedCoaches(loading: Boolean, params: Map<String, String>) {
        // A getRecommendedCoaches reply is parsed as OrgShowRsp and goes to the same showOrgShow
        // that fetchOrgShow uses.
        if (loading)
            view.showProgress()
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(OrgApi::class.java)
            .getRecommendedCoaches(params)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<OrgShowRsp>(context) {
                override fun onSuccess(t: OrgShowRsp?) {
                    view.hideProgress()
                    if (t!=null)
                        view.showOrgShow(t)
                }

                override fun onEmptyData(response: String?) {
                    super.onEmptyData(response)
                    view.hideProgress()
                    view.showOrgError()
                }

                override fun onFailure(message: String?) {
                    view.hideProgress()
                    view.showOrgError()
                }
            }))
    }

    /**
     * getEnrollmentNews is handled the same way as fetchOrgShow: it uses the same response type
     * and the same success and error callbacks, and empty data counts as an error.
     */
    fun fetchEnrollmentNews(loading: Boolean, params: Map<String, String>) {
        if (loading)
            view.showProgress()
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(OrgApi::class.java)
            .getEnrollmentNews(params)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<OrgShowRsp>(context) {
                override fun onSuccess(t: OrgShowRsp?) {
                    view.hideProgress()
                    if (t!=null)
                        view.showOrgShow(t)
                }

                override fun onEmptyData(response: String?) {
                    super.onEmptyData(response)
                    view.hideProgress()
                    view.showOrgError()
                }

                override fun onFailure(message: String?) {
                    view.hideProgress()
                    view.showOrgError()
                }
            }))
    }
    /**
     * 高级会员机构
     */
    fun fetchVipOrg(loading: Boolean, params: Map<String, String>) {
        // The VIP index has its own callbacks: showVipOrg for a non-null VipOrgRsp, and
        // showVipOrgError for empty data or failure.
        if (loading)
            view.showProgress()
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(OrgApi::class.java)
            .getVipOrgIndex(params)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<VipOrgRsp>(context) {
                // A null body only hides progress, and the view gets neither data nor an error.
                override fun onSuccess(t: VipOrgRsp?) {
                    view.hideProgress()
                    if (t!=null)
                        view.showVipOrg(t)
                }

                override fun onEmptyData(response: String?) {
                    super.onEmptyData(response)
                    view.hideProgress()
                    view.showVipOrgError()
                }

                override fun onFailure(message: String?) {
                    view.hideProgress()
                    view.showVipOrgError()
                }
            }))
    }
    /**
     * 高级会员机构——轮播图
     */
    fun fetchVipOrgBanner(loading: Boolean, params: Map<String, String>) {
        if (loading)
            view.showProgress()
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(OrgApi::class.java)
                .getTopBanner(params)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<VipOrgTopBannerRsp>(context) {
                    // A non-null VipOrgTopBannerRsp is the only outcome that reaches the view
                    // beyond hideProgress.
                    override fun onSuccess(t: VipOrgTopBannerRsp?) {
                        view.hideProgress()
                        if (t!=null)
                            view.showTopBanner(t)
                    }

                    // Empty banner data and failures only hide progress and call no view error
                    // method, so the view keeps whatever banner it already had.
                    override fun onEmptyData(response: String?) {
                        super.onEmptyData(response)
                        view.hideProgress()
                    }

                    override fun onFailure(message: String?) {
                        view.hideProgress()

                    }
                }))
    }
}
