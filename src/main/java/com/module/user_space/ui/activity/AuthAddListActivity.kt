/*
 * Lists the entries returned by AuthPresenter for the user named in the "touid" extra, in a
 * RecyclerView backed by authList. initViews builds the adapter, asks the presenter for the list,
 * then wires the listeners. The presenter answers through showAuthList, onDataEmpty or
 * onDataError, and each of those stops the refresh layout's indicators. When touid equals the
 * logged-in uid, the screen enables row swiping, shows the add button and uses the add title. Row
 * taps either open an image dialog or go through FocusLink, and the title bar's right button
 * shares the last response's signPackage.
 */
package com.module.user_space.ui.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.bean.ShareBean
import com.mivilia.focuslink.FocusLink
import com.mivilia.tool.SharedPreferencesUtils
import com.mivilia.tool.stringTool
import com.mivilia.util.ShareUtils
import com.kongzue.dialog.v3.CustomDialog
import com.module.user_space.adapter.AtuListAdapter
import com.module.user_space.model.AuthList
import com.module.user_space.model.AuthListRsp
import com.widget.bar.OnTitleBarListener
import user.space.view.AuthView
import kotlinx.android.synthetic.main.activity_auth_add_list.*
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import navigation.openAuthAdd
import app.userspace.presenter.AuthPresenter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import uk.co.senab.photoview.PhotoView

class AuthAddListActivity : RootActivity<AuthView, AuthPresenter>(), AuthView, OnRefreshLoadMoreListener {
    private lateinit var mAtuListAdapter: AtuListAdapter
    /**
     * The one list handed to the adapter in initView. It is a val and is only cleared and
     * refilled, never reassigned.
     */
    private val authList = mutableListOf<AuthList>()

    private lateinit var mRsp: AuthListRsp


    /**
     * Replaces the whole list. Clearing first means a response with a null list leaves the screen
     * empty rather than showing the old rows. The title set here and the one set in initListener
     * overwrite each other, so whichever runs later wins.
     */
    override fun showAuthList(rsp: AuthListRsp) {
        authList.clear()
        mRsp = rsp
        titlebar.title = rsp.page_title
        rsp.list?.let { authList.addAll(it) }
        mAtuListAdapter.notifyDataSetChanged()
        finishRefresh()
    }

    override fun onDataEmpty() {
        super<AuthView>.onDataEmpty()
        finishRefresh()
    }

    override fun onDataError() {
        super<AuthView>.onDataError()
        finishRefresh()
    }

    override fun attachLayoutRes(): Int = R.layout.activity_auth_add_list

    override fun initViews() {
        initView()
        loadData(true)
        initListener()
    }

    override fun createPresenter(): AuthPresenter = AuthPresenter()

    override fun reloadData() {
        loadData(false)
    }

    private fun initView() {
        defaultImmersionBar()
        mAtuListAdapter = AtuListAdapter(R.layout.item_auth_list, authList)
        // Swiping is enabled only when the viewed uid equals the login uid. For example, a missing
        // touid extra compares null with the login uid and disables it.
        mAtuListAdapter.setSwipeEnable2(TextUtils.equals(intent.getStringExtra("touid"), SharedPreferencesUtils.getLoginUid()))
        rv_list.adapter = mAtuListAdapter
        rv_list.layoutManager = LinearLayoutManager(this)
    }

    private fun loadData(showLoadingDialog: Boolean) {
        val map = mutableMapOf<String, String>()
        val touid = intent.getStringExtra("touid")
        // A missing touid extra is sent as an empty uid rather than omitted.
        map["uid"] = touid ?: ""
        map["no_token"] = stringTool.getToken()
        presenter.loadAuthList(showLoadingDialog, map)
    }

    // 添加认证页面返回成功后刷新列表
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11111 && resultCode == RESULT_OK) {
            loadData(true)
        }
    }

    private fun initListener() {
        srl_refresh.setOnRefreshLoadMoreListener(this)
        // Pull-to-refresh and load-more are both turned off, so onRefresh and onLoadMore stay
        // empty and later reloads come only from reloadData or onActivityResult.
        srl_refresh.setEnableRefresh(false)
        srl_refresh.setEnableLoadMore(false)
        titlebar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onTitleClick(v: View?) {

            }

            override fun onRightClick(v: View?) {
                // mRsp is lateinit and assigned only in showAuthList; tapping the right button
                // before the first successful list response shares nothing, and a null signPackage
                // shares nothing.
                if (!this@AuthAddListActivity::mRsp.isInitialized) return
                mRsp.signPackage?.let {
                    ShareUtils.share(
                        this@AuthAddListActivity,
                        ShareBean().apply {
                            title = it.title
                            url = it.url
                            imgUrl = it.imgUrl
                            link = it.link
                            desc = it.desc
                        }
                    )
                }
            }
        })

        mAtuListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.bt_delete) {

                val map = mutableMapOf<String, String>()
                map["uid"] = SharedPreferencesUtils.getLoginUid()
                map["no_token"] = stringTool.getToken()
                // The tapped row's renzheng_log_id goes out with the login uid, not touid. A null
                // id is sent as an empty string.
                map["renzheng_log_id"] = authList[position].renzheng_log_id ?: ""
                presenter.submitInfo(true, map)
            } else if (view.id == R.id.cl_item_click) {
                // 图片类型直接弹窗查看，其他类型走统一跳转
                if (TextUtils.equals(authList[position].go_action, "pic")) {
                    showPhotoDialog(authList[position].go_action_id ?: "")
                } else {

                    FocusLink.focus_link(
                        this,
                        authList[position].go_action,
                        authList[position].go_action_id,
                        authList[position].go_action_text
                    )
                }
            }
        }

        tv_add.setOnClickListener {
            openAuthAdd(this)
        }

        // Same ownership test as the swipe flag in initView: only the owner sees the add line and
        // button and the 添加专业认证 title.
        if (TextUtils.equals(intent.getStringExtra("touid"), SharedPreferencesUtils.getLoginUid())) {
            view_line_top_add.visibility = View.VISIBLE
            tv_add.visibility = View.VISIBLE
            titlebar.title = "添加专业认证"
        } else {
            view_line_top_add.visibility = View.GONE
            tv_add.visibility = View.GONE
            titlebar.title = "专业认证"
        }
    }

    // 显示图片dialog
    private fun showPhotoDialog(url: String) {
        CustomDialog.show(
            this,
            R.layout.photo_view_layout,
            object : CustomDialog.OnBindView {
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    val photoView = v?.findViewById<PhotoView>(R.id.ivPhotoView)
                    // The dialog is closed by tapping either the photo or the llDialog view.
                    GlideUtils.loadImageView(this@AuthAddListActivity, url, photoView)
                    photoView?.setOnViewTapListener { _, _, _ ->
                        dialog?.doDismiss()
                    }
                    v?.findViewById<View>(R.id.llDialog)?.setOnClickListener {
                        dialog?.doDismiss()
                    }
                }

            })
    }

    /**
     * Called after every presenter callback, success or failure, so the refresh layout's
     * indicators stop whatever the result.
     */
    private fun finishRefresh() {
        srl_refresh.finishRefresh()
        srl_refresh.finishLoadMore()
    }

    /**
     * Empty because both gestures are disabled in initListener.
     */
    override fun onRefresh(refreshLayout: RefreshLayout?) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
    }
}
