/*
 * Shows a paged list of event cards for the user whose uid comes in through the intent, loading
 * pages through UserSpacePresenter2 and getting them back in the UserSpaceView callbacks.
 * Pull-to-refresh and load-more set page and isFirstPage, and then loadCards sends uid, token and
 * page. showEventCards either replaces or extends cardList, which the adapter shares, while the
 * empty and error callbacks only stop the spinners. Tapping a card opens one of two detail
 * screens, chosen by its is_from_cga flag.
 */
package com.module.user_space.ui.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.R
import com.mivilia.community.CommunityOtherCardDeatilActivity
import com.mivilia.tool.stringTool
import com.module.user_space.adapter.EventCardListNewAdapter
import com.module.user_space.model.AthletesListRsp
import com.module.user_space.model.CardDetailRsp
import com.module.user_space.model.EventCardListRsp
import com.module.user_space.model.JiFenSaiListRsp
import com.module.user_space.model.OrgUserSpaceRsp
import com.module.user_space.model.SpaceUserDataRsp
import app.userspace.presenter.UserSpacePresenter2
import navigation.openCarDetail
import user.space.view.UserSpaceView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_event_card_list_new.*

class EventCardListNewActivity : RootActivity<UserSpaceView, UserSpacePresenter2>(), UserSpaceView,OnRefreshLoadMoreListener{

    // True when the next response must replace the list rather than extend it; onRefresh sets it
    // and onLoadMore clears it.
    private var isFirstPage:Boolean=true
    private var uid:String=""
    private var page:Int=1
    // Same list instance the adapter was built with, so changes made here show after
    // notifyDataSetChanged.
    private val cardList:MutableList<EventCardListRsp> = mutableListOf()
    private lateinit var adapter:EventCardListNewAdapter
    override fun attachLayoutRes(): Int {
        return R.layout.activity_event_card_list_new

    }

    companion object {

    }


    override fun createPresenter(): UserSpacePresenter2 {
        return  UserSpacePresenter2()
    }

    override fun initViews(){
        // Order matters: uid must be read before the first request, and the adapter must exist
        // before any showEventCards callback touches it.
        initData()
        initView()
        loadCards(true)
    }

    private fun initData() {
        intent?.let {
            // A missing extra leaves uid empty, and the empty value is still sent as the request's
            // uid.
            uid=it.getStringExtra("uid")?:""
        }
    }

    private fun initView() {
        srl_refresh.setOnRefreshLoadMoreListener(this)
        adapter= EventCardListNewAdapter(R.layout.item_event_card_list,cardList)
        rv_list.adapter=adapter
        rv_list.layoutManager=LinearLayoutManager(this)
        adapter.setOnItemClickListener{adapter, view, position ->
            if(TextUtils.equals("1",cardList[position].is_from_cga)){
                openCarDetail(uid,cardList[position].fenzhan_id ?: "")

            }else{
                startActivity(
                    Intent(
                        this,
                        CommunityOtherCardDeatilActivity::class.java
                    ).putExtra("ndid", cardList[position].baofen_id)
                )
            }
        }
    }

    override fun showSpaceUserData(rsp: SpaceUserDataRsp) {
        super.showSpaceUserData(rsp)
    }

    override fun showOrgUserSpace(rsp: OrgUserSpaceRsp) {
        super.showOrgUserSpace(rsp)
    }

    override fun showAthletes(rsp: AthletesListRsp) {
        super.showAthletes(rsp)
    }

    override fun showEventCards(rsp: List<EventCardListRsp>) {
        super.showEventCards(rsp)
        if(isFirstPage){
            cardList.clear()
        }
        cardList.addAll(rsp)
        adapter.notifyDataSetChanged()
        // An empty page marks the end so load-more stops; a non-empty page re-enables load-more
        // after an earlier end.
        if(rsp.isEmpty()){
            srl_refresh.finishLoadMoreWithNoMoreData()
        }else{
            srl_refresh.resetNoMoreData()
        }
        finishRefreshing()
    }

    private fun finishRefreshing() {
        srl_refresh.finishLoadMore()
        srl_refresh.finishRefresh()
    }

    override fun showEventCardsEmpty() {
        super.showEventCardsEmpty()
        srl_refresh.finishLoadMoreWithNoMoreData()
        finishRefreshing()

    }

    override fun showEventCardsError() {
        super.showEventCardsError()
        finishRefreshing()

    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        page =1
        isFirstPage = true
        // Passes false for isShowLoading, unlike the first load in initViews.
        loadCards(false)

    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        isFirstPage = false
        // page moves forward before the request, and neither the empty nor the error callback
        // moves it back, so after an empty page 3 the next load-more asks for page 4.
        page += 1
        loadCards(false)

    }

    override fun showJiFenSaiList(rsp: JiFenSaiListRsp) {
        super.showJiFenSaiList(rsp)

    }

    override fun showCardDetail(rsp: CardDetailRsp) {
        super.showCardDetail(rsp)
    }

    private fun loadCards(isShowLoading:Boolean) {
        val params = mutableMapOf<String,String>()
        params["uid"]=uid
        params["no_token"]=stringTool.getToken()
        params["page"] = page.toString()
        presenter.loadEventCardList(isShowLoading,params)
    }
}
