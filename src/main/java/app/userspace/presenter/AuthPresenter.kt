/*
 * Sends authentication requests and reports each outcome back to the view. Both methods build the
 * same Rx chain: create the UserSpaceApi service, switch threads with ioMainTransformer, unwrap
 * the body with handleResponse, and subscribe an HttpObserver. Its success, empty and failure
 * callbacks each hide progress first, then call a different view method. Each subscription is
 * added to the inherited mCompositeDisposable.
 */
package app.userspace.presenter

import user.space.api.UserSpaceApi
import com.lornenex.baselib.http.HttpObserver
import com.lornenex.baselib.http.ResponseTransformers
import com.lornenex.baselib.http.RetrofitClient
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.module.user_space.model.AuthListRsp
import user.space.view.AuthView

/**
 * @Describe 认证、提交相关接口
 **/
class AuthPresenter :BasePresenter<AuthView>(){

    /**
     * Sends map unchanged to the service's deleteAuth call; a non-null success and an empty
     * response both call reloadData, so the view reloads in either case.
     */
    fun submitInfo(isRefresh: Boolean ,map: MutableMap<String, String>) {
        // Progress is shown only when isRefresh is true, yet every callback calls hideProgress
        // regardless.
        if (isRefresh)
        view.showProgress()
        mCompositeDisposable.apply {
            add(RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
                .deleteAuth(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(context){
                    override fun onSuccess(t: Any?) {
                        view.hideProgress()
                        // A null success body only hides progress and triggers no reload.
                        if (t != null){
                            view.reloadData()
                        }
                    }

                    override fun onEmptyData(tag: String?) {
                        super.onEmptyData(tag)
                        view.hideProgress()
                        view.reloadData()
                    }

                    override fun onFailure(message: String?) {
                        view.hideProgress()
                        view.onDataError()
                    }

                }))
        }
    }

    /**
     * Fetches the auth list with map as the request parameters. A non-null result goes to
     * showAuthList, an empty response to onDataEmpty, and a failure to onDataError.
     */
    fun loadAuthList(isRefresh: Boolean , map: MutableMap<String, String>) {
        if (isRefresh)
        view.showProgress()
        mCompositeDisposable.add(RetrofitClient
            .getInstance().createService(UserSpaceApi::class.java)
            .getAuthList(map)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<AuthListRsp>(context){
                override fun onSuccess(t: AuthListRsp?) {
                    view.hideProgress()
                    if (t != null){
                        view.showAuthList(t)
                    }
                }

                override fun onEmptyData(tag: String?) {
                    super.onEmptyData(tag)
                    view.hideProgress()
                    view.onDataEmpty()
                }

                override fun onFailure(message: String?) {
                    view.hideProgress()
                    view.onDataError()
                }

            }))
    }

}
