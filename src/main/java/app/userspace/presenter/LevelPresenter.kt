/*
 * Loads two lists for a SkillLevelListView: skill levels and level organisations, each from its
 * own UserSpaceApi call. Both methods pass the caller's map unchanged to the API method. Each
 * optionally shows progress, subscribes through ioMainTransformer and then handleResponse, and
 * adds the subscription to the presenter's composite. Each routes its result to one pair of view
 * methods.
 */
package app.userspace.presenter

import user.space.api.UserSpaceApi
import com.lornenex.baselib.http.HttpObserver
import com.lornenex.baselib.http.ResponseTransformers
import com.lornenex.baselib.http.RetrofitClient
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.module.user_space.model.LevelOrgListRsp
import com.module.user_space.model.SkillLevelListRsp
import user.space.view.SkillLevelListView

class LevelPresenter : BasePresenter<SkillLevelListView>() {
    fun loadSkillLevels(showProgress: Boolean, map: Map<String, String>) {
        // Progress is hidden in every callback regardless of showProgress, so the view must
        // tolerate hiding an indicator it never showed.
        if (showProgress) {
            v.showProgress()
        }
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
            .getSkillLevelRank(map)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<SkillLevelListRsp>(context) {

                override fun onSuccess(beanList: SkillLevelListRsp?) {
                    v.hideProgress()
                    if (beanList != null) {
                        v.showSkillLevels(beanList)
                    }
                }

                // Failure and empty data end the same way, in the empty state, so the view cannot
                // tell a request error from a list with no entries.
                override fun onFailure(msg: String?) {
                    v.hideProgress()
                    v.showSkillLevelsEmpty()
                }

                override fun onEmptyData(msg: String?) {
                    super.onEmptyData(msg)
                    v.hideProgress()
                    v.showSkillLevelsEmpty()
                }
            }))
    }

    fun loadLevelOrgList(showProgress: Boolean, map: Map<String, String>) {
        if (showProgress) {
            v.showProgress()
        }
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
            .getLevelOrgList(map)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<LevelOrgListRsp>(context) {

                // A null body only hides progress; neither showLevelOrgList nor
                // showLevelOrgListEmpty runs.
                override fun onSuccess(beanList: LevelOrgListRsp?) {
                    v.hideProgress()
                    if (beanList != null) {
                        v.showLevelOrgList(beanList)
                    }
                }

                override fun onFailure(msg: String?) {
                    v.hideProgress()
                    v.showLevelOrgListEmpty()
                }

                override fun onEmptyData(msg: String?) {
                    super.onEmptyData(msg)
                    v.hideProgress()
                    v.showLevelOrgListEmpty()
                }
            }))
    }
}
