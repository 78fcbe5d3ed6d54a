/*
 * Collects the callbacks for a user-space page that shows profile data, card details, athletes,
 * ranking-event lists, event cards and an organisation's space. Each section has its own data hook
 * and, for most sections, empty or error hooks. Every method has an empty default except the two
 * error layouts.
 */
package user.space.view

import com.lornenex.baselib.mvp.BaseView
import com.lornenex.baselib.widget.common.ThrowLayout
import com.module.user_space.model.AthletesListRsp
import com.module.user_space.model.CardDetailRsp
import com.module.user_space.model.EventCardListRsp
import com.module.user_space.model.JiFenSaiListRsp
import com.module.user_space.model.OrgUserSpaceRsp
import com.module.user_space.model.SpaceUserDataRsp

interface UserSpaceView : BaseView {
    fun showUserSpaceLoading(){}
    fun showSpaceUserData(rsp: SpaceUserDataRsp){}
    fun showCardDetail(rsp: CardDetailRsp){}
    fun showAthletes(rsp: AthletesListRsp){}
    fun showJiFenSaiList(rsp: JiFenSaiListRsp){}

    fun refreshUserSpace(){}
    fun showUserSpaceEmpty(){}

    fun hideUserSpaceLoading(){}

    /**
     * Event cards arrive as a List, while the other sections each arrive as a single response
     * object.
     */
    fun showEventCards(rsp: List<EventCardListRsp>){}
    fun showEventCardsError(){}
    fun hideEventLoading(){}
    override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener)
    override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener)

    fun showOrgUserSpace(rsp: OrgUserSpaceRsp){}
    fun showAthletesEmpty(){}
    fun showEventCardsEmpty(){}
    fun showOrgUserSpaceEmpty(){}
    fun showSpaceUserDataEmpty(){}
    fun showSpaceUserDataError(){}
    fun showJiFenSaiEmpty(){}
    fun showCardDetailError(){}

    /**
     * Loading and error hooks that screens override without a presenter call of their own.
     */
    fun showNoMore(){}
    /**
     * These failure hooks are finer-grained than the two layout methods above and, unlike them,
     * can be ignored.
     */
    fun showNetError(){}
    fun showLoadFailed(){}
    fun showNoNetwork(){}
    fun showServerError(){}
    fun showTimeout(){}
}
