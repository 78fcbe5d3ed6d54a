/*
 * Fetches the data behind a user-space screen for a UserSpaceView: card detail, event cards,
 * athletes, an organisation's space, the user's space data, and JiFenSaiListRsp lists from three
 * endpoints. Every loader optionally shows progress and calls a UserSpaceApi method with the
 * caller's map unchanged. It passes the call through ioMainTransformer and then handleResponse,
 * and adds the subscription to the presenter's composite so it is disposed with the rest. The
 * loaders share no state with one another, and each updates its own view methods. The exception is
 * the three JiFenSai loaders, which share one pair of view methods.
 */
package app.userspace.presenter

import user.space.api.UserSpaceApi
import com.lornenex.baselib.http.HttpObserver
import com.lornenex.baselib.http.ResponseTransformers
import com.lornenex.baselib.http.RetrofitClient
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.module.user_space.model.AthletesListRsp
import com.module.user_space.model.CardDetailRsp
import com.module.user_space.model.EventCardListRsp
import com.module.user_space.model.JiFenSaiListRsp
import com.module.user_space.model.OrgUserSpaceRsp
import com.module.user_space.model.SpaceUserDataRsp
import user.space.view.UserSpaceView

class UserSpacePresenter2 : BasePresenter<UserSpaceView>() {
    fun loadCardDetail(loading: Boolean, map: Map<String, String>) {
        // Every loader calls the same showProgress and hideProgress, so the first request to
        // finish hides progress while others may still be pending. hideProgress also runs when the
        // flag was false.
        if (loading) {
            v.showProgress()
        }
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
            .getCardDetail(map)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<CardDetailRsp>(context) {
                // Card detail has no empty or error state: empty data and failure only hide
                // progress, and nothing else reaches the view.
                override fun onEmptyData(msg: String?) {
                    super.onEmptyData(msg)
                    v.hideProgress()
                }

                override fun onFailure(msg: String?) {
                    v.hideProgress()
                }

                override fun onSuccess(beanList: CardDetailRsp?) {
                    v.hideProgress()
                    if (beanList != null) {
                        v.showCardDetail(beanList)
                    }
                }
            }))
    }

    fun loadEventCardList(loading: Boolean, map: Map<String, String>) {
        if (loading) {
            v.showProgress()
        }
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
            .getPlayerScoreList(map)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<List<EventCardListRsp>?>(context) {
                // This handler does not call the base onEmptyData, so only the two view calls
                // below run for an empty response.
                override fun onEmptyData(msg: String?) {
                    v.hideProgress()
                    v.showEventCardsEmpty()
                }

                // Event cards keep error and empty apart: failure goes to showEventCardsError, and
                // empty data goes to showEventCardsEmpty.
                override fun onFailure(msg: String?) {
                    v.hideProgress()
                    v.showEventCardsError()
                }

                override fun onSuccess(beanList: List<EventCardListRsp>?) {
                    v.hideProgress()
                    if (beanList != null) {
                        v.showEventCards(beanList)
                    }
                }
            }))
    }

    fun loadAthletesList(limitLoading: Boolean, map: Map<String, String>) {
        if (limitLoading) {
            v.showProgress()
        }

        mCompositeDisposable.add(RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
            .getAthletesList(map)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<AthletesListRsp>(context) {

                override fun onSuccess(beanList: AthletesListRsp?) {
                    v.hideProgress()
                    if (beanList != null) {
                        v.showAthletes(beanList)
                    }
                }

                // As with event cards, the base onEmptyData is not called here; failure and empty
                // data both end in showAthletesEmpty.
                override fun onEmptyData(msg: String?) {
                    v.hideProgress()
                    v.showAthletesEmpty()
                }

                override fun onFailure(msg: String?) {
                    v.hideProgress()
                    v.showAthletesEmpty()
                }
            }))
    }

    fun loadOrgUserSpace(limitLoading: Boolean, map: Map<String, String>) {
        if (limitLoading) {
            v.showProgress()
        }
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
            .getOrgUserSpace(map)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<OrgUserSpaceRsp>(context) {

                // Empty data and failure both show the empty organisation space, so the view
                // cannot distinguish them.
                override fun onEmptyData(msg: String?) {
                    super.onEmptyData(msg)
                    v.hideProgress()
                    v.showOrgUserSpaceEmpty()
                }

                override fun onFailure(msg: String?) {
                    v.hideProgress()
                    v.showOrgUserSpaceEmpty()
                }

                override fun onSuccess(beanList: OrgUserSpaceRsp?) {
                    v.hideProgress()
                    if (beanList != null) {
                        v.showOrgUserSpace(beanList)
                    }
                }
            }))
    }

    fun loadSpaceUserData(limitLoading: Boolean, map: Map<String, String>) {
        if (limitLoading) {
            v.showProgress()
        }
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
            .getSpaceUserData(map)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<SpaceUserDataRsp>(context) {
                override fun onSuccess(beanList: SpaceUserDataRsp?) {
                    v.hideProgress()
                    if (beanList != null) {
                        v.showSpaceUserData(beanList)
                    }
                }

                override fun onEmptyData(msg: String?) {
                    super.onEmptyData(msg)
                    v.hideProgress()
                    v.showSpaceUserDataEmpty()
                }

                // Apart from event cards, this is the only loader with a separate error state,
                // shown through showSpaceUserDataError on failure.
                override fun onFailure(msg: String?) {
                    v.hideProgress()
                    v.showSpaceUserDataError()
                }
            }))
    }

    fun loadJiFenSaiList(limitLoading: Boolean, map: Map<String, String>) {
        if (limitLoading) {
            v.showProgress()
        }
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
            .getJiFenSaiEventList(map)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<JiFenSaiListRsp>(context) {
                // A null body only hides progress, and no list is passed to the view.
                override fun onSuccess(beanList: JiFenSaiListRsp?) {
                    v.hideProgress()
                    if (beanList != null) {
                        v.showJiFenSaiList(beanList)
                    }
                }

                override fun onEmptyData(msg: String?) {
                    super.onEmptyData(msg)
                    v.hideProgress()
                    v.showJiFenSaiEmpty()
                }

                override fun onFailure(msg: String?) {
                    v.hideProgress()
                    v.showJiFenSaiEmpty()
                }
            }))
    }

    /**
     * Handles results the same way as loadJiFenSaiList but is backed by getIssueUserGroupList. All
     * three JiFenSai loaders feed showJiFenSaiList and showJiFenSaiEmpty, so whichever completes
     * last decides what the view shows.
     */
    fun loadJiFenSaiListFor(limitLoading: Boolean, map: Map<String, String>) {
        if (limitLoading) {
            v.showProgress()
        }
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
            .getIssueUserGroupList(map)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<JiFenSaiListRsp>(context) {
                override fun onSuccess(beanList: JiFenSaiListRsp?) {
                    v.hideProgress()
                    if (beanList != null) {
                        v.showJiFenSaiList(beanList)
                    }
                }

                override fun onEmptyData(msg: String?) {
                    super.onEmptyData(msg)
                    v.hideProgress()
                    v.showJiFenSaiEmpty()
                }

                override fun onFailure(msg: String?) {
                    v.hideProgress()
                    v.showJiFenSaiEmpty()
                }
            }))
    }

    /**
     * Backed by getJiFenSaiList, the third endpoint behind the shared JiFenSai view methods. Each
     * call is a separate subscription, so repeated calls are not cancelled and may finish in any
     * order.
     */
    fun loadJiFenSaiListPaged(limitLoading: Boolean, map: Map<String, String>) {
        if (limitLoading) {
            v.showProgress()
        }
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
            .getJiFenSaiList(map)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<JiFenSaiListRsp>(context) {
                override fun onSuccess(beanList: JiFenSaiListRsp?) {
                    v.hideProgress()
                    if (beanList != null) {
                        v.showJiFenSaiList(beanList)
                    }
                }

                override fun onEmptyData(msg: String?) {
                    super.onEmptyData(msg)
                    v.hideProgress()
                    v.showJiFenSaiEmpty()
                }

                // Failure falls back to the empty state, as in the other two JiFenSai loaders.
                override fun onFailure(msg: String?) {
                    v.hideProgress()
                    v.showJiFenSaiEmpty()
                }
            }))
    }
}
