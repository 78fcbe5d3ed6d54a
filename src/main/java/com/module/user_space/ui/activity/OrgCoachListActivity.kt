/*
 * Shows the coaches or players linked to a user in a grid, and lets the owner add or delete them.
 * loadCoachList copies the intent extras uid and user_type into params and asks the presenter;
 * results come back through showCoachList or onCoachListEmpty. Edit mode has no flag of its own:
 * the title bar's right text and btNext's text, swapped together, decide what a tap does. An event
 * bus subscription, held from initViews until onDestroy, reloads the list whenever a CoachListRsp
 * event is posted.
 */
package com.module.user_space.ui.activity

import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mivilia.R
import com.mivilia.tool.SharedPreferencesUtils
import com.module.user_space.adapter.OrgCoachListAdapter
import com.module.user_space.model.CoachListRsp
import user.space.view.OrgAddView
import events.EventBusHelper
import kotlinx.android.synthetic.main.activity_org_coach_list.*
import navigation.openOrgCoachAdd
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import app.media.LinkNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.userspace.presenter.UserSpacePresenter
import com.scwang.smartrefresh.layout.api.RefreshLayout

class OrgCoachListActivity : RootActivity<OrgAddView, UserSpacePresenter>(), OrgAddView,
    OnRefreshLoadMoreListener {
    private lateinit var mGridLayoutManager: GridLayoutManager
    private lateinit var mOrgCoachListAdapter: OrgCoachListAdapter
    private var coachList: MutableList<CoachListRsp> = ArrayList()
    /**
     * Parameters shared by the list load and the delete request; keys set earlier stay in the map
     * for later requests.
     */
    private val params: MutableMap<String, String> = LinkedHashMap()
    private var selectedIds: String = ""

    companion object {}

    override fun attachLayoutRes(): Int {
        return R.layout.activity_org_coach_list
    }

    override fun onDeleteUserMySuccess() {
        super.onDeleteUserMySuccess()
        // 恢复为非编辑状态
        titleBar.setRightTitle("编辑")
        btNext.text = "添加"

        mOrgCoachListAdapter.setEditMode(false)
        mOrgCoachListAdapter.notifyDataSetChanged()
        loadCoachList()
    }

    override fun initViews() {
        showProgress()
        EventBusHelper.register(this)

        defaultImmersionBar()
        initTitleBarListener(titleBar)

        initView()
        // Must run before the when below, because it is what fills params["user_type"] from the
        // intent.
        loadCoachList()

        // Any other user_type value leaves the title unchanged, and a non-empty form extra below
        // overrides it anyway.
        when (params["user_type"]) {
            "1" -> {
                titleBar.setTitle("所属教练")
            }
            "2" -> {
                titleBar.setTitle("所属球员")
            }
            "3" -> {
                titleBar.setTitle("签约球员")
            }
        }

        intent?.let {
            val form = it.getStringExtra("form") ?: ""
            if (!TextUtils.isEmpty(form)) {
                titleBar.setTitle(form)
            }

            // Only the owner of the viewed uid gets the button and the Edit action; for others the
            // right title is empty, which the item click treats as browse mode.
            btNext.visibility = if (SharedPreferencesUtils.isMe(it.getStringExtra("uid") ?: "")) View.VISIBLE else View.GONE
            titleBar.setRightTitle(if (SharedPreferencesUtils.isMe(it.getStringExtra("uid") ?: "")) "编辑" else "")
        }
    }

    private fun initView() {
        this.srlRefresh.setOnRefreshLoadMoreListener(this)

        mGridLayoutManager = GridLayoutManager(this, 1)
        mOrgCoachListAdapter = OrgCoachListAdapter(R.layout.item_org_coach_list, coachList)
        rvList.adapter = mOrgCoachListAdapter
        rvList.layoutManager = mGridLayoutManager

        mOrgCoachListAdapter.emptyView = mEmptyView

        // A tap opens the row's linked page when the right title reads 编辑 or is empty; while it
        // reads 取消, the tap flips the row's isSelect and redraws only that row.
        adapter@ mOrgCoachListAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (TextUtils.equals("编辑", titleBar.rightTitle) || TextUtils.isEmpty(titleBar.rightTitle)) {
                // 非编辑状态：按条目的 space_action 跳转
                val spaceAction = coachList[position].space_action ?: ""
                val spaceActionId = coachList[position].space_action_id ?: ""
                val spaceActionText = coachList[position].space_action_text ?: ""
                val uid = coachList[position].uid ?: ""

                LinkNavigator.openLink(this, spaceAction, spaceActionId, spaceActionText, uid)
            } else {
                coachList[position].isSelect = !coachList[position].isSelect
                adapter.notifyItemChanged(position)
            }
        }

        btNext.setOnClickListener {
            // The button text doubles as the mode: 删除 while editing, 添加 otherwise.
            if (TextUtils.equals("删除", btNext.text.toString())) {
                selectedIds = ""
                coachList.forEach {
                    if (it.isSelect) {
                        // Each id gets a leading comma, e.g. selected user_id 5 and 9 give ",5,9",
                        // trimmed to "5,9" below.
                        selectedIds += "," + it.user_id
                    }
                }

                // With no row selected the string is empty, so no request is sent.
                if (TextUtils.isEmpty(selectedIds.trimEnd(','))) {
                    toast("请先选择")
                    return@setOnClickListener
                }

                params["ids"] = selectedIds.trim(',')

                presenter.loadOrgDetail(true, params)
            } else {
                // Outside edit mode the button opens the add screen for the same uid and
                // user_type.
                val uid = params["uid"] ?: ""
                val userType = params["user_type"] ?: ""

                openOrgCoachAdd(uid, userType)
            }
        }
    }

    /**
     * Re-reads the extras on each call, so every reload queries the same user.
     */
    private fun loadCoachList() {
        intent?.let {
            params["uid"] = it.getStringExtra("uid") ?: ""
            params["user_type"] = it.getStringExtra("user_type") ?: ""

            presenter.loadCoachList(true, params)
        }
    }

    override fun createPresenter(): UserSpacePresenter {
        return UserSpacePresenter()
    }

    override fun onCoachListEmpty() {
        super.onCoachListEmpty()
        coachList.clear()

        // A single column lets the empty view use the full width.
        mGridLayoutManager.spanCount = 1
        mOrgCoachListAdapter.notifyDataSetChanged()
    }

    override fun showCoachList(rsp: List<CoachListRsp>) {
        super.showCoachList(rsp)
        coachList.clear()
        coachList.addAll(rsp)
        // Four columns for data, one when empty.
        val spanCount = if (coachList.isEmpty()) 1 else 4
        mGridLayoutManager.spanCount = spanCount
        mOrgCoachListAdapter.notifyDataSetChanged()

        srlRefresh.resetNoMoreData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    // ============================= 刷新相关 =============================
    override fun onRefresh(refreshLayout: RefreshLayout?) {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
    }

    /**
     * The event's content is ignored; receiving it only triggers a reload on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(rsp: CoachListRsp) {
        loadCoachList()
    }

    override fun onRetry() {
        super.onRetry()
        loadCoachList()
    }

    override fun onRightViewClick(v: View?) {
        super.onRightViewClick(v)
        // Keeps the title bar, the button and the adapter's edit mode in step: 编辑/添加 while
        // browsing, 取消/删除 while editing.
        if (TextUtils.equals("编辑", titleBar.rightTitle)) {
            mOrgCoachListAdapter.setEditMode(true)
            mOrgCoachListAdapter.notifyDataSetChanged()
            titleBar.setRightTitle("取消")
            btNext.text = "删除"
        } else {
            mOrgCoachListAdapter.setEditMode(false)
            mOrgCoachListAdapter.notifyDataSetChanged()
            titleBar.setRightTitle("编辑")
            btNext.text = "添加"
        }

    }
}
