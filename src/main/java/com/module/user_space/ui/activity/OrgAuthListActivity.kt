/*
 * Shows one user's organisation honour pictures in a list, lets the owner select and delete them,
 * and lets the owner open the add screen. initViews wires the adapter, then loads the list through
 * the presenter for the "uid" extra, and the presenter answers through showHonorList or
 * onHonorListEmpty. The title bar's right text and the bottom button's text act as the mode state:
 * onItemClicked and onBottomButtonClicked both read them back to decide what to do. After a delete
 * succeeds, or when an OrgAuthListRsp event arrives, the whole list is fetched again.
 */
package com.module.user_space.ui.activity

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mivilia.R
import com.mivilia.bobao.BoBaoBigPhotoActivity
import com.mivilia.tool.SharedPreferencesUtils
import com.module.user_space.adapter.OrgAuthListAdapter
import com.module.user_space.model.OrgAuthListRsp
import kotlinx.android.synthetic.main.activity_org_auth_list.*
import navigation.openOrgAuthAdd
import user.space.view.OrgAddView
import app.userspace.presenter.UserSpacePresenter
import events.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 机构荣誉列表
 */
class OrgAuthListActivity : RootActivity<OrgAddView, UserSpacePresenter>(), OrgAddView {
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and the adapter is
     * notified, instead of being replaced.
     */
    private val authList = mutableListOf<OrgAuthListRsp>()
    private lateinit var orgAuthListAdapter: OrgAuthListAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    private val requestParams = mutableMapOf<String, String>()
    /**
     * Rebuilt on each delete press as a comma-joined string of the selected items' rongyu_id
     * values.
     */
    private var selectedIds: String = ""
    override fun createPresenter(): UserSpacePresenter {
        return UserSpacePresenter()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_org_auth_list
    }

    override fun initViews() {
        EventBusHelper.register(this)
        defaultImmersionBar()
        initView()
        initTitleBarListener(titleBar)
        loadList()
        // The edit title and bottom button only appear when the "uid" extra is the logged-in user;
        // for anyone else the right title is empty, and onItemClicked treats that like view mode.
        btNext.visibility = if(SharedPreferencesUtils.isMe(intent?.getStringExtra("uid")?:"")) View.VISIBLE else View.GONE
        titleBar.setRightTitle(if(SharedPreferencesUtils.isMe(intent?.getStringExtra("uid")?:"")) "编辑" else "")
        intent.getStringExtra("title")?.let { titleBar.setCenterTitle(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    private fun initView() {
        gridLayoutManager = GridLayoutManager(this, 1)
        orgAuthListAdapter = OrgAuthListAdapter(R.layout.item_org_auth_list, authList)
        rvList.adapter = orgAuthListAdapter
        rvList.layoutManager = gridLayoutManager
        orgAuthListAdapter.setEmptyView(mEmptyView)
        orgAuthListAdapter.setOnItemClickListener(this::onItemClicked)
        btNext.setOnClickListener(this::onBottomButtonClicked)
    }

    private fun loadList() {
        requestParams["uid"] = intent?.getStringExtra("uid")?:""
        presenter.loadOrgAuthList(true, requestParams)
    }

    override fun onRetry() {
        super.onRetry()
        loadList()
    }

    override fun showHonorList(rsp: List<OrgAuthListRsp>) {
        super.showHonorList(rsp)
        authList.clear()
        authList.addAll(rsp)
        // One span while empty and a two-column grid otherwise.
        gridLayoutManager.spanCount = if (authList.isEmpty()) 1 else 2
        orgAuthListAdapter.notifyDataSetChanged()
    }

    override fun onHonorListEmpty() {
        super.onHonorListEmpty()
        authList.clear()
        gridLayoutManager.spanCount = 1
        orgAuthListAdapter.notifyDataSetChanged()
    }

    /**
     * A successful delete triggers a fresh fetch rather than removing items locally.
     */
    override fun onDeleteHonorSuccess() {
        super.onDeleteHonorSuccess()
        loadList()
    }

    override fun onRightViewClick(view: View?) {
        super.onRightViewClick(view)
        // The right title doubles as the mode flag: "编辑" means view mode and "取消" means edit mode.
        // The bottom button switches between "删除" and "添加" to match, and onBottomButtonClicked
        // reads that text back.
        if(TextUtils.equals(titleBar.rightTitle, "编辑")) {
            orgAuthListAdapter.setEditMode(true)
            orgAuthListAdapter.notifyDataSetChanged()
            titleBar.setRightTitle("取消")
            btNext.text = "删除"
        } else {
            orgAuthListAdapter.setEditMode(false)
            orgAuthListAdapter.notifyDataSetChanged()
            titleBar.setRightTitle("编辑")
            btNext.text = "添加"
        }
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // In view mode, or for another user's list, a tap opens the big picture; only in edit mode
        // does a tap toggle isSelect.
        if(TextUtils.equals(titleBar.rightTitle, "编辑") || TextUtils.isEmpty(titleBar.rightTitle)) {
            val user = authList[position]
            startActivity(Intent(this, BoBaoBigPhotoActivity::class.java).putExtra("pic", user.rongyu_pic_big?:""))
            return
        }
        authList[position].isSelect = !authList[position].isSelect
        orgAuthListAdapter.notifyItemChanged(position)
    }

    private fun onBottomButtonClicked(view: View) {
        if(TextUtils.equals("删除", btNext.text.toString())) {
            selectedIds = ""
            authList.forEach {
                if(it.isSelect) {
                    // Each selected id is appended with a leading comma, e.g. ids 5 and 9 give
                    // ",5,9", which trim(',') below turns into "5,9".
                    selectedIds = "$selectedIds,${it.rongyu_id}"
                }
            }
            // With nothing selected the string stays empty, so a toast is shown and no request is
            // sent.
            if (TextUtils.isEmpty(selectedIds.trim(','))) {
                toast("请先选择")
                return
            }
            val userId = SharedPreferencesUtils.getLoginUid()
            requestParams["login_uid"] = userId
            requestParams["rongyu_id"] = selectedIds.trim(',')
            // The login uid and the id list go into the same requestParams map that loadList uses.
            presenter.loadOrgProfile(true, requestParams)
        } else {
            openOrgAuthAdd()
        }
    }

    /**
     * Any posted OrgAuthListRsp triggers a reload on the main thread, whatever its content; this
     * works only between the register call in initViews and the unregister call in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(rsp: OrgAuthListRsp) {
        loadList()
    }

    companion object
}
