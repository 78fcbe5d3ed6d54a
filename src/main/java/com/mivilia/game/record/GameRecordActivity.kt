/*
 * Shows a paged list of game records for one uid: data comes from GameRecordPresenter and is drawn
 * by a vlayout DelegateAdapter that holds one RecyclerViewAdapter over mDatas. initViews resolves
 * the uid, sets up the title, pull-to-refresh and the list, then asks for page 1. A refresh resets
 * currentPage to 1, while load-more asks for whatever page currentPage holds. The presenter
 * answers through getRecordDataSuccess or getDataFail, and both stop the refresh and load-more
 * spinners.
 */
package com.mivilia.game.record

import android.support.v7.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.R
import com.mivilia.User
import com.zy.libs.recycler_view.RecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_game_record.*
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

class GameRecordActivity : RootActivity<GameRecordView, GameRecordPresenter>(), GameRecordView {

    /**
     * Holds the next page to request. It only goes up after a page succeeds, so a failed load-more
     * asks for the same page again.
     */
    private var currentPage = 1
    private lateinit var uid: String
    private val mDatas = mutableListOf<GameRecordItemBean>()
    private lateinit var mAdapter: RecyclerViewAdapter<GameRecordItemBean>

    override fun attachLayoutRes(): Int = R.layout.activity_game_record

    override fun createPresenter(): GameRecordPresenter = GameRecordPresenter()

    override fun initViews() {
        // Without a "uid" extra, the signed-in user's uid is used. If neither exists, uid stays
        // empty and is still sent.
        uid = intent.getStringExtra("uid") ?: ""
        if (uid.isEmpty()) {
            uid = User.user?.uid?.toString() ?: ""
        }
        initTitle()
        initRefresh()
        initRecyclerView()
        presenter.getGameRecordDatas(uid, currentPage)
    }

    private fun initRecyclerView() {
        val layoutManager = VirtualLayoutManager(activity)
        rv_game_record.setLayoutManager(layoutManager)
        //设置相同类型的item共用一个RecyclerViewPool  最多缓存10个
        val recycledViewPool = RecyclerView.RecycledViewPool()
        rv_game_record.setRecycledViewPool(recycledViewPool)
        recycledViewPool.setMaxRecycledViews(GAME_RECORD_ITEM_TYPE, 10)

        val delegateAdapter = DelegateAdapter(layoutManager, false)
        rv_game_record.setAdapter(delegateAdapter)

        //记录单个比赛的recycleView
        mAdapter = RecyclerViewAdapter(this, rv_game_record, mDatas)
        val layoutHelper = LinearLayoutHelper()
        layoutHelper.setMargin(0, 0, 0, 0)
        layoutHelper.setPadding(0, 0, 0, 0)
        mAdapter.setLayoutHelper(layoutHelper)
        // Holders are picked by the view type each GameRecordItemBean reports, so this key has to
        // be GAME_RECORD_ITEM_TYPE.
        mAdapter.registerViewHolderClass(GAME_RECORD_ITEM_TYPE, GameRecordItemHolder::class.java)
        delegateAdapter.addAdapter(mAdapter)
    }

    private fun initRefresh() {
        refresh_game_record.setOnRefreshListener {
            currentPage = 1
            presenter.getGameRecordDatas(uid, currentPage)
        }
        refresh_game_record.setOnLoadMoreListener {
            presenter.getGameRecordDatas(uid, currentPage)
        }
    }

    private fun initTitle() {
        initGoBack()
        setTitleBackgroundColor(R.color.e9e9e9)
        setTitle("赛事纪录")
    }

    override fun getDataFail(message: String) {
        refresh_game_record.finishRefresh()
        refresh_game_record.finishLoadMore()
        toast(message)
    }

    override fun getRecordDataSuccess(datas: MutableList<GameRecordItemBean>) {
        refresh_game_record.finishRefresh()
        refresh_game_record.finishLoadMore()
        // Page 1 means a first load or a refresh, so the old rows are dropped. For example, after
        // pages 1 and 2 have loaded (currentPage is 3), a refresh sets it to 1 and the reply
        // replaces the list.
        if (currentPage == 1) {
            mDatas.clear()
        }
        mDatas.addAll(datas)
        mAdapter.notifyDataSetChanged()
        ++currentPage
    }
}
